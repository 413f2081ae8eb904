package com.pb.spectrum.platform.server.config.api.datasource.jdbc;

import com.pb.spectrum.api.persistence.NodeEntity;
import com.pb.spectrum.api.persistence.Property;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Value linked to a Driver to provide jdbc urls via a classpath value.
 */
@NodeEntity
@XmlType(name = "DataSourceDriverURL")
public class DataSourceDriverURL implements Serializable{
    
    
    @Property
    private String url;

    /**
     * Empty constructor for serialization.
     */
    public DataSourceDriverURL() {}

    /**
     * Create DataSourceDriverURL with the given URL.
     * @param newURL the URL.
     */
    public DataSourceDriverURL(String newURL) {
        this.url = newURL;
    }    

    /**
     * Get the URL.
     * @return URL.
     */
    public String getURL() {
        return url;
    }
    
    /**
     * Set URL.
     * @param newURL URL
     */
    public void setURL(String newURL) {
        this.url = newURL;
    }
    
    /**
     * Equals. 
     * 
     * @param o object to compare against. 
     * @return true if equal
     */
    @Override
    public boolean equals(Object o) {
        // Two instances are equal when both strings are null or match exactly, case included. No
        // URL parsing or host lookup is done.
        boolean equals = false;
        if (o instanceof DataSourceDriverURL) {
            DataSourceDriverURL otherURL = (DataSourceDriverURL) o;
            
            // handle nulls
            if (this.getURL() == null) {
                return otherURL.getURL() == null;
            }
            equals = this.getURL().equals(otherURL.getURL());
        }
        return equals;
    }
    
    @Override
    public int hashCode () {
        // Agrees with equals: null hashes to 0, otherwise the string's own hash is used.
        return url != null ? url.hashCode() : 0;
    }
    
    @Override
    public String toString () {        
        return "DataSourceDriverURL{url=" + url + "}"; 
    }
}
