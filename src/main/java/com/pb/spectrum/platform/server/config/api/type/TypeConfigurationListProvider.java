/*
 * One-method contract for getting a collection of TypeConfiguration entries; it states no order.
 */
package com.pb.spectrum.platform.server.config.api.type;

import java.util.Collection;

public interface TypeConfigurationListProvider {

    Collection<TypeConfiguration> getTypeConfigurations();

}
