/*
 * Publishes an updated License on a topic channel, as its ChannelStrategy annotation declares, so
 * it goes out to subscribers of that topic rather than to one receiver.
 */
package com.pb.spectrum.platform.server.runtime.api.license;

import com.pb.spectrum.platform.server.common.integration.springintegration.ChannelStrategy;
import com.pb.spectrum.platform.server.common.integration.springintegration.ChannelType;
import com.pb.spectrum.platform.server.common.integration.springintegration.IntegrationProvider;
import com.pb.spectrum.platform.server.config.api.license.License;

@IntegrationProvider
public interface LicenseRuntimePublisher {
  @ChannelStrategy( channelType = ChannelType.TOPIC )
  public void updateLicense( License license );
}
