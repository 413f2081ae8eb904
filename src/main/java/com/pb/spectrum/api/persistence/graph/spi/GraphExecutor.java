package com.pb.spectrum.api.persistence.graph.spi;

/**
 * <b>INTERNAL API</b><br/>
 * <p>
 *     Executor for {@link Command} instance
 * </p>
 *
 */
public interface GraphExecutor {

    /**
     * Executes command with Graph instance
     *
     * @param command instance of {@link Command}
     */
    void execute(Command command);

}
