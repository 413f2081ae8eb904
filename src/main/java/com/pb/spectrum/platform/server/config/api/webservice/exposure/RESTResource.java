/*
 * Describes one REST endpoint of an exposed service: its HTTP method, its input and output adapter
 * names, and a qualifier path. It is a value object, because equals and hashCode both use all four
 * fields and treat null as equal only to null. Instances can serve as set members or map keys,
 * provided they are not changed after being added.
 */
package com.pb.spectrum.platform.server.config.api.webservice.exposure;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.g1.dcg.stage.HTTPMethod;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * With field access, JAXB reads and writes the private fields directly instead of going through
 * the getters.
 */
@XmlType(name="RESTResource")
@XmlAccessorType(XmlAccessType.FIELD)
public class RESTResource implements Serializable {
    private HTTPMethod httpMethod;
    private String inputAdapter;
    private String outputAdapter;
    private String qualifierPath;

    /**
     * JAXB and other reflective readers need this no-argument constructor; it leaves every field
     * null.
     */
    public RESTResource() {
    }

    public RESTResource(HTTPMethod httpMethod, String inputAdapter, String outputAdapter, String qualifierPath) {
        this.httpMethod = httpMethod;
        this.inputAdapter = inputAdapter;
        this.outputAdapter = outputAdapter;
        this.qualifierPath = qualifierPath;
    }

    /**
     * JsonProperty marks this getter explicitly for Jackson.
     */
    @JsonProperty
    public HTTPMethod getHttpMethod() {
        return httpMethod;
    }

    public void setHttpMethod(HTTPMethod httpMethod) {
        this.httpMethod = httpMethod;
    }

    public String getInputAdapter() {
        return inputAdapter;
    }

    public void setInputAdapter(String inputAdapter) {
        this.inputAdapter = inputAdapter;
    }

    public String getOutputAdapter() {
        return outputAdapter;
    }

    public void setOutputAdapter(String outputAdapter) {
        this.outputAdapter = outputAdapter;
    }

    public String getQualifierPath() {
        return qualifierPath;
    }

    public void setQualifierPath(String qualifierPath) {
        this.qualifierPath = qualifierPath;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // This compares getClass instead of using instanceof, so an instance of a subclass never
        // equals a plain RESTResource.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        RESTResource that = (RESTResource) o;

        // The method is compared by reference, not with equals.
        if (httpMethod != that.httpMethod) {
            return false;
        }
        if (inputAdapter != null ? !inputAdapter.equals(that.inputAdapter) : that.inputAdapter != null) {
            return false;
        }
        if (outputAdapter != null ? !outputAdapter.equals(that.outputAdapter) : that.outputAdapter != null) {
            return false;
        }
        if (qualifierPath != null ? !qualifierPath.equals(that.qualifierPath) : that.qualifierPath != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier hash over the same four fields as equals, counting a null
        // field as 0. For example, if all four fields are null the result is 31*(31*(31*0+0)+0)+0
        // = 0.
        int result = httpMethod != null ? httpMethod.hashCode() : 0;
        result = 31 * result + (inputAdapter != null ? inputAdapter.hashCode() : 0);
        result = 31 * result + (outputAdapter != null ? outputAdapter.hashCode() : 0);
        result = 31 * result + (qualifierPath != null ? qualifierPath.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RESTResource{" +
            "httpMethod=" + httpMethod +
            ", inputAdapter='" + inputAdapter + '\'' +
            ", outputAdapter='" + outputAdapter + '\'' +
            ", qualifierPath='" + qualifierPath + '\'' +
            '}';
    }
}
