/*
 * Prepares a location whose URL starts with "esclient": when the target file is missing, it
 * creates the file's parent directories and throws IOException only if they cannot be made. Any
 * other URL, or a null one, is left unchecked.
 */
package com.g1.dcg.job;

import com.pb.spectrum.platform.server.runtime.api.job.StreamLocation;

import java.io.File;
import java.io.IOException;

public class StreamLocationValidator
{
	private StreamLocation streamLocation;

    public StreamLocationValidator(StreamLocation streamLocation) 
    {
        this.streamLocation = streamLocation;
    }

    public void validate() throws IOException 
    {
    	String url = streamLocation.getUrl();
    	if (url != null && url.startsWith("esclient"))
    	{
    		// Drops "esclient" plus the next character to get the local path.
    		File localFile = new File(url.substring("esclient".length() + 1));
    		if (!localFile.exists())
    		{
	            // A missing file is accepted as long as its directory exists or can be made, and
	            // the file itself is not created. A null parent means a bare file name, so no
	            // directory is made.
	            File parentDir = localFile.getParentFile();
	            if (parentDir != null && !parentDir.exists())
	            {
	            	if (!parentDir.mkdirs())
	            	{
	            		throw new IOException("Directory " + parentDir.getPath() + " doesn't exist");
	            	}
	            }
    		}
    	}
    }
}
