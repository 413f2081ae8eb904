package com.pb.spectrum.platform.server.config.api.datasource.jdbc;

import com.g1.dcg.component.remote.RemoteComponent;
import com.pb.spectrum.platform.server.common.ClassUtil;

import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

/**
 * DataSourceDriver represents a JDBC data source driver.
 * Typically, drivers are jars which provide a package and class name to forName.
 * It consists of the properties of the data source, i.e. jar location, driver class name, etc.
 *
 */
@XmlType(name = "DataSourceDriver")
public class DataSourceDriver implements Serializable {
    /**
     * No accessor type is set, so JAXB binds this class through its public getter and setter
     * pairs, not through these fields.
     */
    private String id;

    private String name;
    
    private String autoDeployedName;

    private String jdbcDriverClassName;

    private String connectionStringTemplate;

    private boolean readOnly;
    
    private boolean autoDeployed;

    /**
     * Starts as a mutable empty list. A null passed to a constructor or setter becomes
     * Collections.emptyList() instead, which throws UnsupportedOperationException on add.
     */
    private List<DataSourceDriverParameter> parameters = new ArrayList<DataSourceDriverParameter>();

    private String storedProcedureClassName;

    /**
     * Has the same rule as parameters: mutable when built by the no-argument constructor,
     * immutable empty after a null was passed.
     */
    private List<DataSourceDriverURL> driverURLs = new ArrayList<DataSourceDriverURL>();
     
    
    // not interested in serializing the classLoader
    private transient ClassLoader classLoader;

    /**
     * Create a new DataSourceDriver instance.
     */
    public DataSourceDriver() {
        // Keeps the mutable empty lists from the field initializers.
        this.autoDeployed = false;
    }

    /**
     * Create a new DataSourceDriver instance.
     *
     * @param id                      data source driver id
     * @param name                    data source driver name
     * @param jdbcDriverClassName     JDBC driver class name
     * @param connectionStringTemplate connection string
     * @param readOnly                whether the driver is read only
     * @param parameters              driver parameters
     */
    public DataSourceDriver (String id, String name, String jdbcDriverClassName,
                             String connectionStringTemplate, boolean readOnly,
                             List<DataSourceDriverParameter> parameters) {
        this.id = id;
        this.name = name;
        this.jdbcDriverClassName = jdbcDriverClassName;
        this.connectionStringTemplate = connectionStringTemplate;
        this.readOnly = readOnly;
        // A non-null list is kept as given, not copied, so later changes by the caller show here.
        this.parameters = parameters == null ? Collections.emptyList() : parameters;
        this.autoDeployed = false;
    }

    /**
     * Create a new DataSourceDriver instance.
     *
     * @param id                      data source driver id
     * @param name                    data source driver name
     * @param jdbcDriverClassName     JDBC driver class name
     * @param connectionStringTemplate connection string
     * @param readOnly                whether the driver is read only
     * @param parameters              driver parameters
     * @param driverURLs              location where jars are located for classpath
     */
    public DataSourceDriver(String id, String name, String jdbcDriverClassName,
                            String connectionStringTemplate, boolean readOnly,
                            List<DataSourceDriverParameter> parameters, List<DataSourceDriverURL> driverURLs) {
        // Runs the six-argument constructor first, so parameters get the same null handling.
        this(id, name, jdbcDriverClassName, connectionStringTemplate, readOnly, parameters);
        this.driverURLs = driverURLs == null ? Collections.emptyList() : driverURLs;
        this.autoDeployed = false;
    }
    /**
     * Create a new DataSourceDriver instance.
     *
     * @param id                      data source driver id
     * @param name                    data source driver name
     * @param jdbcDriverClassName     JDBC driver class name
     * @param connectionStringTemplate connection string
     * @param readOnly                whether the driver is read only
     * @param parameters              driver parameters
     * @param driverURLs              location where jars are located for classpath
     * @param autoDeployed            whether the driver was auto deployed
     * @param autoDeployedName        auto deployed name
     */
    public DataSourceDriver(String id, String name, String jdbcDriverClassName,
                            String connectionStringTemplate, boolean readOnly,
                            List<DataSourceDriverParameter> parameters, List<DataSourceDriverURL> driverURLs, 
                            boolean autoDeployed, String autoDeployedName) {
        this(id, name, jdbcDriverClassName, connectionStringTemplate, readOnly, parameters);
        this.driverURLs = driverURLs == null ? Collections.emptyList() : driverURLs;
        // Set after delegation, replacing the false that the delegated constructor stored.
        this.autoDeployed = autoDeployed;
        this.autoDeployedName = autoDeployedName;
    }    
    /**
     * Obtain ID of data source driver.
     *
     * @return id identifier for data source
     */
    public String getId() {
        return id;
    }

    /**
     * Set id.
     *
     * @param id id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Obtain name of data source driver.
     *
     * @return name of driver
     */
    public String getName() {
        return name;
    }

    /**
     * Set name.
     *
     * @param name data source name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns JDBC driver class name.
     *
     * @return JDBC driver class name
     */
    public String getJdbcDriverClassName() {
        return jdbcDriverClassName;
    }

