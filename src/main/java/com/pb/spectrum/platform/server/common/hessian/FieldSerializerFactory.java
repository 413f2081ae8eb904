/*
 * Sends FieldDefinition and its subclasses to FieldDeserializer and ObjectSerializer, and returns
 * null for all other classes so Hessian handles them elsewhere. Each request creates a new
 * serializer or deserializer.
 */
package com.pb.spectrum.platform.server.common.hessian;

import com.caucho.hessian.io.AbstractSerializerFactory;
import com.caucho.hessian.io.Deserializer;
import com.caucho.hessian.io.HessianProtocolException;
import com.caucho.hessian.io.Serializer;
import com.pb.spectrum.platform.server.config.api.dataflow.FieldDefinition;

public class FieldSerializerFactory extends AbstractSerializerFactory
{
	@Override
	public Deserializer getDeserializer(Class cl) throws HessianProtocolException 
	{
		if (isCorrectClass(cl))
			return new FieldDeserializer();
		return null;
	}

	@Override
	public Serializer getSerializer(Class cl) throws HessianProtocolException 
	{
		if (isCorrectClass(cl))
			return new ObjectSerializer();
		return null;
	}
	
	private boolean isCorrectClass(Class cl)
	{
		return FieldDefinition.class.isAssignableFrom(cl);
	}
}
