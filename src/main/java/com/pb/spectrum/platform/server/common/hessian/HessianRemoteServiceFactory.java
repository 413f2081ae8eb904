/*
 * Builds Hessian client proxies for remote service interfaces. createService checks the host and
 * creates a proxy factory. That factory takes its read timeout from the server's connection
 * timeout and gets an ExtensibleSerializerFactory that carries the shared DataMap factory.
 * createService then applies the auth string and the optional debug settings and creates the proxy
 * against the URL from createUrl. That URL uses https for secure servers and http otherwise, with
 * the path /managers/remoting/ followed by the interface's simple name.
 */
package com.pb.spectrum.platform.server.common.hessian;

import com.caucho.hessian.io.SerializerFactory;
import com.pb.spectrum.platform.server.common.data.DefaultDataMapFactory;
import com.pb.spectrum.platform.server.common.remote.RemoteServer;
import com.pb.spectrum.platform.server.common.remote.RemoteServiceFactory;

import java.net.MalformedURLException;
import java.net.URL;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class HessianRemoteServiceFactory implements
		RemoteServiceFactory 
{
	private static final Log log = LogFactory.getLog(HessianRemoteServiceFactory.class);
	
	private static final String REMOTE_SERVICE_PATH = "/managers/remoting/";
	/**
	 * A single instance, set up once in the static block, is added to every proxy factory this
	 * class creates.
	 */
	private static final DataMapSerializerFactory dataMapSerializerFactory;
	
	static
	{
		dataMapSerializerFactory = new DataMapSerializerFactory();
		dataMapSerializerFactory.setDataMapFactory(new DefaultDataMapFactory());
	}
	
	@Override
	public URL createUrl(RemoteServer remoteServer, Class serviceInterface) 
		throws MalformedURLException 
	{
		String protocol = "http";
		if (remoteServer.isSecure())
			protocol = "https";
		String serviceName = getInterfaceName(serviceInterface);
		// For example, a secure server and the interface a.b.UserService give an https URL with
		// the path /managers/remoting/UserService on the server's host and port.
		return new URL(protocol, remoteServer.getHost(), remoteServer.getPort(), REMOTE_SERVICE_PATH + serviceName);
	}

	@Override
	public Object createService(RemoteServer remoteServer, Class serviceInterface, String authString) 
	{
		return createService(remoteServer, serviceInterface, authString, false);
	}
	
	/**
	 * Creates the service proxy; with debug on, Hessian debugging is enabled
	 * and a longer read timeout is used.
	 */
	public Object createService(RemoteServer remoteServer, Class serviceInterface, String authString, boolean debug) 
	{
		if ((remoteServer.getHost() == null) ||
			(remoteServer.getHost().trim().length() == 0))
			throw new IllegalArgumentException("Must provide valid host name");

		TokenBasedHessianProxyFactory factory = createProxyFactory(remoteServer);
		
		factory.setAuthString(authString);
		// Runs after createProxyFactory, so the 600000 ms (ten minute) timeout replaces the one
		// based on the connection timeout.
		if (debug)
		{
			factory.setDebug(true);
			factory.setReadTimeout(600000);
		}
		
		try {
			URL url = createUrl(remoteServer, serviceInterface);
			if (log.isTraceEnabled())
			{
				log.trace("createService connecting to the remote server: " + url.toString());
			}
			
			return factory.create(
					serviceInterface, 
					url.toString());
		} catch (MalformedURLException e) {
			// Wrapped in an unchecked exception because createService declares no checked one.
			throw new RuntimeException(e);
		}
	}

	private static TokenBasedHessianProxyFactory createProxyFactory(RemoteServer remoteServer)
	{
		TokenBasedHessianProxyFactory factory = new TokenBasedHessianProxyFactory();
		
		// time is in milliseconds but we take it in in seconds so multiply by 1000
		factory.setReadTimeout(remoteServer.getConnectionTimeout() * 1000);
		
		SerializerFactory serFact = new ExtensibleSerializerFactory();
		serFact.addFactory(dataMapSerializerFactory);
		factory.setSerializerFactory(serFact);
		
		return factory;
	}
	
	private static String getInterfaceName(Class serviceInterface)
	{
		if (serviceInterface == null)
			throw new IllegalArgumentException("Service Interface cannot be null");
		String className = serviceInterface.getName();
		int lastDot = className.lastIndexOf('.');
		// A class in the default package has no dot, so its full name is returned.
		if (lastDot < 0)
			return className;
		else
			return className.substring(lastDot + 1);
	}

}
