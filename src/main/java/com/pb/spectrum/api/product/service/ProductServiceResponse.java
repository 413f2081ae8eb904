/*
 * Serializable result of one service call: the service name, an error text and the output DataMap
 * list, all set by the constructor and only read afterwards.
 */
package com.pb.spectrum.api.product.service;

import com.g1.dcg.stage.DataMap;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductServiceResponse implements Serializable {
    private String serviceName;
    private String error;
    /**
     * The constructor replaces this empty list with its argument, so passing null makes
     * getDataMaps return null.
     */
    private List<DataMap> dataMaps = new ArrayList<>();

    public ProductServiceResponse(String serviceName, String error, List<DataMap> dataMaps) {
        this.serviceName = serviceName;
        this.error = error;
        this.dataMaps = dataMaps;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getError() {
        return error;
    }

    public List<DataMap> getDataMaps() {
        return dataMaps;
    }

    @Override
    public String toString() {
        final String TAB = "    ";

        // Starts with Object's identity string, then puts each field on its own indented line.
        return "ProductServiceResponse (" + super.toString() + "\n" +
                TAB + "serviceName = " + this.serviceName + "\n" +
                TAB + "error = " + this.error + "\n" +
                TAB + "dataMaps = " + this.dataMaps + "\n" +
                ")";
    }
}
