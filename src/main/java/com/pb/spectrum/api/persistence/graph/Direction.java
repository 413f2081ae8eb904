/*
 * Gives the direction of an edge relative to a vertex; opposite swaps INCOMING and OUTGOING and
 * maps BOTH to itself.
 */
package com.pb.spectrum.api.persistence.graph;

public enum Direction {
    INCOMING, OUTGOING, BOTH;

    public Direction opposite() {
        if (this.equals(Direction.BOTH)) {
            return BOTH;
        }
        return this.equals(Direction.OUTGOING) ? Direction.INCOMING : Direction.OUTGOING;
    }

}
