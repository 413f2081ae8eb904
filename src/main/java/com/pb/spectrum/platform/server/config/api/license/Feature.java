/*
 * Describes one licensable feature with an id, enabled flag, uppercased name, info text and its
 * modes. Modes are held in a list that keeps insertion order and in a map keyed by mode name;
 * addMode and removeMode change both together, and getModes returns only a read-only view, so
 * callers cannot make the two drift apart. The copy constructor builds a deep copy, copying each
 * mode through Mode's copy constructor.
 */
package com.pb.spectrum.platform.server.config.api.license;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Defines a licensable Feature within the system.
 */
public class Feature implements Serializable {
    private String id;
    private boolean enabled;
    private String name;
    private String info;
    private List<Mode> modes = new ArrayList<Mode>();
    private Map<String, Mode> modeMap = new HashMap<String, Mode>();

    public Feature() {
    }

    /**
     * Uses the setters and addMode instead of assigning fields, so the name is uppercased and
     * duplicate checks run again; Mode's copy throws IllegalArgumentException for a restriction
     * type it cannot copy.
     */
    public Feature(Feature feature) throws LicenseConfigurationException {
        this();
        setId(feature.getId());
        setName(feature.getName());
        setInfo(feature.getInfo());
        setEnabled(feature.isEnabled());

        for (Mode mode : feature.getModes()) {
            Mode newMode = new Mode(mode);
            addMode(newMode);
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        // Kept in upper case, so "geo" is stored as "GEO"; null is kept as null.
        if(name != null) name = name.toUpperCase();
        this.name = name;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public synchronized void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public List<Mode> getModes() {
        return Collections.unmodifiableList(modes);
    }

    /**
     * Looks up the exact name given; mode names are not uppercased.
     */
    public Mode getMode(String name) {
        assert name != null;
        return modeMap.get(name);
    }

    public void addMode(Mode mode) throws LicenseConfigurationException {
        assert mode != null;
        // A second mode with the same name throws LicenseConfigurationException and nothing is
        // added.
        if (!modeMap.containsKey(mode.getName())) {
            modes.add(mode);
            modeMap.put(mode.getName(), mode);
        } else {
            throw new LicenseConfigurationException("Mode " + mode.getName() + " already exists.  Add failed.");
        }
    }

    public void removeMode(String name) throws LicenseConfigurationException {
        Mode mode = getMode(name);
        if (mode != null) {
            // A mode that still holds restrictions cannot be removed; an unknown name is ignored.
            if (mode.getRestrictions().size() > 0)
                throw new LicenseConfigurationException("Unable to remove mode since it contains restrictions");

            modes.remove(mode);
            modeMap.remove(name);
        }
    }

    /**
     * Equal features share id, enabled and name; hashCode uses only id and name, so equal features
     * always get equal hashes.
     */
    @Override
    public boolean equals(Object o){

        if(this == o){
            return true;
        }

        if(o == null || getClass() != o.getClass()){
            return false;
        }

        final Feature feature = (Feature) o;

        return (id != null ? id.equals(feature.id) : feature.id == null) && enabled == feature.enabled && (name != null ? name.equals(feature.name) : feature.name == null);
    }

    @Override
    public int hashCode(){
        int result = id != null ? id.hashCode() : 0;

        result = 29 * result + (name != null ? name.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Feature{" +
                "id=" + id +
                ", enabled=" + enabled +
                ", name='" + name + '\'' +
                ", info='" + info + '\'' +
                ", modes=" + modes +
                ", modeMap=" + modeMap +
                '}';
    }
}
