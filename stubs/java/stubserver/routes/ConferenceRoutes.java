package stubserver.routes;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import stubserver.StubServer;

/**
 * Calls of the conference service of the UC client on the stand-in server. The server keeps the
 * scheduled conferences; every call is a JSON POST under {@code /uniform/rs} and answers {@code {"code":..,
 * "data":..}}: {@code /conferencepc3/CreateReservConference_new} schedules one (title, summary, location,
 * startTime in seconds, length in minutes, participantsLists "id;id;name;", isGnet, wholeType; a series also
 * cycleRole {frequency, interval, byday, bymonthday} with repeatEndDate or repeatCount, listed as its RRULE; the caller's
 * userId is the host) and answers its eventid, conferenceid, pcode1 (host), pcode2 (attendee), billingcode,
 * confHostId; a length of 0 or less answers code 10400. With liveOpenFlag 1 the conference is also webcast: the
 * listings carry its pull address and livePassword. {@code /conferencepc3/updateReservConference_new}
 * (eventId and the same fields) changes one, {@code /conferencepc3/cancelReservConference_new} (eventId)
 * cancels it (it then lists as CANCELLED); an unknown eventId answers 10404. Title, summary and location come
 * URL-encoded, as the app sends them, and are kept decoded.
 * {@code /conference/getConferenceList} (shareUserId or the caller, startTime, endTime) answers the caller's
 * conferences (host or attendee) overlapping the range as iCalendar text, {@code /conference/getConferenceInfoByIds}
 * (eventIds "id,id") the named ones. {@code /conference/processConferenceInvitation} (eventId, status 1 accept,
 * 0 reject, as ConferenceManager2 sends them; the replying user is the request's userId, or shareUserId when one
 * answers for a shared calendar) records the reply, which the listings carry as the attendee's PARTSTAT.
 * {@code /conferencepc3/ice2pg} (call-out, billingCode and partyList of phone/role/userId) answers each party as called,
 * with a party id that {@code /conferencepc3/hangupParty} (billingCode, partyList [partyId]) hangs up (unknown: 10404).
 * The server also keeps each conference's summaries (minutes and recordings, put there by {@link #addSummary}, as the
 * minutes service would): {@code /confsummary/list} (eventId) lists them, {@code /confsummary/viewConfSummary}
 * (summaryId) answers one with its text, {@code /confsummary/deleteFile} (eventId, summaryId) removes one and answers
 * the event's remaining summaries. Video rooms (standing rooms of an organisation, put there by {@link #addRoom} as
 * the administrator would): {@code /uniform/room/listByOrgId} (orgId) lists an organisation's rooms. Meeting rooms of
 * the building (put there by {@link #addMeetingRoom}): {@code /conference/device/all} (typeList with "room") lists them;
 * a conference keeps the rooms it books (composeRoomList [{roomId, equipIdList}], as it is scheduled or changed), which
 * {@code /conference/device/listbyeventid} (eventId) lists as {@code {"room": [..]}}.
 * {@code POST /uccserver/uccapi/user/properties} (form: session_id, user_id) answers the conference kinds the site's
 * administrator set for the user ({@link #setUserProperties}: conferenceType 1 confidential and standard, 2 confidential
 * only, 3 standard only; deploymentType 0 none, 1 or 2 hybrid cloud), leaving both out when never set. A conference's
 * confNodeType (0 confidential, 1 standard) is kept and listed as X-WR-CONFNODETYPE, whether meeting boxes may join
 * (allowBox) as X-WR-ALLOWBOX. Each conference scheduled gets
 * its chat group (host and participants, a group of {@link ContactRoutes}), listed as X-WR-GROUP-ID, and its meeting,
 * booked on the meeting service ({@link MeetingCoreRoutes}) under the conference's host code: the listings carry the host code
 * as X-WR-PCODE1, the attendee code as X-WR-PCODE2 and the host's name in the directory as X-WR-HOSTNAME.
 */
