/*
 * Checks ResourceConnectionRegistration, which builds the factory class it names through the class
 * loader given to initFactory. It keeps that one instance across later initFactory calls until
 * resetFactory. When the class cannot be found it stays uninitialized and passes on the
 * ClassNotFoundException. Also checks that an empty ResourceConnectionDefinition prints its null
 * options.
 */
package com.pb.spectrum.platform.server.config.api.connection;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.pb.spectrum.api.metadata.connection.ResourceConnection;
import com.pb.spectrum.api.metadata.connection.ResourceConnectionFactory;

import java.io.Serializable;
import java.util.Map;

import org.junit.Test;

/** The factory a resource connection registration names. */
public class ResourceConnectionTest {

    /** The factory class a product registers. */
    public static class TestFactory implements ResourceConnectionFactory {
        @Override
        public ResourceConnection createConnection(Map<String, Serializable> properties) {
            // Every connection made here answers test() with true, which shows that the factory in
            // use is this class.
            return () -> true;
        }
    }

    @Test
    public void registrationCreatesItsFactoryOnce() throws Exception {
        ResourceConnectionRegistration registration = new ResourceConnectionRegistration();
        // Given by name, so the registration has to load the class through the loader it is
        // handed.
        registration.setConnectionFactoryClass(TestFactory.class.getName());
        assertFalse(registration.isInitialized());

        registration.initFactory(getClass().getClassLoader());
        ResourceConnectionFactory factory = registration.getFactory();
        assertTrue(factory.createConnection(null).test());
        // A second initFactory, even with a null loader, keeps the factory that was already made.
        registration.initFactory(null);
        assertSame(factory, registration.getFactory());

        // resetFactory drops the instance, so the next initFactory loads the class again.
        registration.resetFactory();
        registration.setConnectionFactoryClass("no.such.Factory");
        try {
            registration.initFactory(getClass().getClassLoader());
            fail("created an unknown factory");
        } catch (ClassNotFoundException expected) {
            assertFalse(registration.isInitialized());
        }
    }

    @Test
    public void definitionWithoutTypeOrOptionsPrints() {
        // With no type or options set, toString still works and prints Options=null.
        assertTrue(new ResourceConnectionDefinition().toString().contains("Options=null"));
    }
}
