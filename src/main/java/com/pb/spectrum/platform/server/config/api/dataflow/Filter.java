/*
 * Serializable holder for one filter expression string, compared by value over its id and
 * expression. It is named "Filter" in the XML schema.
 */
package com.pb.spectrum.platform.server.config.api.dataflow;

import java.io.Serializable;
import java.util.Objects;

import javax.xml.bind.annotation.XmlType;

@XmlType(name = "Filter")
public class Filter implements Serializable {

    /**
     * Compared in equals and hashCode along with the expression, but neither constructor sets it,
     * so here it stays null.
     */
    private String id;
    private String filterExpression;

    public Filter() {
    }

    public Filter(String filterExpression) {
        this.filterExpression = filterExpression;
    }

    public String getFilterExpression() {
        return filterExpression;
    }

    public void setFilterExpression(String filterExpression) {
        this.filterExpression = filterExpression;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match, so subclasses are never equal to a plain Filter.
        if (o == null || getClass() != o.getClass()) return false;
        Filter filter = (Filter) o;
        return Objects.equals(id, filter.id) &&
                Objects.equals(filterExpression, filter.filterExpression);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal filters share a hash.
        return Objects.hash(id, filterExpression);
    }

    @Override
    public String toString() {
        return "Filter{" +
                "id='" + id + '\'' +
                ", filterExpression='" + filterExpression + '\'' +
                '}';
    }
}
