package com.g1.dcg.stage;

import java.io.Serializable;

/** A record of a dataflow: its fields by name. */
public class DataMap implements Serializable {
}
