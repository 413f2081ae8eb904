/*
 * Chains label, incoming and outgoing in call order and checks the text path they produce:
 * incoming renders as <-[name]- and outgoing as -[name]->.
 */
package com.pb.spectrum.api.metadata;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Transition paths built fluently. */
public class TransitionsTest {

    @Test
    public void incomingAndOutgoingChain() {
        assertEquals("*<-[in]-Column-[of]->Table",
                Transitions.label("*").incoming("in").label("Column").outgoing("of").label("Table").path());
    }
}
