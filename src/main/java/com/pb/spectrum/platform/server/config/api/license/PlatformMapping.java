/*
 * Holds two string-to-string maps, one for Java names and one for vendor names, bound to XML under
 * a platformMapping root with each map wrapped in its own element. The setters synchronize on the
 * instance and store the map passed in, and the getters return the stored map.
 */
package com.pb.spectrum.platform.server.config.api.license;

import java.util.Map;

import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Platform mapping canonicalizes java and platform vendor names into a standard
 * name.
 */
@XmlRootElement(name = "platformMapping")
public class PlatformMapping {
    
    private Map<String,String> javaMap;
    private Map<String,String> vendorMap;
    
    @XmlElementWrapper(name = "javaMap")
    public Map<String,String> getJavaMap() {
        return javaMap;
    }

    public synchronized void setJavaMap(Map<String,String> toMap) {
        this.javaMap = toMap;
    }

    @XmlElementWrapper(name = "vendorMap")
    public Map<String,String> getVendorMap() {
        return vendorMap;
    }

    public synchronized void setVendorMap(Map<String,String> toMap) {
        this.vendorMap = toMap;
    }
    
}
