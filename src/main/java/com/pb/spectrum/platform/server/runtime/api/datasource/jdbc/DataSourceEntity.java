/*
 * Describes a table or view as its name and type, inherited from DataSourceEntityRef, plus its
 * list of JDBC fields, and prints these for diagnostics.
 */
package com.pb.spectrum.platform.server.runtime.api.datasource.jdbc;

import java.util.List;

import javax.xml.bind.annotation.XmlType;

/**
 * Represents a table or view stored in a data source.
 */
@XmlType(name = "DataSourceEntity")
public class DataSourceEntity extends DataSourceEntityRef {
	
    /**
     * Left null by the no-arg constructor; fieldsToString allows for that.
     */
    private List<JdbcField> fields;

	/**
	 * Creates an empty entity.
	 */
    public DataSourceEntity() {
    }
	
    /**
     * The list is stored as passed, without a copy.
     */
    public DataSourceEntity(String name, int type, List<JdbcField> fields) {
        super(name, type);
        this.fields = fields;
    }

    public List<JdbcField> getFields() {
        return fields;
    }

    public void setFields(List<JdbcField> fields) {
        this.fields = fields;
    }

    @Override
    public String toString() {
        return "DataSourceEntity [" + getName() + " " + getType() + "\n" + fieldsToString() + "]";
    }

	private String fieldsToString() {
		// A null or empty list gives an empty string, so toString then ends with a newline
		// followed by the closing bracket.
		if (fields == null || fields.size() == 0) {
            return "";
        }

        // Each field goes on its own indented line, and a final newline closes the block; two
        // fields give "\n  f1\n  f2\n".
        StringBuffer buffer = new StringBuffer();
        for (JdbcField field : fields) {
            buffer.append("\n  ");
            buffer.append(field);
        }
        buffer.append("\n");
        return buffer.toString();
    }

}
