package com.pb.spectrum.api.persistence.graph.spi;

/**
 * <b>INTERNAL API</b><br/>
 * <p>
 *     Holder of a {@link TransactionalGraph} instance and its transaction state
 * </p>
 *
 */
public interface GraphTransaction {

    TransactionalGraph getGraph();

    void setGraph(TransactionalGraph graph);

    boolean hasTransaction();

    void setRollbackOnly();

    boolean isRollbackOnly();

    /**
     * Acts on the held graph. suspend detaches that graph and resume attaches one.
     */
    void begin();

    /**
     * Removes {@link TransactionalGraph} instance from <b>this</b> holder
     *
     */
    void suspend();

    /**
     * Sets {@link TransactionalGraph} graph to <b>this</b> holder
     *
     * @param graph instance of {@link TransactionalGraph}
     */
    void resume(TransactionalGraph graph);

    void commit();

    void rollback();

    /**
     * Closes opened connections, removes links
     */
    void clear();
}
