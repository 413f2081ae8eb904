/*
 * Manages named resource connections on the server through its REST configuration endpoints, with
 * definitions sent and received as JSON through Jackson. It can list types, fetch, add, update,
 * delete and test connections, and each call takes the current connection from the injected
 * CliContext. Callers name a connection type by a short case-insensitive alias, which
 * getTypeByName resolves through a cached map. When an alias is missing from the cache, the type
 * list is fetched again from the server. Most failures are wrapped in ResourceConnectionException.
 * The exceptions are the test methods, which log and return false, and get by name, which passes
 * REST errors through unchanged.
 */
package com.pb.spectrum.cli.resource;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.pb.spectrum.api.cli.CliContext;
import com.pb.spectrum.api.cli.CliException;
import com.pb.spectrum.api.cli.CliRESTException;
import com.pb.spectrum.api.cli.RESTConnection;
import com.pb.spectrum.api.metadata.connection.ResourceConnectionException;
import com.pb.spectrum.api.metadata.connection.ResourceConnectionType;
import com.pb.spectrum.platform.server.config.api.connection.ResourceConnectionDefinition;
import com.pb.spectrum.platform.server.config.api.connection.ResourceConnectionSecurableType;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ResourceConnectionCli {

	private static final Logger logger = LoggerFactory.getLogger(ResourceConnectionCli.class);
	
    /**
     * Base path for every request here. Methods append /connections, /connection, /test or /types
     * to it.
     */
    public static final String RESOURCE_CONNECTION_URL = "/managers/PlatformConfiguration/resourceconnections";

	private CliContext context;
	/**
	 * Cache from upper-case alias to type, shared by every method through getTypeByName. It stays
	 * as loaded until the next refresh clears and rebuilds it.
	 */
	private Map<String,ResourceConnectionType> resourceConnectionTypeMap = new HashMap<String,ResourceConnectionType>();
	
	@Autowired
	public void setContext(CliContext context)
	{
		this.context = context;
	}
	
	
	/**
	 * @param name - name of connection
	 * @param typeName - non-localized alias of connection type
	 * @param options
	 * @throws ResourceConnectionException
	 */
	public void add(String name, String typeName, Map<String,String> options) throws ResourceConnectionException {
		try {
			// Looks up the connection before creating it. Since get returns null on a NO_CONTENT
			// reply, any non-null definition means the name is already taken for this type. An
			// unknown type alias also fails here, before anything is posted.
			ResourceConnectionDefinition connectionDefinition = get(name, typeName);
			if (connectionDefinition != null) throw new ResourceConnectionException("Connection already exists");
			RESTConnection connection = context.getConnection();
			ResourceConnectionType type = getTypeByName(typeName);
			// New definitions are built with false as the second argument and the caller's
			// options. The JSON body goes to the plural connections path.
			connectionDefinition = new ResourceConnectionDefinition(name, false, type, options);
			String contents = getResourceConnectionDefinitionJsonString(connectionDefinition);
			connection.post(RESOURCE_CONNECTION_URL + "/connections", contents, MediaType.APPLICATION_JSON_TYPE, MediaType.TEXT_PLAIN_TYPE);
		} catch (ResourceConnectionException e) {
			throw e;
        } catch (Exception e) {
            throw new ResourceConnectionException(e);
        }
	}
	
	/**
	 * @param name - name of connection
	 * @param typeName - non-localized alias of connection type
	 * @param options
	 * @throws ResourceConnectionException
	 */
	public void update(String name, String typeName, Map<String,String> options) throws ResourceConnectionException {
		try {
			RESTConnection connection = context.getConnection();
			// Update starts from the server's stored definition, so fields not set here are sent
			// back as fetched.
			ResourceConnectionDefinition connectionDefinition = get(name, typeName);
			if (connectionDefinition == null) throw new ResourceConnectionException("Connection does not exist");
			// Options are replaced, not merged. For example, stored options {host, port} updated
			// with {host} end up holding only host.
			if (connectionDefinition.getOptions() == null) {
				connectionDefinition.setOptions(new ArrayList<ResourceConnectionDefinition.OptionValue>());
			} else {
				connectionDefinition.getOptions().clear();
			}
			for(Map.Entry<String, String> entry: options.entrySet()) {
				connectionDefinition.getOptions().add(new ResourceConnectionDefinition.OptionValue(entry.getKey(), entry.getValue()));
			}
			// Securable type and permissions are nulled, so they are sent as null rather than
			// echoing what the server returned.
			connectionDefinition.setSecurableType(null);
			connectionDefinition.setPermissions(null);
			String contents = getResourceConnectionDefinitionJsonString(connectionDefinition);
			// Update posts to the singular connection path, while add posts to the plural one.
			connection.post(RESOURCE_CONNECTION_URL + "/connection", contents, MediaType.APPLICATION_JSON_TYPE, MediaType.TEXT_PLAIN_TYPE);

		} catch (ResourceConnectionException e) {
			throw e;
        } catch (Exception e) {
            throw new ResourceConnectionException(e);
        }
	}
	
	/**
	 * @param name - name of connection
	 * @param typeName - non-localized alias of connection type
	 * @throws ResourceConnectionException
	 */
	public void delete(String name, String typeName) throws ResourceConnectionException {
		try {
			RESTConnection connection = context.getConnection();
			// The URL carries the server's type name from the cached type, not the caller's alias.
			// Both segments are URL-encoded as UTF-8, so a name like "my conn" becomes "my+conn".
			ResourceConnectionType connectionType = getTypeByName(typeName);
			// Unlike add and update, no lookup precedes the delete request.
			connection.delete(RESOURCE_CONNECTION_URL + "/connections/" + URLEncoder.encode(name, "UTF-8") + "/" + URLEncoder.encode(connectionType.getName(), "UTF-8"));

			
		} catch (ResourceConnectionException e) {
			throw e;
        } catch (Exception e) {
            throw new ResourceConnectionException(e);
        }
	}

	/**
	 * Test connection
	 * @param name - name of connection
	 * @param typeName - non-localized alias of connection type
	 * @param options
	 * @throws ResourceConnectionException
	 */
	public boolean test(String name, String typeName, Map<String,String> options)  throws ResourceConnectionException {
		try {
			RESTConnection connection = context.getConnection();
			ResourceConnectionType type = getTypeByName(typeName);
			// The unsaved definition is posted for the server to try, and the response text is
			// ignored.
			ResourceConnectionDefinition connectionDefinition = new ResourceConnectionDefinition(name, false, type, options);
			String contents = getResourceConnectionDefinitionJsonString(connectionDefinition);
			connection.post(RESOURCE_CONNECTION_URL + "/test", contents, MediaType.APPLICATION_JSON_TYPE, MediaType.TEXT_PLAIN_TYPE);

			// True means only that the post returned without throwing.
			return true;
		} catch (ResourceConnectionException e) {
			throw e;
		} catch (Exception e) {
			logger.debug("connection test failed ",e);
			return false;
		}
	}
	
	/**
	 * Test saved connection
	 * @param name - name of connection
	 * @param typeName - non-localized alias of connection type
	 * @throws ResourceConnectionException
	 */
	public boolean test(String name, String typeName)  throws ResourceConnectionException {
		try {
			// The saved connection must exist first. Only the type is sent as the body, with the
			// URL-encoded connection name in the path.
			ResourceConnectionDefinition connectionDefinition = get(name, typeName);
            if (connectionDefinition == null) throw new ResourceConnectionException("Connection does not exist");
			RESTConnection connection = context.getConnection();
			ResourceConnectionType type = getTypeByName(typeName);
			String contents = getResourceConnectionTypeJsonString(type);
            connection.post(RESOURCE_CONNECTION_URL + "/test/" + URLEncoder.encode(name, "UTF-8"), contents, MediaType.APPLICATION_JSON_TYPE, MediaType.TEXT_PLAIN_TYPE);

            return true;
        } catch (ResourceConnectionException e) {
            throw e;
        } catch (Exception e) {
            logger.debug("connection test failed ",e);
            return false;
        }
	}
	
	/**
	 * Gets a specific connection
	 * @param name - name of connection
	 * @param typeName - non-localized alias of connection type
	 * @return a ResourceConnectionDefinition
	 * @throws ResourceConnectionException
	 * @throws CliRESTException
	 */
	public ResourceConnectionDefinition get(String name, String typeName) throws ResourceConnectionException, CliRESTException {
        try {
            ResourceConnectionType connectionType = getTypeByName(typeName);
    		RESTConnection connection = context.getConnection();
			// The path is /connection/{name}/{server type name}, with both parts URL-encoded.
			String connectionString = connection.get(RESOURCE_CONNECTION_URL + "/connection/" + URLEncoder.encode(name, "UTF-8") + "/" + URLEncoder.encode(connectionType.getName(), "UTF-8"), MediaType.APPLICATION_JSON_TYPE);
            return getResourceConnectionDefinition(connectionString);
        } catch (CliRESTException e){
            // NO_CONTENT marks a missing connection and becomes null, which add, update and the
            // saved-connection test rely on. Other REST errors are rethrown unwrapped, which is
            // why CliRESTException is declared.
            if (e.getStatus().equals(Response.Status.NO_CONTENT)) {
                return null;
            }
            else {
                throw e;
            }
        } catch (ResourceConnectionException e) {
            throw e;
        } catch (Exception e) {
            throw new ResourceConnectionException(e);
        }
	}
	
	/**
	 * Gets all connections of type typeName
	 * @param typeName - non-localized alias of connection type
	 * @return a list of ResourceConnectionDefinitions
	 * @throws ResourceConnectionException
	 */
	public List<ResourceConnectionDefinition> get(String typeName) throws ResourceConnectionException {
		try {
            ResourceConnectionType connectionType = getTypeByName(typeName);
            RESTConnection connection = context.getConnection();
            // Lists every connection of one type from the plural connections path, keyed by the
            // server's type name.
            String connectionStrings = connection.get(RESOURCE_CONNECTION_URL + "/connections/" + URLEncoder.encode(connectionType.getName(), "UTF-8"), MediaType.APPLICATION_JSON_TYPE);
            return getResourceConnectionDefinitions(connectionStrings);
        } catch (ResourceConnectionException e) {
            throw e;
        } catch (Exception e) {
            throw new ResourceConnectionException(e);
        }
	}

    public List<String> getTypes() throws ResourceConnectionException {
        try {
            // Always fetches the type list from the server and rebuilds the cache before returning
            // the sorted aliases. Any failure is wrapped in ResourceConnectionException.
            return refreshTypeMap();
        } catch (Exception e) {
            throw new ResourceConnectionException(e);
        }
    }
    
    private String getResourceConnectionDefinitionJsonString(ResourceConnectionDefinition resourceConnectionDefinition) throws JsonProcessingException {
        // Each JSON helper creates its own ObjectMapper with default settings. No mapper state is
        // shared between calls.
        ObjectMapper mapper = new ObjectMapper();
    	return mapper.writeValueAsString(resourceConnectionDefinition);
    }
    
    private String getResourceConnectionTypeJsonString(ResourceConnectionType resourceConnectionType) throws JsonProcessingException {
    	
        ObjectMapper mapper = new ObjectMapper();
    	return mapper.writeValueAsString(resourceConnectionType);
    }
    
    private List<ResourceConnectionDefinition> getResourceConnectionDefinitions(String definitionStrings) throws JsonParseException, JsonMappingException, IOException {
    	ObjectMapper mapper = new ObjectMapper();
    	// TypeFactory builds the List of ResourceConnectionDefinition type at runtime, because a
    	// plain List.class target would make Jackson produce maps instead of definitions.
    	return mapper.readValue(definitionStrings, TypeFactory.defaultInstance().constructCollectionType(List.class, ResourceConnectionDefinition.class));
    }
    
    private ResourceConnectionDefinition getResourceConnectionDefinition(String definitionString) throws JsonParseException, JsonMappingException, IOException {
    	ObjectMapper mapper = new ObjectMapper();
    	return mapper.readValue(definitionString, ResourceConnectionDefinition.class);
    }

    private List<ResourceConnectionSecurableType> getResourceConnectionTypes(String connectionTypeStrings) throws JsonParseException, JsonMappingException, IOException {
    	ObjectMapper mapper = new ObjectMapper();
    	return mapper.readValue(connectionTypeStrings, TypeFactory.defaultInstance().constructCollectionType(List.class, ResourceConnectionSecurableType.class));
    }
    
    private void setResourceConnectionTypeMap(List<ResourceConnectionSecurableType> resourceConnectionTypes){
    	// A null or empty list adds nothing. After refreshTypeMap's clear, that leaves the cache
    	// empty, so every later lookup fails as an invalid type.
    	if (resourceConnectionTypes != null && !resourceConnectionTypes.isEmpty()) {
			for (ResourceConnectionSecurableType type : resourceConnectionTypes) {
				// The upper-cased server name picks the alias. Three known names map to FTP, HDFS
				// and CLOUD, and any other name becomes its own upper-cased form, so "Jdbc" turns
				// into "JDBC". Every stored value keeps the server's original name for use in
				// URLs. A later type with the same alias overwrites an earlier one.
				switch (type.getName().toUpperCase()) {
				case "PB.FILESERVERS.FTP.NAME":
					resourceConnectionTypeMap.put("FTP", new ResourceConnectionType(type.getConnectionType(), type.getName()));
					break;
				case "PB.FILESERVERS.HDFS.NAME":
					resourceConnectionTypeMap.put("HDFS", new ResourceConnectionType(type.getConnectionType(), type.getName()));
					break;
				case "PB.FILESERVERS.CLOUD.NAME":
					resourceConnectionTypeMap.put("CLOUD", new ResourceConnectionType(type.getConnectionType(), type.getName()));
					break;
				default:
					resourceConnectionTypeMap.put(type.getName().toUpperCase(), new ResourceConnectionType(type.getConnectionType(), type.getName()));
					break;
				}
			}
		} 
    }
    
	private ResourceConnectionType getTypeByName(String typeName) throws JsonParseException, JsonMappingException, CliException, IOException, ResourceConnectionException {
		// A null alias yields null without touching the cache or the server.
		if (typeName == null) return null;
		ResourceConnectionType type = resourceConnectionTypeMap.get(typeName.toUpperCase());
		// A cache miss triggers exactly one refresh. For example, "ftp" is upper-cased to "FTP"
		// and looked up again afterwards. If it is still absent, the call fails as an invalid
		// connection type.
		if(type == null) {
			refreshTypeMap();
		}
		type = resourceConnectionTypeMap.get(typeName.toUpperCase());
		if (type == null) throw new ResourceConnectionException("Invalid connection type " + typeName);
		return type;
	}
	
	private List<String> refreshTypeMap() throws CliException, JsonParseException, JsonMappingException, IOException{
		RESTConnection connection = context.getConnection();
			
		String typeStrings = connection.get(RESOURCE_CONNECTION_URL + "/types", MediaType.APPLICATION_JSON_TYPE);
		List<ResourceConnectionSecurableType> types = getResourceConnectionTypes(typeStrings);
		// The map is cleared only after the type list has been fetched and parsed, so a failed
		// request or unreadable JSON leaves the previous cache in place.
		resourceConnectionTypeMap.clear();
		setResourceConnectionTypeMap(types);
		
		return getTypeNames();
	}
	
	
	private List<String> getTypeNames(){
		if(resourceConnectionTypeMap != null && !resourceConnectionTypeMap.isEmpty()) {
			// Returns a new list of the aliases sorted alphabetically, so callers can change it
			// without touching the cache. An empty cache gives an empty list.
			List<String> names = new ArrayList<String>(resourceConnectionTypeMap.keySet());
			Collections.sort(names);
			return names;
		}
		return new ArrayList<>();
	}
}
