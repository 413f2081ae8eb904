/*
 * Turns one Message into another, failing with a MessageProcessingException.
 */
package com.g1.dcg.message;

public interface MessageProcessor {
    public Message process(Message message) throws MessageProcessingException;
}
