// Stand-in for the bethecoder ascii_table library (not served by any registry): only the members this project calls.
package com.bethecoder.ascii_table.spec;

import java.util.List;

/**
 * A source of table rows: the column headers and the rows of cell values.
 */
public interface IASCIITableAware {

	List<String> getHeaders();

	List<List<String>> getData();
}
