/*
 * Gathers a named service's options into display categories and keeps the remote servers and the
 * input and output schemas alongside them. getCategory looks a category up by label and appends a
 * new one when none matches. Categories reached through it are therefore unique by label and kept
 * in the order they were first requested.
 */
package com.pb.spectrum.platform.server.config.api.webview;

import com.g1.dcg.stage.metadata.Schema;
import com.pb.spectrum.platform.server.common.remote.RemoteServer;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains all relevant information about a view.
 */
public class ServiceViewRegistration {

    public static final String DEFAULT_CATEGORY_NAME = "Options";
    private String name;

    private List<CategoryView> categories = new ArrayList<CategoryView>();

    /**
     * Kept as the reference passed to the constructor, with no copy or null check.
     */
    private List<RemoteServer> remoteServers;

    private Schema inputSchema;

    private Schema outputSchema;

    public ServiceViewRegistration(String name, List<RemoteServer> remoteServers) {
        this.name = name;
        this.remoteServers = remoteServers;
    }

    public String getName() {
        return name;
    }

    /**
     * A null label maps to DEFAULT_CATEGORY_NAME, so getCategory(null) and getCategory("Options")
     * return the same CategoryView.
     */
    public CategoryView getCategory(String label) {

        // if the label is null then we will assign all of the options
        // to a default category called["Options"]
        if (label == null) {
            label = DEFAULT_CATEGORY_NAME;
        }

        CategoryView category = findCategory(label);
        if (category == null) {
            category = new CategoryView(label);
            categories.add(category);
        }
        return category;
    }

    public List<CategoryView> getCategories() {
        return categories;
    }

    public List<RemoteServer> getRemoteServers() {
        return remoteServers;
    }

    public Schema getOutputSchema() {
        return outputSchema;
    }

    public void setOutputSchema(Schema outputSchema) {
        this.outputSchema = outputSchema;
    }

    public Schema getInputSchema() {
        return inputSchema;
    }

    public void setInputSchema(Schema inputSchema) {
        this.inputSchema = inputSchema;
    }

    private CategoryView findCategory(String label) {
        for (CategoryView category : categories) {
            // The match is case-sensitive, so "options" and "Options" become two separate
            // categories.
            if (category.getLabel().equals(label)) {
                return category;
            }
        }
        return null;
    }

}
