package com.g1.dcg.stage.metadata;

import java.io.Serializable;

/** The options and ports of a stage. */
public class StageInterface implements Serializable {
}
