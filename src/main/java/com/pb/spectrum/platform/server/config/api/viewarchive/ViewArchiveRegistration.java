package com.pb.spectrum.platform.server.config.api.viewarchive;

import java.io.Serializable;

/**
 * A registered view archive.
 */
public class ViewArchiveRegistration implements Serializable {
}
