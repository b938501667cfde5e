package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for every server the libraries call (they are not reachable from here). One HTTP server
 * on 127.0.0.1 serves the routes each part registers; requests for the code's placeholder hosts
 * (*.example) are sent to it by a URL stream handler, so the code's own URLs stay as they are.
 * The server logs one line a request and keeps the lines for the tests.
 */
public final class StandInServer {
    /** One route: what it answers for a request. */
    public interface Route {
        Answer handle(Request request) throws Exception;
    }

    public static final class Request {
        public final String method;
        public final String host;
        public final String path;
        public final String query;
        public final Map<String, List<String>> headers;
        public final byte[] body;

        Request(HttpExchange exchange, String host, String path) throws IOException {
            this.method = exchange.getRequestMethod();
            this.host = host;
            this.path = path;
            this.query = exchange.getRequestURI().getRawQuery();
            this.headers = exchange.getRequestHeaders();
            this.body = readAll(exchange.getRequestBody());
        }

        public String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }

        public String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                    return e.getValue().get(0);
                }
            }
            return null;
        }
    }

    public static final class Answer {
        final int status;
        final String contentType;
        final byte[] body;

        public Answer(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Answer json(String json) {
            return new Answer(200, "application/json", json.getBytes(StandardCharsets.UTF_8));
        }

        public static Answer status(int status, String text) {
            return new Answer(status, "text/plain", text.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static final String PORT_PROPERTY = "standin.port";
    /** Placeholder hosts (comma-separated) that are to be unknown, as when DNS fails. */
    public static final String UNKNOWN_HOSTS_PROPERTY = "standin.unknownHosts";
    private static final Map<String, Route> routes = new LinkedHashMap<>();
    private static final List<String> log = new ArrayList<>();
    private static HttpServer server;
    private static final AtomicInteger active = new AtomicInteger();
    private static volatile long lastServed;

    private StandInServer() {
    }

    /** Starts the server once, registers every part's routes and routes the placeholder hosts to it. */
    public static synchronized int start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", StandInServer::serve);
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
            System.setProperty(PORT_PROPERTY, String.valueOf(server.getAddress().getPort()));
            PlaceholderHosts.install();
            AnalyticsRoutes.register();
            AdsRoutes.register();
            CustomerServiceRoutes.register();
        }
        return server.getAddress().getPort();
    }

    /** Registers a route by host and path ("host/path") or by path alone ("/path"). */
    public static synchronized void route(String key, Route route) {
        routes.put(key, route);
    }

    public static List<String> log() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    /**
     * Waits (10 s at most) until no request has been served for quietMillis: a test calls it before it
     * resets a process-wide SDK, so answers meant for an earlier test don't reach the next one.
     */
    public static void awaitQuiet(long quietMillis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end && !isQuiet(quietMillis); ) {
            Thread.sleep(20);
        }
    }

    /** True when no request is being served and none was for quietMillis. */
    public static boolean isQuiet(long quietMillis) {
        return active.get() == 0 && System.currentTimeMillis() - lastServed >= quietMillis;
    }

    private static void serve(HttpExchange exchange) throws IOException {
        active.incrementAndGet();
        try {
            answer(exchange);
        } finally {
            lastServed = System.currentTimeMillis();
            active.decrementAndGet();
        }
    }

    private static void answer(HttpExchange exchange) throws IOException {
        // The handler put the original host in front of the path: /<host>/<path>.
        String raw = exchange.getRequestURI().getPath();
        int slash = raw.indexOf('/', 1);
        String host = slash < 0 ? raw.substring(1) : raw.substring(1, slash);
        String path = slash < 0 ? "/" : raw.substring(slash);
        Request request = new Request(exchange, host, path);
        Route route;
        synchronized (StandInServer.class) {
            route = routes.get(host + path);
            if (route == null) {
                route = routes.get(path);
            }
        }
        Answer answer;
        try {
            answer = route == null ? Answer.status(404, "no route") : route.handle(request);
        } catch (Exception e) {
            answer = Answer.status(500, String.valueOf(e));
        }
        String line = "[server] " + request.method + " " + host + path
                + (request.query == null ? "" : "?" + request.query) + " -> " + answer.status;
        synchronized (log) {
            log.add(line);
        }
        System.out.println(line);
        exchange.getResponseHeaders().set("Content-Type", answer.contentType);
        exchange.sendResponseHeaders(answer.status, answer.body.length == 0 ? -1 : answer.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer.body);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * The setting that points the placeholder hosts at this machine: an http(s) request for a host
     * ending in ".example", or for this machine without a port, goes to http://127.0.0.1:PORT/host/path;
     * any other host, or one named in the setting standin.unknownHosts, is unknown.
     * Installed once a JVM.
     */
    static final class PlaceholderHosts {
        private static final String FACTORY_PROPERTY = "standin.factory";
        private static boolean installed;

        static synchronized void install() throws IOException {
            if (installed) {
                return;
            }
            installed = true;
            if (System.getProperty(FACTORY_PROPERTY) != null) {
                return; // set by another Robolectric sandbox of this JVM; it reads the port property
            }
            System.setProperty(FACTORY_PROPERTY, "set");
            // Made before the factory is set, so it keeps the JDK's own http handler; local URLs
            // built against it reuse that handler.
            final URL local = new URL("http://127.0.0.1/");
            URL.setURLStreamHandlerFactory(protocol -> !"http".equals(protocol) && !"https".equals(protocol) ? null
                    : new URLStreamHandler() {
                        @Override
                        protected URLConnection openConnection(URL url) throws IOException {
                            return openConnection(url, null);
                        }

                        @Override
                        protected URLConnection openConnection(URL url, Proxy proxy) throws IOException {
                            String host = url.getHost();
                            boolean loopback = "127.0.0.1".equals(host) || "localhost".equals(host);
                            if (loopback && url.getPort() > 0 && url.getPort() != 80) {
                                return new URL(local, url.toString()).openConnection();
                            }
                            if (!host.endsWith(".example") && !loopback
                                    || Arrays.asList(System.getProperty(UNKNOWN_HOSTS_PROPERTY, "").split(",")).contains(host)) {
                                // Nothing here calls a real address; a test may make a placeholder unknown.
                                throw new UnknownHostException(host);
                            }
                            // This machine's address (as the stand-in resolver hands it out) reaches
                            // the server too; its routes are found by path.
                            URL target = new URL(local, "http://127.0.0.1:" + System.getProperty(PORT_PROPERTY)
                                    + "/" + (loopback ? "127.0.0.1" : host) + url.getFile());
                            URLConnection connection = proxy == null ? target.openConnection() : target.openConnection(proxy);
                            connection.setRequestProperty("X-Forwarded-Proto", url.getProtocol());
                            return connection;
                        }
                    });
        }
    }
}
