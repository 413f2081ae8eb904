/*
 * Extracts a Serializable id from an entity; ProductSecurityManager.filterCollection takes one.
 */
package com.pb.spectrum.api.security;

import java.io.Serializable;

public interface IdRetrievalStrategy {

    Serializable getId(Object entity);
}
