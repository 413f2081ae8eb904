package com.pb.spectrum.platform.server.common.file;

import java.io.File;
import java.io.IOException;

/**
 * Creates temporary files in the system's temporary directory.
 */
public class DefaultTempFileSource implements TempFileSource {

    @Override
    public File createTempFile(String prefix, String suffix) throws IOException {
        return File.createTempFile(prefix, suffix);
    }
}
