/*
 * Builds the Apache Commons CLI option set for the job runner. The constructor registers one
 * option per short flag from JobExecutorConstants, each made by createOption. Options that take a
 * value get an argument name for the help text, and the others are plain switches.
 */
package com.g1.dcg.job;

import static com.g1.dcg.job.JobExecutorConstants.*;

import org.apache.commons.cli.Option;
import org.apache.commons.cli.Options;

public class DefaultOptions extends Options {

	public DefaultOptions() {
		super();

		// The host and port descriptions end with their default in angle brackets, so the port's
		// help text is its description followed by <8080>.
		addOption(createOption(HOST_OPT, null, true, HOST_DESC + " <" + DEFAULT_HOST + ">", 1, "hostname", SPACE));
		addOption(createOption(SOCKET_OPT, null, true, SOCKET_DESC + " <" + DEFAULT_SOCKET + ">", 1, "port", SPACE));
		addOption(createOption(SOCKET_SSL_OPT, null, false, SOCKET_SSL_DESC, 0, null, SPACE));
		addOption(createOption(USER_OPT, null, true, USER_DESC, 1, "username", SPACE));
        addOption(createOption(PASSWORD_OPT, null, true, PASSWORD_DESC, 1, "password", SPACE));
		addOption(createOption(FILE_OPT, null, true, FILE_DESC, 1, "pathToPropertyFile", SPACE));
		addOption(createOption(HELP_OPT, null, false, HELP_DESC, 0, null, SPACE));
		addOption(createOption(JOB_OPT, null, true, JOB_DESC, 1, "job1,job2...", SPACE));
		addOption(createOption(SYNC_OPT, null, false, SYNC_DESC, 0, null, SPACE));
		addOption(createOption(VERBOSE_OPT, null, false, VERBOSE_DESC, 0, null, SPACE));
        // The notification option is the only one given a comma as value separator; every other
        // call passes SPACE.
        addOption(createOption(NOTIFICATION_OPT, null, true, NOTIFICATION_DESC, 1, "notificationEmails", ','));
        addOption(createOption(TIMEOUT_OPT, null, true, TIMEOUT_DESC, 1, "timeoutInSeconds", SPACE));
        addOption(createOption(DELIMITER_OPT, null, true, DELIMITER_DESC, 1, "delimiterChar", SPACE));
        addOption(createOption(POLL_INTERVAL_OPT, null, true, POLL_INTERVAL_DESC, 1, "pollInterval", SPACE));
        addOption(createOption(DATAFLOW_OPTIONS_OPT, null, true, DATAFLOW_OPTIONS_DESC, 1, "dataflowOptions", SPACE));
        addOption(createOption(REPORT_OUTPUT_OPT, null, true, REPORT_OUTPUT_DESC, 0, "reportOutput", SPACE));
	}

	/**
	 * longOpt chooses between the constructor with a long name and the one without it, and every
	 * call here passes null, so no option has a long form. numArgs is applied only when hasArg is
	 * true, so the 0 passed for switches has no effect. The separator and argument name are set on
	 * every option.
	 */
	private static Option createOption(String shortOpt, String longOpt, boolean hasArg, 
				final String DESC, int numArgs, String argName, char valueSeparator ) {
		
		Option option = null;

		if (longOpt == null) {
			option = new Option(shortOpt, hasArg, DESC);
		} else {
			option = new Option(shortOpt, longOpt, hasArg, DESC);
		}

		if (hasArg) {
			option.setArgs(numArgs);
		}
		option.setValueSeparator(valueSeparator);
		option.setArgName(argName);

		return option;
	}

}
