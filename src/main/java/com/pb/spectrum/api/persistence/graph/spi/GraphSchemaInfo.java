package com.pb.spectrum.api.persistence.graph.spi;

import java.util.Map;
import java.util.Set;

/**
 * <b>INTERNAL API</b><br/>
 * <p>
 *     Contains all indexes and uniques for graph database. Created to load all this kind of information once to
 *     minimize count of requests to database
 * </p>
 *
 */
public interface GraphSchemaInfo {
    
    boolean isLabelExist(String label);
    
    boolean isIndexExist(String label, String property);
    
    boolean isUniqueIdentifierExist(String label, String property);
    
    Set<String> getLabels();

    Set<String> getIndexes(String label);

    Set<String> getUniqueIdentifiers(String label);
    
    /**
     * The key-field map holds one field per label; registering a label again replaces its field.
     */
    void registerKeyField(String label, String keyField);

    void unregisterKeyField(String label);
    
    Map<String, String> getKeyFields();
    
    /**
     * Takes a set of labels, since one node may carry several.
     */
    String getKeyField(Set<String> labels);
}
