/*
 * Turns a JSON array of objects into rows for the ascii_table library: each object becomes one row
 * holding, in key order, the text of the values under the given keys.
 */
package com.pb.spectrum.api.cli;

import com.bethecoder.ascii_table.spec.IASCIITableAware;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Table view of a JSON array: one row per object, one column per key, headed by the given names.
 */
public class JSONObjectASCIITableAware implements IASCIITableAware {

	private List<String> headers;
	private List<List<String>> data = new ArrayList<>();

	/**
	 * Headers come from names while cells come from keys, and nothing checks that the two lists
	 * have the same size.
	 */
	public JSONObjectASCIITableAware(JSONArray jsonArray, List<String> keys, List<String> names) throws CliException {
		headers = names;
		try {
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject object = jsonArray.getJSONObject(i);
				List<String> row = new ArrayList<>();
				for (String key : keys) {
					// org.json's isNull is true both for an absent key and for JSON null, so
					// either becomes an empty cell and get is never reached for a missing key.
					row.add(object.isNull(key) ? "" : String.valueOf(object.get(key)));
				}
				data.add(row);
			}
		} catch (JSONException e) {
			// An element that is not a JSON object makes getJSONObject throw, which is rethrown as
			// CliException.
			throw new CliException(e);
		}
	}

	@Override
	public List<String> getHeaders() {
		return headers;
	}

	@Override
	public List<List<String>> getData() {
		return data;
	}
}
