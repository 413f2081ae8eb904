/*
 * Marks whether a report template was deployed or imported. In XML the values appear as "deployed"
 * and "imported".
 */
package com.pb.spectrum.platform.server.config.api.report;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType
@XmlEnum
public enum ReportType {
    @XmlEnumValue(value = "deployed") Deployed,
    @XmlEnumValue(value = "imported") Imported
}
