/*
 * Rebuilds a DataMap from a Hessian map stream. The map is created through the injected factory,
 * so the receiving side chooses the implementation.
 */
package com.pb.spectrum.platform.server.common.hessian;

import com.caucho.hessian.io.AbstractDeserializer;
import com.caucho.hessian.io.AbstractHessianInput;
import com.g1.dcg.stage.DataMap;
import com.g1.dcg.stage.DataMapFactory;

import java.io.IOException;

/**
 * Reads a map written by {@link DataMapSerializer} into a {@link DataMap} of the given factory.
 */
public class DataMapDeserializer extends AbstractDeserializer
{
	private DataMapFactory dataMapFactory;
	
	public DataMapDeserializer(DataMapFactory dataMapFactory)
	{
		this.dataMapFactory = dataMapFactory;
	}

	@Override
	public Class getType() 
	{
		return DataMap.class;
	}

	@Override
	public Object readMap(AbstractHessianInput in) throws IOException
	{
		DataMap dataMap = dataMapFactory.create();
		// The map is registered as a reference before its entries are read, so a back reference to
		// it inside its own values resolves to this map.
		in.addRef(dataMap);
		// Reads string keys and object values until the end marker; readEnd then consumes that
		// marker.
		while (!in.isEnd())
			dataMap.put(in.readString(), in.readObject());
		in.readEnd();
		return dataMap;
	}
	
}
