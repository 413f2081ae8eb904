/*
 * STAND-IN for the esauth: URL handler of the platform server, a host program that is not part of this project.
 * esauth://host:port/http[s]/<authorization>/<path> opens http(s)://host:port/<path> with that Authorization
 * header. The JDK finds it by package name: run with -Djava.protocol.handler.pkgs=standin.
 */
package standin.esauth;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

public class Handler extends URLStreamHandler {

    @Override
    protected URLConnection openConnection(URL url) throws IOException {
        String file = url.getFile();
        int schemeEnd = file.indexOf('/', 1);
        int authorizationEnd = file.indexOf('/', schemeEnd + 1);
        URL target = new URL(file.substring(1, schemeEnd), url.getHost(), url.getPort(), file.substring(authorizationEnd));
        URLConnection connection = target.openConnection();
        connection.setRequestProperty("Authorization", file.substring(schemeEnd + 1, authorizationEnd));
        return connection;
    }
}
