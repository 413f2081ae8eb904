/*
 * Combines an iterator name, a collection expression string and a graph statement into one write
 * statement.
 */
package com.pb.spectrum.api.persistence.graph.query;

public interface Foreach {
    WriteGraphStatement foreach(String iterator, String collectionStmt, GraphStatement graphStatement);
}
