package com.pb.spectrum.platform.server.config.api.webview;

import com.pb.spectrum.platform.server.config.api.service.ServiceNotFoundConfigurationException;

import java.util.Collection;
import java.util.Set;

/**
 * Interface for web view configuration providers.
 */
public interface WebViewConfigurationProvider {

    /**
     * Resource path prefix ending in a slash, so a file name can be appended directly.
     */
    String CAR_INF_VIEWS = "CAR-INF/views/";

    /**
     * Gets all views.
     *
     * @return
     *      A collection of product views.
     */
    Collection<ProductGroupView> getProductViews();

    /**
     * Gets the specified view.
     *
     * @param productName the name of the product to retrieve
     * @return              the productGroupView to return
     *
     */
    ProductGroupView getProductGroupView(String productName);

    /**
     * Gets the specified view.
     *
     * @param name
     *      The name of the view to find.
     * @return
     *      The view, or {@code null} if not found.
     * @throws WebViewConfigurationException
     *      If unable to read or parse all the view definitions.
     */
    ServiceViewRegistration getServiceView(String name)
            throws ServiceNotFoundConfigurationException, WebViewConfigurationException;

    /**
     * Registers new view definitions.
     *
     * @param webViewRegistration the product view to register
     */
    void registerWebView(WebViewRegistration webViewRegistration);

    /**
     * Unregisters view definitions contained in the specified product.
     *
     * @param productName The name of the product to unregister.
     */
    void unregisterWebView(String productName);

    /**
     * Takes a product name; unregisterService below identifies the service by name alone.
     */
    void registerService(String productName, String serviceName);

    void unregisterService(String serviceName);

    /**
     * Reads the CAR view resource at the given path.
     *
     * @param path the resource file path
     * @return the carViewResource referenced by the path parameter.
     */
    CarViewResource readResource(String path);

    /**
     * Lists all CAR view resources.
     *
     * @return a set of all carViewResources
     */
    Set<CarViewResource> listCarViewResources();

    /**
     * Registers the given CAR view resources.
     *
     * @param carViewResources  the set of carViewResources to register
     */
    void registerCarViewResources(Set<CarViewResource> carViewResources);

    /**
     * Two ways to drop CAR view resources: by owning product or by location.
     */
    void unregisterCarViewResourcesByProduct(String productName);

    void unregisterCarViewResourcesByLocation(String location);
}
