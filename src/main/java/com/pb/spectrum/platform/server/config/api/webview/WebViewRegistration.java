/*
 * Carries a product's view registration as a bean. Its lists start null and are set whole through
 * setters, and Jackson's NON_NULL rule drops any field that was never set. addServiceView is the
 * one method with logic: it creates the service list on first use, scans it for the name, and
 * appends a new ServiceView only when none matches. It returns the existing or the new entry.
 * ProductGroupView's constructor reads these getters into its own collections. It keys services by
 * name, skips null lists and drops repeated JavaScript URLs.
 */
package com.pb.spectrum.platform.server.config.api.webview;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains the various view components for a given product.  Each product view contains
 * a unique product name and lists of metadata views, service views, database resource views and file server views
 * belonging to the given product.  Services inside a product should only be registered a single time within a product.
 *
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class WebViewRegistration {

    /**
     * ProductGroupView's constructor does not read this field; it uses productName and
     * productLabel.
     */
    private String name;

    private String productName;

    private String productLabel;

    private List<MetadataView> metadataViews;

    /**
     * Null until setServiceViews or the first addServiceView call, so getServiceViews can return
     * null.
     */
    private List<ServiceView> serviceViews;

    private List<ToolView> toolViews;

    private List<DatabaseResourceView> databaseResourceViews;

    private List<FileServerView> fileServerViews;

    private List<ResourceConnectionView> resourceConnectionViews;

    private List<EntityPropertiesView> entityPropertiesViews;

    private List<String> ngModules;

    /**
     * Repeats are kept here, and ProductGroupView.addJavascriptUrls skips URLs it already holds.
     */
    private List<String> javascriptUrls;

    private List<String> javascriptModules;


    public String getName() {
        return name;
    }

    public List<MetadataView> getMetadataViews() {
        return metadataViews;
    }

    public void setMetadataViews(List<MetadataView> metadataViews) {
        this.metadataViews = metadataViews;
    }


    public List<ServiceView> getServiceViews() {
        return serviceViews;
    }


    /**
     * Replaces the whole list, including entries added earlier through addServiceView.
     */
    public void setServiceViews(List<ServiceView> serviceViews) {
        this.serviceViews = serviceViews;
    }


    /**
     * Example: adding "geocode" with label A and then with label B leaves one entry, because the
     * second call returns the first entry and never uses B.
     */
    public ServiceView addServiceView(String name, String label) {
        // Created on first use so that getServiceView below can iterate without a null check.
        if (serviceViews == null) {
            serviceViews = new ArrayList<>();
        }
        ServiceView serviceView = getServiceView(name);
        if (serviceView == null) {
            serviceView = new ServiceView(name, label);
            serviceViews.add(serviceView);
        }

        return serviceView;
    }


    public List<ToolView> getToolViews() {
        return toolViews;
    }

    public void setToolViews(List<ToolView> toolViews) {
        this.toolViews = toolViews;
    }

    public List<DatabaseResourceView> getDatabaseResourceViews() {
        return databaseResourceViews;
    }

    public void setDatabaseResourceViews(List<DatabaseResourceView> databaseResourceViews) {
        this.databaseResourceViews = databaseResourceViews;
    }

    public List<FileServerView> getFileServerViews() {
        return fileServerViews;
    }

    public void setFileServerViews(List<FileServerView> fileServerViews) {
        this.fileServerViews = fileServerViews;
    }


    public void setName(String name) {
        this.name = name;
    }

    public List<String> getNgModules() {
        return ngModules;
    }

    public void setNgModules(List<String> ngModules) {
        this.ngModules = ngModules;
    }

    public List<String> getJavascriptUrls() {
        return javascriptUrls;
    }

    public void setJavascriptUrls(List<String> javascriptUrls) {
        this.javascriptUrls = javascriptUrls;
    }

    public List<String> getJavascriptModules() {
        return javascriptModules;
    }

    public void setJavascriptModules(List<String> javascriptModules) {
        this.javascriptModules = javascriptModules;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductLabel() {
        return productLabel;
    }

    public void setProductLabel(String productLabel) {
        this.productLabel = productLabel;
    }

    private ServiceView getServiceView(String serviceName) {
        // A linear scan, so each lookup walks the services in list order.
        for (ServiceView serviceView : serviceViews) {
            // getServiceName() is called on each stored entry, so a null element or a null name in
            // a list set through setServiceViews throws NullPointerException.
            if (serviceView.getServiceName().equals(serviceName)) {
                return serviceView;
            }
        }
        return null;
    }

    public List<ResourceConnectionView> getResourceConnectionViews() {
        return resourceConnectionViews;
    }

    public void setResourceConnectionViews(List<ResourceConnectionView> resourceConnectionViews) {
        this.resourceConnectionViews = resourceConnectionViews;
    }

    public List<EntityPropertiesView> getEntityPropertiesViews() {
        return entityPropertiesViews;
    }

    public void setEntityPropertiesViews(List<EntityPropertiesView> entityPropertiesViews) {
        this.entityPropertiesViews = entityPropertiesViews;
    }
}
