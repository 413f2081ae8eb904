/*
 * Checks that a ProductGroupView built from a WebViewRegistration copies the product name and
 * label and drops duplicate service views, tool views, connection views, script URLs and module
 * names. It also checks that a ServiceViewRegistration files options that have no category under a
 * default category, and creates named categories once.
 */
package com.pb.spectrum.platform.server.config.api.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** A product's views merged from its registration, and the categories of a service view. */
public class ProductGroupViewTest {

    @Test
    public void registrationIsMergedWithoutDuplicates() {
        ToolView tool = new ToolView();
        ResourceConnectionView connection = new ResourceConnectionView();
        WebViewRegistration registration = new WebViewRegistration();
        registration.setProductName("dq");
        registration.setProductLabel("Data Quality");
        ServiceView validate = new ServiceView("Validate", "new");
        // "Validate" is registered twice; later checks show the later view, "new", is the one
        // kept.
        registration.setServiceViews(new ArrayList<>(Arrays.asList(new ServiceView("Validate", "old"), new ServiceView("Assign", "A"), validate)));
        ServiceView parse = registration.addServiceView("Parse", "P");
        // addServiceView returns the existing view for a known name instead of adding another.
        assertSame(parse, registration.addServiceView("Parse", "again"));
        WebViewRegistration empty = new WebViewRegistration();
        // On a registration with no service list yet, addServiceView creates the list holding just
        // the new view.
        assertEquals(Collections.singletonList(empty.addServiceView("Parse", "P")), empty.getServiceViews());
        registration.setToolViews(Arrays.asList(tool, tool, new ToolView()));
        registration.setResourceConnectionViews(Arrays.asList(connection, connection));
        registration.setJavascriptUrls(Arrays.asList("b.js", "a.js", "b.js"));
        registration.setNgModules(Arrays.asList("dq", "dq"));

        ProductGroupView view = new ProductGroupView(registration);

        assertEquals("dq", view.getProductName());
        assertEquals("Data Quality", view.getProductLabel());
        List<ServiceView> services = view.getServiceViews();
        // Three distinct services remain; Assign before Parse is name order, not registration
        // order.
        assertEquals(3, services.size());
        assertEquals("Assign", services.get(0).getServiceName());
        assertSame(parse, services.get(1));
        assertSame(validate, view.getServiceView("Validate"));
        assertSame(validate, view.addServiceView("Validate", "other"));
        // The repeated tool is dropped, but a second, separate ToolView is kept, giving 2.
        assertEquals(2, view.getToolViews().size());
        assertEquals(Collections.singleton(connection), view.getResourceConnectionViews());
        // Duplicate script URLs are dropped while the first-seen order is kept.
        assertEquals(Arrays.asList("b.js", "a.js"), view.getJavascriptUrls());
        assertEquals(Collections.singleton("dq"), view.getNgModules());
        assertTrue(view.getMetadataViews().isEmpty());
        assertTrue(view.getEntityPropertiesViews().isEmpty());

        view.removeServiceView("Validate");
        // After removal, looking the service up gives null.
        assertNull(view.getServiceView("Validate"));
    }

    @Test
    public void optionsWithoutCategoryGoToTheDefaultOne() {
        ServiceViewRegistration registration = new ServiceViewRegistration("Validate", null);
        // A null category name gives the default category, labelled DEFAULT_CATEGORY_NAME, and
        // asking for "Options" returns that same object.
        CategoryView options = registration.getCategory(null);
        assertEquals(ServiceViewRegistration.DEFAULT_CATEGORY_NAME, options.getLabel());
        assertSame(options, registration.getCategory("Options"));
        CategoryView advanced = registration.getCategory("Advanced");
        // A category is created on first request and returned on later ones; getCategories lists
        // them in creation order.
        assertSame(advanced, registration.getCategory("Advanced"));
        assertEquals(Arrays.asList(options, advanced), registration.getCategories());
    }
}
