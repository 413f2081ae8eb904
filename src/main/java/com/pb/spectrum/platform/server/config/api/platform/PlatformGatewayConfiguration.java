/*
 * Serializable, JAXB-mapped holder for two host/port pairs, one for runtime and one for
 * transaction traffic. Both ports start at -1. The String setter overloads parse text and are
 * marked XmlTransient, which leaves JAXB with only the int setters.
 */
package com.pb.spectrum.platform.server.config.api.platform;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name="PlatformGatewayConfiguration")
public class PlatformGatewayConfiguration implements Serializable {
    private String runtimeHost;
    /**
     * Stays -1 until a port is set; passing null to the String overload does not change it.
     */
    private int runtimePort = -1;
    private String transactionHost;
    private int transactionPort = -1;

    public String getRuntimeHost() {
        return runtimeHost;
    }

    public void setRuntimeHost(String runtimeHost) {
        this.runtimeHost = runtimeHost;
    }

    public int getRuntimePort() {
        return runtimePort;
    }

    public void setRuntimePort(int runtimePort) {
        this.runtimePort = runtimePort;
    }

    /**
     * Parses decimal text, so "8080" sets 8080; null is ignored, and non-numeric text makes
     * Integer.valueOf throw NumberFormatException.
     */
    @XmlTransient
    public void setRuntimePort(String portValue) {
        if (portValue != null) {
            runtimePort = Integer.valueOf(portValue);
        }
    }
    public String getTransactionHost() {
        return transactionHost;
    }

    public void setTransactionHost(String transactionHost) {
        this.transactionHost = transactionHost;
    }

    public int getTransactionPort() {
        return transactionPort;
    }

    public void setTransactionPort(int transactionPort) {
        this.transactionPort = transactionPort;
    }

    /**
     * Parses the same way as the runtime overload but stores the result through the int setter.
     */
    @XmlTransient
    public void setTransactionPort(String portValue) {
        if (portValue != null) {
            setTransactionPort(Integer.valueOf(portValue));
        }
    }

    /**
     * Builds a one-line dump of all four fields; a port that was never set shows as -1 and a host
     * that was never set shows as null.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("PlatformGatewayConfiguration [runtimeHost=");
        sb.append(runtimeHost);
        sb.append(", runtimePort=");
        sb.append(runtimePort);
        sb.append(", transactionHost=");
        sb.append(transactionHost);
        sb.append(", transactionPort=");
        sb.append(transactionPort);
        sb.append("]");
        return sb.toString();
    }
}
