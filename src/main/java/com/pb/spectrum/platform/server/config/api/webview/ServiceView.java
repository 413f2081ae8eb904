package com.pb.spectrum.platform.server.config.api.webview;

import java.io.Serializable;

/**
 * The view of a service within a product; a product holds one view per service name.
 */
public class ServiceView implements Serializable {

    private String serviceName;

    private String label;

    public ServiceView(String serviceName, String label) {
        this.serviceName = serviceName;
        this.label = label;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getLabel() {
        return label;
    }
}
