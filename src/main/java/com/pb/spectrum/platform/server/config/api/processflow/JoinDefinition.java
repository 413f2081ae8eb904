/*
 * Join branch whose only state is a join type string that defaults to XOR; equality and hashing
 * rest on that string alone.
 */
package com.pb.spectrum.platform.server.config.api.processflow;

import java.util.Objects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The join definition. The join, as yet, only describes the data union/merge semantics.
 */
@XmlRootElement
@XmlType(name = "JoinDefinition")
public class JoinDefinition extends AbstractBranch {
  /**
   * Every constructor overwrites this XOR initializer; the no-arg constructor does so by passing
   * the default type.
   */
  private String joinType = XOR;

  public JoinDefinition() {
    this(AbstractBranch.DEFAULT_BRANCH_TYPE);
  }
  
  /**
   * Accepts any string, null included; there is no check against XOR or AND.
   */
  public JoinDefinition(String joinType) {
	setJoinType(joinType);
  }

  public String getJoinType() {
    return joinType;
  }

  public void setJoinType(String joinType) {
    this.joinType = joinType;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    JoinDefinition that = (JoinDefinition) o;
    return Objects.equals(joinType, that.joinType);
  }

  @Override
  public int hashCode() {
    return Objects.hash(joinType);
  }
}
