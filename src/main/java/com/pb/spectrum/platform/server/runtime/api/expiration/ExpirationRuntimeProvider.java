package com.pb.spectrum.platform.server.runtime.api.expiration;

import com.g1.dcg.component.ExpirationInfo;

import java.util.Collection;

/**
 * Both overloads take the resource load revision to match. The second can also include input URL
 * data.
 */
public interface ExpirationRuntimeProvider {
    /**
     * @return returns a collection of runtime expiration info
     */
    Collection<ExpirationInfo> getRuntimeExpirationInfo(int matchResourceLoadRevision);
    
    /**
     * @return returns a collection of runtime expiration info
     */
    Collection<ExpirationInfo> getRuntimeExpirationInfo(int matchResourceLoadRevision, boolean includeInputUrlData);

}
