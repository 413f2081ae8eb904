/*
 * Serializable, JAXB-typed bean holding sort settings: in-memory and external cache sizes, whether
 * streams are compressed, and where nulls sort. Values are plain fields with no range checks.
 */
package com.pb.spectrum.platform.server.config.api.sort;

import com.g1.dcg.stage.sort.NullPrecedenceType;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

@XmlType( name = "SortConfiguration" )
public class SortConfiguration implements Serializable{

    /**
     * Starting values used by the no-argument constructor; no constructor or setter checks that
     * the sizes are positive.
     */
    private int internalCacheSize = 10000;
    private int externalCacheSize = 20;
    private boolean useCompressedStream = false;
    /**
     * Nulls sort as the smallest value unless the four-argument constructor or setNullPrecedence
     * changes it.
     */
    private NullPrecedenceType nullPrecedence = NullPrecedenceType.SMALLEST;
    
    public SortConfiguration() {}
    
    /**
     * Sets the two cache sizes and compression only, so nullPrecedence keeps its SMALLEST default.
     */
    public SortConfiguration(int internalCacheSize, int externalCacheSize, boolean useCompressedStream) {
        this.internalCacheSize = internalCacheSize;
        this.externalCacheSize = externalCacheSize;
        this.useCompressedStream = useCompressedStream;
    }
    
    /**
     * Same as the three-argument constructor, but also sets the null precedence.
     */
    public SortConfiguration(int internalCacheSize, int externalCacheSize, boolean useCompressedStream, NullPrecedenceType nullPrecedence) {
        this.internalCacheSize = internalCacheSize;
        this.externalCacheSize = externalCacheSize;
        this.useCompressedStream = useCompressedStream;
        // Goes through the setter, so an override of setNullPrecedence in a subclass also runs
        // during construction; a null argument is stored as is.
        setNullPrecedence(nullPrecedence);
    }
    
    public int getInternalCacheSize() {
        return internalCacheSize;
    }
    
    public void setInternalCacheSize(int internalCacheSize) {
        this.internalCacheSize = internalCacheSize;
    }
    
    public int getExternalCacheSize() {
        return externalCacheSize;
    }
    
    public void setExternalCacheSize(int externalCacheSize) {
        this.externalCacheSize = externalCacheSize;
    }
    
    public boolean isUseCompressedStream() {
        return useCompressedStream;
    }

    public void setUseCompressedStream(boolean useCompressedStream) {
        this.useCompressedStream = useCompressedStream;
    }

    public NullPrecedenceType getNullPrecedence() {
        return nullPrecedence;
    }

    public void setNullPrecedence(NullPrecedenceType nullPrecedence) {
        this.nullPrecedence = nullPrecedence;
    }
    
    
    
}
