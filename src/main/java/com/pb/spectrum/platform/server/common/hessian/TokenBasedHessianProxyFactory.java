/*
 * Returns the stored auth string, unchanged, whenever the Hessian proxy asks for its basic-auth
 * value.
 */
package com.pb.spectrum.platform.server.common.hessian;

import com.caucho.hessian.client.HessianProxyFactory;

public class TokenBasedHessianProxyFactory
		extends 
			HessianProxyFactory {
	
	private String authString;
	
	public void setAuthString(String authString)
	{
		this.authString = authString;
	}
	
	@Override
	public String getBasicAuth()
	{
		return authString;
	}
	
}
