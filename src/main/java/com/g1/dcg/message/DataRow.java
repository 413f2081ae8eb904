/*
 * Abstract row of string values that subclasses store; each value can be read, written and
 * null-checked either by column name or by position, and getColumnIndex maps a name to its
 * position. Child rows are kept in lists under a child name, added one at a time with addChild or
 * replaced as a whole with setChildren.
 */
package com.g1.dcg.message;

import java.util.List;
import java.util.Set;

/** A row of named string columns, with named lists of child rows. */
public abstract class DataRow
{
    public abstract String get(String columnName);

    public abstract void set(String columnName, String value);

    /**
     * The positional accessors mirror the name-based ones, so a caller can resolve an index once
     * with getColumnIndex and reuse it.
     */
    public abstract String get(int index);

    public abstract void set(int index, String columnValue);

    public abstract boolean isNull(String columnName);

    public abstract boolean isNull(int index);

    public abstract int getColumnIndex(String columnName);

    public abstract String[] getColumnNames();

    public abstract DataColumn getColumn(String columnName);

    public abstract DataColumn[] getColumns();

    public abstract String[] getValues();

    public abstract void setValues(String[] values);

    public abstract void merge(DataRow other);

    public abstract List setChildren(String childName, List datarows);

    public abstract void addChild(String childName, DataRow childDataRow);

    public abstract List getChildren(String childName);

    public abstract Set listChildNames();
}
