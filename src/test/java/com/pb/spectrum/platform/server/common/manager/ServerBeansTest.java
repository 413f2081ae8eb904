/*
 * Checks two things: LifecycleManager and AddressResolver. LifecycleManager calls methods named as
 * bean.method on beans of its application context, in list order on start and on stop, and reports
 * an unknown bean by name. AddressResolver returns the address it was given, or this host's
 * address when given empty, null or the literal placeholder text.
 */
package com.pb.spectrum.platform.server.common.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.pb.spectrum.platform.server.common.network.AddressResolver;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.springframework.beans.MutablePropertyValues;
import org.springframework.beans.factory.NoSuchBeanDefinitionException;
import org.springframework.context.support.StaticApplicationContext;

/** Lifecycle calls in a small Spring context, and address resolution. */
public class ServerBeansTest {

    public static class Part {
        /**
         * Static and shared by every Part, so calls from both beans land in one list in call
         * order; it is cleared before the run.
         */
        static final List<String> calls = new ArrayList<String>();
        private String name;

        public void setName(String name) {
            this.name = name;
        }

        public void open() {
            calls.add(name + ".open");
        }

        public void close() {
            calls.add(name + ".close");
        }
    }

    @Test
    public void lifecycleCallsBeanMethodsInOrderAndReportsUnknownBean() throws Exception {
        StaticApplicationContext context = new StaticApplicationContext();
        // Each bean gets its name as a property, so the calls of the two beans can be told apart.
        context.registerSingleton("db", Part.class, new MutablePropertyValues().add("name", "db"));
        context.registerSingleton("web", Part.class, new MutablePropertyValues().add("name", "web"));
        context.refresh();
        LifecycleManager manager = new LifecycleManager();
        manager.setApplicationContext(context);
        manager.setInitializeMethods(Arrays.asList("db.open", "web.open"));
        // Stop follows this list exactly as given, so the reversed order here is the order
        // expected.
        manager.setDestroyMethods(Arrays.asList("web.close", "db.close"));
        Part.calls.clear();
        manager.start();
        manager.stop();
        assertEquals(Arrays.asList("db.open", "web.open", "web.close", "db.close"), Part.calls);

        // cache names no bean, so start throws NoSuchBeanDefinitionException carrying the bean
        // name cache.
        manager.setInitializeMethods(Arrays.asList("cache.open"));
        try {
            manager.start();
            fail();
        } catch (NoSuchBeanDefinitionException expected) {
            assertEquals("cache", expected.getBeanName());
        }
        context.close();
    }

    @Test
    public void addressIsTheSetOneOrThisMachinesForEmptyOrPlaceholder() throws Exception {
        String local = InetAddress.getLocalHost().getHostAddress();
        // Each case pairs an input with its expected result; empty, null and the unreplaced
        // ${server.address} all fall back to this machine's address.
        for (String[] c : new String[][] {{"10.1.2.3", "10.1.2.3"}, {"", local}, {"${server.address}", local}, {null, local}}) {
            AddressResolver resolver = new AddressResolver();
            resolver.setAddress(c[0]);
            // The input serves as the assertion message, so a failure names its case.
            assertEquals(c[0], c[1], resolver.getObject());
        }
    }
}
