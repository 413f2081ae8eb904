/*
 * Gives Hessian the custom serializer and deserializer for DataMap and every subtype, and returns
 * null for any other class so that other factories or the defaults handle it.
 */
package com.pb.spectrum.platform.server.common.hessian;

import com.caucho.hessian.io.AbstractSerializerFactory;
import com.caucho.hessian.io.Deserializer;
import com.caucho.hessian.io.HessianProtocolException;
import com.caucho.hessian.io.Serializer;
import com.g1.dcg.stage.DataMap;
import com.g1.dcg.stage.DataMapFactory;

public class DataMapSerializerFactory extends AbstractSerializerFactory
{
	private DataMapFactory dataMapFactory;
	
	public void setDataMapFactory(DataMapFactory dataMapFactory) 
	{
		this.dataMapFactory = dataMapFactory;
	}

	@Override
	public Deserializer getDeserializer(Class cl) throws HessianProtocolException 
	{
		// Each new deserializer takes the factory held at that moment, so setDataMapFactory must
		// run before any deserializing.
		if (DataMap.class.isAssignableFrom(cl))
			return new DataMapDeserializer(this.dataMapFactory);
		else
			return null;
	}

	@Override
	public Serializer getSerializer(Class cl) throws HessianProtocolException 
	{
		if (DataMap.class.isAssignableFrom(cl))
			return new DataMapSerializer();
		else
			return null;
	}

}
