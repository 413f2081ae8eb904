/*
 * Renders data as text tables with the ascii_table library. Each addHeader call adds a column: a
 * display name and the JSON key to read. generateTable for a JSONArray then builds the table from
 * those columns in the order they were added.
 */
package com.pb.spectrum.api.cli;

import com.bethecoder.ascii_table.ASCIITable;
import com.bethecoder.ascii_table.spec.IASCIITableAware;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class ASCIITableGenerator {
	
	/**
	 * names and keys are parallel lists: index i pairs a header with its key.
	 */
	private List<String> names = new ArrayList<>();
	private List<String> keys = new ArrayList<>();
	
	public void addHeader(String name, String key) {
		names.add(name);
		keys.add(key);
	}
	
	public String generateTable(JSONArray jsonArray) throws CliException {
		IASCIITableAware asciiTableAware = new JSONObjectASCIITableAware(jsonArray, keys, names);
        return ASCIITable.getInstance().getTable(asciiTableAware);
	}

	/**
	 * Makes a one-column table with an upper-cased title and one row per value.
	 */
	public String generateTable(String title, List<String> values) throws CliException {
		String[][] data = new String[values.size()][];
		int i = 0;
		for (String value : values) {
			data[i++] = new String[]{value};
		}
		return ASCIITable.getInstance().getTable(new String[]{title.toUpperCase()}, data);
	}

}
