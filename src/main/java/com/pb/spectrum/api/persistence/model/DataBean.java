/*
 * Holds one row as two maps, column name to column type and column name to value, so it can be
 * bound to XML and serialized. Equality and hashing use both maps.
 */
package com.pb.spectrum.api.persistence.model;

import com.pb.spectrum.api.datetime.Date;
import com.pb.spectrum.api.datetime.DateTime;
import com.pb.spectrum.api.datetime.Time;
import com.pb.spectrum.api.persistence.NodeEntity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@NodeEntity
@XmlRootElement
@XmlType(name = "dataBean")
@XmlSeeAlso({DateTime.class, Date.class, Time.class, BigDecimal.class, BigInteger.class})
public abstract class DataBean implements Serializable {

    @XmlElement
    protected Map<String, String> schema; //key->column name, value->column type

    @XmlElement
    protected Map<String, Object> data;

    // The no-argument constructor, which XML binding needs, leaves both maps null; the null checks
    // in equals and hashCode cover that state.
    public DataBean() {

    }

    // Copies only the schema's columns out of rawData, so extra raw keys are dropped and a missing
    // column is stored as null. For schema {a:int} and raw {a:1, b:2}, data becomes {a:1}. A null
    // schema throws NullPointerException.
    public DataBean(Map<String, String> schema, Map<String, Object> rawData) {
        this.schema = schema;
        this.data = new HashMap<>();
        for (String columnName : schema.keySet()) {
            data.put(columnName, rawData.get(columnName));
        }
    }

    // Returns the live map, not a copy, so callers can change the bean's state and its hash code.
    public Map<String, String> getSchema() {
        return schema;
    }

    public Map<String, Object> getData() {
        return data;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DataBean dataBean = (DataBean) o;

        if (data != null ? !data.equals(dataBean.data) : dataBean.data != null) return false;
        if (schema != null ? !schema.equals(dataBean.schema) : dataBean.schema != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = schema != null ? schema.hashCode() : 0;
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DataBean{" +
                "schema=" + schema +
                ", data=" + data +
                '}';
    }
}
