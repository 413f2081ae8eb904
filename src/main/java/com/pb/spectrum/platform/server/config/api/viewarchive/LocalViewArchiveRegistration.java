/*
 * A view archive registration that also carries a URL.
 */
package com.pb.spectrum.platform.server.config.api.viewarchive;

import java.net.URL;

public class LocalViewArchiveRegistration extends ViewArchiveRegistration {
    /**
     * Being transient, the URL is skipped by Java serialization and is null after deserialization.
     */
    private transient URL url;
    public URL getUrl() {
        return url;
    }
    public void setUrl(URL url) {
        this.url = url;
    }



}
