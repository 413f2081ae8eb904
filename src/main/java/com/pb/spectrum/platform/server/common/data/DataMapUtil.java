/*
 * Converts lists of DataRow into lists of DataMap and back. create calls createMaps for each child
 * list, so nested rows become nested lists of maps at any depth. A null list yields null in both
 * directions.
 */
package com.pb.spectrum.platform.server.common.data;

import com.g1.dcg.message.DataRow;
import com.g1.dcg.stage.DataMap;

import java.util.ArrayList;
import java.util.List;

/** Converts between {@link DataRow}s and {@link DataMap}s; child rows become lists of maps. */
public class DataMapUtil {

	public static List<DataMap> createMaps(List dataRows) {
		if (dataRows == null) {
			return null;
		}
		List<DataMap> maps = new ArrayList<DataMap>(dataRows.size());
		for (Object row : dataRows) {
			maps.add(create((DataRow) row));
		}
		return maps;
	}

	public static DataMap create(DataRow dataRow) {
		// A ServerDataRow already holds a map, so the map it gives is returned instead of building
		// a new one.
		if (dataRow instanceof ServerDataRow) {
			return ((ServerDataRow) dataRow).getDataMap();
		}
		DataMap dataMap = new DefaultDataMap();
		for (String columnName : dataRow.getColumnNames()) {
			// Null columns are left out, so the map has no key for them rather than a key holding
			// null.
			if (!dataRow.isNull(columnName)) {
				dataMap.put(columnName, dataRow.get(columnName));
			}
		}
		for (Object childName : dataRow.listChildNames()) {
			dataMap.put((String) childName, createMaps(dataRow.getChildren((String) childName)));
		}
		return dataMap;
	}

	public static List<DataRow> createRows(List dataMaps) {
		if (dataMaps == null) {
			return null;
		}
		List<DataRow> rows = new ArrayList<DataRow>(dataMaps.size());
		for (Object map : dataMaps) {
			// Each map is wrapped in a ServerDataRow, which create later turns back into a map
			// through getDataMap.
			rows.add(new ServerDataRow((DataMap) map));
		}
		return rows;
	}
}
