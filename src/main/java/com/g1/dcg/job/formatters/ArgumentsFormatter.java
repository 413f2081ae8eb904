/*
 * Builds a text block of name=value lines under a dashed heading, or an empty string when verbose
 * output is off.
 */
package com.g1.dcg.job.formatters;

import java.util.Map;

/**
 * Lists argument values under a title when verbose output is asked for; otherwise formats to nothing.
 */
public class ArgumentsFormatter
{
    private boolean verbose;
    private String title;
    private Map<String, Object> values;

    public ArgumentsFormatter(boolean verbose, String title, Map<String, Object> values)
    {
        this.verbose = verbose;
        this.title = title;
        this.values = values;
    }

    public String format()
    {
        StringBuilder builder = new StringBuilder();
        if (verbose)
        {
            String heading = "-- " + title + " --";
            builder.append(heading).append(System.lineSeparator());
            // The regex "." matches each character of the heading, so the underline is exactly as
            // long: "-- Args --" gives ten dashes.
            builder.append(heading.replaceAll(".", "-")).append(System.lineSeparator());
            // Lines follow the map's own iteration order; a null map throws only when verbose is
            // on, since it is not touched otherwise.
            for (Map.Entry<String, Object> entry : values.entrySet())
            {
                builder.append(entry.getKey()).append("=").append(entry.getValue()).append(System.lineSeparator());
            }
        }
        return builder.toString();
    }
}
