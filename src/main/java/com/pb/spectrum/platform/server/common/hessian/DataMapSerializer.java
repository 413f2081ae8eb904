package com.pb.spectrum.platform.server.common.hessian;

import com.caucho.hessian.io.AbstractHessianOutput;
import com.caucho.hessian.io.AbstractSerializer;
import com.g1.dcg.stage.DataMap;

import java.io.IOException;
import java.util.Map;

/**
 * Writes a {@link DataMap} as a map typed with the DataMap interface, so that the
 * receiving side creates it through its own {@link DataMapDeserializer}.
 */
public class DataMapSerializer extends AbstractSerializer
{

	@Override
	public void writeObject(Object obj, AbstractHessianOutput out)
			throws IOException 
	{
		if (out.addRef(obj))
			return;
		out.writeMapBegin(DataMap.class.getName());
		for (Map.Entry<String, Object> entry : ((DataMap) obj).entrySet())
		{
			out.writeString(entry.getKey());
			out.writeObject(entry.getValue());
		}
		out.writeMapEnd();
	}

}
