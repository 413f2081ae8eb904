/*
 * Sets up java.util.logging loggers for the command line when the class loads. A dedicated file
 * logger is cut off from its parent handlers, and its ScriptFileHandler is attached to the shell
 * parser's logger and the platform package logger. getLogger then chooses between the file-only
 * logger and this class's logger.
 */
package com.pb.spectrum.cli;

import java.util.logging.Handler;
import java.util.logging.Logger;

import org.springframework.shell.core.SimpleParser;
import org.springframework.shell.support.logging.HandlerUtils;

public class CliLogger
{
	private static Logger fileLogger = Logger.getLogger("spectrumCliLogger");
	private static Logger helpLogger;
	private static Logger shellLogger;
	private static Logger spectrumLogger;

	static
	{
		fileLogger.setUseParentHandlers(false);
		helpLogger = HandlerUtils.getLogger(SimpleParser.class);
		helpLogger.addHandler(getFileHandler());
		shellLogger = Logger.getLogger(CliLogger.class.getName());
		spectrumLogger = Logger.getLogger("com.pb.spectrum");
		spectrumLogger.addHandler(getFileHandler());
	}

	public static Handler getFileHandler()
	{
		Handler handler = null;
		// Only the first ScriptFileHandler found is returned. Other handler types are skipped, and
		// null comes back when none match.
		Handler handlers[] = fileLogger.getHandlers();
		if (handlers != null && handlers.length > 0)
		{
			for (int i = 0; i < handlers.length; i++)
			{
				if (handlers[i] instanceof ScriptFileHandler)
				{
					handler = handlers[i];
					break;
				}
			}
		}
		return handler;
	}

	public static Logger getLogger(boolean logToFile, boolean logToShell)
	{
		// Both flags true gives the class logger, while file-only gives the file logger. Any call
		// with logToFile false throws, whatever logToShell is.
		if (logToFile && logToShell)
		{
			return shellLogger;
		}
		else if (logToFile)
		{
			return fileLogger;
		}
		else
		{
			throw new IllegalArgumentException();
		}
	}
}
