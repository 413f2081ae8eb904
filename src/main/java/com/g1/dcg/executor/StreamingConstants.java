package com.g1.dcg.executor;

/**
 * The fragment starts and ends with a slash, so it sits between a base address and the next path
 * segment.
 */
public interface StreamingConstants {
    /** URL fragment of platform config manager. */
    public static final String ESCLIENT_PATH = "/managers/PlatformConfiguration/esclient/v1.0/";
}
