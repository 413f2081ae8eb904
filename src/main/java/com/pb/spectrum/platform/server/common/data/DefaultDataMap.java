package com.pb.spectrum.platform.server.common.data;

import com.g1.dcg.stage.DataMap;

import java.util.LinkedHashMap;

/** A {@link DataMap} that keeps its fields in the order they were put. */
public class DefaultDataMap extends LinkedHashMap<String, Object> implements DataMap {
}
