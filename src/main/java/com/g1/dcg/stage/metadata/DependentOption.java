package com.g1.dcg.stage.metadata;

import java.io.Serializable;

/**
 * An option whose values depend on another option of the stage.
 */
public class DependentOption implements Serializable {
}
