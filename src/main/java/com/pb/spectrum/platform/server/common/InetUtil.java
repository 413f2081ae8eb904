package com.pb.spectrum.platform.server.common;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class InetUtil {

	/** The IP address of the given host, or of this machine when the host is null or empty. */
	public static String resolveAddress(String host) throws UnknownHostException {
		if (host == null || host.isEmpty()) {
			return InetAddress.getLocalHost().getHostAddress();
		}
		return InetAddress.getByName(host).getHostAddress();
	}
}
