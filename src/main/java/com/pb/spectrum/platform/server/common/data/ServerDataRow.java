/*
 * Implements the DataRow contract over a name-keyed DataMap instead of positional columns, so
 * every index-based method throws UnsupportedOperationException. Scalar fields are stored as
 * strings, and any entry whose value is a List is treated as a child collection and left out of
 * the column view. Column names, columns and values are all derived from getColumnNames, so they
 * share one order. Child rows are converted to and from maps through DataMapUtil.
 */
package com.pb.spectrum.platform.server.common.data;

import com.g1.dcg.message.DataColumn;
import com.g1.dcg.message.DataRow;
import com.g1.dcg.stage.DataMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ServerDataRow extends DataRow {

	private DataMap dataMap;

	public ServerDataRow() {
		this(new DefaultDataMap());
	}

	public ServerDataRow(DataMap dataMap) {
		this.dataMap = dataMap;
	}

	public DataMap getDataMap() {
		return dataMap;
	}

	@Override
	public String get(String columnName) {
		// An absent or null value reads as an empty string; isNull tells them apart, since it
		// checks only whether the key is present.
		String value = (String) dataMap.get(columnName);
		return ((value != null) ? (value) : "");
	}

	@Override
	public void set(String columnName, String value) {
		dataMap.put(columnName, value);
	}

	@Override
	public boolean isNull(String columnName) {
		return (!dataMap.containsKey(columnName));
	}

	@Override
	public String[] getColumnNames() {
		// Copies the keys into an insertion-ordered set before removing child names, so the map's
		// own key set is untouched and the map's iteration order is kept.
		Set<String> columnNames = new LinkedHashSet<String>(dataMap.keySet());
		columnNames.removeAll(listChildNames());
		return columnNames.toArray(new String[columnNames.size()]);
	}

	@Override
	public DataColumn getColumn(String columnName) {
		return new DataColumn(columnName);
	}

	@Override
	public DataColumn[] getColumns() {
		String[] columnNames = getColumnNames();
		DataColumn[] columns = new DataColumn[columnNames.length];
		for (int x = 0; x < columnNames.length; x++) {
			columns[x] = new DataColumn(columnNames[x]);
		}
		return columns;
	}

	@Override
	public String[] getValues() {
		String[] columnNames = getColumnNames();
		String[] values = new String[columnNames.length];
		for (int x = 0; x < columnNames.length; x++) {
			// Unlike get, a null stored value stays null here.
			values[x] = (String) dataMap.get(columnNames[x]);
		}
		return values;
	}

	@Override
	public void merge(DataRow other) {
		// A null row is ignored; only names the other row reports from getColumnNames are copied,
		// overwriting existing entries of the same name.
		if (other != null) {
			String[] columnNames = other.getColumnNames();
			for (int x = 0; x < columnNames.length; x++) {
				dataMap.put(columnNames[x], other.get(columnNames[x]));
			}
		}
	}

	@Override
	public List setChildren(String childName, List datarows) {
		// noinspection unchecked
		return (List) dataMap.put(childName, DataMapUtil.createMaps(datarows));
	}

	@Override
	public void addChild(String childName, DataRow childDataRow) {
		// The first child added under a name creates the list, and later ones append to it.
		List children = (List) dataMap.get(childName);
		if (children == null) {
			dataMap.put(childName, children = new ArrayList());
		}
		children.add(DataMapUtil.create(childDataRow));
	}

	@Override
	public List getChildren(String childName) {
		Object child = dataMap.get(childName);
		// Gives converted rows for a list and null when nothing is stored, and throws when the
		// name holds a scalar.
		if (child instanceof List) {
			return DataMapUtil.createRows((List) dataMap.get(childName));
		} else if (child == null) {
			return null;
		}
		throw new IllegalArgumentException("Child field [" + childName + "] is not an instance of a List");
	}

	@Override
	public Set listChildNames() {
		// noinspection unchecked
		Set<String> fieldNames = dataMap.keySet();
		// Returns an immutable empty set when the map has no key set; otherwise returns a new set
		// of every key whose value is a List.
		if (fieldNames == null) {
			return Collections.EMPTY_SET;
		}
		Set<String> childFields = new HashSet<String>();
		for (String fieldName : fieldNames) {
			if (dataMap.get(fieldName) instanceof List) {
				childFields.add(fieldName);
			}
		}
		return childFields;
	}

	@Override
	public boolean isNull(int index) {
		throw new UnsupportedOperationException("Index-based access not supported");
	}

	@Override
	public int getColumnIndex(String columnName) {
		throw new UnsupportedOperationException("Index-based access not supported");
	}

	@Override
	public String get(int index) {
		throw new UnsupportedOperationException("Index-based access not supported");
	}

	@Override
	public void set(int index, String columnValue) {
		throw new UnsupportedOperationException("Index-based access not supported");
	}

	@Override
	public void setValues(String[] values) {
		throw new UnsupportedOperationException("Index-based access not supported");
	}

}
