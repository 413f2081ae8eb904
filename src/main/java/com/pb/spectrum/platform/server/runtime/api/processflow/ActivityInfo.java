package com.pb.spectrum.platform.server.runtime.api.processflow;

/**
 * Lets activities look up and register implementations of interfaces.
 */
public interface ActivityInfo {

  /**
   * Returns the implementation registered for interfaceClass as an Object, so callers must cast
   * it.
   */
  Object getInterface(Class interfaceClass);

  void registerInterface(Class interfaceClass, Object implementation);
}
