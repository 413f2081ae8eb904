package com.pb.spectrum.platform.server.config.api.processflow;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Describes an input or output location of an activity interface.
 */
@XmlType(name = "ActivityLocationMetadata")
public class ActivityLocationMetadata implements Serializable {
}
