package stubserver.routes;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stubserver.StubServer;

/**
 * Part P8's calls on the stand-in server: the settings service (accountserver/users/settingstatus, .../updates).
 * State: per user id, the settings tree {type: {key: {"v": value, "l": locked, "h": hidden}}}.
 */
public final class P8Routes {
    private static final Map<Integer, JsonObject> SETTINGS = new ConcurrentHashMap<>();

    private P8Routes() {
    }

    public static void register(StubServer s) {
        s.route("/accountserver/users/settingstatus", P8Routes::settingStatus);
        s.route("/accountserver/users/updates", P8Routes::updates);
    }

    /** The stored settings tree of one user (created empty), for the server's owner to fill or read. */
    public static JsonObject settingsOf(int userId) {
        return SETTINGS.computeIfAbsent(userId, id -> new JsonObject());
    }

    private static void settingStatus(HttpExchange ex) throws IOException {
        JsonObject req = JsonParser.parseString(StubServer.body(ex)).getAsJsonObject();
        JsonObject all = settingsOf(req.get("userId").getAsInt());
        JsonObject data = new JsonObject();
        synchronized (all) {
            if (req.has("settingsType") && req.get("settingsType").isJsonArray()) {
                for (JsonElement type : req.getAsJsonArray("settingsType")) {
                    JsonElement part = all.get(type.getAsString());
                    if (part != null) {
                        data.add(type.getAsString(), part.deepCopy());
                    }
                }
            }
        }
        ok(ex, data);
    }

    private static void updates(HttpExchange ex) throws IOException {
        JsonObject req = JsonParser.parseString(StubServer.body(ex)).getAsJsonObject();
        JsonObject all = settingsOf(req.get("userId").getAsInt());
        JsonObject changes = req.getAsJsonObject("settings");
        JsonObject data = new JsonObject();
        synchronized (all) {
            for (Map.Entry<String, JsonElement> type : changes.entrySet()) {
                JsonObject part = all.has(type.getKey()) ? all.getAsJsonObject(type.getKey()) : new JsonObject();
                all.add(type.getKey(), part);
                for (Map.Entry<String, JsonElement> item : type.getValue().getAsJsonObject().entrySet()) {
                    JsonObject status = part.has(item.getKey()) ? part.getAsJsonObject(item.getKey()) : new JsonObject();
                    if (status.has("l") && status.get("l").getAsBoolean()) {
                        reply(ex, 403, "setting " + item.getKey() + " is locked");
                        return;
                    }
                    status.addProperty("v", item.getValue().isJsonNull() ? null : item.getValue().getAsString());
                    part.add(item.getKey(), status);
                }
            }
            for (String type : new String[]{"common", "conferenceset"}) {
                if (all.has(type)) {
                    data.add(type, all.get(type).deepCopy());
                }
            }
        }
        ok(ex, data);
    }

    private static void ok(HttpExchange ex, JsonElement data) throws IOException {
        JsonObject rsp = new JsonObject();
        rsp.addProperty("code", 0);
        rsp.add("data", data);
        StubServer.reply(ex, 200, "application/json", rsp.toString());
    }

    private static void reply(HttpExchange ex, int code, String msg) throws IOException {
        JsonObject rsp = new JsonObject();
        rsp.addProperty("code", code);
        rsp.addProperty("msg", msg);
        StubServer.reply(ex, 200, "application/json", rsp.toString());
    }
}
