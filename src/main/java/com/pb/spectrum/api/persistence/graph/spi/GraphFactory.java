package com.pb.spectrum.api.persistence.graph.spi;

/**
 * <b>INTERNAL API</b><br/>
 * Factory interface for creation vendor specific {@link TransactionalGraph} implementations
 *
 */
public interface GraphFactory {

    /**
     * Returns a graph that carries its own begin, commit and rollback.
     */
    TransactionalGraph createGraph();

}
