/*
 * Runs a PlatformServer that is started once for the class, and checks RemoteServerEntry,
 * RemoteServerSupport, RemoteClassLoaderFactory and HessianRemoteServiceFactory against it.
 * RemoteServerEntry logs in, reads the version and calls services. RemoteServerSupport keeps one
 * entry per server and tells its processors about adds, updates and removals.
 * RemoteClassLoaderFactory loads classes served from the server, and the factory and entry build
 * service URLs. The served classes are compiled at startup into a temporary folder the test class
 * path lacks, so a successful load can only come from the server. The server, its version and the
 * folder are shared by all tests.
 */
package com.pb.spectrum.platform.server.common.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.pb.spectrum.platform.server.common.hessian.HessianRemoteServiceFactory;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.function.Supplier;

import javax.tools.ToolProvider;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.PlatformServer;

/** Remote servers as the platform joins them: RemoteServerEntry, RemoteServerSupport and RemoteClassLoaderFactory against the stand-in. */
public class RemoteServerTest
{

    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();

    private static PlatformServer server;
    /**
     * The version read from the loaded settings, which the server is expected to report exactly.
     */
    private static String version;
    private final HessianRemoteServiceFactory factory = new HessianRemoteServiceFactory();
    /**
     * An instance field, so each test starts with an empty list; the inner Recorder appends to it.
     */
    private final List<String> calls = new ArrayList<String>();

    /** Starts the stand-in serving classes compiled here, which the test's own class path does not hold. */
    @BeforeClass
    public static void startServer() throws Exception
    {
        File sources = folder.newFolder("src");
        File classes = folder.newFolder("classes");
        List<String> arguments = new ArrayList<String>(Arrays.asList("-d", classes.getPath()));
        // Greeting implements Supplier, so the test can call it through an interface its own
        // loader knows, without naming a class it cannot load.
        arguments.add(source(sources, "remote/Greeting.java", "package remote; public class Greeting implements "
                + "java.util.function.Supplier<String> { public String get() { return \"served\"; } }"));
        // A class whose name ends in ObjectFactory, which the loader must hide by suffix.
        arguments.add(source(sources, "remote/ObjectFactory.java", "package remote; public class ObjectFactory { }"));
        // A class under org.springframework, a prefix the loader must refuse.
        arguments.add(source(sources, "org/springframework/remote/Hidden.java", "package org.springframework.remote; public class Hidden { }"));
        // The system compiler returns 0 only when every source compiles; the null streams make it
        // use the standard ones.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, arguments.toArray(new String[0])));
        // A resource that the loader must hide by its name.
        Files.write(new File(classes, "jndi.properties").toPath(), "a=b".getBytes());
        Properties settings = PlatformServer.load("stubs/platform.properties");
        // classloader.path points the server at the freshly compiled classes.
        settings.setProperty("classloader.path", classes.getPath());
        version = settings.getProperty("version");
        // Port 0 is passed in, and the port actually in use is read back through getPort.
        server = new PlatformServer(0, settings);
        server.start();
        // as the platform server does, the esauth: URLs go to the host's handler
        System.setProperty("java.protocol.handler.pkgs", "standin");
    }

