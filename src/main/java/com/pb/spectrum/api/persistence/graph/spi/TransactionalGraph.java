package com.pb.spectrum.api.persistence.graph.spi;

import com.pb.spectrum.api.persistence.graph.Graph;

/**
 * <b>INTERNAL API</b><br/>
 * <p>
 *     Simple {@link Graph} wrapper with implemented transactional logic
 * </p>
 *
 */
public interface TransactionalGraph extends Graph {

    boolean hasTransaction();

    void begin();

    void commit();

    void rollback();

    /**
     * Marks the transaction for rollback; isRollbackOnly reports that mark.
     */
    void setRollbackOnly();

    void close();

    boolean isRollbackOnly();
}
