/*
 * Invokes a named product service on a list of DataMap records, optionally with string options,
 * returning a ProductServiceResponse or throwing ProductServiceException.
 */
package com.pb.spectrum.api.product.service;

import com.g1.dcg.stage.DataMap;

import java.util.List;
import java.util.Map;

public interface ProductServiceManager {
    public static final String BEAN_NAME = "Platform.ProductServiceManager";

    ProductServiceResponse invokeService(String serviceName, List<DataMap> dataMaps) throws ProductServiceException;

    ProductServiceResponse invokeService(String serviceName, List<DataMap> dataMaps, Map<String, String> options) throws ProductServiceException;
}
