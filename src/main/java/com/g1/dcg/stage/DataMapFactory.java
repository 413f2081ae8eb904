package com.g1.dcg.stage;

/** Creates empty {@link DataMap}s. */
public interface DataMapFactory {

	DataMap create();
}
