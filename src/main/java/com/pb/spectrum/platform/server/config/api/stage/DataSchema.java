/*
 * Wraps an Apache DdlUtils Database model of tables, columns, indices and foreign keys, and lets
 * callers name, merge, list and subset its tables. The copy constructor builds a deep copy through
 * the private copy methods: a first pass copies every table with its columns and indices, and a
 * second pass adds foreign keys once all copied tables exist, resolving references by name against
 * the copy. Column lookups during copying ignore case and throw IllegalArgumentException when a
 * name is missing.
 */
package com.pb.spectrum.platform.server.config.api.stage;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.ddlutils.io.DatabaseIO;
import org.apache.ddlutils.model.Column;
import org.apache.ddlutils.model.Database;
import org.apache.ddlutils.model.ForeignKey;
import org.apache.ddlutils.model.Index;
import org.apache.ddlutils.model.IndexColumn;
import org.apache.ddlutils.model.NonUniqueIndex;
import org.apache.ddlutils.model.Reference;
import org.apache.ddlutils.model.Table;
import org.apache.ddlutils.model.UniqueIndex;

public class DataSchema implements Serializable {

	/**
	 * The wrapped model; getDatabase hands it out directly, so changes made through it show up in
	 * this schema.
	 */
	private Database database;
	
	public DataSchema() {
		this.database = new Database();
	}
	
	public DataSchema(Database db) {
		// Starts from an empty Database, then merges the given model into it rather than keeping
		// the caller's object.
		this();
		database.mergeWith(db);
	}
	
	public DataSchema(InputStream inputStream) {
		// The stream is read with the platform default charset, since no charset is given to
		// InputStreamReader.
		Reader reader = new InputStreamReader(inputStream);
		DatabaseIO databaseIO = new DatabaseIO();
		this.database = databaseIO.read(reader);
	}
	
	public DataSchema(DataSchema dataSchema) {
		database = copy(dataSchema.database);
	}
	
	public void setName(String name) {
		this.database.setName(name);
	}
	
	public String getName() {
		return this.database.getName();
	}
	
	public Database getDatabase() {
		return this.database;
	}
	
	/**
	 * Changes this schema in place and returns it for chaining.
	 */
	public DataSchema merge(DataSchema schema) {
		database.mergeWith(schema.database);
		return this;
	}
	
	public List<String> getTablenames() {
		List<String> tablenames = new ArrayList<String>();
		Table[] tables = database.getTables();
		for (Table table : tables) {
			tablenames.add(table.getName());
		}
		return tablenames;
	}
	
	/**
	 * Builds a schema holding only the named tables, in list order: for [orders, items] the result
	 * has orders at index 0 and items at 1. The Table objects are the same instances as in this
	 * schema, not copies. A null list gives an empty schema, and an unknown name throws
	 * IllegalArgumentException.
	 */
	public DataSchema newInstance(List<String> tablenames) {
		DataSchema schema = new DataSchema();
		
		if(tablenames != null) {
			int tableNum = 0;
			for (String tablename : tablenames) {
				Table tbl = database.findTable(tablename, false);
				if(tbl == null) {
					throw new IllegalArgumentException("Unknown table " + tablename);
				}
				schema.database.addTable(tableNum++, tbl);
			}
		}
		return schema;
	}	
	
	private Database copy(Database database) {
		Database newDatabase = new Database();
		newDatabase.setName(database.getName());
		newDatabase.setIdMethod(database.getIdMethod());		
		newDatabase.setVersion(database.getVersion());
		
		Map<String, Table> newTables = new HashMap<String, Table>();
		
		// Every table is copied before any foreign key, so a key can point at a table that appears
		// later in the list.
		for (Table table : database.getTables()) {
			Table newTable = copy(table);
			newDatabase.addTable(newTable);
			newTables.put(table.getName(), newTable);
		}
		for (Table table : database.getTables()) {
			Table newTable = newTables.get(table.getName());
			for (ForeignKey foreignKey : table.getForeignKeys()) {
				newTable.addForeignKey(copy(newTable, newTables, foreignKey));
			}
		}
		return newDatabase;
	}

	/**
	 * Columns are added before indices because copying an index looks each column up by name in
	 * the new table; foreign keys are left to the second pass in copy(Database).
	 */
	private Table copy(Table table) {
		Table newTable = new Table();
		newTable.setCatalog(table.getCatalog());
		newTable.setName(table.getName());
		newTable.setSchema(table.getSchema());
		newTable.setType(table.getType());
		newTable.setDescription(table.getDescription());
		
		for (Column column : table.getColumns()) {
			newTable.addColumn(copy(column));
		}
		
		for (Index index : table.getIndices()) {
			newTable.addIndex(copy(index, newTable));
		}
		return newTable;
	}
	
