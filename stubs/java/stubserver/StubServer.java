package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import stubserver.ucas.UcasServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the product's servers, which can't be had here: one small program on this machine (loopback only).
 * Its HTTP part answers the app's web calls; each service adds its calls as a class
 * {@code stubserver.routes.<Service>Routes} with a static {@code register(StubServer)}, found here by name.
 * The message server (thrift over TCP) lives beside it. Start: {@link #start(int)} from a test, or {@code main}.
 */
public final class StubServer {
    private static final String[] ROUTES = {"MeetService", "MeetingCore", "Task", "SettingsInteractContact",
            "ConferenceListing", "Message", "FileServer", "Contact", "Conference", "Account"};

    private final HttpServer http;
    /** The same routes over TLS (the message server's certificate): the app calls the CAS only over https. */
    private HttpsServer https;
    private UcasServer ucas;
    /**
     * Runs each call on a thread of its own, as the message server does: without it a listener answers its calls
     * one after the other on its one dispatcher thread, so a call whose request is still coming in (or whose
     * handler waits) holds every other call to that listener, a contact lookup among them, until it ends.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private StubServer(HttpServer http) {
        this.http = http;
    }

    /** Starts the server on 127.0.0.1 at the given port (0: any free port) with every service's routes. */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
        server.ucas = UcasServer.start(Integer.getInteger("ucas.port", 0));
        server.https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.https.setHttpsConfigurator(new HttpsConfigurator(server.ucas.serverSslContext()));
        for (String service : ROUTES) {
            try {
                Class.forName("stubserver.routes." + service + "Routes").getMethod("register", StubServer.class)
                        .invoke(null, server);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(service + " routes", e);
            }
        }
        server.http.setExecutor(server.executor);
        server.https.setExecutor(server.executor);
        server.http.start();
        server.https.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** host:port of the TLS listener, the form of the app's server setting (uc_current_env_key). */
    public String httpsHost() {
        return "127.0.0.1:" + https.getAddress().getPort();
    }

    /** Adds a handler for every path under the prefix, on both listeners. */
    public void route(String pathPrefix, HttpHandler handler) {
        http.createContext(pathPrefix, handler);
        https.createContext(pathPrefix, handler);
    }

    /** The message server (HTTPS, port from the setting ucas.port, 0: any free port). */
    public UcasServer ucas() {
        return ucas;
    }

    public void stop() {
        http.stop(0);
        https.stop(0);
        executor.shutdownNow();
        ucas.stop();
    }

    public static String body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8);
        }
    }

    /** The form fields, from the query and the body (application/x-www-form-urlencoded). */
    public static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> fields = query(exchange);
        parseForm(body(exchange), fields);
        return fields;
    }

    /** The query's fields alone, for a request whose body is not a form. */
    public static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> fields = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), fields);
        return fields;
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(key, value);
        }
    }

    public static void reply(HttpExchange exchange, int status, String contentType, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(System.getProperty("stub.port", "18080"));
        StubServer server = start(port);
        System.out.println("stub server on " + server.baseUrl());
        Thread.currentThread().join();
    }
}
