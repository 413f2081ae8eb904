package com.g1.dcg.stage.metadata;

import java.io.Serializable;

/** An input or output port of a stage. */
public class Port implements Serializable {
}