	private Column copy(Column column) {
		Column newColumn = new Column();
        newColumn.setName(column.getName());
        newColumn.setJavaName(column.getJavaName());
        newColumn.setPrimaryKey(column.isPrimaryKey());
        newColumn.setRequired(column.isRequired());
        newColumn.setAutoIncrement(column.isAutoIncrement());
        newColumn.setTypeCode(column.getTypeCode());
        newColumn.setType(column.getType());
        newColumn.setSize(column.getSize());
        newColumn.setDefaultValue(column.getDefaultValue());
        newColumn.setScale(column.getScale());
        newColumn.setSize(column.getSize());
        
        return newColumn;
	}
	
	private ForeignKey copy(Table table, Map<String, Table> tables, ForeignKey foreignKey) {
		ForeignKey newForeignKey = new ForeignKey();
		newForeignKey.setName(foreignKey.getName());
		newForeignKey.setAutoIndexPresent(foreignKey.isAutoIndexPresent());
		// The target must be among the copied tables; its name is matched exactly in the map,
		// while columns below are matched ignoring case.
		Table newForeignTable = tables.get(foreignKey.getForeignTableName());
		if(newForeignTable == null) {
			throw new IllegalArgumentException("Unable to find table: " + foreignKey.getForeignTable());
		}
		newForeignKey.setForeignTable(newForeignTable);
		for (Reference reference : foreignKey.getReferences()) {
			// Local columns come from the new source table and foreign columns from the new
			// target, so the copied key refers only to copied objects.
			Column localColumn = findColumn(reference.getLocalColumnName(), table);
			Column foreignColumn = findColumn(reference.getForeignColumnName(), newForeignTable);
			Reference newReference = new Reference(localColumn, foreignColumn);
			newForeignKey.addReference(newReference);
		}
		
		return newForeignKey;
	}
	
	/**
	 * Returns the first column whose name equals key ignoring case, so key "ID" matches a column
	 * named "id"; throws IllegalArgumentException when none matches.
	 */
	private Column findColumn(String key, Table table) {
		for (Column column : table.getColumns()) {
			if(column.getName().equalsIgnoreCase(key)) {
				return column;
			}
		}
		throw new IllegalArgumentException("Unable to find column [" + key + "] on table [" + table.getName() + "]");
	}
	
	/**
	 * Only non-unique and unique indices are handled; any other Index type throws
	 * IllegalArgumentException.
	 */
	private Index copy(Index index, Table table) {		
		if(index instanceof NonUniqueIndex) {
			return copyNonUnique((NonUniqueIndex)index, table);
		} 
		
		if(index instanceof UniqueIndex) {
			return copyUnique((UniqueIndex)index, table);			
		}
		
		throw new IllegalArgumentException("Unsupported index type: " + index.getClass());
	}
	
	private NonUniqueIndex copyNonUnique(NonUniqueIndex index, Table table) {
		NonUniqueIndex newIndex = new NonUniqueIndex();
		newIndex.setName(index.getName());
		for (IndexColumn indexColumn : index.getColumns()) {
			// Rebinds each index column to the same-named column of the new table, keeping ordinal
			// position and size.
			Column column = findColumn(indexColumn.getName(), table);
			IndexColumn newIndexColumn = new IndexColumn(column);
			newIndexColumn.setOrdinalPosition(indexColumn.getOrdinalPosition());
			newIndexColumn.setSize(indexColumn.getSize());
			newIndex.addColumn(newIndexColumn);
		}
		return newIndex;
	}

	private UniqueIndex copyUnique(UniqueIndex index, Table table) {
		UniqueIndex newIndex = new UniqueIndex();
		newIndex.setName(index.getName());
		for (IndexColumn indexColumn : index.getColumns()) {
			// Same rebinding as copyNonUnique, producing a UniqueIndex.
			Column column = findColumn(indexColumn.getName(), table);
			IndexColumn newIndexColumn = new IndexColumn(column);
			newIndexColumn.setOrdinalPosition(indexColumn.getOrdinalPosition());
			newIndexColumn.setSize(indexColumn.getSize());
			newIndex.addColumn(newIndexColumn);
		}
		return newIndex;
	}
}
