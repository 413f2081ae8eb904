/*
 * Holds the defaults, option keys and help texts for the process flow executor; the *_OPT strings
 * are also the keys that executePflow reads from its argument map.
 */
package com.g1.dcg.processflow;

/*********************************************************************
* Class for holding pflow executor constants.
********************************************************************/
public class PflowExecutorConstants {
	/**
	 * Kept as a String because executePflow reads the socket option as a string and parses it with
	 * Integer.parseInt.
	 */
	public static final String DEFAULT_SOCKET = "8080";
	public static final String DEFAULT_HOST = "localhost";
	// argument options and descriptions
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
	public static final String PFLOW_OPT = "r";
	/**
	 * executePflow does not split this list itself; it takes a List of names, or wraps a single
	 * String as one name.
	 */
	public static final String PFLOW_DESC = "The comma-separated list of process flow definition name(s) for the process flow(s) to run. (-r pflow1,pflow2,pflow3)";
	public static final String HELP_OPT = "?";
	public static final String HELP_DESC = "Print usage information.";
	public static final String FILE_OPT = "f";
	public static final String FILE_DESC = "File path to a property file containing options.";
	public static final String VERBOSE_OPT = "v";
	public static final String VERBOSE_DESC = "Verbose output";
	public static final char DEFAULT_DELIMITER = '|';
	public static final String DELIMITER_OPT = "d";
	public static final String DELIMITER_DESC = "Set instance/status delimiter (defaults to '|').";
	/**
	 * Given in seconds; executePflow multiplies the option by 1000 to get milliseconds.
	 */
	public static final int DEFAULT_POLL_INTERVAL = 5;
	public static final String POLL_INTERVAL_OPT = "i";
	public static final String POLL_INTERVAL_DESC = "Set poll interval, in seconds (defaults to 5).";
	public static final char SPACE = ' ';
	public static final char COMMA = ','; 
	/**
	 * Its value is a map from location name to URL; executePflow turns each entry into a stream
	 * data source location.
	 */
	public static final String LOCATIONS_OPT = "locations";
}
