package com.g1.dcg.stage.metadata;

import java.io.Serializable;

/** One value that an option may take. */
public class LegalValue implements Serializable {
}
