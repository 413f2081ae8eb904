/*
 * Gives a new DefaultDataMap on each create call, for code that takes a DataMapFactory.
 */
package com.pb.spectrum.platform.server.common.data;

import com.g1.dcg.stage.DataMap;
import com.g1.dcg.stage.DataMapFactory;

public class DefaultDataMapFactory implements DataMapFactory {

	@Override
	public DataMap create() {
		return new DefaultDataMap();
	}
}
