package stubserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * Calls on the stand-in server: what the conference manager (ConferenceManager.loadEventIds) asks before
 * it fetches the details (ConferenceRoutes' {@code getConferenceInfoByIds}), over the conferences ConferenceRoutes keeps. JSON POSTs
 * under {@code /uniform/rs}: {@code /conference/briefList} (shareUserId or userId, startTime, endTime in seconds
 * or milliseconds) answers the caller's conferences (host or attendee) overlapping the range as
 * {@code {"currServerTime", "eventInfo":[{eventId, startTime, endTime}]}}, times in seconds;
 * {@code /conference/recurrence/all} answers the caller's recurring series as iCalendar text: the server keeps no
 * series (ConferenceRoutes' scheduling takes none), so the calendar holds none.
 */
public final class ConferenceListingRoutes {
    private ConferenceListingRoutes() {
    }

    public static void register(StubServer s) {
        s.route("/uniform/rs/conference/briefList", ConferenceListingRoutes::briefList);
        s.route("/uniform/rs/conference/recurrence/all", ConferenceListingRoutes::recurrences);
    }

    private static JsonObject request(HttpExchange ex) throws IOException {
        String text = StubServer.body(ex);
        JsonElement e = text == null || text.isEmpty() ? null : JsonParser.parseString(text);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static long num(JsonObject o, String key, long def) {
        try {
            return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsLong() : def;
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static int caller(JsonObject req) {
        long share = num(req, "shareUserId", 0);
        return (int) (share > 0 ? share : num(req, "userId", 0));
    }

    private static boolean involves(JsonObject conf, int userId) {
        if (num(conf, "hostId", 0) == userId) {
            return true;
        }
        String parts = conf.has("participantsLists") ? conf.get("participantsLists").getAsString() : "";
        for (String part : parts.split(";")) {
            if (part.trim().equals(String.valueOf(userId))) {
                return true;
            }
        }
        return false;
    }

    private static long seconds(long time) {
        return time > 100000000000L ? time / 1000L : time;
    }

    private static void briefList(HttpExchange ex) throws IOException {
        JsonObject req = request(ex);
        int userId = caller(req);
        long start = seconds(num(req, "startTime", 0));
        long end = req.has("endTime") ? seconds(num(req, "endTime", 0)) : Long.MAX_VALUE;
        JsonArray events = new JsonArray();
        for (JsonObject conf : ConferenceRoutes.conferences()) {
            long s = num(conf, "startTime", 0);
            long e = s + num(conf, "length", 0) * 60L;
            if (involves(conf, userId) && e >= start && s <= end) {
                JsonObject brief = new JsonObject();
                brief.addProperty("eventId", num(conf, "eventId", 0));
                brief.addProperty("startTime", s);
                brief.addProperty("endTime", e);
                events.add(brief);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("currServerTime", System.currentTimeMillis() / 1000L);
        data.add("eventInfo", events);
        JsonObject out = new JsonObject();
        out.addProperty("code", 0);
        out.add("data", data);
        StubServer.reply(ex, 200, "application/json", out.toString());
    }

    private static void recurrences(HttpExchange ex) throws IOException {
        request(ex);
        List<JsonObject> series = new ArrayList<>();
        JsonObject out = new JsonObject();
        out.addProperty("code", 0);
        out.addProperty("data", ConferenceRoutes.icalendar(series));
        StubServer.reply(ex, 200, "application/json", out.toString());
    }
}