public final class ConferenceRoutes {
    private static final Map<Long, JsonObject> CONFERENCES = new ConcurrentHashMap<>();
    /** eventId to (userId to PARTSTAT: ACCEPTED, DECLINED). */
    private static final Map<Long, Map<Integer, String>> REPLIES = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_ID = new AtomicLong(1000);
    /** summaryId to summary (eventId, type 0 minutes / 1 recording, title, text, creator, videoPassword). */
    private static final Map<Long, JsonObject> SUMMARIES = new ConcurrentHashMap<>();
    /** roomId to video room (orgId, roomTitle, roomHostId, roomPassword, remarks, attendLists). */
    private static final Map<String, JsonObject> ROOMS = new ConcurrentHashMap<>();
    /** roomId to meeting room of the building (roomName, roomCapacity, roomCity, roomLocation, roomFloor). */
    private static final Map<Integer, JsonObject> MEETING_ROOMS = new ConcurrentHashMap<>();
    /** partyId of a called party to its billing code, while the call lasts. */
    private static final Map<String, String> CALLS = new ConcurrentHashMap<>();
    /** userId to {conferenceType, deploymentType}, as the site's administrator set them. */
    private static final Map<Long, int[]> PROPERTIES = new ConcurrentHashMap<>();

    private ConferenceRoutes() {
    }

    public static void register(StubServer s) {
        s.route("/uniform/rs/conferencepc3/CreateReservConference_new", ConferenceRoutes::create);
        s.route("/uniform/rs/conferencepc3/updateReservConference_new", ConferenceRoutes::update);
        s.route("/uniform/rs/conferencepc3/cancelReservConference_new", ConferenceRoutes::cancel);
        s.route("/uniform/rs/conference/getConferenceList", ConferenceRoutes::list);
        s.route("/uniform/rs/conference/getConferenceInfoByIds", ConferenceRoutes::byIds);
        s.route("/uniform/rs/conference/processConferenceInvitation", ConferenceRoutes::reply);
        s.route("/uniform/rs/conferencepc3/ice2pg", ConferenceRoutes::callOut);
        s.route("/uniform/rs/conferencepc3/hangupParty", ConferenceRoutes::hangUp);
        s.route("/uniform/rs/confsummary/list", ConferenceRoutes::summaries);
        s.route("/uniform/rs/confsummary/viewConfSummary", ConferenceRoutes::summary);
        s.route("/uniform/rs/confsummary/deleteFile", ConferenceRoutes::deleteSummary);
        s.route("/uniform/room/listByOrgId", ConferenceRoutes::rooms);
        s.route("/uniform/rs/conference/device/all", ConferenceRoutes::meetingRooms);
        s.route("/uniform/rs/conference/device/listbyeventid", ConferenceRoutes::bookedRooms);
        s.route("/uccserver/uccapi/user/properties", ConferenceRoutes::properties);
    }

    /** The stored conferences (for tests that check what the app sent). */
    public static List<JsonObject> conferences() {
        return new ArrayList<>(CONFERENCES.values());
    }

    public static void clear() {
        CONFERENCES.clear();
        REPLIES.clear();
        SUMMARIES.clear();
        CALLS.clear();
        ROOMS.clear();
        MEETING_ROOMS.clear();
        PROPERTIES.clear();
    }

    /** The conference kinds the site's administrator offers the user (see the class comment). */
    public static void setUserProperties(int userId, int conferenceType, int deploymentType) {
        PROPERTIES.put((long) userId, new int[] {conferenceType, deploymentType});
    }

    private static void properties(HttpExchange ex) throws IOException {
        int[] set = PROPERTIES.get(Long.parseLong(StubServer.form(ex).getOrDefault("user_id", "0")));
        JsonObject data = new JsonObject();
        if (set != null) {
            data.addProperty("conferenceType", set[0]);
            data.addProperty("deploymentType", set[1]);
        }
        answer(ex, 0, data);
    }

