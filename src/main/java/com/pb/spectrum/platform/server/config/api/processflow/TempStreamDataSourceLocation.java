/*
 * Stream location backed by a temporary file that is created on demand. The first getUrl call asks
 * the temp file source for a file named with the prefix sdsl and suffix .tmp, and then returns the
 * file's URL with its percent escapes decoded as UTF-8. cleanup deletes the file and clears the
 * field, so a later getUrl creates a new file. Without a source, a DefaultTempFileSource is made
 * the first time one is needed.
 */
package com.pb.spectrum.platform.server.config.api.processflow;

import com.pb.spectrum.api.persistence.NodeEntity;
import com.pb.spectrum.platform.server.common.file.DefaultTempFileSource;
import com.pb.spectrum.platform.server.common.file.TempFileSource;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URLDecoder;

/**
 * This class is an extension of {@link StreamDataSourceLocation} whose url
 * points to a temp file on the local disk.
 */
@NodeEntity(name = "TempStreamDataSourceLocation")
public class TempStreamDataSourceLocation extends StreamDataSourceLocation {

    private File tempFile;
    private TempFileSource fileSource;

    public TempStreamDataSourceLocation() {
        // Delegates with a null source, which leaves the choice of file source until the first
        // getUrl call.
        this(null);
    }

    public TempStreamDataSourceLocation(TempFileSource source) {
        setTempFileSource(source);
    }

    /**
     * Cleanup the temp file if there is one.
     */
    @Override
    public void cleanup() {
        if (tempFile != null) {
            // The result of delete is not checked, and the field is cleared either way, so the
            // next getUrl makes a new file.
            tempFile.delete();
            tempFile = null;
        }
    }

    public void setTempFileSource(TempFileSource source) {
        this.fileSource = source;
    }

    public TempFileSource getTempFileSource() {
        return fileSource;
    }

    @Override
    public String getUrl() {

        // Each call after the first reuses the same file until cleanup runs.
        if (tempFile == null) {
            try {
                tempFile = getFileSource().createTempFile("sdsl", ".tmp");
                tempFile.toURI().toURL();
            } catch (IOException ioe) {
                // Wraps the IOException in an unchecked exception, which also leaves tempFile
                // null, so the next call tries to create the file again.
                throw new RuntimeException("Unable to create temp file");
            }
        }

        String url = null;
        try {
            // For example, a path containing a space appears as %20 in the file URL and as a plain
            // space in the returned string.
            url = URLDecoder.decode(tempFile.toURI().toURL().toString(), "UTF-8");
        } catch (MalformedURLException | UnsupportedEncodingException e) {
            //ignored
        }
        // Returns null only if the URL could not be built or decoded.
        return url;
    }

    private TempFileSource getFileSource() {
        // Creates the default source once and stores it in the field, so getTempFileSource returns
        // it after the first file is made.
        if (fileSource == null) {
            fileSource = new DefaultTempFileSource();
        }
        return fileSource;
    }
}
