/*
 * Combines the remote-server, local-server and listener contracts into one provider. It adds a
 * listing of remote servers and a lookup of one server by name.
 */
package com.pb.spectrum.platform.server.config.api.remote;

import com.pb.spectrum.platform.server.common.remote.LocalServerProvider;
import com.pb.spectrum.platform.server.common.remote.RemoteServer;
import com.pb.spectrum.platform.server.common.remote.RemoteServerListener;
import com.pb.spectrum.platform.server.common.remote.RemoteServerProvider;

import java.util.List;

public interface RemoteServerConfigurationProvider extends RemoteServerProvider, LocalServerProvider, RemoteServerListener {

    List<RemoteServer> listRemoteServers();

    /**
     * Redeclares the id lookup from RemoteServerProvider unchanged, so it sits beside the name
     * lookup below.
     */
    @Override
    RemoteServer getRemoteServerById(String id);

    RemoteServer getRemoteServerByName(String name);

}
