package com.pb.spectrum.platform.server.config.api.datasource.jdbc;

import com.g1.cdq.util.security.ColumnEncryptor;
import com.pb.spectrum.platform.server.config.api.datasource.jdbc.jaxb.OptionsMapXmlAdapter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * DataSourceConnection represents a connection to a JDBC data source.
 * It consists of the properties of the connection, i.e. dbName, host, etc.
 * A DataSourceConnection is always related to a DataSourceDriver.
 * The password option is kept encrypted.
 *
 */

@XmlRootElement
@XmlType(name = "DataSourceConnection")
public class DataSourceConnection implements Serializable{
    /**
     * Only the option whose key is exactly this, matched case-sensitively, is stored encrypted.
     * All other options are stored as given.
     */
    private static final String PASSWORD = "password";
    private String id;

    private String name;

    /**
     * Holds values in stored form: the password entry is ciphertext and other values are plain.
     */
    private Map<String, String> options = new HashMap<String, String>();

    private DataSourceDriver dataSourceDriver;
    
    /**
     * One encryptor is shared by all connections and obtained when the class loads.
     */
    private static final ColumnEncryptor columnEncryptor = ColumnEncryptor.getInstance();

    public DataSourceConnection() {
    }

    /**
     * Constructor with id param, name param, and data source driver param.
     *
     * @param id                id
     * @param name              name
     * @param dataSourceDriver  data source driver
     */
    public DataSourceConnection(String id, String name, DataSourceDriver dataSourceDriver) {
        this.id = id;
        this.name = name;
        this.dataSourceDriver = dataSourceDriver;
    }

    /**
     * Constructor with param of the name and the data source driver param.
     *
     * @param name             name
     * @param dataSourceDriver data source driver
     */
    public DataSourceConnection(String name,
                                DataSourceDriver dataSourceDriver) {
        this(UUID.randomUUID().toString(), name, dataSourceDriver);
    }

    /**
     * Constructor with param of the options and the data source driver param.
     * The id and the name are generated.
     *
     * @param options          options map for properties
     * @param dataSourceDriver data source driver
     */
    public DataSourceConnection(Map<String, Serializable> options,
                                DataSourceDriver dataSourceDriver) {
        // The id and the name both get fresh random UUIDs. The name is never taken from the
        // options.
        this(UUID.randomUUID().toString(), UUID.randomUUID().toString(), dataSourceDriver);
        options.entrySet().forEach(o -> {
            // Each value is cast to String, so a non-String value throws ClassCastException.
            // Values go through addOption, so a password is encrypted here.
            this.addOption(o.getKey(), (String) o.getValue());
        });
    }

    /**
     * Returns the identifier for the connection.
     *
     * @return identifier for connection
     */
    public String getId() {
        return id;
    }

    /**
     * Set the identifier for this connection.
     *
     * @param id identifier for connection
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Obtain the name of the connection.
     *
     * @return name of connection
     */
    public String getName() {
        return name;
    }

    /**
     * Set name.
     *
     * @param name name
     */
    public void setName(String name) {
        this.name = name;
    }
    
    /**
     * Only the password value passes through the encryptor. Whatever it does with a null value
     * applies here.
     */
    private String encrypt(final String name, final String value) {
        if (PASSWORD.equals(name)) {
            return columnEncryptor.encrypt(value);
        }
        return value;
    }

    private String decrypt(final String name, final String value) {
        if (PASSWORD.equals(name)) {
           return  columnEncryptor.decrypt(value);
        }
        return value;
    }


    /**
     * Add a new option to the options list.
     *
     * @param name  name
     * @param value value of option
     */
    public void addOption(String name, String value) {
        // A repeated name replaces the earlier value. The password is encrypted on the way in, so
        // pass it in plain form.
        this.options.put(name, encrypt(name, value));
    }

    /**
     * Retrieve a specific option.
     *
     * @param name option name
     * @return option value
     */
    public String getOption(String name) {
        // A missing name yields null, except for the password key, where null is handed to
        // decrypt.
        return decrypt(name, this.options.get(name));
    }

    /**
     * Get all options.
     *
     * @return options
     */
    @XmlJavaTypeAdapter(OptionsMapXmlAdapter.class)
    public Map<String, String> getOptions() {
        // JAXB reads and writes options through this getter and setOptions. The XML therefore
        // carries the decrypted password, and it is encrypted again when read back.
        Map<String, String> options = new HashMap<>();
        // Builds a new map of decrypted values, so changes to the result never reach this
        // connection. Use addOption or setOptions to store them.
        for (Map.Entry<String, String> entry : this.options.entrySet()) {
            options.put(entry.getKey(), decrypt(entry.getKey(), entry.getValue()));
        }
        return options;
    }

    /**
     * Sets all option name value pairs.
     *
     * @param options options.
     */
    public void setOptions(Map<String, String> options) {
        // Replaces the whole map. Null leaves the connection with no options. Every value is
        // encrypted as it goes in, so pass plain values.
        this.options = new HashMap<>();
        if (options != null) {
            for (String key : options.keySet()) {
                this.options.put(key, encrypt(key, options.get(key)));
            }
        }
    }

    /**
     * Retrieve the data source driver.
     *
     * @return data source driver
     */
    public DataSourceDriver getDataSourceDriver() {
        return dataSourceDriver;
    }

    /**
     * Set the data source driver.
     *
     * @param dataSourceDriver data source driver
     */
    public void setDataSourceDriver(DataSourceDriver dataSourceDriver) {
        this.dataSourceDriver = dataSourceDriver;
    }

    /**
     * Clones the DataSourceConnection object.
     *
     * @return clone
     */
    @Override
    protected Object clone() {
        DataSourceConnection connection = new DataSourceConnection(this.id, this.name, this.dataSourceDriver);
        // The options are decrypted by getOptions and encrypted again by setOptions, so the clone
        // gets its own map. The driver object is shared, not copied.
        connection.setOptions(this.getOptions());
        return connection;
    }

    /**
     * To string.
     *
     * @return string representation of the object.
     */
    @Override
    public String toString() {
        // Prints the stored map, so the password appears in its encrypted form.
        return "DataSourceConnection{" +
                "id=" + id +
                ", name=" + name +
                ", options=" + options +
                ", dataSourceDriver=" + dataSourceDriver +
                '}';
    }
}
