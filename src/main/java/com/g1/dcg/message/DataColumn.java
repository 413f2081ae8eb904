/*
 * Serializable holder of one column name, the type DataRow returns for its columns.
 */
package com.g1.dcg.message;

import java.io.Serializable;

public class DataColumn implements Serializable
{
    private String name;

    public DataColumn(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }
}
