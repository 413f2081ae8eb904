package com.pb.spectrum.api.audit.query;

/** The order of the audit log entries a search returns. */
public class OrderParameters {
}
