/*
 * Writes a FieldDefinition as a Hessian map typed with that class name, holding the four keys that
 * FieldDeserializer.readMap reads back; only the name of the field's type is sent.
 */
package com.pb.spectrum.platform.server.common.hessian;

import com.caucho.hessian.io.AbstractHessianOutput;
import com.caucho.hessian.io.AbstractSerializer;
import com.pb.spectrum.platform.server.config.api.dataflow.FieldDefinition;

import java.io.IOException;

public class ObjectSerializer extends AbstractSerializer
{

	@Override
	public void writeObject(Object obj, AbstractHessianOutput out)
			throws IOException 
	{
		// A true result means the object was written before and a back-reference was sent in its
		// place.
		if (out.addRef(obj))
			return;
		FieldDefinition field = (FieldDefinition) obj;
		out.writeMapBegin(FieldDefinition.class.getName());
		out.writeString("id");
		out.writeString(field.getId());
		out.writeString("name");
		out.writeString(field.getName());
		out.writeString("type");
		out.writeString(field.getType().getName());
		out.writeString("required");
		out.writeBoolean(field.isRequired());
		out.writeMapEnd();
	}

}
