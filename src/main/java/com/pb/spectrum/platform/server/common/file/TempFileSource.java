/*
 * Lets callers obtain temporary files through an interface, choosing the name prefix and suffix.
 */
package com.pb.spectrum.platform.server.common.file;

import java.io.File;
import java.io.IOException;

/**
 * Creates temporary files.
 */
public interface TempFileSource {

    File createTempFile(String prefix, String suffix) throws IOException;
}
