/*
 * STAND-IN for the Spectrum platform server, a host program that is not part of this project.
 * It answers what the clients call, on localhost only: login and logout, the Hessian remoting
 * services and the esclient file streaming paths. Users and jobs come from a settings file.
 * For remote servers it serves its version over Hessian and the classes of its classpath, to which
 * the settings' classloader.path (directories and jars, path-separator list) adds.
 * Start: java -cp "target/spectrum.jar:target/lib/*" standin.PlatformServer <port> <settings file>
 */
package standin;

import com.caucho.hessian.server.HessianSkeleton;
import com.pb.spectrum.platform.server.common.remote.RemoteServerVersionProvider;
import com.pb.spectrum.platform.server.runtime.executors.api.job.JobExecutorService;
import com.pb.spectrum.platform.server.runtime.executors.api.pflow.PflowExecutorService;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class PlatformServer {

    private static final String REMOTING_PATH = "/managers/remoting/";
    private static final String ESCLIENT_PATH = "/managers/PlatformConfiguration/esclient/v1.0/";
    private static final String SESSION_LOGIN_PATH = "/security/rest/token/access/session/0";
    private static final String VERSION_PATH = "/managers/PlatformConfiguration/system/version";
    private static final String CLASSLOADER_PATH = "/managers/PlatformConfiguration/classloader/class/";

    private final Properties settings;
    private final Map<String, String> tokens = new ConcurrentHashMap<String, String>();
    private final JobExecutorServiceStandIn jobs;
    private final PflowExecutorServiceStandIn flows;
    private final HttpServer server;
    private final ResourceConnectionsStandIn resourceConnections;
    private final ClassLoader servedClasses;

    public PlatformServer(int port, Properties settings) throws IOException {
        this.settings = settings;
        this.jobs = new JobExecutorServiceStandIn(settings);
        this.resourceConnections = new ResourceConnectionsStandIn(settings);
        this.server = HttpServer.create(new InetSocketAddress("localhost", port), 50);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        this.flows = new PflowExecutorServiceStandIn(settings, jobs, getPort());
        List<URL> classPath = new ArrayList<URL>();
        for (String entry : settings.getProperty("classloader.path", "").split(File.pathSeparator)) {
            if (!entry.isEmpty()) {
                classPath.add(new File(entry).toURI().toURL());
            }
        }
        this.servedClasses = new URLClassLoader(classPath.toArray(new URL[0]), PlatformServer.class.getClassLoader());
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.out.println("usage: standin.PlatformServer <port> <settings file>");
            System.exit(1);
        }
        PlatformServer server = new PlatformServer(Integer.parseInt(args[0]), load(args[1]));
        server.start();
        System.out.println("Stand-in platform server listening on localhost:" + server.getPort());
    }

    public static Properties load(String path) throws IOException {
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(path)) {
            properties.load(in);
        }
        return properties;
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public JobExecutorServiceStandIn getJobExecutorService() {
        return jobs;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath();
            if (path.equals(SESSION_LOGIN_PATH) || path.equals("/security/rest/token/access/0")) {
                String user = basicUser(exchange);
                if (user == null) {
                    exchange.getResponseHeaders().add("WWW-Authenticate", "Basic realm=\"Spectrum\"");
                    send(exchange, 401, "");
                    return;
                }
                String token = UUID.randomUUID().toString();
                tokens.put(token, user);
                send(exchange, 200, path.equals(SESSION_LOGIN_PATH)
                        ? "{\"access_token\":\"" + token + "\",\"username\":\"" + user + "\",\"session\":\"" + UUID.randomUUID() + "\"}"
                        : "{\"access_token\":\"" + token + "\"}");
                return;
            }
            String token = bearerToken(exchange);
            if (token == null || !tokens.containsKey(token)) {
                send(exchange, 401, "");
            } else if (path.equals("/security/rest/token/logout")) {
                tokens.remove(token);
                send(exchange, 200, "");
            } else if (path.equals(VERSION_PATH)) {
                send(exchange, 200, "{\"version\":\"" + settings.getProperty("version") + "\"}");
            } else if (path.startsWith(ResourceConnectionsStandIn.PATH + "/")) {
                ResourceConnectionsStandIn.Reply reply = resourceConnections.handle(exchange.getRequestMethod(),
                        path.substring(ResourceConnectionsStandIn.PATH.length()), exchange.getRequestBody());
                send(exchange, reply.status, reply.body);
            } else if (path.equals(REMOTING_PATH + "JobExecutorService")) {
                remoting(exchange, new HessianSkeleton(jobs, JobExecutorService.class));
            } else if (path.equals(REMOTING_PATH + "ProcessFlowExecutorService")) {
                remoting(exchange, new HessianSkeleton(flows, PflowExecutorService.class));
            } else if (path.equals(REMOTING_PATH + "RemoteServerVersionProvider")) {
                RemoteServerVersionProvider version = () -> settings.getProperty("version");
                remoting(exchange, new HessianSkeleton(version, RemoteServerVersionProvider.class));
            } else if (path.startsWith(CLASSLOADER_PATH)) {
                serveClass(exchange, exchange.getRequestURI().getPath().substring(CLASSLOADER_PATH.length()));
            } else if (path.startsWith(ESCLIENT_PATH) && exchange.getRequestMethod().equals("POST")) {
                jobs.receive(path.substring(ESCLIENT_PATH.length()), exchange.getRequestBody());
                send(exchange, 200, "");
            } else if (path.startsWith(ESCLIENT_PATH) && exchange.getRequestMethod().equals("GET")) {
                exchange.sendResponseHeaders(200, 0);
                try (OutputStream out = exchange.getResponseBody()) {
                    jobs.deliver(path.substring(ESCLIENT_PATH.length()), out);
                }
            } else {
                send(exchange, 404, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, String.valueOf(e.getMessage()));
        } finally {
            exchange.close();
        }
    }

    private void remoting(HttpExchange exchange, HessianSkeleton skeleton) throws Exception {
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        skeleton.invoke(exchange.getRequestBody(), reply);
        exchange.getResponseHeaders().add("Content-Type", "x-application/hessian");
        exchange.sendResponseHeaders(200, reply.size());
        exchange.getResponseBody().write(reply.toByteArray());
    }

    /** The bytes of a class or resource of the served class path (headers only for HEAD), 404 when absent. */
    private void serveClass(HttpExchange exchange, String resourcePath) throws IOException {
        URL resource = servedClasses.getResource(resourcePath);
        if (resource == null) {
            send(exchange, 404, "");
        } else if (exchange.getRequestMethod().equals("HEAD")) {
            exchange.sendResponseHeaders(200, -1);
        } else {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = resource.openStream()) {
                byte[] buffer = new byte[8192];
                for (int read; (read = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, read);
                }
            }
            exchange.sendResponseHeaders(200, bytes.size());
            exchange.getResponseBody().write(bytes.toByteArray());
        }
    }

    /** The user of a valid HTTP Basic header, else null. */
    private String basicUser(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Basic ")) {
            return null;
        }
        String credentials = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
        int colon = credentials.indexOf(':');
        if (colon < 0) {
            return null;
        }
        String user = credentials.substring(0, colon);
        String password = settings.getProperty("user." + user);
        return password != null && password.equals(credentials.substring(colon + 1)) ? user : null;
    }

    private static String bearerToken(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        return header != null && header.startsWith("Bearer ") ? header.substring(7).trim() : null;
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        if (body.startsWith("{") || body.startsWith("[")) {
            exchange.getResponseHeaders().add("Content-Type", "application/json");
        }
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            exchange.getResponseBody().write(bytes);
        }
    }
}