    private static String source(File root, String path, String code) throws Exception
    {
        // Writes code under root at path, creating parent folders, and returns the file path to
        // hand to the compiler.
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), code.getBytes());
        return file.getPath();
    }

    @AfterClass
    public static void stopServer()
    {
        server.stop();
    }

    private static RemoteServer remoteServer(String id, String name, String password)
    {
        // Every server here is localhost on the running server's port, over plain http, as user
        // admin; only the password varies, and admin is the one that logs in.
        return new RemoteServer(id, name, "localhost", server.getPort(), false, "admin", password);
    }

    @Test
    public void entryTestsReadsVersionCallsServicesAndLogsOut() throws Exception
    {
        RemoteServer remoteServer = remoteServer("1", "Local", "admin");
        RemoteServerEntry entry = new RemoteServerEntry(remoteServer, factory);
        // test logs in and reads the version, which getServerVersion then returns; with a wrong
        // password it throws RemoteServerException, as checked below.
        entry.test();
        assertEquals(version, entry.getServerVersion());
        assertEquals(version, ((RemoteServerVersionProvider) entry.createService(RemoteServerVersionProvider.class)).getServerVersion());
        // The token is kept from before close, to show that close makes the server reject it.
        String authorization = entry.getAuthString();
        entry.close();
        try
        {
            ((RemoteServerVersionProvider) factory.createService(remoteServer, RemoteServerVersionProvider.class, authorization)).getServerVersion();
            fail("the token outlived close()");
        }
        catch (RuntimeException expected)
        {
        }
        try
        {
            // Password wrong, so test must throw RemoteServerException.
            new RemoteServerEntry(remoteServer("2", "Wrong", "wrong"), factory).test();
            fail("a wrong password passed the test");
        }
        catch (RemoteServerException expected)
        {
        }
    }

    /**
     * Logs each callback as processor name, action and server name, for example first add A.
     */
    private class Recorder implements RemoteServerProcessor
    {
        private final String name;

        Recorder(String name)
        {
            this.name = name;
        }

        public void processAddEntry(RemoteServerEntry entry)
        {
            calls.add(name + " add " + entry.getRemoteServer().getName());
        }

        public void processUpdateEntry(RemoteServerEntry currentEntry, RemoteServerEntry newEntry)
        {
            calls.add(name + " update " + currentEntry.getRemoteServer().getName() + ">" + newEntry.getRemoteServer().getName());
        }

        public void processRemoveEntry(RemoteServerEntry entry)
        {
            calls.add(name + " remove " + entry.getRemoteServer().getName());
        }
    }

    @Test
    public void supportTracksEntriesThroughItsProcessors() throws Exception
    {
        RemoteServerSupport support = new RemoteServerSupport();
        support.setRemoteServiceFactory(factory);
        support.setEntryProcessors(Arrays.<RemoteServerProcessor>asList(new Recorder("first"), new Recorder("second")));
        RemoteServer a = remoteServer("1", "A", "admin");
        // Shares a's id but has a new name; after the update, getEntry(a) finds the entry now
        // holding b.
        RemoteServer b = remoteServer("1", "B", "admin");
        assertTrue(support.remoteServerAdded(a));
        assertSame(a, support.getEntry(a).getRemoteServer());
        assertTrue(support.remoteServerUpdated(a, b));
        assertSame(b, support.getEntry(a).getRemoteServer());
        // An add or update whose server fails login returns false and reaches no processor, and
        // the failed update leaves B in place, as the later removal of B shows.
        assertFalse(support.remoteServerUpdated(b, remoteServer("1", "C", "wrong")));
        assertFalse(support.remoteServerAdded(remoteServer("2", "D", "wrong")));
        support.remoteServerRemoved(b);
        assertNull(support.getEntry(b));
        // Adds and updates reach processors in list order, while removal reaches them in reverse
        // order.
        assertEquals(Arrays.asList("first add A", "second add A", "first update A>B", "second update A>B",
                "second remove B", "first remove B"), calls);
    }

    @Test
    public void classLoaderLoadsServedClassesAndRefusesExcludedNames() throws Exception
    {
        RemoteServerEntry entry = new RemoteServerEntry(remoteServer("1", "Local", "admin"), factory);
        // The entry is logged in before the loader is made from it, and closed at the end.
        entry.login();
        ClassLoader loader = new RemoteClassLoaderFactory().getClassLoader(entry, null);
        // Shows the test's own loader cannot see Greeting, so the load below has to come from the
        // server.
        assertNull(getClass().getClassLoader().getResource("remote/Greeting.class"));
        Class<?> greeting = loader.loadClass("remote.Greeting");
        // The class is defined by the remote loader itself rather than by a parent.
        assertSame(loader, greeting.getClassLoader());
        // Called through Supplier, a type both loaders share; the served code returns served.
        assertEquals("served", ((Supplier<?>) greeting.newInstance()).get());
        // refused by prefix, suffix and name
        try
        {
            // Refused by its org.springframework prefix, so loadClass throws
            // ClassNotFoundException.
            loader.loadClass("org.springframework.remote.Hidden");
            fail("an excluded prefix was loaded");
        }
        catch (ClassNotFoundException expected)
        {
        }
        // getResource applies the same refusals: the served class is found, while the prefix, the
        // ObjectFactory suffix and jndi.properties are all hidden.
        assertNotNull(loader.getResource("remote/Greeting.class"));
        assertNull(loader.getResource("org/springframework/remote/Hidden.class"));
        assertNull(loader.getResource("remote/ObjectFactory.class"));
        assertNull(loader.getResource("jndi.properties"));
        entry.close();
    }

    @Test
    public void urlsNameTheServiceAndCarryTheAuthorization() throws Exception
    {
        RemoteServer secure = new RemoteServer("3", "Secure", "remote.host", 8443, true, "admin", "admin");
        // The secure flag gives https and the port 8443, and the path is managers/remoting/ plus
        // the interface's simple name.
        assertEquals("https://remote.host:8443/managers/remoting/RemoteServerVersionProvider",
                factory.createUrl(secure, RemoteServerVersionProvider.class).toString());
        // Port 0 and the plain flag give a URL with no port and the http scheme segment.
        RemoteServerEntry entry = new RemoteServerEntry(new RemoteServer("4", "Plain", "remote.host", 0, false, "admin", "admin"), factory);
        assertEquals("esauth://remote.host/http/" + entry.getAuthString() + "/managers/x?a=b", entry.getUrl("managers/x", "a=b"));
        assertEquals("esauth://remote.host/http/" + entry.getAuthString(), entry.getUrl(null, null));
    }
}
