/*
 * STAND-IN for the platform server's resource connection configuration (the REST paths under
 * /managers/PlatformConfiguration/resourceconnections), part of a host program that is not in this project.
 * Connection types come from the settings file (connectiontype.<type>=<name>); connections are kept in memory.
 */
package standin;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.pb.spectrum.api.metadata.connection.ResourceConnectionType;
import com.pb.spectrum.platform.server.config.api.connection.ResourceConnectionDefinition;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

public class ResourceConnectionsStandIn {

    public static final String PATH = "/managers/PlatformConfiguration/resourceconnections";
    private static final String TYPE_PREFIX = "connectiontype.";

    /** An answer: HTTP status and body. */
    public static class Reply {
        public final int status;
        public final String body;

        Reply(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    private final ObjectMapper mapper = new ObjectMapper();
    private final Map<String, ResourceConnectionType> types = new TreeMap<String, ResourceConnectionType>();
    private final Map<String, ResourceConnectionDefinition> connections = new LinkedHashMap<String, ResourceConnectionDefinition>();

    public ResourceConnectionsStandIn(Properties settings) {
        for (String key : settings.stringPropertyNames()) {
            if (key.startsWith(TYPE_PREFIX)) {
                String name = settings.getProperty(key);
                types.put(name, new ResourceConnectionType(key.substring(TYPE_PREFIX.length()), name));
            }
        }
    }

    /** Answers one request; path is what follows PATH. */
    public synchronized Reply handle(String method, String path, InputStream body) throws IOException {
        String[] parts = path.substring(1).split("/");
        for (int i = 0; i < parts.length; i++) {
            parts[i] = URLDecoder.decode(parts[i], "UTF-8");
        }
        String route = method + " " + parts[0] + "/" + (parts.length - 1);
        switch (route) {
            case "GET types/0":
                List<Object> list = new ArrayList<Object>();
                for (ResourceConnectionType type : types.values()) {
                    list.add(Collections.singletonMap("resourceConnectionType", type));
                }
                return json(list);
            case "GET connection/2":
                ResourceConnectionDefinition found = connections.get(key(parts[1], parts[2]));
                return found == null ? new Reply(204, "") : json(found);
            case "GET connections/1":
                List<ResourceConnectionDefinition> ofType = new ArrayList<ResourceConnectionDefinition>();
                for (ResourceConnectionDefinition definition : connections.values()) {
                    if (definition.getResourceConnectionType().getName().equals(parts[1])) {
                        ofType.add(definition);
                    }
                }
                return json(ofType);
            case "POST connections/0":
            case "POST connection/0":
                ResourceConnectionDefinition definition = mapper.readValue(body, ResourceConnectionDefinition.class);
                String key = key(definition.getName(), definition.getResourceConnectionType().getName());
                if (!known(definition.getResourceConnectionType())) {
                    return new Reply(400, "Unknown connection type");
                }
                if (connections.containsKey(key) == parts[0].equals("connections")) {
                    return new Reply(parts[0].equals("connections") ? 409 : 404, "");
                }
                connections.put(key, definition);
                return new Reply(200, "");
            case "POST test/0":
                return known(mapper.readValue(body, ResourceConnectionDefinition.class).getResourceConnectionType())
                        ? new Reply(200, "") : new Reply(400, "Unknown connection type");
            case "POST test/1":
                ResourceConnectionType type = mapper.readValue(body, ResourceConnectionType.class);
                return known(type) && connections.containsKey(key(parts[1], type.getName())) ? new Reply(200, "") : new Reply(404, "");
            case "DELETE connections/2":
                return connections.remove(key(parts[1], parts[2])) != null ? new Reply(200, "") : new Reply(404, "");
            default:
                return new Reply(404, "");
        }
    }

    private boolean known(ResourceConnectionType type) {
        return type != null && type.equals(types.get(type.getName()));
    }

    private static String key(String name, String typeName) {
        return typeName + "/" + name;
    }

    private Reply json(Object value) throws IOException {
        return new Reply(200, mapper.writeValueAsString(value));
    }
}
