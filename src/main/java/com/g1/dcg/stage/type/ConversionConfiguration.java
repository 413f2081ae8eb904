package com.g1.dcg.stage.type;

import java.io.Serializable;

/**
 * The settings of the conversions between field types, published to every node.
 */
public class ConversionConfiguration implements Serializable {
}