    /** Sets up a standing video room of an organisation, as the administrator would; answers its id. */
    public static String addRoom(long orgId, String title, int hostId, String password, String remarks, int... attendees) {
        long n = NEXT_ID.incrementAndGet();
        JsonObject room = new JsonObject();
        room.addProperty("roomId", "r" + n);
        room.addProperty("roomTitle", title);
        room.addProperty("startTime", System.currentTimeMillis() / 1000L);
        room.addProperty("endTime", System.currentTimeMillis() / 1000L + 365L * 86400L);
        room.addProperty("defaultAttendsVisible", 1);
        room.addProperty("defaultAttendsJoin", 1);
        room.addProperty("isSetPassword", password.isEmpty() ? 0 : 1);
        room.addProperty("roomPassword", password);
        room.addProperty("roomHostId", hostId);
        room.addProperty("orgId", orgId);
        room.addProperty("remarks", remarks);
        room.addProperty("conferenceId", String.valueOf(n + 500000));
        room.addProperty("pcode1", "1" + n);
        room.addProperty("pcode2", "2" + n);
        room.addProperty("billingCode", String.valueOf(n + 900000));
        com.google.gson.JsonArray attend = new com.google.gson.JsonArray();
        for (int id : attendees) {
            attend.add(id);
        }
        room.add("attendLists", attend);
        ROOMS.put("r" + n, room);
        return "r" + n;
    }

    /** Sets up a meeting room of the building, as the administrator would; answers its id. */
    public static int addMeetingRoom(String name, int capacity, String city, String location, int floor) {
        int roomId = (int) NEXT_ID.incrementAndGet();
        JsonObject room = new JsonObject();
        room.addProperty("roomId", roomId);
        room.addProperty("roomName", name);
        room.addProperty("roomCapacity", capacity);
        room.addProperty("roomCity", city);
        room.addProperty("roomLocation", location);
        room.addProperty("roomFloor", floor);
        room.addProperty("roomType", 0);
        room.addProperty("authStatus", 1); // its box is bound
        room.addProperty("connectStatus", 0); // and online
        MEETING_ROOMS.put(roomId, room);
        return roomId;
    }

    /** Stores a conference as another user's client would have scheduled it; answers its eventId. */
    public static long addConference(int hostId, String title, long startTime, int lengthMinutes, int... attendees) {
        long eventId = NEXT_ID.incrementAndGet();
        StringBuilder parts = new StringBuilder();
        for (int id : attendees) {
            parts.append(parts.length() == 0 ? "" : ";").append(id);
        }
        JsonObject conf = new JsonObject();
        conf.addProperty("eventId", eventId);
        conf.addProperty("conferenceId", eventId + 500000);
        conf.addProperty("pcode1", "1" + eventId);
        conf.addProperty("billingCode", eventId + 900000);
        conf.addProperty("hostId", hostId);
        conf.addProperty("cancelled", false);
        conf.addProperty("title", title);
        conf.addProperty("startTime", startTime);
        conf.addProperty("length", lengthMinutes);
        conf.addProperty("participantsLists", parts.toString());
        conf.addProperty("lastModified", System.currentTimeMillis() / 1000L);
        chatGroup(conf);
        bookMeeting(conf);
        CONFERENCES.put(eventId, conf);
        return eventId;
    }

    /** Gives a new conference its chat group: the host and the participants named by user id. */
    private static void chatGroup(JsonObject conf) {
        List<Integer> members = new ArrayList<>();
        for (String part : str(conf, "participantsLists").split(";")) {
            if (part.trim().matches("\\d+")) {
                members.add(Integer.parseInt(part.trim()));
            }
        }
        conf.addProperty("groupId", ContactRoutes.addGroup(str(conf, "title"), 2, (int) num(conf, "hostId", 0),
                members.stream().mapToInt(Integer::intValue).toArray()));
    }

    /** Books a new conference's meeting on the meeting service under its host code; the attendee code is the meeting's. */
    private static void bookMeeting(JsonObject conf) {
        int hostId = (int) num(conf, "hostId", 0);
        long start = num(conf, "startTime", 0) * 1000L;
        MeetingCoreRoutes.Conference meeting = MeetingCoreRoutes.addConference(str(conf, "pcode1"), str(conf, "title"), hostId,
                ContactRoutes.name(hostId), start, start + num(conf, "length", 0) * 60_000L);
        conf.addProperty("pcode2", meeting.pcode2);
    }

