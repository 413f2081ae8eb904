/*
 * Name-value pair used as an element of AuditAdditionalDataItems.
 */
package com.pb.spectrum.api.audit.log;

public @interface AuditAdditionalData {

	String name();

	String value();

}
