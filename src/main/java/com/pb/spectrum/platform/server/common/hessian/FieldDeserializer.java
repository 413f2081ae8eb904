/*
 * Rebuilds FieldDefinition objects from Hessian input, either from the keyed map that
 * ObjectSerializer writes or from four values in fixed order. In both cases the type arrives as a
 * string and is wrapped in a ConcreteFieldTypeDefinition.
 */
package com.pb.spectrum.platform.server.common.hessian;

import com.caucho.hessian.io.AbstractDeserializer;
import com.caucho.hessian.io.AbstractHessianInput;
import com.pb.spectrum.platform.server.config.api.dataflow.ConcreteFieldTypeDefinition;
import com.pb.spectrum.platform.server.config.api.dataflow.FieldDefinition;

import java.io.IOException;

public class FieldDeserializer extends AbstractDeserializer
{
	@Override
	public Class getType() 
	{
		return FieldDefinition.class;
	}

	@Override
	public Object readMap(AbstractHessianInput in) throws IOException
	{
		FieldDefinition field = new FieldDefinition();
		// Registered before any field is read, so later references to this map resolve to this
		// same object.
		in.addRef(field);
		// Reads exactly four key/value pairs, matching the four keys ObjectSerializer writes, in
		// any order.
		for (int x = 0; x < 4; x++)
		{
			String name = in.readString();
			if ("id".equals(name))
				field.setId(in.readString());
			else if ("name".equals(name))
				field.setName(in.readString());
			else if ("type".equals(name))
				field.setType(new ConcreteFieldTypeDefinition(in.readString()));
			else if ("required".equals(name))
				field.setRequired(in.readBoolean());
		}
		in.readEnd();
		return field;
	}

	@Override
	public Object readObject(AbstractHessianInput in) throws IOException
	{
		FieldDefinition field = new FieldDefinition();
		// No keys here: the values must come in the order id, name, type, required.
		String id = in.readString();
		String name = in.readString();
		Object type = in.readObject();
		boolean required = in.readBoolean();
		field.setId(id);
		field.setName(name);
		field.setRequired(required);
		field.setType(new ConcreteFieldTypeDefinition((String) type));
		return field;
	}
	
}
