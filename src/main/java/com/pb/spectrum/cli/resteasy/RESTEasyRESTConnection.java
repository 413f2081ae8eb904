/*
 * Keeps one authenticated session with a REST server for the command-line client and runs GET,
 * POST, PUT and DELETE calls over it. login sends the credentials as HTTP Basic auth to a token
 * endpoint, stores the returned Bearer token, username and session id, and checks that the server
 * version equals the client version. The public request methods refuse to run until login has set
 * loggedIn. Each one joins the stored base URL with a relative path and sends the shared
 * credentials, through addAuthentication or, for raw streams, an HttpURLConnection. logout
 * notifies the server and then clears all of that state.
 */
package com.pb.spectrum.cli.resteasy;

import com.pb.spectrum.api.cli.CliConnectException;
import com.pb.spectrum.api.cli.CliException;
import com.pb.spectrum.api.cli.CliRESTException;
import com.pb.spectrum.api.cli.RESTConnection;
import com.pb.spectrum.cli.VersionProvider;

import java.io.InputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.ws.rs.core.MediaType;

import org.apache.commons.codec.binary.Base64;
import org.jboss.resteasy.client.ClientRequest;
import org.jboss.resteasy.client.ClientResponse;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class RESTEasyRESTConnection implements RESTConnection {

    private static final Logger logger = LoggerFactory.getLogger(RESTEasyRESTConnection.class);

    /**
     * Callers treat only this exact status as success, so a 201 or 204 reply to a request is
     * reported as a failure.
     */
    public static final int OK = 200;
    private static final String LOGIN_URL = "/security/rest/token/access/session/0";
    private static final String LOGOUT_URL = "/security/rest/token/logout";
    private static final String  VERSION_URL = "/managers/PlatformConfiguration/system/version"; 

    private static final String SESSION_COOKIE = "SESSION";

    private URL url;

    /**
     * Holds the Basic credentials only while the token request runs, then the Bearer token that
     * every later request sends.
     */
    private String authString;
    private boolean loggedIn = false;
    private String username;
    /**
     * Session id from the token reply; when not null it is sent as the SESSION cookie.
     */
    private String session;

    public RESTEasyRESTConnection() {
    }

    @Override
    public void login(URL url, String username, String password) throws CliException {
        // Ends any earlier session first, so old state is cleared before the new URL and
        // credentials are stored.
        if (loggedIn)
            logout();

        try {
            // The URL has to be stored before the first request because performGetResponse builds
            // its address from this field.
            this.url = url;
            String token = username + ":" + password;
            // Basic credentials are the Base64 form of the UTF-8 bytes of username:password, e.g.
            // user "u" and password "p" give "Basic dTpw".
            authString = "Basic " + Base64.encodeBase64String(token.getBytes(StandardCharsets.UTF_8));

            // Uses the raw response because login has to read both the status and the body itself.
            ClientResponse response = performGetResponse(LOGIN_URL, MediaType.APPLICATION_JSON_TYPE);
            if (response.getStatus() != OK) {
                throw new CliRESTException("Login Failed", response.getResponseStatus());
            }

            String tokenResponseStr = (String) response.getEntity(String.class);
            JSONObject tokenJSON = new JSONObject(tokenResponseStr);
            // Replaces the Basic value so no later request sends the password again, only the
            // token.
            authString = "Bearer " + tokenJSON.getString("access_token");
            this.username = tokenJSON.getString("username");
            // A missing field makes getString throw a JSONException, which the RuntimeException
            // branch below wraps in a CliException.
            this.session = tokenJSON.getString("session");
            
            // Check that Client and Server versions match
            String responseStr = performGet(VERSION_URL, MediaType.APPLICATION_JSON_TYPE);
            JSONObject versionJSON = new JSONObject(responseStr);
            // The cast expects a JSON string; any other value type fails with a
            // ClassCastException, which is wrapped below.
            String serverVersion = (String)versionJSON.get("version");
            String clientVersion = VersionProvider.getVersion();

            if (!clientVersion.equals(serverVersion)) {
                logout();
                throw new CliException("Unable to log into server version " + serverVersion + " using a " + clientVersion + " client");
            }

            // Set only after every check has passed, so after any failed login the public request
            // methods keep refusing to run.
            loggedIn = true;
            logger.debug("Logged into server: " + url);

        } catch (CliException e) {
            // CliException subtypes, such as the CliRESTException from a rejected token request,
            // are rethrown unchanged; the branches below wrap everything else in a CliException.
            logout();
            throw e;
        } catch (RuntimeException e) {
            logout();
            throw new CliException(e);
        } catch (Exception e) {
            logout();
            throw new CliException(e);
        }
    }
    
    private String getSession(List<Object> list){
        String value = null;
        for(Object item: list){
            if(item.toString().startsWith(SESSION_COOKIE)){
                value = item.toString();
                int startPos = SESSION_COOKIE.length()+1;
                int endPos  = value.contains(";")?value.indexOf(';'):value.length();
                value = item.toString().substring(startPos,endPos);
            }
        }
        return value;
    }

    @Override
    public String get(String relativeURL, MediaType responseType) throws CliException {

        // Precondition shared by all public request methods: login must have succeeded and logout
        // must not have run since.
        if (!loggedIn)
            throw new CliException("Not logged to server");

        return performGet(relativeURL, responseType);
    }

    @Override
    public InputStream get(String relativeURL) throws CliException {

        if (!loggedIn)
            throw new CliException("Not logged to server");

        // Returns the open response stream; the caller reads it and is responsible for closing it.
        return performGet(relativeURL);
    }


    private InputStream performGet(String relativeURL) throws CliException{
        try{
            // Plain string join, so the relative path must start with a slash if the base URL does
            // not end with one.
            String urlStr = this.url.toString() + relativeURL;
            URL url = new URL(urlStr);
            HttpURLConnection connection = (HttpURLConnection)url.openConnection();
            connection.setRequestMethod("GET");
            connection.setRequestProperty("Authorization", this.authString);
            if(session != null){
                connection.setRequestProperty("Cookie", "SESSION=" + this.session);
            }
            // No status check here: HttpURLConnection throws an IOException when the server
            // answers with an error status, and the catch below wraps it in a CliException.
            return connection.getInputStream();
            
        }catch(ConnectException e){
            // An unreachable server is reported as CliConnectException, separate from the generic
            // CliException below.
            throw new CliConnectException(e);
        }catch(Exception e){
            throw new CliException(e);
        }
    }

    /**
     * Sends the request but does not check the status; each caller decides what counts as success.
     */
    private ClientResponse performGetResponse(String relativeURL, MediaType responseType) throws CliException {
        try {
            String urlStr = this.url.toString() + relativeURL;
            ClientRequest request = new ClientRequest(urlStr);
            request.accept(responseType);
            addAuthentication(request);
            return request.get(String.class);

        } catch(CliException e) {
            throw e;
        } catch (ConnectException e){
            throw new CliConnectException(e);
        } catch (Exception e) {
            throw new CliException(e);
        }
    }

    private String performGet(String relativeURL, MediaType responseType) throws CliException {
        try {
            ClientResponse<String> response = performGetResponse(relativeURL, responseType);
            int responseCode = response.getResponseStatus().getStatusCode();
            if (responseCode != OK) {
                // The exception carries the reason phrase, the status object and the response
                // body, so server error text is kept.
                throw new CliRESTException("Unable to perform GET request: " + response.getResponseStatus().getReasonPhrase(), response.getResponseStatus(), response.getEntity(String.class));
            }
            return response.getEntity(String.class);
        } catch (CliException e) {
            throw e;
        } catch (Exception e) {
            throw new CliException(e);
        }
    }

    @Override
    public String post(String relativeURL, String content, MediaType requestType, MediaType responseType) throws CliException {

        if (!loggedIn)
            throw new CliException("Not logged to server");

        try {
            String urlStr = this.url.toString() + relativeURL;
            ClientRequest request = new ClientRequest(urlStr);
            // The content is sent with the given request type, and the Accept header is set to the
            // response type.
            request.body(requestType, content);
            request.accept(responseType);

            addAuthentication(request);
            // Credentials are added just before sending, so the request uses whatever token and
            // session login last stored.
            ClientResponse<String> response = request.post();
            int responseCode = response.getResponseStatus().getStatusCode();
            if (responseCode != OK) {
                throw new CliRESTException("Unable to perform POST request: " + response.getResponseStatus().getReasonPhrase(), response.getResponseStatus(), response.getEntity(String.class));
            }

            return response.getEntity(String.class);
        } catch (CliException e) {
            throw e;
        } catch (Exception e) {
            throw new CliException(e);
        }
    }

    @Override
    public String post(String relativeURL, JSONObject jsonObject, MediaType responseType) throws CliException {
        // Sends the object's JSON text with a JSON content type; only the Accept type is left to
        // the caller.
        return this.post(relativeURL, jsonObject.toString(), MediaType.APPLICATION_JSON_TYPE, responseType);
    }

    @Override
    public String put(String relativeURL, String content, MediaType requestType, MediaType responseType) throws CliException {

        if (!loggedIn)
            throw new CliException("Not logged to server");

        try {
            String urlStr = this.url.toString() + relativeURL;
            ClientRequest request = new ClientRequest(urlStr);
            request.body(requestType, content);
            request.accept(responseType);

            addAuthentication(request);
            ClientResponse<String> response = request.put();
            int responseCode = response.getResponseStatus().getStatusCode();
            if (responseCode != OK) {
                throw new CliRESTException("Unable to perform PUT request: " + response.getResponseStatus().getReasonPhrase(), response.getResponseStatus(), response.getEntity(String.class));
            }

            return response.getEntity(String.class);
        } catch (CliException e) {
            throw e;
        } catch (Exception e) {
            throw new CliException(e);
        }
    }

    @Override
    public String put(String relativeURL, JSONObject jsonObject) throws CliException {
        // The JSON overload expects a plain-text reply.
        return this.put(relativeURL, jsonObject.toString(), MediaType.APPLICATION_JSON_TYPE, MediaType.TEXT_PLAIN_TYPE);
    }

    @Override
    public String delete(String relativeURL) throws CliException {

        if (!loggedIn)
            throw new CliException("Not logged to server");

        try {


            String urlStr = this.url.toString() + relativeURL;
            // A DELETE carries no body and no Accept header, only the credentials.
            ClientRequest request = new ClientRequest(urlStr);

            addAuthentication(request);
            ClientResponse<String> response = request.delete();
            int responseCode = response.getResponseStatus().getStatusCode();
            if (responseCode != OK) {
                throw new CliRESTException("Unable to perform DELETE request: " + response.getResponseStatus().getReasonPhrase(), response.getResponseStatus(), response.getEntity(String.class));
            }

            return response.getEntity(String.class);
        } catch (CliException e) {
            throw e;
        } catch (Exception e) {
            throw new CliException(e);
        }
    }

    /**
     * Puts the current authString into the Authorization header and, when a session id exists,
     * adds it as the SESSION cookie.
     */
    protected void addAuthentication(ClientRequest request) {
        request.setHttpMethod("GET");
        request.header("Authorization", this.authString);
        if(this.session != null){
            request.cookie(SESSION_COOKIE, this.session);
        }
    }

    @Override
    public void logout() {
        // Does nothing when not logged in, so calling it more than once has no effect.
        if (loggedIn) {
            try {
                ClientResponse response = performGetResponse(LOGOUT_URL, MediaType.APPLICATION_JSON_TYPE);
                // A rejected logout becomes an exception only so it reaches the debug log below;
                // it is never passed to the caller.
                if (response.getStatus() != OK) {
                    throw new CliRESTException("Logout Failed", response.getResponseStatus());
                }
            } catch (CliException e) {
                logger.debug("Problem logging out", e);
            }
            // The local state is cleared even when the server call failed, so the connection
            // always ends up logged out.
            url = null;
            authString = null;
            username = null;
            session = null;
            loggedIn = false;
        }
    }

    @Override
    public URL getUrl() {
        // Null before login and after logout.
        return url;
    }

    @Override
    public boolean isLoggedIn() {
        return loggedIn;
    }

    @Override
    public String getUsername() {
        return username;
    }
}
