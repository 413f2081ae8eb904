/*
 * Lets an activity create temporary files and register a file under an output name.
 */
package com.g1.dcg.activity;

import java.io.File;
import java.io.IOException;

public interface ActivityOutput {
	void registerOutput(String name, File file) throws IOException;
	File createTempFile(String prefix, String suffix) throws IOException;
}
