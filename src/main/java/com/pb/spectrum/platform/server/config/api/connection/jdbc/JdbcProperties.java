/*
 * Describes JDBC connection properties as PropertyMetadata and maps driver parameters and
 * connection-string templates onto them. JDBC holds driver parameter constants. CONNECTION keeps
 * two catalogues, a required list and an optional list, which its static block fills once.
 * Template placeholders resolve against the required list and driver parameters against the
 * optional list; any name found in neither gets newly built metadata. Every class here has a
 * private constructor, so all access is static.
 */
package com.pb.spectrum.platform.server.config.api.connection.jdbc;

import com.pb.spectrum.platform.server.config.api.connection.PropertyMetadata;
import com.pb.spectrum.platform.server.config.api.datasource.jdbc.DataSourceDriverParameter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class JdbcProperties
{
    private JdbcProperties() {}

    public static class JDBC
    {
        private JDBC() {}

        public static final String DRIVER_ACL_TYPE = "Resource Connection.Jdbc Driver";

        public static final DataSourceDriverParameter URL = new DataSourceDriverParameter("url","url");
        public static final DataSourceDriverParameter USERNAME = new DataSourceDriverParameter("username","user");
        public static DataSourceDriverParameter PASSWORD = new DataSourceDriverParameter("password","password");
    }

    public static class CONNECTION
    {
        private CONNECTION() {}

        public static final PropertyMetadata URL = new PropertyMetadata("url", "java.lang.String", "", "{$display:\"URL\", $description:\"JDBC URL\", $required:\"true\"}");

        /**
         * host and port are defined twice, once as the *_REQUIRED variants used for template
         * placeholders and once as the plain variants used for driver parameters. Both variants
         * share a name, so the lookup path alone decides which one is returned.
         */
        public static final PropertyMetadata HOST_REQUIRED = new PropertyMetadata("host", "java.lang.String", "", "{$display:\"Host\", $description:\"Host Name\", $required:\"true\"}");
        public static final PropertyMetadata INSTANCE = new PropertyMetadata("instance", "java.lang.String", "", "{$display:\"Instance\", $description:\"Instance Name\", $required:\"true\"}");
        public static final PropertyMetadata PORT_REQUIRED = new PropertyMetadata("port", "java.lang.Integer", "", "{$display:\"Port\", $description:\"Network port\", $required:\"true\", $allowed:[\"1\",\"65535\"]}");
        public static final PropertyMetadata VIRTUAL_DATA_SOURCE = new PropertyMetadata("virtualDataSource", "java.lang.String", "", "{$display:\"VirtualDataSource\", $description:\"Virtual Data Source\", $required:\"true\"}");

        public static final PropertyMetadata HOST = new PropertyMetadata("host", "java.lang.String", "", "{$display:\"Host\", $description:\"Host Name\", $required:\"false\"}");
        public static final PropertyMetadata USERNAME = new PropertyMetadata("username", "java.lang.String", "", "{$display:\"User Name\", $description:\"User Name\", $required:\"false\"}");
        public static final PropertyMetadata USER = new PropertyMetadata("user", "java.lang.String", "", "{$display:\"User\", $description:\"User Name\", $required:\"false\"}");
        public static PropertyMetadata PASSWORD = new PropertyMetadata("password", "java.lang.String", "", "{$display:\"Password\",$description:\"Password\",$required:\"false\",$masked:\"true\"}");
        public static final PropertyMetadata PORT = new PropertyMetadata("port", "java.lang.Integer", "", "{$display:\"Port\", $description:\"Network port\", $required:\"false\", $allowed:[\"1\",\"65535\"]}");

        /**
         * propertiesRequired serves getPropertiesMetadata and properties serves
         * getPropertyMetadata(DataSourceDriverParameter). maskedTokens holds the names compared
         * with lowercased tokens to set $masked.
         */
        private static List<PropertyMetadata> propertiesRequired = new ArrayList<>();
        private static List<PropertyMetadata> properties = new ArrayList<>();
        private static Set<String> maskedTokens = new HashSet<>();

        /**
         * Static initializers run in textual order, so the constants and collections above are
         * already assigned when this block fills them. The block must stay after their
         * declarations.
         */
        static
        {
            propertiesRequired.add(URL);
            propertiesRequired.add(HOST_REQUIRED);
            propertiesRequired.add(INSTANCE);
            propertiesRequired.add(PORT_REQUIRED);
            propertiesRequired.add(VIRTUAL_DATA_SOURCE);

            properties.add(HOST);
            properties.add(USERNAME);
            properties.add(USER);
            properties.add(PASSWORD);
            properties.add(PORT);

            maskedTokens.add(PASSWORD.getName());
        }

        /**
         * Matches the parameter's name, ignoring case, against the optional properties and returns
         * the shared constant when one is found. Otherwise it builds non-required string metadata
         * named by the lowercased token and displayed by the name, masked when that token is in
         * maskedTokens. Example: name "Port" returns PORT itself; name "Secret" with token
         * "PASSWORD" yields new metadata named "password", displayed as Secret.
         */
        public static PropertyMetadata  getPropertyMetadata(DataSourceDriverParameter parameter)
        {
            PropertyMetadata result = getPropertyMetadata(parameter.getName());
            if (result == null)
            {
                boolean masked = isMasked(parameter.getToken().toLowerCase());
                result = new PropertyMetadata(parameter.getToken().toLowerCase(), "java.lang.String", "", "{$display:\"" + parameter.getName() + "\", $required:\"false\",$masked:\"" + masked + "\"}");
            }
            return result;
        }

        public static Set<PropertyMetadata> getPropertiesMetadata(String connectionStringTemplate)
        {
            Set<PropertyMetadata> result = new LinkedHashSet<>();
            if (connectionStringTemplate != null)
            {
                int i = 0;
                do
                {
                    i = connectionStringTemplate.indexOf("${", i);
                    if (i != -1)
                    {
                        // The closing brace found is the first one after "${", so text such as
                        // "${a${b}" yields the name "a${b".
                        int j = connectionStringTemplate.indexOf("}", i);
                        if (j != -1)
                        {
                            String parameter = connectionStringTemplate.substring(i+2, j).trim();
                            PropertyMetadata property = getRequiredPropertyMetadata(parameter);
                            if (property == null)
                            {
                                property = new PropertyMetadata(parameter.toLowerCase(), "java.lang.String", "", "{$display:\"" + parameter + "\", $required:\"true\"}");
                            }
                            // A known placeholder that repeats resolves to the same shared
                            // constant, so the set keeps it only once.
                            result.add(property);
                            i = j;
                        }
                        else
                        {
                            // an unterminated placeholder ends the scan
                            i = -1;
                        }
                    }
                }
                while (i != -1);
            }
            return result;
        }

        private static PropertyMetadata getPropertyMetadata(String parameter)
        {
            // Returns the first optional property whose name equals the argument ignoring case, or
            // null. The argument must not be null because the filter lowercases it.
            return properties.stream().filter(propertyMetadata -> propertyMetadata.getName().toLowerCase().equals(parameter.toLowerCase())).findFirst().orElse(null);
        }

        private static PropertyMetadata getRequiredPropertyMetadata(String parameter)
        {
            return propertiesRequired.stream().filter(propertyMetadata -> propertyMetadata.getName().toLowerCase().equals(parameter.toLowerCase())).findFirst().orElse(null);
        }

        /**
         * contains is case-sensitive, so callers lowercase the token first.
         */
        private static boolean isMasked(String token)
        {
            return maskedTokens.contains(token);
        }
    }
}
