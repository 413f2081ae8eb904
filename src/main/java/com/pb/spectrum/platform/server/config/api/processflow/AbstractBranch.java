/*
 * Base for branch definitions such as JoinDefinition; it defines the branch type names XOR and AND
 * and makes XOR the package default.
 */
package com.pb.spectrum.platform.server.config.api.processflow;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Abstract branch type
 */
@XmlType(name = "AbstractBranch")
public abstract class AbstractBranch implements Serializable {
  public static final String XOR = "XOR";
  public static final String AND = "AND";

  static final String DEFAULT_BRANCH_TYPE = XOR;
}
