/*
 * Checks that DataSourceConnection keeps its "password" option encrypted under a key read from a
 * system property and returns it in clear through getOption. The second test checks that
 * DataSourceDriver builds a class loader over its jar URLs that defines classes itself. The key is
 * JVM-wide state shared by all tests, which is why the @After method removes it after each test.
 */
package com.pb.spectrum.platform.server.config.api.datasource.jdbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.g1.cdq.util.security.ColumnEncryptor;

import java.io.Serializable;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.URL;
import java.sql.Driver;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.JAXBContext;

import org.junit.After;
import org.junit.Test;

/** JDBC data source model: the encrypted password option and the driver's own class loader. */
public class DataSourceJdbcTest {

    /**
     * Runs after every test so a key set by one test cannot affect the others in the same JVM.
     */
    @After
    public void clearKey() {
        System.clearProperty(ColumnEncryptor.KEY_PROPERTY);
    }

    @Test
    public void passwordOptionIsKeptEncryptedAndGivenBackInClear() throws Exception {
        System.setProperty(ColumnEncryptor.KEY_PROPERTY, "test-key-one");
        Map<String, Serializable> options = new HashMap<>();
        options.put("password", "s3cret");
        options.put("host", "localhost");
        // The password goes in as clear text, alongside a host option that is not encrypted.
        DataSourceConnection connection = new DataSourceConnection(options, new DataSourceDriver());

        assertEquals("s3cret", connection.getOption("password"));
        assertEquals("localhost", connection.getOption("host"));
        // toString must hide the clear password while still listing other options as name=value
        // pairs.
        assertFalse(connection.toString().contains("s3cret"));
        assertTrue(connection.toString().contains("host=localhost"));

        // JAXB writes the options through OptionsMapXmlAdapter and reads them back
        JAXBContext context = JAXBContext.newInstance(DataSourceConnection.class);
        StringWriter xml = new StringWriter();
        context.createMarshaller().marshal(connection, xml);
        DataSourceConnection read = (DataSourceConnection) context.createUnmarshaller().unmarshal(new StringReader(xml.toString()));
        // The stored options must compare equal after the XML round trip, and the read copy must
        // still hide the password in toString.
        assertEquals(connection.getOptions(), read.getOptions());
        assertFalse(read.toString().contains("s3cret"));

        // another key cannot read it
        System.setProperty(ColumnEncryptor.KEY_PROPERTY, "test-key-two");
        try {
            connection.getOption("password");
            fail("decrypted with another key");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void classLoaderLoadsTheDriverFromTheJarNamed() throws Exception {
        // Locates the PostgreSQL jar already on the test class path through the driver class's
        // code source, so the driver can be loaded a second time from that jar.
        URL jar = org.postgresql.Driver.class.getProtectionDomain().getCodeSource().getLocation();
        DataSourceDriver driver = new DataSourceDriver("pg", "PostgreSQL", "org.postgresql.Driver",
                "jdbc:postgresql://${host}:${port}/${instance}", false, null,
                Collections.singletonList(new DataSourceDriverURL(jar.toString())));

        // The loader is built from the driver's own URL list and must be set before getClassLoader
        // is used below.
        driver.setClassLoader(driver.urls());

        Class<?> loaded = Class.forName(driver.getJdbcDriverClassName(), true, driver.getClassLoader());
        assertSame(driver.getClassLoader(), loaded.getClassLoader());
        // The new loader defines the driver class itself instead of delegating to the test's
        // loader, so the two Class objects differ.
        assertNotSame(org.postgresql.Driver.class, loaded);
        Driver jdbcDriver = (Driver) loaded.getConstructor().newInstance();
        assertTrue(jdbcDriver.acceptsURL("jdbc:postgresql://localhost:5432/db"));
        // the server side classes come along
        assertSame(driver.getClassLoader(),
                driver.getClassLoader().loadClass(DataSourceDriver.class.getName()).getClassLoader());

        DataSourceDriver noJars = new DataSourceDriver();
        noJars.setClassLoader(noJars.urls());
        // With no jar URLs, no loader is created and getClassLoader stays null.
        assertNull(noJars.getClassLoader());
    }
}
