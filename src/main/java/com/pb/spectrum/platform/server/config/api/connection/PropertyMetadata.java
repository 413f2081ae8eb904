/*
 * Describes one configurable property of a connection by its name, data type and default value,
 * and keeps its description in the DescriptionMetadata parent. No setters are declared here, so
 * the three values come only from the four-argument constructor; the no-argument form leaves them
 * null.
 */
package com.pb.spectrum.platform.server.config.api.connection;

/**
 * 
 * Class containing Meta Data information for Metadata connections.
 * 
 */
public class PropertyMetadata extends DescriptionMetadata {
    private String name;
    private String dataType;
    private String defaultValue;

    public PropertyMetadata() {
        super();
    }

    public PropertyMetadata(String name, String type, String defaultValue, String description) {
        super(description);
        this.name = name;
        this.dataType = type;
        this.defaultValue = defaultValue;
    }

    public String getName() {
        return name;
    }

    public String getDataType() {
        return dataType;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    @Override
    public String toString() {
        return new StringBuilder().append("PropertyMetadata{").append("Name='").append(name).append('\'').append(", DataType=").append(dataType).append('\'')
                .append(", DefaultValue=").append(defaultValue).append('\'').append('}').toString();
    }
}
