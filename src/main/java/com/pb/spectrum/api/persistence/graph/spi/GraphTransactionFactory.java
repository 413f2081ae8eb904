package com.pb.spectrum.api.persistence.graph.spi;

/**
 * <b>INTERNAL API</b><br/>
 * <p>
 *     Factory for creation {@link GraphTransaction} graph transactions
 * </p>
 *
 */
public interface GraphTransactionFactory {
    /**
     * Each call returns a holder for one graph and its transaction state.
     */
    GraphTransaction createEntityTransaction();
}
