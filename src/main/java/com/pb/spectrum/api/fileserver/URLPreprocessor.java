package com.pb.spectrum.api.fileserver;

import java.io.IOException;
import java.net.URL;

/**
 * This interface is used to handle URL preprocessing before things like the stream connection provider
 * are given the url.
 */
public interface URLPreprocessor
{
    /**
     * Bean name used to look up the preprocessor; lookups must use this exact string.
     */
    String BEAN_NAME="Platform.URLPreprocessor";

    /**
     * ensures input url has the correct format
     *
     */
    URL preprocessUrl(URL url) throws IOException;
}
