package com.g1.dcg.stage.metadata;

import java.io.Serializable;

/** The fields that a stage reads or writes. */
public class Schema implements Serializable {
}
