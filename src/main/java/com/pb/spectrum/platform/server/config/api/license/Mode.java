/*
 * Holds the restrictions a license mode applies, at most one per restriction type. Restrictions
 * are kept in a list for order and in a map keyed by the restriction's type name; addRestriction
 * and removeRestriction change both, and getRestrictions returns a read-only view. The copy
 * constructor recreates each restriction with its concrete class's copy constructor.
 */
package com.pb.spectrum.platform.server.config.api.license;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Defines a licensed Mode within the system that holds the restrictions that apply to a feature.
 */
public class Mode implements Serializable {

    private String name;
    private String info;
    private List<Restriction> restrictions = new ArrayList<Restriction>();
    private Map<String, Restriction> restrictionMap = new HashMap<String, Restriction>();

    public Mode() {
    }

    public Mode(Mode mode) throws LicenseConfigurationException {
        this();

        setName(mode.getName());
        setInfo(mode.getInfo());

        // Only UsageRestriction and ExpirationRestriction can be copied; any other Restriction
        // subclass stops the copy with IllegalArgumentException, with the restrictions before it
        // already added.
        for (Restriction restriction : mode.getRestrictions()) {
            if (restriction instanceof UsageRestriction) {
                Restriction newRestriction = new UsageRestriction((UsageRestriction) restriction);
                addRestriction(newRestriction);
            } else if (restriction instanceof ExpirationRestriction) {
                Restriction newRestriction = new ExpirationRestriction((ExpirationRestriction) restriction);
                addRestriction(newRestriction);
            } else {
                throw new IllegalArgumentException("Unsupported Restriction type: " + restriction);
            }
        }

    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public List<Restriction> getRestrictions() {
        return Collections.unmodifiableList(restrictions);
    }

    /**
     * Takes the type name used as the map key in addRestriction, not a restriction id.
     */
    public Restriction getRestriction(String type) {
        return restrictionMap.get(type);
    }

    public void addRestriction(Restriction restriction) throws LicenseConfigurationException {
        assert restriction != null;
        String restrictionType = restriction.getTypeName();
        // Two checks guard uniqueness: the type name must be new to the map, and no restriction
        // already held may have the same runtime class; either failure throws
        // LicenseConfigurationException without adding.
        if (!restrictionMap.containsKey(restrictionType)) {
            // First check to make sure no similar restriction exists
            for (Restriction existingRestriction : restrictions) {
                if (existingRestriction.getClass().equals(restriction.getClass())) {
                    throw new LicenseConfigurationException("Attempting to add restriction when a restriction of that type already exists");
                }
            }
            restrictions.add(restriction);
            restrictionMap.put(restrictionType, restriction);
        } else {
            throw new LicenseConfigurationException("Restriction " + restriction.getType() + " already exists.  Add failed.");
        }
    }

    /**
     * Unlike the other remove methods in this license tree, this one has no precondition; an
     * unknown type is ignored.
     */
    public void removeRestriction(String type) {
        Restriction restriction = restrictionMap.get(type);
        if (restriction != null) {
            restrictions.remove(restriction);
            restrictionMap.remove(type);
        }
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("Mode");
        sb.append("{name='").append(name).append('\'');
        sb.append(", info='").append(info).append('\'');
        sb.append(", restrictions=").append(restrictions);
        sb.append('}');
        return sb.toString();
    }
}
