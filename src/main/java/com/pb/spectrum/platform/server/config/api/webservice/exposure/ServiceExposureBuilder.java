/*
 * Static factories for the default REST and SOAP exposures.
 */
package com.pb.spectrum.platform.server.config.api.webservice.exposure;

import com.g1.dcg.stage.HTTPMethod;

import java.util.ArrayList;
import java.util.List;

public class ServiceExposureBuilder {
    public static ServiceExposure createDefaultREST() {
        List<RESTResource> resources = new ArrayList<RESTResource>();
        // The default REST exposure sits at the root path with two GET resources and no input
        // adapter. They differ only in output adapter and path: JSON at results.json and XML at
        // results.xml.
        resources.add(new RESTResource(HTTPMethod.GET, null, "JSON", "results.json"));
        resources.add(new RESTResource(HTTPMethod.GET, null, "XML", "results.xml"));

        return new RESTServiceExposure("/", resources);
    }

    public static ServiceExposure createDefaultSOAP() {
        return new SOAPServiceExposure();
    }
}