    /** Records an invitee's reply (ACCEPTED, DECLINED) as that invitee's own client would have sent it. */
    public static void addReply(long eventId, int userId, String partStat) {
        REPLIES.computeIfAbsent(eventId, k -> new ConcurrentHashMap<>()).put(userId, partStat);
    }

    /** The reply a user gave to a conference (ACCEPTED, DECLINED), or null. */
    public static String reply(long eventId, int userId) {
        return REPLIES.getOrDefault(eventId, new LinkedHashMap<>()).get(userId);
    }

    /** Stores a summary of a conference (type 0 minutes, 1 a recording) as the minutes service would; answers its id. */
    public static long addSummary(long eventId, int type, String title, String text, int creator, String videoPassword) {
        long id = NEXT_ID.incrementAndGet();
        JsonObject summary = new JsonObject();
        summary.addProperty("summaryId", id);
        summary.addProperty("eventId", eventId);
        summary.addProperty("type", type);
        summary.addProperty("title", title);
        summary.addProperty("text", text);
        summary.addProperty("creator", creator);
        summary.addProperty("videoPassword", videoPassword);
        summary.addProperty("createTime", System.currentTimeMillis() / 1000L);
        SUMMARIES.put(id, summary);
        return id;
    }

    /** Whether the summary is still kept. */
    public static boolean hasSummary(long summaryId) {
        return SUMMARIES.containsKey(summaryId);
    }

    /** Whether a called party's call is still up. */
    public static boolean inCall(String partyId) {
        return CALLS.containsKey(partyId);
    }

