package com.pb.spectrum.platform.server.config.api.webservice.exposure;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Exposes a dataflow as a REST web service at a path, with its resources.
 */
@XmlRootElement
public class RESTServiceExposure extends ServiceExposure {

    private String path;
    private List<RESTResource> resources;

    public RESTServiceExposure() {
    }

    public RESTServiceExposure(String path, List<RESTResource> resources) {
        this.path = path;
        this.resources = resources;
    }
}
