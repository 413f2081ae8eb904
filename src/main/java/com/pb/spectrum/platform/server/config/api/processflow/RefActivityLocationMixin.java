/*
 * Jackson mixin that keeps getLocation out of the JSON form of a RefActivityLocation.
 */
package com.pb.spectrum.platform.server.config.api.processflow;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.g1.dcg.activity.DataSourceLocation;

public abstract class RefActivityLocationMixin {

    @JsonIgnore
    public abstract DataSourceLocation getLocation();

}
