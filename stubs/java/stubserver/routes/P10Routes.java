package stubserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.StubServer;

/**
 * Part P10's calls on the stand-in server: the user's custom emojis (expressions), kept per
 * session. {@code POST /uccserver/uccapi/expression/save} (form: name, desc, url, thumbnail, type)
 * adds one, or answers 12000 when that picture is kept already; {@code GET .../expression/list}
 * (timestamp, type) lists those of the type changed after the timestamp, with the newest change
 * as "timestamp"; {@code POST .../expression/delete} (data: the indexes, comma separated) removes
 * them.
 */
public final class P10Routes {
    private static final class Expression {
        int index;
        String name;
        String describe;
        String url;
        String thumbnail;
        int type;
        long created;
        long modified;
    }

    private static final Map<String, List<Expression>> EXPRESSIONS = new ConcurrentHashMap<>();
    private static final AtomicInteger NEXT_INDEX = new AtomicInteger(1);

    private P10Routes() {
    }

    public static void register(StubServer s) {
        s.route("/uccserver/uccapi/expression/save", P10Routes::save);
        s.route("/uccserver/uccapi/expression/list", P10Routes::list);
        s.route("/uccserver/uccapi/expression/delete", P10Routes::delete);
    }

    private static List<Expression> of(Map<String, String> form) {
        return EXPRESSIONS.computeIfAbsent(form.getOrDefault("session_id", ""), k -> new ArrayList<>());
    }

    private static void save(HttpExchange ex) throws IOException {
        Map<String, String> form = StubServer.form(ex);
        String url = form.getOrDefault("url", "");
        List<Expression> kept = of(form);
        synchronized (kept) {
            for (Expression e : kept) {
                if (e.url.equals(url)) {
                    code(ex, 12000);
                    return;
                }
            }
            Expression e = new Expression();
            e.index = NEXT_INDEX.getAndIncrement();
            e.name = form.getOrDefault("name", "");
            e.describe = form.getOrDefault("desc", "");
            e.url = url;
            e.thumbnail = form.getOrDefault("thumbnail", "");
            e.type = parse(form.get("type"));
            e.created = e.modified = System.currentTimeMillis() / 1000;
            kept.add(e);
        }
        code(ex, 0);
    }

    private static void list(HttpExchange ex) throws IOException {
        Map<String, String> form = StubServer.form(ex);
        long since = parse(form.get("timestamp"));
        int type = parse(form.get("type"));
        JsonArray data = new JsonArray();
        long newest = since;
        List<Expression> kept = of(form);
        synchronized (kept) {
            for (Expression e : kept) {
                if (e.type != type || e.modified <= since) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.addProperty("index", e.index);
                item.addProperty("name", e.name);
                item.addProperty("describe", e.describe);
                item.addProperty("url", e.url);
                item.addProperty("thumbnail", e.thumbnail);
                item.addProperty("type", e.type);
                item.addProperty("status", 1);
                item.addProperty("created", e.created);
                item.addProperty("modified", e.modified);
                data.add(item);
                newest = Math.max(newest, e.modified);
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.add("data", data);
        reply.addProperty("timestamp", newest);
        StubServer.reply(ex, 200, "application/json", reply.toString());
    }

    private static void delete(HttpExchange ex) throws IOException {
        Map<String, String> form = StubServer.form(ex);
        List<Integer> indexes = new ArrayList<>();
        for (String part : form.getOrDefault("data", "").split("[,\\s\\[\\]]+")) {
            if (!part.isEmpty()) {
                indexes.add(parse(part));
            }
        }
        List<Expression> kept = of(form);
        synchronized (kept) {
            kept.removeIf(e -> indexes.contains(e.index));
        }
        code(ex, 0);
    }

    private static int parse(String text) {
        try {
            return text == null ? 0 : (int) Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static void code(HttpExchange ex, int code) throws IOException {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        StubServer.reply(ex, 200, "application/json", reply.toString());
    }
}
