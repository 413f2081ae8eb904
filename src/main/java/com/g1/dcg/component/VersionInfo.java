package com.g1.dcg.component;

import java.io.Serializable;

/**
 * The version of a component installed on the server.
 */
public class VersionInfo implements Serializable {
}
