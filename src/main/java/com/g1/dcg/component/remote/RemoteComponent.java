package com.g1.dcg.component.remote;

/**
 * A component that runs on a remote server.
 */
public interface RemoteComponent {
}