    /**
     * Set JDBC driver class name.
     *
     * @param jdbcDriverClassName JDBC driver class name
     */
    public void setJdbcDriverClassName(String jdbcDriverClassName) {
        this.jdbcDriverClassName = jdbcDriverClassName;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(final boolean readOnly) {
        this.readOnly = readOnly;
    }

    public boolean isAutoDeployed() {
        return autoDeployed;
    }

    public void setAutoDeployed(final boolean autoDeployed) {
        this.autoDeployed = autoDeployed;
    }
    
    public String getAutoDeployedName() {
        return autoDeployedName;
    }

    public void setAutoDeployedName(String autoDeployedName) {
        this.autoDeployedName = autoDeployedName;
    }

    /**
     * Returns connection string.
     *
     * @return connection string
     */
    public String getConnectionStringTemplate() {
        return connectionStringTemplate;
    }

    /**
     * Set connection string.
     *
     * @param connectionStringTemplate connection string
     */
    public void setConnectionStringTemplate(String connectionStringTemplate) {
        this.connectionStringTemplate = connectionStringTemplate;
    }

    /**
     * Return driver instance parameters.
     *
     * @return parameters
     */
    @XmlElementWrapper
    @XmlElement(name = "parameter")
    public List<DataSourceDriverParameter> getParameters() {
        return parameters;
    }

    /**
     * Set driver instance parameters.
     *
     * @param parameters parameters
     */
    public void setParameters(List<DataSourceDriverParameter> parameters) {
        this.parameters = parameters == null ? Collections.emptyList() : parameters;
    }

    /**
     * Return the URLs of the driver jars.
     *
     * @return driver jar URLs
     */
    @XmlElementWrapper
    @XmlElement(name = "driverURL")
    public List<DataSourceDriverURL> getDriverURLs() {
        // Returns the held list itself. When it is the empty list that replaced a null, adding to
        // it fails.
        return driverURLs;
    }

    /**
     * Set the URLs of the driver jars.
     *
     * @param driverURLs driver jar URLs
     */
    public void setDriverURLs(List<DataSourceDriverURL> driverURLs) {
        this.driverURLs = driverURLs != null ? driverURLs : Collections.emptyList();
    }

    /**
     * Returns the stored procedure class name for this driver if it is available.
     *
     * @return stored procedure class name
     */
    public String getStoredProcedureClassName() {
        return storedProcedureClassName;
    }

    /**
     * Set the stored procedure class name for this driver.
     *
     * @param storedProcedureClassName stored procedure class name
     */
    public void setStoredProcedureClassName(String storedProcedureClassName) {
        this.storedProcedureClassName = storedProcedureClassName;
    }

    /**
     * If the stored procedure class name is set, the driver supports stored procedures.
     *
     * @return true if the driver supports stored procedures
     */
    public boolean isSupportsStoredProcedures() {
        // Any non-null name counts as support, an empty string included.
        return this.storedProcedureClassName != null;
    }

    /**
     * Kept out of XML, and the field is transient for Java serialization. After either round trip
     * it is null until set again.
     */
    @XmlTransient
    public ClassLoader getClassLoader() {
        return classLoader;
    }

    public void setClassLoader(ClassLoader cl) {
        classLoader = cl;
    }
    
    /**
     * A null or empty list does nothing and keeps any existing loader. Otherwise the loader is
     * built on a copy of the list, plus the locations of this class and RemoteComponent.
     */
    @SuppressWarnings("URLEqualsHashCode")
    public void setClassLoader(List<URL> urls) 
        throws MalformedURLException {
        if (urls != null && urls.size() > 0) {
            // Copied so that adding the server locations leaves the caller's list unchanged.
            List<URL> clUrls = new ArrayList<URL>(urls);
            
            // add server side dependencies
            clUrls.add(ClassUtil.getLocation(DataSourceDriver.class));
            clUrls.add(ClassUtil.getLocation(RemoteComponent.class));
            
            // The parent is the loader of java.sql.Driver. URLClassLoader asks the parent first,
            // so JDBC API classes come from there and these URLs are searched after.
            this.classLoader = new URLClassLoader(clUrls.toArray(new URL[clUrls.size()]),
                    java.sql.Driver.class.getClassLoader());
        }
    }
    
    /**
     * Its name is not a getter name, so JAXB does not bind it. One string that is not a valid URL
     * throws MalformedURLException, and no list is returned.
     */
    public List<URL> urls() 
        throws MalformedURLException {
        List<URL> urls = new ArrayList<URL> ();
        if (this.driverURLs != null) { 
            for (DataSourceDriverURL dsdu: this.driverURLs) { 
                urls.add (new URL (dsdu.getURL ()));
            }
        }
        return urls;
    }
    
    /**
     * To string.
     *
     * @return string representation of the object.
     */
    @Override
    public String toString() {
        // Leaves out the driver URLs, the stored procedure class name and the class loader.
        return "DataSourceDriver{" +
                "id=" + id +
                ", name=" + name +
                ", autoDeployedName=" + autoDeployedName +
                ", jdbcDriverClassName=" + jdbcDriverClassName +
                ", connectionStringTemplate=" + connectionStringTemplate +
                ", readOnly=" + readOnly +
                ", autoDeployed=" + autoDeployed +
                ", parameters=" + parameters +
                '}';
    }


}
