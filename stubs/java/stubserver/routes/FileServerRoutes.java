package stubserver.routes;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import stubserver.StubServer;

/**
 * The file server on the stand-in server (the product's file server, reached through the native file
 * transport, whose stand-in is {@code filetransportstub.ShadowFileTransportFS}): {@code POST /ucfserver/upload}
 * (query: name; body: the file's bytes) keeps the file under a new file id and answers
 * {code, fid, md5, url}; {@code GET /ucfserver/download/<fid>/<name>} answers the kept bytes (404 when none);
 * {@code GET /ucfserver/url} (fid) answers the file's download URL as {code, url}. Files live as long as the process.
 */
public final class FileServerRoutes {
    private static final Map<String, byte[]> FILES = new ConcurrentHashMap<>();
    private static final Map<String, String> NAMES = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_FID = new AtomicLong(1);

    private FileServerRoutes() {
    }

    public static void register(StubServer s) {
        s.route("/ucfserver/upload", ex -> upload(s, ex));
        s.route("/ucfserver/download/", FileServerRoutes::download);
        s.route("/ucfserver/url", ex -> {
            String fid = StubServer.form(ex).get("fid");
            JsonObject out = new JsonObject();
            out.addProperty("code", FILES.containsKey(String.valueOf(fid)) ? 0 : 404);
            if (FILES.containsKey(String.valueOf(fid))) {
                out.addProperty("url", url(s, fid));
            }
            StubServer.reply(ex, 200, "application/json", out.toString());
        });
    }

    private static String url(StubServer s, String fid) {
        return s.baseUrl() + "/ucfserver/download/" + fid + "/"
                + URLEncoder.encode(NAMES.get(fid), StandardCharsets.UTF_8).replace("+", "%20");
    }

    private static void upload(StubServer s, HttpExchange ex) throws IOException {
        Map<String, String> query = StubServer.query(ex);
        byte[] bytes;
        try (InputStream in = ex.getRequestBody()) {
            bytes = in.readAllBytes();
        }
        String fid = "fid" + NEXT_FID.getAndIncrement();
        FILES.put(fid, bytes);
        NAMES.put(fid, query.getOrDefault("name", fid));
        JsonObject out = new JsonObject();
        out.addProperty("code", 0);
        out.addProperty("fid", fid);
        out.addProperty("md5", md5(bytes));
        out.addProperty("url", url(s, fid));
        StubServer.reply(ex, 200, "application/json", out.toString());
    }

    private static void download(HttpExchange ex) throws IOException {
        String[] parts = ex.getRequestURI().getPath().substring("/ucfserver/download/".length()).split("/");
        byte[] bytes = FILES.get(parts[0]);
        if (bytes == null) {
            StubServer.reply(ex, 404, "text/plain", "no such file");
            return;
        }
        ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
