package com.pb.spectrum.api.persistence.graph.spi;

import com.pb.spectrum.api.persistence.graph.Graph;

/**
 * <b>INTERNAL API</b>
 * <p>
 *     Command is wrapper for any logic that should be applied with graph.
 * </p>
 */
public interface Command {
    /**
     * Gets the graph the wrapped logic runs on; it is run through GraphExecutor.execute.
     */
    void execute(Graph graph);
}
