/*
 * Describes one licensable module: an uppercased name, info text and its features. Features are
 * held in a list for order and in a map keyed by feature name; addFeature and removeFeature update
 * both, and getFeatures returns a read-only view. The copy constructor deep-copies each feature
 * through Feature's copy constructor.
 */
package com.pb.spectrum.platform.server.config.api.license;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Defines a licensable Module within the system.
 */
public class Module implements Serializable {
    private String name;
    private String info;
    private List<Feature> features = new ArrayList<Feature>();
    private Map<String, Feature> featureMap = new HashMap<String, Feature>();

    public Module() {
    }

    public Module(Module module) throws LicenseConfigurationException {
        this();
        setName(module.getName());
        setInfo(module.getInfo());

        for (Feature feature : module.getFeatures()) {
            Feature newFeature = new Feature(feature);
            addFeature(newFeature);
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        // Stored in upper case so License.getModule, which uppercases its argument, can find it.
        if(name != null) name = name.toUpperCase();
        this.name = name;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public Feature getFeature(String name) {
        // Uppercasing the argument matches Feature.setName, so "geo" finds the feature stored as
        // "GEO".
        if(name != null) name = name.toUpperCase();
        return featureMap.get(name);
    }

    public void addFeature(Feature feature) throws LicenseConfigurationException {
        assert feature != null;
        // A feature whose uppercased name is already present throws LicenseConfigurationException
        // and nothing is added.
        if (!featureMap.containsKey(feature.getName())) {
            features.add(feature);
            featureMap.put(feature.getName(), feature);
        } else {
            throw new LicenseConfigurationException("Attempting to add feature that already exists: " + feature.getName());
        }
    }

    public void removeFeature(String name) throws LicenseConfigurationException {
        if(name != null) name = name.toUpperCase();
        Feature feature = getFeature(name);
        if (feature != null) {
            // A feature with any modes left cannot be removed; an unknown name is ignored.
            if (feature.getModes().size() > 0)
                throw new LicenseConfigurationException("Unable to remove feature since it contains modes");

            features.remove(feature);
            featureMap.remove(name);
        }
    }

    public List<Feature> getFeatures() {
        return Collections.unmodifiableList(features);
    }

    @Override
    public String toString() {
        return "Module{" +
                "name='" + name + '\'' +
                ", features=" + features +
                '}';
    }

}
