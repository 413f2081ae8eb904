package com.pb.spectrum.api.fileserver;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

/**
 * A filter which can filter files using wildcard patterns.
 */
public class WildcardFileFilter implements FileFilter
{
	/**
	 * Stays null when the constructor gets a blank filter, and both accept methods then accept
	 * everything.
	 */
	private Pattern filenamePattern;

	//Characters which must be quoted in our 'standardized' (regex ready) filter.
	private static final String SPECIAL_CHARACTERS = "\\[]()$^|.+{}";

	/**
	 * Constructs a directory filter accepting files only matching the input pattern. The input
	 * patterns are similar to Ant file patterns.
	 *
	 * @param filename filter which can include '?' and '*' wildcards.
	 */
	public WildcardFileFilter(String filename)
	{
		// Blank covers null, empty and whitespace-only input, so none of these compiles a pattern.
		if ( !StringUtils.isBlank(filename) )
		{
			//this could be optimized by providing a method that'll quote the characters down at the
			//next level to avoid extra String allocations.
			String s = standardize(filename);
			// Matching ignores case, so "*.CSV" accepts "data.csv".
			this.filenamePattern = Pattern.compile(s, Pattern.CASE_INSENSITIVE);
		}
	}

	/**
	 * Quote special characters in a regular expression.  Besides helping the caller protect the
	 * search string from being malformed Reg-Ex the method is also called by <code>standardize()
	 * </code>.
	 *
	 * @param s regex that may contain Reg-Ex characters which must be escaped.
	 *
	 * @return regex source, quoted as necessary.
	 */
	public static String quoteSpecialCharacters(String s)
	{
		// Backslash is first in SPECIAL_CHARACTERS, so it is escaped before the other characters
		// add their own backslashes; a later position would double those backslashes. For example,
		// "a.b" becomes "a\.b".
		for ( int p = 0; p < SPECIAL_CHARACTERS.length(); p++ )
		{
			String t = SPECIAL_CHARACTERS.substring(p, p + 1);
			s = StringUtils.replace(s, t, "\\" + t);
		}

		return s;
	}

	/**
	 * Standardize regular expression enough for our purposes.
	 * <p/>
	 * This method handles both windows and non-windows wild card search characters.
	 *
	 * @param s regex that may contain Reg-Ex characters which must be escaped, as well as wild card directory/file
	 * search characters.
	 *
	 * @return a Reg-Ex source, quoted as necessary, and standardized enough for our purposes. (This methodology is how we
	 * handle both windows and non-windows wild card search strings).
	 */
	public static String standardize(String s)
	{
		// Quoting must come before the wildcard replacements, because they insert '.', which
		// quoting would escape. '?' and '*' are not in SPECIAL_CHARACTERS, so they survive
		// quoting. For example, "data?.*" becomes "data?\.*", then "data.\.*", then "data.\..*".
		s = quoteSpecialCharacters(s);

		//single character wildcard.
		s = StringUtils.replace(s, "?", ".");

		//wildcard that matches 0 or more of any character.
		s = StringUtils.replace(s, "*", ".*");

		return s;
	}

	/**
	 * Accepts names or paths matching the Reg-Ex used to construct the filter. Everything is
	 * accepted when the filter was constructed without a pattern.
	 *
	 */
	public boolean accept(String s)
	{
		boolean result = true;
		// A null name is accepted.
		if ( (s != null) && (this.filenamePattern != null) )
		{
			Matcher m = this.filenamePattern.matcher(s);
			// matches() needs the whole string to match, so "*.csv" rejects "a.csv.bak".
			result = m.matches();
		}

		return result;
	}

	/**
	 * Reports true for directories or if the filter matches the file name.
	 *
	 */
	public boolean accept(File file)
	{
		boolean result = true;

		// A null file or a directory is always accepted, so the pattern only narrows plain files.
		if ( (file != null) && !file.isDirectory() )
		{
			result = accept(file.getName());
		}

		return result;
	}
}
