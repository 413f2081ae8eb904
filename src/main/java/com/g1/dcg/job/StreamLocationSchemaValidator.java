/*
 * Checks that a location whose URL starts with "esclient" names an existing local file, and throws
 * IOException otherwise. Any other URL, or a null one, passes unchecked.
 */
package com.g1.dcg.job;

import com.pb.spectrum.platform.server.runtime.api.job.StreamLocation;

import java.io.File;
import java.io.IOException;

public class StreamLocationSchemaValidator
{
	private StreamLocation streamLocation;

    public StreamLocationSchemaValidator(StreamLocation streamLocation) 
    {
        this.streamLocation = streamLocation;
    }

    public void validate() throws IOException 
    {
    	String url = streamLocation.getUrl();
    	if (url != null && url.startsWith("esclient"))
    	{
    		// The local path starts after "esclient" and the one character that follows it.
    		File localFile = new File(url.substring("esclient".length() + 1));
    		if (!localFile.exists())
    		{
    			throw new IOException("File " + localFile.getPath() + " doesn't exist");
    		}
    	}
    }
}
