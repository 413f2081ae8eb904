/*
 * Adds two hooks to the Hessian serializer factory: deserializers looked up by type name in a
 * configured map, and a list of extra factories asked first when a deserializer is loaded for a
 * class. Setters fill both, which suits bean-style configuration.
 */
package com.pb.spectrum.platform.server.common.hessian;

import com.caucho.hessian.io.AbstractSerializerFactory;
import com.caucho.hessian.io.Deserializer;
import com.caucho.hessian.io.HessianProtocolException;
import com.caucho.hessian.io.SerializerFactory;

import java.util.List;
import java.util.Map;

public class ExtensibleSerializerFactory extends SerializerFactory
{
	
	private Map<String, Deserializer> mappedDeserializers;
	
	public void setSerializerFactories(List<AbstractSerializerFactory> factories)
	{
		for (AbstractSerializerFactory factory : factories)
			addFactory(factory);
	}
	
	public void setMappedDeserializers(Map<String, Deserializer> deserializers)
	{
		this.mappedDeserializers = deserializers;
	}

	@Override
	public Deserializer getObjectDeserializer(String type) throws HessianProtocolException 
	{
		// A missing map and a type name not found in it both fall through to Hessian's normal
		// lookup.
		Deserializer des = (mappedDeserializers == null ? null : mappedDeserializers.get(type));
		if (des != null)
			return des;
		return super.getObjectDeserializer(type);
	}

	@Override
    protected Deserializer loadDeserializer(Class cl)
    	throws HessianProtocolException
    {
        Deserializer deserializer = null;
        
        // Asks the added factories in insertion order, and the first non-null answer wins; if none
        // answers, the superclass decides.
        for (int i = 0; deserializer == null && _factories != null && i < _factories.size(); i++) {
            AbstractSerializerFactory factory = (AbstractSerializerFactory) _factories.get(i);
            
            deserializer = factory.getDeserializer(cl);
            if (deserializer != null)
            	return deserializer;
        }
        
        return super.loadDeserializer(cl);
    }
}
