/*
 * Constants shared by both endpoint sides: the reply queue name prefix, the reply header key and a
 * wait in seconds.
 */
package com.pb.spectrum.common.springintegration.hazelcast;

public interface HazelcastAdapter {
    String REPLY_CHANNEL_NAME_PREFIX = "HazelcastTopicInboundAdapter.reply.";
    String REPLY_CHANNEL_HEADER_NAME = "Hazelcast.reply.channel";
    public static final int DEFAULT_WAIT_TIME_IN_SECONDS =  60;

}
