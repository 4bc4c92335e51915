package stubserver.routes;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import stubserver.StubServer;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the meeting core's servers (conference lookup by meeting code, join key, meeting info,
 * link codes): the calls of ApiService, MeetingApiService and LinkCodeService, under the base URL the
 * meeting SDK reads (API.uniformHostUrl / API.meetServiceUrl). Conferences live in this server's
 * memory; {@link #addConference} puts one there (a booked meeting), and every answer is worked out
 * from what is stored. A conference is found by either of its codes, the host's (pcode) or the
 * attendees' (pcode2). An unknown meeting code is answered with the SDK's invalid-code status 50701.
 */
public final class MeetingCoreRoutes {

    /** Status the SDK knows as "no conference has this meeting code" (Constants.ERROR_JOINED_FAILED_INVALIDE_PCODE). */
    public static final int INVALID_PCODE = 50701;

    private static final Gson GSON = new Gson();
    private static final AtomicLong IDS = new AtomicLong(100000);
    private static final Map<String, Conference> BY_PCODE = new ConcurrentHashMap<>();
    private static final Map<String, Conference> BY_CID = new ConcurrentHashMap<>();

    /** One booked conference. */
    public static final class Conference {
        public final String cid;
        public final String tempConferenceId;
        public final String pcode;
        public final String pcode2;
        public final String title;
        public final long hostUserId;
        public final String hostName;
        public final long startTime;
        public final long endTime;
        public final Map<String, Long> attendees = new ConcurrentHashMap<>();
        /** What the booking's settings let every attendee do, as role ids joined by '|' (7: chat, as a meeting booked with default settings allows). */
        public volatile String attendeeRoles = "7";
        volatile boolean stopped;

        Conference(String pcode, String title, long hostUserId, String hostName, long startTime, long endTime) {
            long id = IDS.incrementAndGet();
            this.cid = String.valueOf(id);
            this.tempConferenceId = String.valueOf(id + 500000);
            this.pcode = pcode;
            this.pcode2 = pcode + "2";
            this.title = title;
            this.hostUserId = hostUserId;
            this.hostName = hostName;
            this.startTime = startTime;
            this.endTime = endTime;
        }
    }

    private MeetingCoreRoutes() {
    }

    /** Books a conference under the meeting code, from now for an hour, and returns it. */
    public static Conference addConference(String pcode, String title, long hostUserId, String hostName) {
        long now = System.currentTimeMillis();
        return addConference(pcode, title, hostUserId, hostName, now, now + 3600_000L);
    }

    /** Books a conference under the meeting code for its time (ms since the epoch) and returns it. */
    public static Conference addConference(String pcode, String title, long hostUserId, String hostName, long startTime, long endTime) {
        Conference conference = new Conference(pcode, title, hostUserId, hostName, startTime, endTime);
        BY_PCODE.put(pcode, conference);
        BY_PCODE.put(conference.pcode2, conference);
        BY_CID.put(conference.cid, conference);
        return conference;
    }

    public static void register(StubServer s) {
        s.route("/rest/conference/extrainfo/get", MeetingCoreRoutes::extraInfo);
        s.route("/rest/conference/conference/joinConference", MeetingCoreRoutes::joinConference);
        s.route("/rest/conference/conference/joinCheck", MeetingCoreRoutes::joinCheck);
        s.route("/rest/conference/business/getClientData2", MeetingCoreRoutes::meetingInfo);
        s.route("/rest/conference/conference/vips", ex -> reply(ex, ok(new JsonObject())));
        s.route("/rest/conference/conference/stopConference", MeetingCoreRoutes::stopConference);
        s.route("/confservice/conference/getConfPcode", MeetingCoreRoutes::confPcode);
    }

    private static Conference byPcode(JsonObject req) {
        JsonElement pcode = req.get("pcode");
        if (pcode == null || pcode.isJsonNull()) {
            return null;
        }
        Conference c = BY_PCODE.get(pcode.getAsString());
        return c == null || c.stopped ? null : c;
    }

    private static void extraInfo(HttpExchange ex) throws IOException {
        Conference c = byPcode(body(ex));
        if (c == null) {
            reply(ex, error(INVALID_PCODE, "invalid meeting code"));
            return;
        }
        JsonObject r = new JsonObject();
        r.addProperty("confStartTime", c.startTime);
        r.addProperty("confEndTime", c.endTime);
        r.addProperty("role", 0);
        r.addProperty("hostUserId", String.valueOf(c.hostUserId));
        r.addProperty("joinConfSelTag", 0);
        JsonObject props = new JsonObject();
        props.addProperty("confMode", 0);
        props.addProperty("joinLogin", 0);
        r.add("confProps", props);
        r.addProperty("useWaitingRoom", 0);
        reply(ex, ok(r));
    }

    /**
     * Gives the join key: the command line the SDK parses (CmdlineBean), for a new attendee of the
     * conference; it names the attendee (user_name, URL-encoded as the app sends it) for the engine.
     */
    private static void joinConference(HttpExchange ex) throws IOException {
        JsonObject req = body(ex);
        Conference c = byPcode(req);
        if (c == null) {
            reply(ex, error(INVALID_PCODE, "invalid meeting code"));
            return;
        }
        String name = str(req, "name");
        long tempUserId = IDS.incrementAndGet();
        c.attendees.put(name == null ? "" : name, tempUserId);
        String userId = str(req, "userId");
        String puid = userId == null || userId.isEmpty() ? "0" : userId;
        String cmdline = "/cid:" + c.cid + "/conf_id:" + c.tempConferenceId + "/huid:" + c.hostUserId
                + "/puid:" + puid + "/user_id:" + tempUserId + "/user_name:" + (name == null ? "" : name)
                + "/ums_user_id:" + puid + "/app:6/auv:0/aal:" + c.attendeeRoles;
        reply(ex, ok(GSON.toJsonTree(cmdline)));
    }

    private static void joinCheck(HttpExchange ex) throws IOException {
        Conference c = byPcode(body(ex));
        reply(ex, c == null ? error(INVALID_PCODE, "invalid meeting code") : ok(JsonNull.INSTANCE));
    }

    private static void meetingInfo(HttpExchange ex) throws IOException {
        JsonObject req = body(ex);
        String cid = str(req, "conferenceId");
        Conference c = cid == null ? null : BY_CID.get(cid);
        if (c == null) {
            c = byPcode(req);
        }
        if (c == null) {
            reply(ex, error(INVALID_PCODE, "invalid meeting code"));
            return;
        }
        JsonObject r = new JsonObject();
        r.addProperty("conferenceId", c.cid);
        r.addProperty("conferenceTitle", c.title);
        r.addProperty("pcode2", c.pcode2);
        r.addProperty("confHostName", c.hostName);
        r.addProperty("startTimeUnix", c.startTime / 1000);
        r.addProperty("endTimeUnix", c.endTime / 1000);
        reply(ex, ok(r));
    }

    private static void stopConference(HttpExchange ex) throws IOException {
        JsonObject req = body(ex);
        String cid = str(req, "conferenceId");
        Conference c = cid == null ? null : BY_CID.get(cid);
        if (c == null) {
            reply(ex, error(INVALID_PCODE, "no such conference"));
            return;
        }
        c.stopped = true;
        reply(ex, ok(JsonNull.INSTANCE));
    }

    private static void confPcode(HttpExchange ex) throws IOException {
        Conference c = byPcode(body(ex));
        if (c == null) {
            reply(ex, error(INVALID_PCODE, "invalid meeting code"));
            return;
        }
        JsonObject r = new JsonObject();
        r.addProperty("pcode2", c.pcode2);
        reply(ex, ok(r));
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        String text = StubServer.body(ex);
        try {
            JsonElement e = JsonParser.parseString(text.isEmpty() ? "{}" : text);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException notJson) {
            return new JsonObject();
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static JsonObject ok(JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 0);
        o.addProperty("msg", "success");
        o.add("result", result);
        o.addProperty("timestamp", System.currentTimeMillis());
        return o;
    }

    private static JsonObject error(int status, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        o.add("result", JsonNull.INSTANCE);
        o.addProperty("timestamp", System.currentTimeMillis());
        return o;
    }

    private static void reply(HttpExchange ex, JsonObject o) throws IOException {
        StubServer.reply(ex, 200, "application/json;charset=UTF-8", GSON.toJson(o));
    }
}
