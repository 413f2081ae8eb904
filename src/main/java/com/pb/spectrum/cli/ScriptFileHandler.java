package com.pb.spectrum.cli;

import java.io.IOException;
import java.util.logging.FileHandler;

/**
 * A FileHandler subtype whose constructors all pass straight to FileHandler. CliLogger picks out
 * its handler by this type, so the class itself marks which handler on the file logger gets shared
 * with other loggers.
 */
public class ScriptFileHandler extends FileHandler
{

	public ScriptFileHandler() throws IOException, SecurityException
	{
		super();
	}

	public ScriptFileHandler(String pattern) throws IOException, SecurityException
	{
		super(pattern);
	}

	public ScriptFileHandler(String pattern, boolean append) throws IOException, SecurityException
	{
		super(pattern, append);
	}

	public ScriptFileHandler(String pattern, int limit, int count) throws IOException, SecurityException
	{
		super(pattern, limit, count);
	}

	public ScriptFileHandler(String pattern, int limit, int count, boolean append) throws IOException, SecurityException
	{
		super(pattern, limit, count, append);
	}

}
