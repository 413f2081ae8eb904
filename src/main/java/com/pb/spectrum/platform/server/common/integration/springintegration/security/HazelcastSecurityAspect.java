package com.pb.spectrum.platform.server.common.integration.springintegration.security;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.springframework.integration.support.MessageBuilder;
import org.springframework.messaging.Message;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * This security aspect pushes security context to and from integrated Hazelcast messages.
 *
 */
@Aspect
public class HazelcastSecurityAspect {

	private static final Log log = LogFactory.getLog(HazelcastSecurityAspect.class);

	private static final String AUTHENTICATION_HEADER = "SpectrumAuthentication";

	/** The packages of the classes an Authentication is read back from; the header holds nothing else. */
	private static final String[] AUTHENTICATION_PACKAGES = {"org.springframework.security.", "java.lang.", "java.util."};

	/**
	 * Swaps the outgoing message argument, so the endpoint sends the copy that carries the
	 * authentication header.
	 */
	@Around( "sendMessage(message)" )
	public Object aroundSendMessage(Message message, ProceedingJoinPoint pjp) throws Throwable{
		Message<?> augmentedMessage = attachSecurityContext(message);
		return pjp.proceed(new Object[]{augmentedMessage});
	}

	@Around( "receiveMessage(message)" )
	public Object aroundReceiveMessage(Message message, ProceedingJoinPoint pjp) throws Throwable{
		// login hands back the Authentication already in place, and the finally block puts it back
		// even if forwarding throws. The receiving thread therefore does not keep the sender's
		// identity.
		Authentication auth  = login(message);

		try {
			return pjp.proceed(new Object[]{message});
		} finally {
			logout(auth);
		}
	}

	@Pointcut("execution(* *.doSend(org.springframework.messaging.Message)) && " +
			  "(target(com.pb.spectrum.common.springintegration.hazelcast.HazelcastOutboundEndpoint+)) && " +
			  "args(message)")
	void sendMessage(Message message){};

	@Pointcut("execution(* com.pb.spectrum.common.springintegration.hazelcast.HazelcastInboundEndpoint+.forwardMessage(org.springframework.messaging.Message)) && " +
			  "args(message)")
	void receiveMessage(Message message){};

	private Message attachSecurityContext(Message message) throws IOException {
		if (log.isDebugEnabled()) log.debug("Attaching Authentication");

		Message returnMessage = message;
		SecurityContext ctx = SecurityContextHolder.getContext();
		Authentication auth = ctx.getAuthentication();

		// With no current Authentication, the original message goes out untouched and without the
		// header.
		if (auth != null) {
			// Message headers cannot be changed in place, so they are copied into a map, the
			// header is added, and the message is rebuilt.
			Map<String, Object> headerMap = new HashMap<String, Object>(message.getHeaders());
			headerMap.put(AUTHENTICATION_HEADER, convertFromAuthentication(auth));

			returnMessage = MessageBuilder.withPayload(message.getPayload())
										  .copyHeaders(headerMap)
										  .build();
		}

		return returnMessage;
	}

	/**
	 * Checks the message headers for an Authentication token and if found, sets it into the current
	 * security context.
	 * @param message
	 * @return the Authentication that was in place before the call, or null if none was set.
	 */
	private Authentication login(Message message) throws IOException, ClassNotFoundException {
		if (log.isDebugEnabled()) log.debug("Setting Authentication");

		SecurityContext ctx = SecurityContextHolder.getContext();
		Authentication existingAuth = ctx.getAuthentication();
		Object authHeader = message.getHeaders().get(AUTHENTICATION_HEADER);

		// A message without the header leaves the existing Authentication as it is.
		if (authHeader != null) {
			Authentication auth = this.convertToAuthentication(authHeader);

			if (log.isDebugEnabled()) log.debug("Authentication: " + auth);
			ctx.setAuthentication(auth);
		} else {
			if (log.isDebugEnabled()) log.debug("No token found in message");
		}

		return existingAuth;
	}

	/**
	 * Removes the current Authentication and sets the given authentication.  Intended to be called with the
	 * result of login() so as to maintain the in-place authentication on the receiver side of the call.
	 * @param previousAuthentication the previous authentication context as retrieved by calling login()
	 */
	private void logout(Authentication previousAuthentication) {
		if (log.isDebugEnabled()) log.debug("Logging out");

		SecurityContextHolder.getContext().setAuthentication(previousAuthentication);
	}

	/**
	 * Serializes the Authentication with Java object serialization and encodes the bytes
	 * as a Base64 string so it can travel as a message header.
	 */
	private Object convertFromAuthentication(Authentication auth) throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ObjectOutputStream output = new ObjectOutputStream(baos);

		// Every object reachable from the Authentication must be Serializable, or writeObject
		// throws NotSerializableException.
		output.writeObject(auth);

		return new String(new Base64().encode(baos.toByteArray()));
	}

	/**
	 * Reverses the conversion from convertFromAuthentication; a class outside AUTHENTICATION_PACKAGES is refused
	 * before it is loaded.
	 *
	 * @throws IOException
	 * @throws ClassNotFoundException
	 */
	private Authentication convertToAuthentication(Object obj) throws IOException, ClassNotFoundException {
		// The header must be the Base64 String that convertFromAuthentication wrote; any other
		// type fails this cast.
		byte[] bytes = new Base64().decode(((String)obj).getBytes());

		ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
		ObjectInputStream input = new ObjectInputStream(bais) {
			@Override
			protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
				for (String allowed : AUTHENTICATION_PACKAGES) {
					// This is a prefix match on the full class name. The trailing dot in each
					// entry stops a name like "java.langx.Foo" from matching "java.lang.".
					if (desc.getName().startsWith(allowed)) {
						return super.resolveClass(desc);
					}
				}
				throw new InvalidClassException(desc.getName(), "not part of an Authentication");
			}
		};

		// A stream whose object comes from an allowed package but is not an Authentication fails
		// here with ClassCastException.
		return (Authentication)input.readObject();
	}
}
