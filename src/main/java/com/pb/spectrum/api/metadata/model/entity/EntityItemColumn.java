package com.pb.spectrum.api.metadata.model.entity;

/**
 * Interface represents required columns for entity item
 */
public interface EntityItemColumn {
    String getName();

    /**
     * Each column reports its type three ways, one per getter here.
     */
    String getNativeType();

    String getRuntimeType();

    String getSpectrumType();
}
