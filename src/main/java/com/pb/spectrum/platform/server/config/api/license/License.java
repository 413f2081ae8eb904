/*
 * Holds a license: attributes such as name, creation date, version, OS type, host name and CPU
 * limit, plus modules that in turn hold features, modes and restrictions. Modules are kept in a
 * list for order and in a map keyed by module name; addModule and removeModule update both, and
 * getModules returns a read-only view. getRestriction and getFeature search the whole tree by id,
 * while getModule looks up by name. The copy constructor makes a deep copy through each level's
 * copy constructor.
 */
package com.pb.spectrum.platform.server.config.api.license;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlType;

/**
 * The License class defines a structure for representing licensable modules
 * within the system.
 */
@XmlType
public class License implements Serializable {

    /**
     * Read once when the class loads, from the system property "g1.server.version", falling back
     * to "Unknown"; each new License starts with this as its version.
     */
    public static final String LICENSE_VERSION = System.getProperty("g1.server.version", "Unknown");
    /**
     * New licenses start with this CPU limit until setCpuLimit changes it.
     */
    public static final int DEFAULT_CPU_LIMIT = -1;

    private String name;
    private String creationDate;
    private String version = LICENSE_VERSION;
    private String osType;
    private String hostName;
    private int cpuLimit = DEFAULT_CPU_LIMIT;
    private String info = null;

    private List<Module> modules = new ArrayList<Module>();
    private Map<String, Module> moduleMap = new HashMap<String, Module>();

    public License() {
    }

    /**
     * Attributes are copied as they are, then each module is copied through Module's copy
     * constructor and added with addModule, so features, modes and restrictions are new objects
     * rather than shared with the source.
     */
    public License(License license) throws LicenseConfigurationException {
        this();
        setName(license.getName());
        setCreationDate(license.getCreationDate());
        setVersion(license.getVersion());
        setOsType(license.getOsType());
        setHostName(license.getHostName());
        setCpuLimit(license.getCpuLimit());
        setInfo(license.getInfo());

        for (Module module : license.getModules()) {
            Module newModule = new Module(module);
            addModule(newModule);
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getOsType() {
        return osType;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public int getCpuLimit() {
        return cpuLimit;
    }

    public void setCpuLimit(int cpuLimit) {
        this.cpuLimit = cpuLimit;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public Module getModule(String name) {
        // Uppercases the key to match Module.setName, so getModule("core") finds a module whose
        // name was set as "Core" and stored as "CORE".
        if(name != null) name = name.toUpperCase();
        return moduleMap.get(name);
    }

    public void addModule(Module module) throws LicenseConfigurationException {
        assert module != null;
        // Keyed by the module's already-uppercased name; a duplicate name throws
        // LicenseConfigurationException and leaves the license unchanged.
        if (!moduleMap.containsKey(module.getName())) {
            modules.add(module);
            moduleMap.put(module.getName(), module);
        } else {
            throw new LicenseConfigurationException("Attempting to add module that already exists: " + module.getName());
        }
    }

    public void removeModule(String name) throws LicenseConfigurationException {
        if(name != null) name = name.toUpperCase();
        Module module = getModule(name);
        if (module != null) {
            // A module that still has features cannot be removed, so its features must be removed
            // first; an unknown name does nothing.
            if (module.getFeatures().size() > 0)
                throw new LicenseConfigurationException("Unable to remove module since it contains features");

            modules.remove(module);
            moduleMap.remove(name);
        }
    }

    public List<Module> getModules() {
        return Collections.unmodifiableList(modules);
    }

    /**
     * Return a restriction associated with a mode anywhere within the license.
     * 
     * @param id is the ID of the restriction to return.
     * @return any restriction associated with the specified ID, or <code>null</code> if the restriction is not found.
     */
    public Restriction getRestriction(String id) {

        // Walks modules, features, modes and restrictions in list order and returns the first
        // restriction whose id equals the argument, so if two share an id the one in the earliest
        // module wins.
        for (Module module : getModules()) {
            for (Feature feature : module.getFeatures()) {
                for (Mode mode : feature.getModes()) {
                    for (Restriction restriction : mode.getRestrictions()) {
                        if (restriction.getId().equals(id)) {
                            return restriction;
                        }
                    }
                }
            }
        }

        return null;
    }

    /**
     * Get a feature within this license.
     *
     * @param id is the id of the feature to be located.
     * @return the feature matching the specified ID, or <code>null</code> if the specified feature does not exist.
     */
    public Feature getFeature(String id) {
        for (Module module : getModules()) {
            for (Feature feature : module.getFeatures()) {
                // Matches on the feature id, not its name, and returns the first match across all
                // modules in order.
                if (feature.getId().equals(id)) {
                    return feature;
                }
            }
        }

        return null;
    }

    @Override
    public String toString() {
        return "License{" +
                "name='" + name + '\'' +
                ", creationDate='" + creationDate + '\'' +
                ", version='" + version + '\'' +
                ", osType='" + osType + '\'' +
                ", hostName='" + hostName + '\'' +
                ", cpuLimit=" + cpuLimit +
                ", info=" + info +
                ", modules=" + modules +
                '}';
    }

}
