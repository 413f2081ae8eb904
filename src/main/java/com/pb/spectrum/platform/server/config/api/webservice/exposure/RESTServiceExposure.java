/*
 * A REST exposure given by a path and a resource list. Two are equal when they have the same
 * class, equal paths and equal lists. List.equals is order-sensitive, so the same resources in
 * another order are not equal.
 */
package com.pb.spectrum.platform.server.config.api.webservice.exposure;

import java.util.List;
import java.util.Objects;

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
        // The list is stored as given, so later changes made by the caller show up here and in
        // equals.
        this.resources = resources;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RESTServiceExposure that = (RESTServiceExposure) o;
        return Objects.equals(path, that.path) && Objects.equals(resources, that.resources);
    }

    @Override
    public int hashCode() {
        return Objects.hash(path, resources);
    }
}
