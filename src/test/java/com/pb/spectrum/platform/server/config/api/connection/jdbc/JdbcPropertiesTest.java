/*
 * Checks how JdbcProperties.CONNECTION turns a JDBC connection string template into property
 * metadata, and how it maps a driver parameter to property metadata. The names helper flattens the
 * metadata for a template into a list of names. Because that list keeps iteration order, the
 * assertions also fix the order in which placeholders are reported.
 */
package com.pb.spectrum.platform.server.config.api.connection.jdbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.pb.spectrum.platform.server.config.api.connection.PropertyMetadata;
import com.pb.spectrum.platform.server.config.api.datasource.jdbc.DataSourceDriverParameter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** Connection properties read from a JDBC connection string template and from driver parameters. */
public class JdbcPropertiesTest {

    /**
     * Keeps the names in the order getPropertiesMetadata yields them, so a list comparison also
     * checks placeholder order.
     */
    private static List<String> names(String template) {
        List<String> names = new ArrayList<>();
        for (PropertyMetadata property : JdbcProperties.CONNECTION.getPropertiesMetadata(template)) {
            names.add(property.getName());
        }
        return names;
    }

    @Test
    public void templateNamesItsPlaceholders() {
        assertEquals(Arrays.asList("host", "port", "instance"), names("jdbc:postgresql://${host}:${port}/${instance}"));
        // The placeholder "${ Port }" has spaces and mixed case, yet it resolves to the very
        // PORT_REQUIRED instance, so placeholder names are trimmed and matched without regard to
        // case.
        assertSame(JdbcProperties.CONNECTION.PORT_REQUIRED,
                JdbcProperties.CONNECTION.getPropertiesMetadata("jdbc:x://${ Port }").iterator().next());
        // unknown placeholders become properties in lower case; a known one counts once; unterminated ends the scan
        assertEquals(Arrays.asList("dbname", "host"), names("jdbc:x://${DbName};${host};${HOST};${user"));
        // A null template yields an empty result rather than an exception.
        assertTrue(names(null).isEmpty());
    }

    @Test
    public void driverParametersMapToKnownOrMaskedProperties() {
        assertSame(JdbcProperties.CONNECTION.USERNAME, JdbcProperties.CONNECTION.getPropertyMetadata(JdbcProperties.JDBC.USERNAME));
        // The expected name "password" is the lower-cased second constructor argument.
        PropertyMetadata secret = JdbcProperties.CONNECTION.getPropertyMetadata(new DataSourceDriverParameter("Secret", "PASSWORD"));
        assertEquals("password", secret.getName());
        PropertyMetadata schema = JdbcProperties.CONNECTION.getPropertyMetadata(new DataSourceDriverParameter("Schema", "Schema"));
        assertEquals("schema", schema.getName());
        // The default value must be an empty string, not null; the metadata's toString serves as
        // the failure message.
        assertTrue(schema.toString(), schema.getDefaultValue().isEmpty());
    }
}
