/*
 * Base exception for the file server provider, with three constructors that pass a message, a
 * cause or both to SpectrumRuntimeException; FileServerAccessViolationException extends it for
 * security problems.
 */
package com.pb.spectrum.platform.server.runtime.api.fileserver;

import com.pb.spectrum.platform.server.common.api.SpectrumRuntimeException;

/** Base exception for {@link FileServerRuntimeProvider} */
public class FileServerRuntimeException extends SpectrumRuntimeException {

    public FileServerRuntimeException(String s, Throwable t) {
        super(s, t);
    }

    public FileServerRuntimeException(String s) {
        super(s);
    }

    public FileServerRuntimeException(Throwable t) {
        super(t);
    }

}
