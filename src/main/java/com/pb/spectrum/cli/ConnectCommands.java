/*
 * Provides the shell's connect and close commands, which open or drop the server session held by
 * the injected CliContext. Connection failures are logged as severe messages instead of reaching
 * the shell, and the command then returns null.
 */
package com.pb.spectrum.cli;

import com.pb.spectrum.api.cli.CliConnectException;
import com.pb.spectrum.api.cli.CliContext;
import com.pb.spectrum.api.cli.CliRESTException;

import java.util.logging.Logger;

import javax.ws.rs.core.Response;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.shell.core.CommandMarker;
import org.springframework.shell.core.annotation.CliCommand;
import org.springframework.shell.core.annotation.CliOption;
import org.springframework.stereotype.Component;

@Component
public class ConnectCommands implements CommandMarker
{
	Logger	logger = Logger.getLogger(getClass().getName());
	private CliContext	context;

	@Autowired
	public void setContext(CliContext context)
	{
		this.context = context;
	}

	/**
	 * The empty key makes host the default option, so "connect myhost:8080 --u admin --p secret"
	 * sets host without naming it. Secured falls back to false when omitted.
	 */
	@CliCommand( value = "connect", help = "Connect to server" )
	public String connect(
			@CliOption( key =
			{ "", "h", "host" }, mandatory = true, help = "The host and port to connect to" ) final String host,
			@CliOption( key =
			{ "u", "username" }, mandatory = true, help = "The username" ) final String username,
			@CliOption( key =
			{ "p", "password" }, mandatory = true, help = "The password" ) final String password,
			@CliOption( key =
			{ "s", "secured" }, mandatory = false, unspecifiedDefaultValue="false", help = "Use SSL" ) final boolean secured )
			throws CliRESTException
	{
		try
		{
			context.login(host, username, password, secured);
			return "Connected to server: " + host;
		}
		catch (CliRESTException e)
		{
			// An UNAUTHORIZED status is reported as bad credentials. Any other REST status shows
			// the exception's own message.
			if (e.getStatus().equals(Response.Status.UNAUTHORIZED))
			{
				logger.severe("Invalid username or password");
			}
			else
			{
				logger.severe("Unable to connect to server: " + e.getMessage());
			}
		}
		catch (CliConnectException e) {
			logger.severe("Unable to find server: " + host);
		}
		catch (Throwable e) {
			logger.severe("Unable to connect to server: " + e.getMessage());
		}
		// Reached only after one of the failures above has been logged.
		return null;
	}

	@CliCommand( value = "close", help = "Close connection to server" )
	public String close()
	{
		context.clear();
		return "Closed connection to server";
	}
}
