package com.g1.dcg.stage.sort;

/**
 * Where a sort puts null values: as the smallest or as the largest value.
 */
public enum NullPrecedenceType {
	SMALLEST, LARGEST
}
