package com.g1.dcg.job;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads a job executor property file. Each line is split at its first '=' so that keys such as
 * "Read from File:file" keep their spaces and colons.
 */
public class PropertyFile
{
    private Map<String, Object> values = new HashMap<String, Object>();

    public PropertyFile(String path) throws IOException
    {
        BufferedReader reader = new BufferedReader(new FileReader(path));
        try
        {
            String line;
            while ((line = reader.readLine()) != null)
            {
                line = line.trim();
                int index = line.indexOf('=');
                if (line.startsWith("#") || index == -1)
                {
                    continue;
                }
                values.put(line.substring(0, index).trim(), line.substring(index + 1).trim());
            }
        }
        finally
        {
            reader.close();
        }
    }

    public Map<String, Object> getValues()
    {
        return values;
    }
}
