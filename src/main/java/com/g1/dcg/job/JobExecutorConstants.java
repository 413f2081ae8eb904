/*
 * Holds the command-line flags, help texts and defaults shared by the option parser, the settings
 * and the executor. JobExecutor implements the interface to use the names unqualified, and
 * DefaultOptions imports them statically.
 */
package com.g1.dcg.job;

public interface JobExecutorConstants {
    /**
     * Default port, shown in the help text of the port option.
     */
    public static final int DEFAULT_SOCKET = 8080;
    public static final String DEFAULT_HOST = "localhost";
    public static final String USER_OPT = "u";
    public static final String USER_DESC = "The name of the user.";
    public static final String PASSWORD_OPT = "p";
    public static final String PASSWORD_DESC = "The password of the user.";
    public static final String HOST_OPT = "h";
    public static final String HOST_DESC = "The name/IP of the Spectrum Technology Platform.";
    public static final String SOCKET_OPT = "s";
    public static final String SOCKET_DESC = "The socket (port) that the Spectrum Technology Platform is running on.";
    public static final String SOCKET_SSL_OPT = "e";
    public static final String SOCKET_SSL_DESC = "Use secure (SSL) connection for communication with the Spectrum Technology Platform.";
    public static final String JOB_OPT = "j";
    public static final String JOB_DESC = "Name of the job to run. (-j job1)";
    public static final String HELP_OPT = "?";
    public static final String HELP_DESC = "Print usage information.";
    public static final String FILE_OPT = "f";
    public static final String FILE_DESC = "File path to a property file containing options.";
    public static final String SYNC_OPT = "w";
    public static final String SYNC_DESC = "Wait, synchronously, for jobs to complete (will also return statuses).";
    public static final String VERBOSE_OPT = "v";
    public static final String VERBOSE_DESC = "Verbose output";
    public static final String NOTIFICATION_OPT = "n";
    public static final String NOTIFICATION_DESC = "Comma-separated list of additional email addresses for configured notifications";
    /**
     * In seconds. The default appears in TIMEOUT_DESC, and JobSettings reads the timeout as
     * seconds and multiplies it by 1000.
     */
    public static final long DEFAULT_TIMEOUT = 3600; // seconds
    public static final String TIMEOUT_OPT = "t";
    /**
     * A constant expression, so the text is built at compile time and ends in (defaults to 3600).
     */
    public static final String TIMEOUT_DESC = "Set the timeout (in seconds) for synchronous mode (defaults to " + DEFAULT_TIMEOUT + ").";
    /**
     * Default separator between instance and status, quoted in DELIMITER_DESC as '|'.
     */
    public static final char DEFAULT_DELIMITER = '|';
    public static final String DELIMITER_OPT = "d";
    public static final String DELIMITER_DESC = "Set instance/status delimiter (defaults to '" + DEFAULT_DELIMITER +"').";
    public static final String REPORT_OUTPUT_OPT = "r";
    public static final String REPORT_OUTPUT_DESC = "Writes out delimited job execution details(jobName,jobId,start time, end time, success records, failed records, malformed records, report info)";
    /**
     * Also in seconds. JobSettings scales the poll interval by 1000, and waitForJob uses it as the
     * cap for its growing sleeps.
     */
    public static final long DEFAULT_POLL_INTERVAL = 5; // seconds
    public static final String POLL_INTERVAL_OPT = "i";
    public static final String POLL_INTERVAL_DESC = "Set poll interval, in seconds (defaults to " + DEFAULT_POLL_INTERVAL +").";
    public static final String DATAFLOW_OPTIONS_OPT = "o";
    public static final String DATAFLOW_OPTIONS_DESC = "Filename containing dataflow option overrides";
    /**
     * Value separator that DefaultOptions gives every option except notifications.
     */
    public static final char SPACE = ' ';

    /**
     * Neither key has a command-line flag in DefaultOptions. JobSettings reads them from the value
     * map as ready-made maps from stage name to location.
     */
    public static final String LOCATIONS_OPT = "locations";
    public static final String LOCATION_SCHEMAS_OPT = "locationSchemas";

}
