package com.g1.dcg.stage;

import java.io.Serializable;
import java.util.Map;

/** A record of a dataflow: its fields by name. */
public interface DataMap extends Map<String, Object>, Serializable {
}
