package com.pb.spectrum.api.persistence;

/** The schema of a registered entity in the graph; held in sets, so implementations define equals and hashCode. */
public interface GraphSchema {
}