    private static JsonObject request(HttpExchange ex) throws IOException {
        String text = StubServer.body(ex);
        if (text == null || text.isEmpty()) {
            return new JsonObject();
        }
        JsonElement e = JsonParser.parseString(text);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static void answer(HttpExchange ex, int code, JsonElement data) throws IOException {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        if (data != null) {
            out.add("data", data);
        }
        StubServer.reply(ex, 200, "application/json", out.toString());
    }

    private static long num(JsonObject o, String key, long def) {
        try {
            return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsLong() : def;
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static int caller(JsonObject req) {
        long share = num(req, "shareUserId", 0);
        return (int) (share > 0 ? share : num(req, "userId", 0));
    }

    private static void copyFields(JsonObject req, JsonObject conf) {
        for (String key : new String[]{"title", "summary", "location", "participantsLists", "extrasInfo", "livePassword"}) {
            if (req.has(key)) {
                conf.addProperty(key, str(req, key));
            }
        }
        // the app URL-encodes the free text it sends (ConfJsonPacker): the server keeps it decoded
        for (String key : new String[]{"title", "summary", "location"}) {
            if (req.has(key)) {
                conf.addProperty(key, URLDecoder.decode(str(req, key), StandardCharsets.UTF_8));
            }
        }
        for (String key : new String[]{"startTime", "length", "isGnet", "wholeType", "liveOpenFlag", "repeatEndDate", "repeatCount", "confNodeType", "allowBox"}) {
            if (req.has(key)) {
                conf.addProperty(key, num(req, key, 0));
            }
        }
        if (req.has("cycleRole") && req.get("cycleRole").isJsonObject()) {
            conf.add("cycleRole", req.getAsJsonObject("cycleRole"));
        }
        if (req.has("composeRoomList") && req.get("composeRoomList").isJsonArray()) {
            conf.add("composeRoomList", req.getAsJsonArray("composeRoomList"));
        }
        conf.addProperty("lastModified", System.currentTimeMillis() / 1000L);
    }

    private static JsonObject idsOf(JsonObject conf) {
        JsonObject data = new JsonObject();
        data.addProperty("eventid", num(conf, "eventId", 0));
        data.addProperty("conferenceid", num(conf, "conferenceId", 0));
        data.addProperty("pcode1", str(conf, "pcode1"));
        data.addProperty("pcode2", str(conf, "pcode2"));
        data.addProperty("billingcode", num(conf, "billingCode", 0));
        data.addProperty("confHostId", num(conf, "hostId", 0));
        data.addProperty("groupId", 0);
        return data;
    }

    private static void create(HttpExchange ex) throws IOException {
        JsonObject req = request(ex);
        if (num(req, "length", 0) <= 0) {
            answer(ex, 10400, null);
            return;
        }
        long eventId = NEXT_ID.incrementAndGet();
        JsonObject conf = new JsonObject();
        conf.addProperty("eventId", eventId);
        conf.addProperty("conferenceId", eventId + 500000);
        conf.addProperty("pcode1", "1" + eventId);
        conf.addProperty("billingCode", eventId + 900000);
        conf.addProperty("hostId", caller(req));
        conf.addProperty("cancelled", false);
        copyFields(req, conf);
        chatGroup(conf);
        bookMeeting(conf);
        CONFERENCES.put(eventId, conf);
        answer(ex, 0, idsOf(conf));
    }

    private static void update(HttpExchange ex) throws IOException {
        JsonObject req = request(ex);
        JsonObject conf = CONFERENCES.get(num(req, "eventId", 0));
        if (conf == null) {
            answer(ex, 10404, null);
            return;
        }
        if (req.has("length") && num(req, "length", 0) <= 0) {
            answer(ex, 10400, null);
            return;
        }
        copyFields(req, conf);
        JsonObject data = idsOf(conf);
        data.addProperty("updateflag", 1);
        answer(ex, 0, data);
    }

    private static void cancel(HttpExchange ex) throws IOException {
        JsonObject req = request(ex);
        JsonObject conf = CONFERENCES.get(num(req, "eventId", 0));
        if (conf == null) {
            answer(ex, 10404, null);
            return;
        }
        conf.addProperty("cancelled", true);
        conf.addProperty("lastModified", System.currentTimeMillis() / 1000L);
        answer(ex, 0, null);
    }

    private static void reply(HttpExchange ex) throws IOException {
        JsonObject req = request(ex);
        long eventId = num(req, "eventId", 0);
        if (!CONFERENCES.containsKey(eventId)) {
            answer(ex, 10404, null);
            return;
        }
        long status = num(req, "status", -1);
        if (status != 0 && status != 1) {
            answer(ex, 10400, null);
            return;
        }
        REPLIES.computeIfAbsent(eventId, k -> new ConcurrentHashMap<>()).put(caller(req), status == 1 ? "ACCEPTED" : "DECLINED");
        answer(ex, 0, null);
    }

    private static void callOut(HttpExchange ex) throws IOException {
        JsonObject req = request(ex);
        com.google.gson.JsonArray parties = req.has("partyList") && req.get("partyList").isJsonArray()
                ? req.getAsJsonArray("partyList") : new com.google.gson.JsonArray();
        com.google.gson.JsonArray result = new com.google.gson.JsonArray();
        for (JsonElement p : parties) {
            JsonObject party = p.isJsonObject() ? p.getAsJsonObject() : new JsonObject();
            JsonObject r = new JsonObject();
            r.addProperty("role", str(party, "role"));
            r.addProperty("phone", str(party, "phone"));
            r.addProperty("status", 1);
            String partyId = "p" + NEXT_ID.incrementAndGet();
            CALLS.put(partyId, str(req, "billingCode"));
            r.addProperty("partyId", partyId);
            r.addProperty("userId", num(party, "userId", 0));
            result.add(r);
        }
        JsonObject data = new JsonObject();
        data.addProperty("status", 0);
        data.addProperty("callSeq", String.valueOf(NEXT_ID.incrementAndGet()));
        data.add("result", result);
        answer(ex, 0, data);
    }

    private static void hangUp(HttpExchange ex) throws IOException {
        JsonObject req = request(ex);
        com.google.gson.JsonArray parties = req.has("partyList") && req.get("partyList").isJsonArray()
                ? req.getAsJsonArray("partyList") : new com.google.gson.JsonArray();
        for (JsonElement p : parties) {
            if (CALLS.remove(p.getAsString()) == null) {
                answer(ex, 10404, null);
                return;
            }
        }
        answer(ex, 0, null);
    }

    private static void rooms(HttpExchange ex) throws IOException {
        long orgId = num(request(ex), "orgId", -1);
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        for (JsonObject room : ROOMS.values()) {
            if (num(room, "orgId", -2) == orgId) {
                list.add(room);
            }
        }
        answer(ex, 0, list);
    }

    private static void meetingRooms(HttpExchange ex) throws IOException {
        JsonObject data = new JsonObject();
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        JsonObject req = request(ex);
        if (req.has("typeList") && req.get("typeList").isJsonArray()
                && req.getAsJsonArray("typeList").contains(new com.google.gson.JsonPrimitive("room"))) {
            MEETING_ROOMS.values().forEach(list::add);
        }
        data.add("room", list);
        answer(ex, 0, data);
    }

    private static void bookedRooms(HttpExchange ex) throws IOException {
        JsonObject conf = CONFERENCES.get(num(request(ex), "eventId", 0));
        if (conf == null) {
            answer(ex, 10404, null);
            return;
        }
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        if (conf.has("composeRoomList")) {
            for (JsonElement booked : conf.getAsJsonArray("composeRoomList")) {
                JsonObject room = booked.isJsonObject() ? MEETING_ROOMS.get((int) num(booked.getAsJsonObject(), "roomId", 0)) : null;
                if (room != null) {
                    list.add(room);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("room", list);
        answer(ex, 0, data);
    }

    private static void summaries(HttpExchange ex) throws IOException {
        answer(ex, 0, summaryList(num(request(ex), "eventId", 0)));
    }

    private static void deleteSummary(HttpExchange ex) throws IOException {
        JsonObject req = request(ex);
        JsonObject summary = SUMMARIES.get(num(req, "summaryId", 0));
        if (summary == null || num(summary, "eventId", 0) != num(req, "eventId", 0)) {
            answer(ex, 10404, null);
            return;
        }
        SUMMARIES.remove(num(req, "summaryId", 0));
        answer(ex, 0, summaryList(num(req, "eventId", 0)));
    }

    private static com.google.gson.JsonArray summaryList(long eventId) {
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        for (JsonObject summary : SUMMARIES.values()) {
            if (num(summary, "eventId", 0) != eventId) {
                continue;
            }
            JsonObject conf = CONFERENCES.get(eventId);
            JsonObject item = new JsonObject();
            item.addProperty("eventId", eventId);
            item.addProperty("conferenceId", conf == null ? 0 : num(conf, "conferenceId", 0));
            item.addProperty("summaryId", num(summary, "summaryId", 0));
            item.addProperty("createTime", num(summary, "createTime", 0));
            item.addProperty("updateTime", num(summary, "createTime", 0));
            item.addProperty("creator", num(summary, "creator", 0));
            item.addProperty("type", num(summary, "type", 0));
            item.addProperty("confTitle", conf == null ? str(summary, "title") : str(conf, "title"));
            JsonObject extras = new JsonObject();
            if (num(summary, "type", 0) == 1) {
                extras.addProperty("videoPassword", str(summary, "videoPassword"));
                extras.addProperty("videoURL", "/record/" + num(summary, "summaryId", 0));
            } else {
                extras.addProperty("title", str(summary, "title"));
            }
            item.add("extrasInfo", extras);
            list.add(item);
        }
        return list;
    }

    private static void summary(HttpExchange ex) throws IOException {
        JsonObject summary = SUMMARIES.get(num(request(ex), "summaryId", 0));
        if (summary == null) {
            answer(ex, 10404, null);
            return;
        }
        JsonObject data = new JsonObject();
        data.addProperty("eventid", num(summary, "eventId", 0));
        data.addProperty("summaryId", num(summary, "summaryId", 0));
        data.addProperty("conferenceTitle", str(summary, "title"));
        data.addProperty("confTitle", str(summary, "title"));
        data.addProperty("createTime", num(summary, "createTime", 0));
        data.addProperty("updateTime", num(summary, "createTime", 0));
        data.addProperty("creator", num(summary, "creator", 0));
        data.addProperty("confSummary", str(summary, "text"));
        JsonObject conf = CONFERENCES.get(num(summary, "eventId", 0));
        data.addProperty("confStartTime", conf == null ? 0 : num(conf, "startTime", 0));
        answer(ex, 0, data);
    }

    private static boolean involves(JsonObject conf, int userId) {
        if (num(conf, "hostId", 0) == userId) {
            return true;
        }
        for (String part : str(conf, "participantsLists").split(";")) {
            if (part.trim().equals(String.valueOf(userId))) {
                return true;
            }
        }
        return false;
    }

    private static void list(HttpExchange ex) throws IOException {
        JsonObject req = request(ex);
        int userId = caller(req);
        long start = num(req, "startTime", 0);
        long end = num(req, "endTime", Long.MAX_VALUE);
        // The client sends the range in seconds or in milliseconds; compare in seconds.
        if (start > 100000000000L) {
            start /= 1000L;
        }
        if (end > 100000000000L && end != Long.MAX_VALUE) {
            end /= 1000L;
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject conf : CONFERENCES.values()) {
            long s = num(conf, "startTime", 0);
            long e = s + num(conf, "length", 0) * 60L;
            if (conf.has("cycleRole")) { // a series lasts until its repeat end (none: open-ended)
                e = num(conf, "repeatEndDate", 0) > 0 ? Math.max(e, num(conf, "repeatEndDate", 0)) : Long.MAX_VALUE;
            }
            if (involves(conf, userId) && e >= start && s <= end) {
                found.add(conf);
            }
        }
        found.sort((a, b) -> Long.compare(num(a, "startTime", 0), num(b, "startTime", 0)));
        JsonObject data = new JsonObject();
        data.addProperty("icalendar", icalendar(found));
        data.addProperty("pagecount", 1);
        answer(ex, 0, data);
    }

    private static void byIds(HttpExchange ex) throws IOException {
        JsonObject req = request(ex);
        List<JsonObject> found = new ArrayList<>();
        for (String id : str(req, "eventIds").split("[,;]")) {
            try {
                JsonObject conf = CONFERENCES.get(Long.parseLong(id.trim()));
                if (conf != null) {
                    found.add(conf);
                }
            } catch (NumberFormatException ignored) {
                // not an id
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("code", 0);
        out.addProperty("data", icalendar(found));
        StubServer.reply(ex, 200, "application/json", out.toString());
    }

    private static String utc(long seconds) {
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(seconds * 1000L));
    }

    /** The conferences as the iCalendar text the client parses (X-WR-* properties, one ATTENDEE per participant). */
    public static String icalendar(List<JsonObject> conferences) {
        StringBuilder b = new StringBuilder();
        b.append("BEGIN:VCALENDAR\r\nVERSION:2.0\r\nPRODID:-//stubserver//conference//EN\r\n");
        for (JsonObject conf : conferences) {
            long eventId = num(conf, "eventId", 0);
            long start = num(conf, "startTime", 0);
            long end = start + num(conf, "length", 0) * 60L;
            long hostId = num(conf, "hostId", 0);
            b.append("BEGIN:VEVENT\r\n");
            b.append("UID:").append(eventId).append("\r\n");
            b.append("DTSTAMP:").append(utc(num(conf, "lastModified", start))).append("\r\n");
            b.append("DTSTART:").append(utc(start)).append("\r\n");
            b.append("DTEND:").append(utc(end)).append("\r\n");
            b.append("SUMMARY:").append(str(conf, "title")).append("\r\n");
            if (conf.has("cycleRole")) {
                JsonObject rule = conf.getAsJsonObject("cycleRole");
                b.append("RRULE:FREQ=").append(str(rule, "frequency").toUpperCase(Locale.ROOT))
                        .append(";INTERVAL=").append(Math.max(1, num(rule, "interval", 1)));
                if (!str(rule, "byday").isEmpty()) {
                    b.append(";BYDAY=").append(str(rule, "byday"));
                }
                if (!str(rule, "bymonthday").isEmpty()) {
                    b.append(";BYMONTHDAY=").append(str(rule, "bymonthday"));
                }
                if (num(conf, "repeatCount", 0) > 0) {
                    b.append(";COUNT=").append(num(conf, "repeatCount", 0));
                } else if (num(conf, "repeatEndDate", 0) > 0) {
                    b.append(";UNTIL=").append(utc(num(conf, "repeatEndDate", 0)));
                }
                b.append("\r\n");
            }
            if (!str(conf, "summary").isEmpty()) {
                b.append("DESCRIPTION:").append(str(conf, "summary")).append("\r\n");
            }
            if (!str(conf, "location").isEmpty()) {
                b.append("LOCATION:").append(str(conf, "location")).append("\r\n");
            }
            b.append("LAST-MODIFIED:").append(utc(num(conf, "lastModified", start))).append("\r\n");
            b.append("STATUS:").append(conf.has("cancelled") && conf.get("cancelled").getAsBoolean() ? "CANCELLED" : "CONFIRMED").append("\r\n");
            b.append("X-WR-EVENTID:").append(eventId).append("\r\n");
            b.append("X-WR-CONFERENCEID:").append(num(conf, "conferenceId", 0)).append("\r\n");
            b.append("X-WR-HOSTID:").append(hostId).append("\r\n");
            b.append("X-WR-CONFHOSTID:").append(hostId).append("\r\n");
            b.append("X-WR-PCODE1:").append(str(conf, "pcode1")).append("\r\n");
            b.append("X-WR-PCODE2:").append(str(conf, "pcode2")).append("\r\n");
            if (!ContactRoutes.name((int) hostId).isEmpty()) {
                b.append("X-WR-HOSTNAME:").append(ContactRoutes.name((int) hostId)).append("\r\n");
            }
            b.append("X-WR-BILLINGCODE:").append(num(conf, "billingCode", 0)).append("\r\n");
            b.append("X-WR-ISGNET:").append(num(conf, "isGnet", 0)).append("\r\n");
            b.append("X-WR-WHOLETYPE:").append(num(conf, "wholeType", 0)).append("\r\n");
            b.append("X-WR-GROUP-ID:").append(num(conf, "groupId", 0)).append("\r\n");
            b.append("X-WR-CONFNODETYPE:").append(num(conf, "confNodeType", 1)).append("\r\n");
            b.append("X-WR-ALLOWBOX:").append(num(conf, "allowBox", 0)).append("\r\n");
            if (num(conf, "liveOpenFlag", 0) == 1) {
                b.append("X-WR-LIVEPULLURL:https://live.stub/").append(eventId).append("\r\n");
                b.append("X-WR-LIVEPULLPWD:").append(str(conf, "livePassword")).append("\r\n");
            }
            if (!str(conf, "extrasInfo").isEmpty()) {
                b.append("X-WR-EXTRASINFO:").append(str(conf, "extrasInfo")).append("\r\n");
            }
            Map<Integer, String> replies = REPLIES.getOrDefault(eventId, new LinkedHashMap<>());
            // the host is listed as the chair, with no reply of its own: the app counts the host as accepted
            b.append("ATTENDEE;CN=").append(hostId).append(";ROLE=CHAIR:mailto:")
                    .append(hostId).append("@stub\r\n");
            for (String part : str(conf, "participantsLists").split(";")) {
                String p = part.trim();
                if (p.isEmpty() || p.equals(String.valueOf(hostId))) {
                    continue;
                }
                String stat = "NEEDS-ACTION";
                try {
                    stat = replies.getOrDefault(Integer.parseInt(p), stat);
                } catch (NumberFormatException ignored) {
                    // a name, not a user id
                }
                b.append("ATTENDEE;CN=").append(p).append(";ROLE=REQ-PARTICIPANT;PARTSTAT=").append(stat)
                        .append(":mailto:").append(p).append("@stub\r\n");
            }
            b.append("END:VEVENT\r\n");
        }
        b.append("END:VCALENDAR\r\n");
        return b.toString();
    }
}
