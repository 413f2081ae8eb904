package com.pb.spectrum.api.persistence.graph.spi;

/** What an Emitter knows about the statement it writes. */
public interface EmitterContext {
}
