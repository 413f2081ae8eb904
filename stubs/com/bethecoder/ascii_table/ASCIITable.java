// Stand-in for the bethecoder ascii_table library (not served by any registry): only the members this project calls.
package com.bethecoder.ascii_table;

import com.bethecoder.ascii_table.spec.IASCIITableAware;

import java.util.List;

/**
 * Renders a header row and data rows as a text table boxed with +---+ lines.
 */
public class ASCIITable {

	private static final ASCIITable INSTANCE = new ASCIITable();

	public static ASCIITable getInstance() {
		return INSTANCE;
	}

	public String getTable(IASCIITableAware table) {
		List<List<String>> rows = table.getData();
		String[][] data = new String[rows.size()][];
		for (int i = 0; i < data.length; i++) {
			data[i] = rows.get(i).toArray(new String[0]);
		}
		return getTable(table.getHeaders().toArray(new String[0]), data);
	}

	public String getTable(String[] header, String[][] data) {
		int[] widths = new int[header.length];
		for (int c = 0; c < header.length; c++) {
			widths[c] = header[c].length();
			for (String[] row : data) {
				widths[c] = Math.max(widths[c], cell(row, c).length());
			}
		}
		StringBuilder line = new StringBuilder("+");
		for (int width : widths) {
			line.append(repeat('-', width + 2)).append('+');
		}
		line.append('\n');
		StringBuilder sb = new StringBuilder(line);
		appendRow(sb, header, widths);
		sb.append(line);
		for (String[] row : data) {
			appendRow(sb, row, widths);
		}
		return sb.append(line).toString();
	}

	private static void appendRow(StringBuilder sb, String[] row, int[] widths) {
		sb.append('|');
		for (int c = 0; c < widths.length; c++) {
			String value = cell(row, c);
			sb.append(' ').append(value).append(repeat(' ', widths[c] - value.length())).append(" |");
		}
		sb.append('\n');
	}

	private static String cell(String[] row, int c) {
		return c < row.length && row[c] != null ? row[c] : "";
	}

	private static String repeat(char ch, int n) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < n; i++) {
			sb.append(ch);
		}
		return sb.toString();
	}
}
