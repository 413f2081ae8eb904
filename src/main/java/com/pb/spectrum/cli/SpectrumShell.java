package com.pb.spectrum.cli;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Properties;
import java.util.logging.Logger;

import org.springframework.shell.core.CommandResult;
import org.springframework.shell.core.JLineShellComponent;
import org.springframework.util.StringUtils;

public class SpectrumShell extends JLineShellComponent
{

	/**
	 * File-only logger; every executed line is written here with its password masked.
	 */
	private static Logger logger = CliLogger.getLogger(true, false);
	private static String connectCmd="connect";
	private static String userCmd="user";
	private static String notificationCmd="notification";
	private static String propertyFileName ="logging.properties";
	private static String commandHistoryLogging ="spectrum.log.command.history";
	private boolean enableHistoryLogging = false;
	private final DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	/**
	 * Constructor of SpectrumShell.
	 * Read logging properties file to check if log command history
	 * 
	 */
	public SpectrumShell(){
		// The properties file is read from the working directory; if it is missing or unreadable,
		// history logging stays off.
		String filename=System.getProperty("user.dir") +"/"+propertyFileName;
		try (InputStream stream = new FileInputStream(filename)){
			Properties properties = new Properties();
			properties.load(stream);
			String logHistory = properties.getProperty(commandHistoryLogging);
			
			if ("true".equalsIgnoreCase(logHistory)){
				this.enableHistoryLogging = true;
			}
		}catch(IOException e){
			e.printStackTrace();
		}
	}
	
	/**
	 * @see org.springframework.shell.core.JLineShellComponent#start()
	 */
	@Override
	public void start()
	{
		super.start();
	}

	/**
	 * Execute command line, masking password in the command line log
	 * 
	 * @see org.springframework.shell.core.AbstractShell#executeCommand(java.lang.String)
	 */
	@Override
	public CommandResult executeCommand(String line)
	{
	   	// Logged before execution, so commands that fail are still recorded.
	   	logger.info(maskPassword(line));
		return super.executeCommand(line);
	}
	
	/**
	 * Log command history
	 * If command logging is enabled, mask password.
	 * 
	 * @see org.springframework.shell.core.JLineShellComponent#logCommandToOutput(java.lang.String)
	 */
	@Override
	protected void logCommandToOutput(String processedLine)
	{
		// When disabled, nothing reaches the command history output.
		if (enableHistoryLogging) {
			super.logCommandToOutput(maskPassword(processedLine));
		}
	}
	
	/**
	 * Hide the password in connect/user/notification command, by replace it with ********.
	 * 
	 * @param processedLine
	 * @return processed line
	 */
	private String maskPassword(String processedLine){
		if (StringUtils.isEmpty(processedLine)){
			return processedLine;
		}
		//remove extra spaces.
		String line = processedLine.replaceAll(" +", " ").trim();
		String password = "";
		//connect/user/notification commands
		if ((connectCmd.length()<line.length() && connectCmd.equalsIgnoreCase(line.substring(0, 7)))
				|| (userCmd.length()<line.length() && userCmd.equalsIgnoreCase(line.substring(0, 4)))
				|| (notificationCmd.length()<line.length() && notificationCmd.equalsIgnoreCase(line.substring(0, 12)))){
			
			//find index of "--p"
			int idx= line.indexOf("--p");
			if (idx>=0){
				String args[] = line.substring(idx).split(" ");
				if (args.length>=2){
					password = args[1];
				}
			}
		}
		
		if (StringUtils.isEmpty(password)){
			return processedLine;
		}else{
			// Applied to the original line so the spacing is kept, e.g. "connect --u a --p  x1"
			// becomes "connect --u a --p ********".
			return processedLine.replaceAll("(--p|--password) +"+escapeSpecialChars(password), "$1 ********");
		}
	}

	/**
	 * Escape special characters of password, it may contain the characters 
	 * which has special meaning in regular expression.
	 * 
	 * @param password
	 * @return escaped password
	 */
	private String escapeSpecialChars(String password) {
		StringBuilder sb=new StringBuilder();
		for(int i=0;i<password.length();i++){
			char c = password.charAt(i);
			// Every non-alphanumeric character gets a backslash, e.g. "a.b$" becomes "a\.b\$", so
			// the password matches literally in the regex.
			if(!(c>='0'&&c<='9' || c>='a'&& c<='z' || c>='A' && c<='Z')){
				sb.append('\\');
			}
			sb.append(password.charAt(i));
		}
		return sb.toString();
	}

	
}
