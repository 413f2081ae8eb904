package com.pb.spectrum.api.persistence.graph.spi;

/**
 * <b>INTERNAL API</b>
 * <p>
 *     Returns string representation for any statement
 * </p>
 *
 */
public interface Emitter {

    /**
     * Appends text to the caller's builder; nothing is returned.
     */
    void emit(StringBuilder builder, EmitterContext emitterContext);

}
