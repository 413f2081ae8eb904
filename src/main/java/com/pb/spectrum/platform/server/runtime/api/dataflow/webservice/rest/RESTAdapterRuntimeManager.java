/*
 * Registers and unregisters REST input and output adapter factories, lists them, looks one up by
 * name, and reports the set of class loaders used by the registered adapters.
 */
package com.pb.spectrum.platform.server.runtime.api.dataflow.webservice.rest;

import com.pb.spectrum.platformsdk.webservice.InputAdapterFactory;
import com.pb.spectrum.platformsdk.webservice.OutputAdapterFactory;

import java.util.Collection;
import java.util.Set;

public interface RESTAdapterRuntimeManager {

    void register(InputAdapterFactory inputAdapterFactory);

    void unregister(InputAdapterFactory inputAdapterFactory);

    void register(OutputAdapterFactory outputAdapterFactory);

    void unregister(OutputAdapterFactory outputAdapterFactory);

    Collection<InputAdapterFactory> listInputAdapterFactories();

    Collection<OutputAdapterFactory> listOutputAdapterFactories();

    InputAdapterFactory getInputAdapterFactory(String name);

    OutputAdapterFactory getOutputAdapterFactory(String name);

    Set<ClassLoader> listAdapterClassLoaders();

}
