package com.pb.spectrum.platform.server.config.api.webview;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Contains all of the view components to display for a product.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ProductGroupView {

    private String productName;

    private String productLabel;

    /**
     * Keyed by service name in a TreeMap, so services come back sorted by name, a name holds at
     * most one view, and null names are rejected with NullPointerException.
     */
    private Map<String, ServiceView> serviceViews = new TreeMap<String, ServiceView>();

    /**
     * The view sets drop duplicates by equals and hashCode and keep no order.
     */
    private Set<MetadataView> metadataViews = new HashSet<MetadataView>();

    private Set<ToolView> toolViews = new HashSet<ToolView>();

    private Set<DatabaseResourceView> databaseResourceViews = new HashSet<DatabaseResourceView>();

    private Set<FileServerView> fileServerViews = new HashSet<FileServerView>();

    private Set<ResourceConnectionView> resourceConnectionViews = new HashSet<ResourceConnectionView>();

    private Set<EntityPropertiesView> entityPropertiesViews = new HashSet<EntityPropertiesView>();

    private Set<String> ngModules = new HashSet<String>();

    /**
     * A list, unlike the other collections, so scripts keep the order they were added in;
     * addJavascriptUrls skips repeats itself.
     */
    private List<String> javascriptUrls = new ArrayList<String>();

    private Set<String> javascriptModules = new HashSet<>();

    /**
     * Holds a set of link urls to translation files used to translate the view.
     */
    private Set<String> translationUrls = new HashSet<String>();

    public ProductGroupView(String productName, String productLabel) {
        this.productName = productName;
        this.productLabel = productLabel;
    }

    /**
     * Each add method ignores a null collection, so a registration with unset lists yields empty
     * ones here. The registration's name is not copied, and translation urls are added separately,
     * as a registration has none.
     */
    public ProductGroupView(WebViewRegistration webView) {
        this.setProductName(webView.getProductName());
        this.setProductLabel(webView.getProductLabel());
        this.addServiceViews(webView.getServiceViews());
        this.addMetadataViews(webView.getMetadataViews());
        this.addToolViews(webView.getToolViews());
        this.addDatabaseResourceViews(webView.getDatabaseResourceViews());
        this.addFileServerViews(webView.getFileServerViews());
        this.addNgModules(webView.getNgModules());
        this.addJavascriptUrls(webView.getJavascriptUrls());
        this.addJavascriptModules(webView.getJavascriptModules());
        this.addResourceConnectionViews(webView.getResourceConnectionViews());
        this.addEntityPropertiesViews(webView.getEntityPropertiesViews());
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

    /**
     * Gets a list of all the services within this product.
     *
     * @return  a list of all services within this product.
     */
    public List<ServiceView> getServiceViews() {
        // Returns a new list in service-name order; changes to it do not touch this view's map.
        if (serviceViews == null || serviceViews.isEmpty()){
            return new ArrayList<>();
        }

        return new ArrayList<>(serviceViews.values());
    }

    public void addServiceViews(Collection<ServiceView> serviceViews) {
        if (serviceViews == null || serviceViews.isEmpty()) {
            return;
        }

        // A later view with the same service name replaces an earlier one, both within this
        // collection and against views already held.
        for (ServiceView serviceView : serviceViews) {
            this.serviceViews.put(serviceView.getServiceName(), serviceView);
        }

    }

    /**
     * Adds a service into the map of service views.  If the service view exists, then it will be returned, otherwise
     * it will be created
     *
     * @param serviceName  the name of the service to add
     * @param label  the label to add to the service
     * @return  the newly created service view or the current one.
     */
    public ServiceView addServiceView(String serviceName, String label) {
        // An existing view is returned as is; the label is used only on creation and never updates
        // it.
        ServiceView serviceView = getServiceView(serviceName);
        if (serviceView == null) {
            serviceView = new ServiceView(serviceName, label);
            serviceViews.put(serviceView.getServiceName(), serviceView);
        }
        return serviceView;
    }

    /**
     * If the service is registered within this product group, then it will be returned, otherwise {@code null} will
     * be returned.
     *
     * @param serviceName  the name of the service to return
     * @return the service, if it is registered with this product group.
     */
    public ServiceView getServiceView(String serviceName) {
        // Returns null for unknown names; a null name throws, as TreeMap does not accept null
        // keys.
        if (serviceViews.containsKey(serviceName)) {
            return serviceViews.get(serviceName);
        }

        return null;
    }

    /**
     * If the service view name exists, then it will be removed.
     *
     * @param serviceName  the name of the service to remove
     */
    public void removeServiceView(String serviceName) {
        // Removing a name that is not present does nothing.
        if (serviceViews.containsKey(serviceName)) {
            serviceViews.remove(serviceName);
        }
    }

    /**
     * The getters return the live sets, so callers can change this view's contents through them.
     */
    public Set<MetadataView> getMetadataViews() {
        return this.metadataViews;
    }

    public Set<ToolView> getToolViews() {
        return this.toolViews;
    }

    public void addMetadataViews(Collection<MetadataView> metadataViews) {
        if (metadataViews != null) this.metadataViews.addAll(metadataViews);
    }

    public void addToolViews(Collection<ToolView> toolViews) {
        if (toolViews != null) this.toolViews.addAll(toolViews);
    }

    public Set<DatabaseResourceView> getDatabaseResourceViews() {
        return this.databaseResourceViews;
    }

    public void addDatabaseResourceViews(Collection<DatabaseResourceView> databaseResourceViews) {
        if (databaseResourceViews != null) this.databaseResourceViews.addAll(databaseResourceViews);
    }

    public Set<FileServerView> getFileServerViews() {
        return this.fileServerViews;
    }

    public void addFileServerViews(Collection<FileServerView> fileServerViews) {
        if (fileServerViews != null) this.fileServerViews.addAll(fileServerViews);
    }

    public Set<String> getNgModules() {
        return this.ngModules;
    }

    public void addNgModules(Collection<String> ngModules) {
        if (ngModules != null) {
            this.ngModules.addAll(ngModules);
        }
    }

    public List<String> getJavascriptUrls() {
        return this.javascriptUrls;
    }

    public void addJavascriptUrls(List<String> javascriptUrls) {
        if (javascriptUrls != null) {
            javascriptUrls.forEach(url -> {
                // A linear contains check per url keeps each url at its first position; adding [a,
                // b, a] gives [a, b].
                if (!this.javascriptUrls.contains(url)) {
                    this.javascriptUrls.add(url);
                }
            });
        }
    }

    public Set<String> getJavascriptModules() {
        return javascriptModules;
    }

    public void addJavascriptModules(List<String> javascriptModules) {
        if (javascriptModules != null) {
            this.javascriptModules.addAll(javascriptModules);
        }
    }

    public Set<String> getTranslationUrls() {
        return this.translationUrls;
    }

    public void addTranslationUrls(Collection<String> translationUrls) {
        this.translationUrls.addAll(translationUrls);
    }

    public void addTranslationUrl(String translationUrl) {
        if (!translationUrls.contains(translationUrl)) {
            translationUrls.add(translationUrl);
        }
    }

    public void removeTranslationUrl(String translationUrl) {
        translationUrls.remove(translationUrl);
    }

    public Set<ResourceConnectionView> getResourceConnectionViews() {
        return resourceConnectionViews;
    }

    /**
     * Replaces the set itself; later add calls write into the given set, which must be mutable.
     */
    public void setResourceConnectionViews(Set<ResourceConnectionView> resourceConnectionViews) {
        this.resourceConnectionViews = resourceConnectionViews;
    }

    public void addResourceConnectionViews(Collection<ResourceConnectionView> resourceConnectionViews) {
        if (resourceConnectionViews != null) {
            this.resourceConnectionViews.addAll(resourceConnectionViews);
        }
    }

    public Set<EntityPropertiesView> getEntityPropertiesViews() {
        return entityPropertiesViews;
    }

    /**
     * As with setResourceConnectionViews, the given set is adopted and receives later additions.
     */
    public void setEntityPropertiesViews(Set<EntityPropertiesView> entityPropertiesViews) {
        this.entityPropertiesViews = entityPropertiesViews;
    }

    public void addEntityPropertiesViews(Collection<EntityPropertiesView> entityPropertiesViews) {
        if (entityPropertiesViews != null) {
            this.entityPropertiesViews.addAll(entityPropertiesViews);
        }
    }
}
