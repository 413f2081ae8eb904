package com.pb.spectrum.platform.server.common.validation;

import java.io.Serializable;

/**
 * The outcome of validating a flow.
 */
public interface ValidationResults extends Serializable {
}
