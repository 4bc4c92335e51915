package stubserver.ucas;

import com.sellelor.imlib.thrift.UcMessageHead;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.Deflater;
import java.util.zip.InflaterInputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.apache.thrift.TDeserializer;
import org.apache.thrift.TException;
import org.apache.thrift.TSerializer;
import org.apache.thrift.protocol.TBinaryProtocol;

/**
 * Stand-in for the product's message server (UCAS), which can't be had: HTTPS on 127.0.0.1 speaking what
 * {@code com.sellelor.imlib.msg.UcasClient} speaks. A user logs in with {@link #login}, which issues the token and
 * channel name the client presents on {@code GET /stream}; that stream stays open and carries one JSON line per
 * message ({@code {"type":"data","content":base64(raw deflate(frame))}}). {@code POST .../v2/message/send} takes a
 * zlib-deflated batch of length-prefixed frames (thrift head, then body), gives each a seq that is also its timestamp
 * (the time in ms, increasing from message to message: the app reads a message's seq as its time), keeps it and
 * delivers it to the user the head names in {@code to}, or, where {@code to} names a group, to each of the group's
 * members (as {@code ContactRoutes} keeps them) but the sender, and answers with the acks. {@code POST
 * .../message/heartbeat} answers heartbeats. Certificate: made with the JDK's keytool on start.
 */
public final class UcasServer {
    public static final String SEND_PATH = "/uccserver/uccapi/v2/message/send";
    public static final String HEARTBEAT_PATH = "/uccserver/uccapi/message/heartbeat";

    /** A logged-in user. */
    public static final class Session {
        public final int userId;
        public final int siteId;
        public final int resourceId;
        public final String token;
        public final String channelName;
        volatile long lastHeartbeat;

        Session(int userId, int siteId, int resourceId, String token, String channelName) {
            this.userId = userId;
            this.siteId = siteId;
            this.resourceId = resourceId;
            this.token = token;
            this.channelName = channelName;
        }
    }

    /** A message kept by the server: the frame as delivered (seq and timestamp set) and its receiver. */
    public static final class Stored {
        public final int toUserId;
        public final long seq;
        public final byte[] frame;
        volatile boolean delivered;

        Stored(int toUserId, long seq, byte[] frame) {
            this.toUserId = toUserId;
            this.seq = seq;
            this.frame = frame;
        }

        /** The frame's thrift head, or null when it does not read. */
        public UcMessageHead head() {
            return readHead(frame);
        }

        /** The body's thrift bytes (the head's length at the frame's end), or null if the head does not read or fit. */
        public byte[] body() {
            UcMessageHead head = head();
            return head == null || head.length <= 0 || head.length > frame.length ? null
                    : Arrays.copyOfRange(frame, frame.length - head.length, frame.length);
        }
    }

    private static UcMessageHead readHead(byte[] frame) {
        UcMessageHead head = new UcMessageHead();
        try {
            new TDeserializer(new TBinaryProtocol.Factory()).deserialize(head, frame);
            return head;
        } catch (TException e) {
            return null;
        }
    }

    private final HttpsServer https;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final SSLContext serverContext;
    private final KeyStore trustStore;
    private final Map<String, Session> sessionsByToken = new ConcurrentHashMap<>();
    private final List<Stored> messages = new CopyOnWriteArrayList<>();
    private final Map<Integer, List<OutputStream>> streams = new ConcurrentHashMap<>();
    private final AtomicLong seqCounter = new AtomicLong();
    private volatile boolean stopped;

    private UcasServer(HttpsServer https, SSLContext serverContext, KeyStore trustStore) {
        this.https = https;
        this.serverContext = serverContext;
        this.trustStore = trustStore;
    }

