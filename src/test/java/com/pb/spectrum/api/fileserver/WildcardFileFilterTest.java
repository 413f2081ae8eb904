/*
 * Checks how WildcardFileFilter matches a name pattern against the whole file name, given either
 * as a File or as a String.
 */
package com.pb.spectrum.api.fileserver;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Files accepted by wildcard patterns. */
public class WildcardFileFilterTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void starAndQuestionMarkPatterns() {
        WildcardFileFilter csv = new WildcardFileFilter("*.csv");
        WildcardFileFilter data = new WildcardFileFilter("data-??.txt");
        // The File is judged by its name alone and case is ignored. The pattern must cover the
        // whole name, so a trailing .bak fails, and so does a name with no dot.
        assertEquals("true true false false", csv.accept(new File("/in/a.csv")) + " " + csv.accept("B.CSV") + " "
                + csv.accept("a.csv.bak") + " " + csv.accept("acsv"));
        // Each question mark stands for exactly one character, so one digit or three digits fail.
        assertEquals("true false false", data.accept("data-01.txt") + " " + data.accept("data-1.txt") + " "
                + data.accept("data-001.txt"));
    }

    @Test
    public void regexCharactersMatchLiterally() {
        // Brackets, parentheses, dollar, caret, bar, backslash and dot must all match as typed.
        WildcardFileFilter filter = new WildcardFileFilter("a(1)[x]$^|\\.txt");
        assertEquals(true, filter.accept("a(1)[x]$^|\\.txt"));
        assertEquals(false, filter.accept("a1x.txt"));
    }

    @Test
    public void blankPatternAndDirectoriesAreAccepted() throws Exception {
        // A pattern of only whitespace accepts every name.
        assertEquals(true, new WildcardFileFilter(" ").accept("anything"));
        // A directory passes even though its name does not end in .csv.
        assertEquals(true, new WildcardFileFilter("*.csv").accept(folder.newFolder("dir")));
    }

    @Test
    public void plusAndBracesMatchLiterally() {
        WildcardFileFilter filter = new WildcardFileFilter("c++{1}*.txt");
        // The star also spans a space, and + is not a repetition, so "ccc" cannot match "c++".
        assertEquals("true false", filter.accept("c++{1} notes.txt") + " " + filter.accept("ccc{1}.txt"));
    }
}
