/*
 * Starts two Hazelcast members in one JVM. Member b receives from the queue "secured" into a
 * DirectChannel whose handler prints the authentication it sees. Member a then sends one message
 * while an admin authentication is set in the sending thread's security context. The printed lines
 * are the probe's only result; HazelcastSecurityAspectTest reads them. The finally block shuts
 * down b and then a, and ends the process with System.exit(0) even when something fails.
 */
package com.pb.spectrum.platform.server.common.integration.springintegration.security;

import com.hazelcast.core.Hazelcast;
import com.hazelcast.core.HazelcastInstance;
import com.pb.spectrum.common.springintegration.hazelcast.HazelcastQueueInboundEndpoint;
import com.pb.spectrum.common.springintegration.hazelcast.HazelcastQueueOutboundEndpoint;
import com.pb.spectrum.common.springintegration.hazelcast.LocalHazelcast;

import org.springframework.beans.factory.support.DefaultListableBeanFactory;
import org.springframework.integration.channel.DirectChannel;
import org.springframework.messaging.support.GenericMessage;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.authority.AuthorityUtils;
import org.springframework.security.core.context.SecurityContextHolder;

/** Run with the weaver agent: sends a message as "admin" from member A, prints whom member B's handler ran as. */
public class HazelcastSecurityProbe {

    public static void main(String[] args) {
        HazelcastInstance a = Hazelcast.newHazelcastInstance(LocalHazelcast.config());
        HazelcastInstance b = Hazelcast.newHazelcastInstance(LocalHazelcast.config());
        try {
            DirectChannel channel = new DirectChannel();
            // A DirectChannel runs this handler on the thread that sends into it, here the inbound
            // endpoint's, so it prints the context of that thread.
            channel.subscribe(message -> {
                Authentication auth = SecurityContextHolder.getContext().getAuthentication();
                // Prints null when no authentication is set, otherwise the name and authorities,
                // for example admin [ROLE_ADMIN].
                System.out.println("handler ran as " + (auth == null ? null : auth.getName() + " " + auth.getAuthorities()));
            });
            HazelcastQueueInboundEndpoint inbound = new HazelcastQueueInboundEndpoint(b, "secured");
            inbound.setOutputChannel(channel);
            // The output channel and the bean factory are set before afterPropertiesSet and init.
            inbound.setBeanFactory(new DefaultListableBeanFactory());
            inbound.afterPropertiesSet();
            inbound.init();

            // Set only on this thread and only after the receiver is running, so b's handler can
            // learn it only from what the send carries.
            SecurityContextHolder.getContext().setAuthentication(
                    new UsernamePasswordAuthenticationToken("admin", "admin", AuthorityUtils.createAuthorityList("ROLE_ADMIN")));
            new HazelcastQueueOutboundEndpoint(a, "secured", 10, false).handleMessage(new GenericMessage<String>("run Job1"));
            // Printed only after handleMessage returns without an exception.
            System.out.println("sent");
        } finally {
            b.shutdown();
            a.shutdown();
            System.exit(0);
        }
    }
}