    /** Starts the server on 127.0.0.1 at the given port (0: any free port). */
    public static UcasServer start(int port) throws IOException {
        try {
            char[] pass = "ucas-stub".toCharArray();
            KeyStore keys = makeKeyStore(pass);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, pass);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), null, null);
            KeyStore trust = KeyStore.getInstance(KeyStore.getDefaultType());
            trust.load(null, null);
            trust.setCertificateEntry("ucas", keys.getCertificate("ucas"));

            HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(context));
            UcasServer server = new UcasServer(https, context, trust);
            https.setExecutor(server.executor);
            https.createContext("/stream", server::stream);
            https.createContext(SEND_PATH, server::send);
            https.createContext(HEARTBEAT_PATH, server::heartbeat);
            https.start();
            return server;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("ucas stub", e);
        }
    }

    private static KeyStore keyStore;

    /** One certificate per JVM: keytool runs on the first start only. */
    private static synchronized KeyStore makeKeyStore(char[] pass) throws Exception {
        if (keyStore == null) {
            keyStore = newKeyStore(pass);
        }
        return keyStore;
    }

    private static KeyStore newKeyStore(char[] pass) throws Exception {
        File file = File.createTempFile("ucas-stub", ".p12");
        file.delete();
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "ucas", "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "3650", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-storetype", "PKCS12",
                "-keystore", file.getPath(), "-storepass", new String(pass), "-keypass", new String(pass))
                .redirectErrorStream(true).start();
        p.getInputStream().transferTo(OutputStream.nullOutputStream());
        if (!p.waitFor(60, TimeUnit.SECONDS) || p.exitValue() != 0) {
            throw new IOException("keytool failed");
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file)) {
            keys.load(in, pass);
        }
        file.delete();
        return keys;
    }

    public int port() {
        return https.getAddress().getPort();
    }

    /** The address the client is given for both the message server and the send/heartbeat calls. */
    public String baseUrl() {
        return "https://127.0.0.1:" + port();
    }

    /** The server side's SSL context (this certificate), for other listeners of the stand-in. */
    public SSLContext serverSslContext() {
        return serverContext;
    }

    /** An SSL context that trusts this server's certificate, for the client side of tests. */
    public SSLContext clientSslContext() {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(trustStore);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, tmf.getTrustManagers(), null);
            return context;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Makes this JVM's default TLS setup trust the server: the default SSL context, the default socket factory of
     * HttpsURLConnection, and the default trust store (javax.net.ssl.trustStore), which contexts made later with
     * default trust managers read. For tests, which point the app at this server.
     */
    public void trustFromClients() {
        try {
            SSLContext context = clientSslContext();
            SSLContext.setDefault(context);
            javax.net.ssl.HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
            File file = File.createTempFile("ucas-trust", ".p12");
            file.deleteOnExit();
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(null, null);
            store.setCertificateEntry("ucas", trustStore.getCertificate("ucas"));
            try (OutputStream out = new java.io.FileOutputStream(file)) {
                store.store(out, "ucas-stub".toCharArray());
            }
            System.setProperty("javax.net.ssl.trustStore", file.getPath());
            System.setProperty("javax.net.ssl.trustStorePassword", "ucas-stub");
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            trustInConscrypt((java.security.cert.X509Certificate) trustStore.getCertificate("ucas"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Under Robolectric, Conscrypt is the first TLS provider and keeps the default trust manager it made on its
     * first use in this JVM (contexts initialised without trust managers, as the app's are, get that one): the
     * certificate is added to that trust manager's anchors too. Nothing to do without Conscrypt as the provider.
     */
    private static void trustInConscrypt(java.security.cert.X509Certificate cert) throws Exception {
        Class<?> conscrypt;
        try {
            conscrypt = Class.forName("org.conscrypt.Conscrypt");
        } catch (ClassNotFoundException absent) {
            return;
        }
        Object tm = conscrypt.getMethod("getDefaultX509TrustManager").invoke(null);
        if (!tm.getClass().getName().startsWith("org.conscrypt.")) {
            return; // Conscrypt is not the TLS provider here (ConscryptMode OFF): it hands on the JVM's trust manager
        }
        java.lang.reflect.Field field = tm.getClass().getDeclaredField("trustedCertificateIndex");
        field.setAccessible(true);
        Object index = field.get(tm);
        index.getClass().getMethod("index", java.security.cert.X509Certificate.class).invoke(index, cert);
    }

    /** Serves the send and heartbeat calls on the other server's listeners too: the app sends them to its cluster. */
    public void serveCallsOn(stubserver.StubServer other) {
        other.route(SEND_PATH, this::send);
        other.route(HEARTBEAT_PATH, this::heartbeat);
    }

    /** Logs a user in: issues the token and channel name the client connects with. */
    public Session login(int userId, int siteId, int resourceId) {
        String token = "t" + userId + "-" + Long.toHexString(System.nanoTime());
        Session session = new Session(userId, siteId, resourceId, token, "ch" + userId);
        sessionsByToken.put(token, session);
        return session;
    }

    /** Every message kept for the user, in the order received. */
    public List<Stored> messagesFor(int userId) {
        List<Stored> out = new ArrayList<>();
        for (Stored m : messages) {
            if (m.toUserId == userId) {
                out.add(m);
            }
        }
        return out;
    }

    /** Every message kept (a group's once for the group and once for each member it went to), in the order received. */
    public List<Stored> messages() {
        return new ArrayList<>(messages);
    }

    /** Time of the user's last heartbeat in ms, 0 if none. */
    public long lastHeartbeat(int userId) {
        for (Session s : sessionsByToken.values()) {
            if (s.userId == userId && s.lastHeartbeat > 0) {
                return s.lastHeartbeat;
            }
        }
        return 0;
    }

    /** True while the user has an open stream. */
    public boolean isConnected(int userId) {
        List<OutputStream> list = streams.get(userId);
        return list != null && !list.isEmpty();
    }

    /** Closes the user's open streams, as a dropped network would. */
    public void dropStreams(int userId) {
        List<OutputStream> list = streams.remove(userId);
        if (list != null) {
            for (OutputStream out : list) {
                synchronized (out) {
                    try {
                        out.close();
                    } catch (IOException ignored) {
                        // already gone
                    }
                    out.notifyAll();
                }
            }
        }
    }

    public void stop() {
        stopped = true;
        for (Integer user : new ArrayList<>(streams.keySet())) {
            dropStreams(user);
        }
        https.stop(0);
        executor.shutdownNow();
    }

    private static Map<String, String> query(URI uri) {
        Map<String, String> out = new HashMap<>();
        String q = uri.getRawQuery();
        if (q != null) {
            for (String pair : q.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    out.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return out;
    }

    private static void reply(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** GET /stream?cname=..&token=..: the login to the message server; the response stays open. */
    private void stream(HttpExchange exchange) throws IOException {
        Map<String, String> q = query(exchange.getRequestURI());
        Session session = sessionsByToken.get(q.get("token"));
        if (session == null || !session.channelName.equals(q.get("cname"))) {
            reply(exchange, 401, "{\"code\":10152}");
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, 0);
        OutputStream out = exchange.getResponseBody();
        streams.computeIfAbsent(session.userId, k -> new CopyOnWriteArrayList<>()).add(out);
        for (Stored m : messages) {
            if (m.toUserId == session.userId && !m.delivered) {
                push(out, m);
            }
        }
        synchronized (out) {
            while (!stopped && isOpen(session.userId, out)) {
                try {
                    out.wait(20000);
                } catch (InterruptedException e) {
                    break;
                }
                if (isOpen(session.userId, out)) {
                    try {
                        out.write("{\"type\":\"heartbeat\"}\n".getBytes(StandardCharsets.UTF_8));
                        out.flush();
                    } catch (IOException e) {
                        break;
                    }
                }
            }
        }
        List<OutputStream> list = streams.get(session.userId);
        if (list != null) {
            list.remove(out);
        }
        exchange.close();
    }

    private boolean isOpen(int userId, OutputStream out) {
        List<OutputStream> list = streams.get(userId);
        return list != null && list.contains(out);
    }

    private void push(OutputStream out, Stored m) {
        Deflater deflater = new Deflater(Deflater.DEFAULT_COMPRESSION, true);
        deflater.setInput(m.frame);
        deflater.finish();
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        while (!deflater.finished()) {
            packed.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();
        String line = "{\"type\":\"data\",\"content\":\"" + Base64.getEncoder().encodeToString(packed.toByteArray())
                + "\"}\n";
        synchronized (out) {
            try {
                out.write(line.getBytes(StandardCharsets.UTF_8));
                out.flush();
                m.delivered = true;
            } catch (IOException e) {
                // the stream is gone; the message waits for the next login
            }
        }
    }

    private Session sessionOf(int userId, String token) {
        Session s = token == null ? null : sessionsByToken.get(token);
        return s != null && s.userId == userId ? s : null;
    }

    /** POST .../v2/message/send?user_id=..&session_id=..: a batch of messages from a logged-in user. */
    private void send(HttpExchange exchange) throws IOException {
        Map<String, String> q = query(exchange.getRequestURI());
        Session sender;
        try {
            sender = sessionOf(Integer.parseInt(q.getOrDefault("user_id", "0")), q.get("session_id"));
        } catch (NumberFormatException e) {
            sender = null;
        }
        if (sender == null) {
            reply(exchange, 401, "{\"code\":10152}");
            return;
        }
        byte[] batch;
        try (InputStream in = new InflaterInputStream(exchange.getRequestBody())) {
            batch = in.readAllBytes();
        }
        StringBuilder ok = new StringBuilder();
        StringBuilder failed = new StringBuilder();
        int index = 0;
        while (index + 4 <= batch.length) {
            int len = (batch[index] & 0xFF) | (batch[index + 1] & 0xFF) << 8 | (batch[index + 2] & 0xFF) << 16
                    | (batch[index + 3] & 0xFF) << 24;
            index += 4;
            if (len <= 0 || index + len > batch.length) {
                break;
            }
            byte[] frame = new byte[len];
            System.arraycopy(batch, index, frame, 0, len);
            index += len;
            accept(frame, ok, failed);
        }
        reply(exchange, 200, "{\"code\":0,\"success_data\":[" + ok + "],\"failed_data\":[" + failed + "]}");
    }

    private void accept(byte[] frame, StringBuilder ok, StringBuilder failed) {
        UcMessageHead head = readHead(frame);
        if (head == null) {
            append(failed, "{\"code\":-1,\"msg_id\":-1}");
            return;
        }
        if (head.length <= 0 || head.length >= frame.length || head.to == null) {
            append(failed, "{\"code\":-1,\"app_id\":" + head.appid + ",\"msg_id\":" + head.id + "}");
            return;
        }
        long seq = seqCounter.updateAndGet(last -> Math.max(last + 1, System.currentTimeMillis()));
        head.seq = seq;
        head.timestamp = seq;
        byte[] headBytes;
        try {
            headBytes = new TSerializer(new TBinaryProtocol.Factory()).serialize(head);
        } catch (TException e) {
            append(failed, "{\"code\":-1,\"app_id\":" + head.appid + ",\"msg_id\":" + head.id + "}");
            return;
        }
        byte[] delivered = new byte[headBytes.length + head.length];
        System.arraycopy(headBytes, 0, delivered, 0, headBytes.length);
        System.arraycopy(frame, frame.length - head.length, delivered, headBytes.length, head.length);
        keep(head.to.userID, seq, delivered);
        for (int member : stubserver.routes.ContactRoutes.groupMembers(head.to.userID)) {
            if (head.from == null || member != head.from.userID) {
                keep(member, seq, delivered);
            }
        }
        append(ok, "{\"code\":0,\"app_id\":" + head.appid + ",\"msg_id\":" + head.id + ",\"conversation\":"
                + head.conversation + ",\"seq\":" + seq + ",\"timestamp\":" + head.timestamp + "}");
    }

    /** Sends a message for a logged-in user (its head, the thrift body) as the send call does: from the user's site
     * and the device given, to a user of that site, numbered, kept and delivered to the receiver the head names. */
    public void sendFor(int userId, int resourceId, UcMessageHead head, byte[] body) {
        for (Session s : sessionsByToken.values()) {
            if (s.userId == userId) {
                head.from = new com.sellelor.imlib.thrift.JID(userId, s.siteId, resourceId);
                head.to.siteID = s.siteId;
            }
        }
        head.length = body.length;
        byte[] headBytes;
        try {
            headBytes = new TSerializer(new TBinaryProtocol.Factory()).serialize(head);
        } catch (TException e) {
            return;
        }
        byte[] frame = Arrays.copyOf(headBytes, headBytes.length + body.length);
        System.arraycopy(body, 0, frame, headBytes.length, body.length);
        accept(frame, new StringBuilder(), new StringBuilder());
    }

    /** Keeps the frame for the user (or group) and pushes it on the user's open streams. */
    private void keep(int toUserId, long seq, byte[] frame) {
        Stored stored = new Stored(toUserId, seq, frame);
        messages.add(stored);
        List<OutputStream> list = streams.get(toUserId);
        if (list != null) {
            for (OutputStream out : list) {
                push(out, stored);
            }
        }
    }

    private static void append(StringBuilder list, String item) {
        if (list.length() > 0) {
            list.append(',');
        }
        list.append(item);
    }

    /** POST .../message/heartbeat with form fields user_id and session_id. */
    private void heartbeat(HttpExchange exchange) throws IOException {
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Map<String, String> form = query(URI.create("/?" + body));
        form.putAll(query(exchange.getRequestURI()));
        Session session = null;
        try {
            session = sessionOf(Integer.parseInt(form.getOrDefault("user_id", "0")), form.get("session_id"));
        } catch (NumberFormatException e) {
            // no such user
        }
        if (session == null) {
            reply(exchange, 200, "{\"code\":10152}");
            return;
        }
        session.lastHeartbeat = System.currentTimeMillis();
        reply(exchange, 200, "{\"code\":0}");
    }
}
