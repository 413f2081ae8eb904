package com.pb.spectrum.platform.server.common.hessian;

import com.caucho.hessian.io.AbstractHessianOutput;
import com.caucho.hessian.io.AbstractSerializer;

import java.io.IOException;

public class ObjectSerializer extends AbstractSerializer
{

	@Override
	public void writeObject(Object obj, AbstractHessianOutput out)
			throws IOException 
	{
		out.writeObject(obj);
	}

}
