package stubserver.routes;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.json.JSONArray;
import org.json.JSONObject;

import stubserver.StubServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Calls on the stand-in server: the meet service's log upload and feedback (MainHttp.Uploadlog,
 * feedbackVSec), and the relay to the meeting-room boxes that the box remote-control stand-in
 * (com.qs.tvboxremote) talks to: find, connect, disconnect, command. Everything works from the stored state below.
 */
public final class MeetServiceRoutes {
    /** A log archive the meet service received. */
    public static final class StoredLog {
        public final int logId;
        public final String fileName;
        public final byte[] content;
        public final Map<String, String> fields;

        StoredLog(int logId, String fileName, byte[] content, Map<String, String> fields) {
            this.logId = logId;
            this.fileName = fileName;
            this.content = content;
            this.fields = fields;
        }
    }

    /**
     * A meeting-room box as the relay keeps it: its id (SN), whether an app is connected, the conference it is in
     * with its participants, its camera (moves made, stored positions), its devices and video resolution, its
     * loudspeaker volume, and every command an app sent it.
     */
    public static final class Box {
        public final String sn;
        public boolean connected;
        public boolean inConference;
        public long conferenceId = 880001;
        public final List<JSONObject> participants = new ArrayList<>();
        public final List<String> cameraMoves = new java.util.concurrent.CopyOnWriteArrayList<>();
        public final Map<Integer, String> positions = new java.util.TreeMap<>();
        public int calledPosition = -1;
        public int volume = 50;
        public int resolution = 1;
        public String camera = "USB Camera";
        public String audioInput = "Box Microphone";
        public String audioOutput = "Box Speaker";
        public final List<String> commands = new ArrayList<>();
        /** What the box shows of its meeting: the users on screen (CBoxPreviewInfo "PreviewList"). */
        public JSONArray preview = new JSONArray();
        /** Test tones the box played on its speaker, whether it is recording a microphone test, its camera flip. */
        public int testTones;
        public boolean micTestRecording;
        public int micTests;
        public long cameraTransform;

        Box(String sn) {
            this.sn = sn;
        }

        /** Adds a participant of the box's conference. */
        public Box addParticipant(long userId, String name, int role, int audioStatus) {
            try {
                participants.add(new JSONObject().put("Index", participants.size()).put("UserID", userId)
                        .put("UMSUserID", userId).put("UserType", 1).put("UserClientType", 1).put("UserRole", role)
                        .put("AudioStatus", audioStatus).put("MediaShareStatus", 0).put("UserName", name)
                        .put("EMail", "").put("MediaName", ""));
            } catch (org.json.JSONException e) {
                throw new IllegalStateException(e);
            }
            return this;
        }

        JSONObject config() throws org.json.JSONException {
            return new JSONObject().put("AppVersion", "1.0").put("ExpireDay", "0").put("Camera", camera)
                    .put("AudioInput", audioInput).put("AudioOutput", audioOutput).put("Resolution", resolution)
                    .put("QSDevFlag", 0).put("SyncMark", 0).put("TransForm", cameraTransform);
        }

        JSONObject previewInfo() throws org.json.JSONException {
            return new JSONObject().put("PreviewList", new JSONArray(preview.toString()));
        }

        /** Shows a participant on the box's screen with the given preview type. */
        public Box show(long userId, int previewType) {
            try {
                preview.put(new JSONObject().put("PreviewType", previewType).put("UserID", userId));
            } catch (org.json.JSONException e) {
                throw new IllegalStateException(e);
            }
            return this;
        }

        JSONObject ptzInfo() throws org.json.JSONException {
            JSONArray list = new JSONArray();
            for (Map.Entry<Integer, String> e : positions.entrySet()) {
                list.put(new JSONObject().put("Id", e.getKey()).put("Name", e.getValue()));
            }
            return new JSONObject().put("ZoomRatio", 1).put("TurnLimit", false).put("PTZEnable", true).put("Type", 2)
                    .put("PositionList", list);
        }
    }

    public static final List<StoredLog> LOGS = Collections.synchronizedList(new ArrayList<>());
    public static final List<JSONObject> FEEDBACK = Collections.synchronizedList(new ArrayList<>());
    public static final Map<String, Box> BOXES = Collections.synchronizedMap(new LinkedHashMap<>());
    /** The meetings by their join code (pcode) and title. */
    public static final Map<String, String> CONFERENCES = Collections.synchronizedMap(new LinkedHashMap<>());

    private MeetServiceRoutes() {
    }

    /** Adds a box the relay knows. */
    public static Box addBox(String sn) {
        Box box = new Box(sn);
        BOXES.put(sn, box);
        return box;
    }

    public static void register(StubServer s) {
        s.route("/rest/user/feedback/uploadlog", handler(MeetServiceRoutes::uploadLog));
        s.route("/rest/user/feedback/feedbackMail", handler(MeetServiceRoutes::feedback));
        s.route("/rest/user/feedback/log/", handler(MeetServiceRoutes::getLog));
        s.route("/tvbox/", handler(MeetServiceRoutes::tvbox));
        s.route("/rest/api/box/getServerList", handler(MeetServiceRoutes::serverList));
        s.route("/rest/account/box/checkBoxAccount", handler(MeetServiceRoutes::checkBoxAccount));
        s.route("/confservice/conference/checkPcode", handler(MeetServiceRoutes::checkPcode));
        s.route("/cas/casapi/auth/lookupbyuserid", handler(MeetServiceRoutes::sdkLookup));
        s.route("/authserver/auth/login", handler(MeetServiceRoutes::sdkLogin));
        s.route("/authserver/auth/session/logout", handler(MeetServiceRoutes::sdkLogout));
        s.route("/uniform/rs/conferencepc3/createreservconference_new", handler(MeetServiceRoutes::sdkCreateConference));
        s.route("/uniform/rs/conferencepc3/updatereservconference_new", handler(MeetServiceRoutes::sdkUpdateConference));
        s.route("/uniform/rs/conferencepc3/cancelreservconference_new", handler(MeetServiceRoutes::sdkCancelConference));
        s.route("/uniform/rs/conference/gnetlist", handler(MeetServiceRoutes::sdkConferenceList));
        s.route("/uniform/rs/conference/infos", handler(MeetServiceRoutes::sdkConferenceInfos));
    }

    /** An account of the meeting SDK (com.sellelor.sdk): its UMS user id and token, its name, its open session. */
    public static final class SdkAccount {
        public final int userId;
        public final String token;
        public final String name;
        public String sessionId;

        SdkAccount(int userId, String token, String name) {
            this.userId = userId;
            this.token = token;
            this.name = name;
        }
    }

    public static final Map<Integer, SdkAccount> SDK_ACCOUNTS = Collections.synchronizedMap(new LinkedHashMap<>());
    /** The SDK's conferences by conference id, as the uniform server keeps them. */
    public static final Map<String, JSONObject> SDK_CONFERENCES = Collections.synchronizedMap(new LinkedHashMap<>());
    private static int sdkSeq;

    /** Adds an account the SDK's servers know. */
    public static SdkAccount addSdkAccount(int userId, String token, String name) {
        SdkAccount a = new SdkAccount(userId, token, name);
        SDK_ACCOUNTS.put(userId, a);
        return a;
    }

    private static void sdkReply(HttpExchange ex, int code, String msg, Object data) throws Exception {
        json(ex, new JSONObject().put("code", code).put("msg", msg).putOpt("data", data));
    }

    private static Map<String, String> query(HttpExchange ex) throws Exception {
        Map<String, String> q = new LinkedHashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) q.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }
        return q;
    }

    /** The CAS lookup: the servers of a known user (this server for auth and uniform), code 20001 for others. */
    private static void sdkLookup(HttpExchange ex) throws Exception {
        String uid = query(ex).get("user_id");
        SdkAccount a = uid == null ? null : SDK_ACCOUNTS.get(Integer.valueOf(uid));
        if (a == null) {
            sdkReply(ex, 20001, "user not found", null);
            return;
        }
        String self = "http://" + ex.getLocalAddress().getHostString() + ":" + ex.getLocalAddress().getPort() + "/";
        JSONObject server = new JSONObject().put("ip", ex.getLocalAddress().getHostString()).put("url", self)
                .put("internal_url", self);
        JSONObject urls = new JSONObject().put("site_id", 60000).put("site_url", self).put("uc_cluster_url", self)
                .put("service", new JSONObject().put("authserver", server).put("uniformserver", server));
        sdkReply(ex, 0, "", new JSONArray().put(urls));
    }

    /** Login with the UMS token: a new session for the account, code 10102 for a wrong token. */
    private static void sdkLogin(HttpExchange ex) throws Exception {
        JSONObject data = new JSONObject(StubServer.body(ex)).optJSONObject("data");
        SdkAccount a = data == null ? null : SDK_ACCOUNTS.get(data.optInt("user_id"));
        if (a == null || !a.token.equals(data.optString("token"))) {
            sdkReply(ex, 10102, "token invalid", null);
            return;
        }
        a.sessionId = "S" + a.userId + "-" + (++sdkSeq);
        JSONObject login = new JSONObject().put("session_id", a.sessionId).put("token", a.token).put("app_id", 1)
                .put("is_first_login", 0);
        JSONObject profile = new JSONObject().put("user_id", a.userId).put("display_name", a.name).put("site_id", 60000);
        sdkReply(ex, 0, "", new JSONObject().put("login", login).put("profile", profile));
    }

    private static SdkAccount session(int userId, String sessionId) {
        SdkAccount a = SDK_ACCOUNTS.get(userId);
        return a != null && a.sessionId != null && a.sessionId.equals(sessionId) ? a : null;
    }

    /** Logout by the session headers: ends the session, code 10201 when it is not open. */
    private static void sdkLogout(HttpExchange ex) throws Exception {
        String uid = ex.getRequestHeaders().getFirst("User-Id");
        SdkAccount a = uid == null ? null : session(Integer.parseInt(uid), ex.getRequestHeaders().getFirst("Session-Id"));
        if (a == null) {
            sdkReply(ex, 10201, "session invalid", null);
            return;
        }
        a.sessionId = null;
        sdkReply(ex, 0, "", true);
    }

    /** The request body of a conference call, or null after answering 10201 when its session is not open. */
    private static JSONObject confRequest(HttpExchange ex) throws Exception {
        JSONObject req = new JSONObject(StubServer.body(ex));
        if (session(req.optInt("userId"), req.optString("sessionId")) == null) {
            sdkReply(ex, 10201, "session invalid", null);
            return null;
        }
        return req;
    }

    /** Books a conference for the caller: a conference id and two join codes (host, attendee). */
    private static void sdkCreateConference(HttpExchange ex) throws Exception {
        JSONObject req = confRequest(ex);
        if (req == null) return;
        if (req.optString("title").isEmpty() || req.optInt("length") <= 0) {
            sdkReply(ex, 30002, "title and length required", null);
            return;
        }
        int n = ++sdkSeq;
        String id = String.valueOf(700000 + n);
        String pcode1 = String.valueOf(61000000 + n);
        String pcode2 = String.valueOf(62000000 + n);
        JSONObject conf = new JSONObject().put("conferenceId", id).put("pcode1", pcode1).put("pcode2", pcode2)
                .put("hostId", req.optInt("userId")).put("confHostId", req.optInt("userId")).put("status", 1);
        copyConf(req, conf);
        SDK_CONFERENCES.put(id, conf);
        CONFERENCES.put(pcode2, conf.optString("title"));
        sdkReply(ex, 0, "", new JSONObject().put("conferenceid", id).put("pcode1", pcode1).put("pcode2", pcode2)
                .put("eventid", n).put("confHostId", req.optInt("userId")).put("updateflag", 0).put("largeGroup", 0)
                .put("attendeeJoinUrl", "").put("hostJoinUrl", "").put("meetAttendeeJoinUrl", "")
                .put("meetHostJoinUrl", "").put("billingcode", "").put("openUrl", ""));
    }

    private static void copyConf(JSONObject req, JSONObject conf) throws Exception {
        for (String k : new String[] {"title", "summary", "location"}) conf.put(k, req.optString(k, conf.optString(k)));
        conf.put("startTime", req.optLong("startTime", conf.optLong("startTime")));
        conf.put("length", req.optInt("length", conf.optInt("length")));
        conf.put("endTime", conf.optLong("startTime") + conf.optInt("length") * 60L);
    }

    /** The caller's own conference by id, or null after answering 30001. */
    private static JSONObject ownConference(HttpExchange ex, JSONObject req) throws Exception {
        JSONObject conf = SDK_CONFERENCES.get(req.optString("conferenceId"));
        if (conf == null || conf.optInt("hostId") != req.optInt("userId")) {
            sdkReply(ex, 30001, "conference not found", null);
            return null;
        }
        return conf;
    }

    private static void sdkUpdateConference(HttpExchange ex) throws Exception {
        JSONObject req = confRequest(ex);
        JSONObject conf = req == null ? null : ownConference(ex, req);
        if (conf == null) return;
        copyConf(req, conf);
        CONFERENCES.put(conf.optString("pcode2"), conf.optString("title"));
        sdkReply(ex, 0, "", new JSONObject().put("conferenceid", conf.optString("conferenceId"))
                .put("pcode1", conf.optString("pcode1")).put("pcode2", conf.optString("pcode2")).put("updateflag", 1));
    }

    private static void sdkCancelConference(HttpExchange ex) throws Exception {
        JSONObject req = confRequest(ex);
        JSONObject conf = req == null ? null : ownConference(ex, req);
        if (conf == null) return;
        SDK_CONFERENCES.remove(conf.optString("conferenceId"));
        CONFERENCES.remove(conf.optString("pcode2"));
        sdkReply(ex, 0, "", null);
    }

    /** The caller's conferences starting at or after startTime, earliest first (or last), at most limit. */
    private static void sdkConferenceList(HttpExchange ex) throws Exception {
        JSONObject req = confRequest(ex);
        if (req == null) return;
        List<JSONObject> list = new ArrayList<>();
        synchronized (SDK_CONFERENCES) {
            for (JSONObject c : SDK_CONFERENCES.values()) {
                if (c.optInt("hostId") == req.optInt("userId") && c.optLong("startTime") >= req.optLong("startTime", 0)) {
                    list.add(c);
                }
            }
        }
        list.sort((a, b) -> Long.compare(a.optLong("startTime"), b.optLong("startTime")));
        if (!req.optBoolean("filterAsc", true)) Collections.reverse(list);
        JSONArray out = new JSONArray();
        for (JSONObject c : list) {
            if (out.length() < req.optInt("limit", 10)) out.put(c);
        }
        sdkReply(ex, 0, "", out);
    }

    /** One conference by id or join code, as a list of one (empty when unknown). */
    private static void sdkConferenceInfos(HttpExchange ex) throws Exception {
        JSONObject req = confRequest(ex);
        if (req == null) return;
        JSONArray out = new JSONArray();
        synchronized (SDK_CONFERENCES) {
            for (JSONObject c : SDK_CONFERENCES.values()) {
                String pcode = req.optString("pcode");
                if (c.optString("conferenceId").equals(req.optString("conferenceId"))
                        || (!pcode.isEmpty() && (pcode.equals(c.optString("pcode1")) || pcode.equals(c.optString("pcode2"))))) {
                    out.put(c);
                }
            }
        }
        sdkReply(ex, 0, "", out);
    }

    /** Whether a join code belongs to a meeting: status 0 with "true" or "false". */
    private static void checkPcode(HttpExchange ex) throws Exception {
        JSONObject req = new JSONObject(StubServer.body(ex));
        boolean known = CONFERENCES.containsKey(req.optString("pcode"));
        json(ex, new JSONObject().put("status", 0).put("result", String.valueOf(known)));
    }

    /** The relays a remote control may reach boxes through: this server itself. */
    private static void serverList(HttpExchange ex) throws Exception {
        String self = ex.getLocalAddress().getHostString() + ":" + ex.getLocalAddress().getPort();
        json(ex, new JSONObject().put("ServerList", new JSONArray().put(self)).put("ServerUrl", new JSONArray()));
    }

    /** Whether a box id belongs to an opened box account: status 0 with the days left, else 1. */
    private static void checkBoxAccount(HttpExchange ex) throws Exception {
        JSONObject req = new JSONObject(StubServer.body(ex));
        Box box = BOXES.get(req.optString("boxId"));
        if (box == null) {
            json(ex, new JSONObject().put("status", 1).put("result", "no such box"));
        } else {
            json(ex, new JSONObject().put("status", 0).put("result", new JSONObject().put("remainingDays", 365)));
        }
    }

    private interface Handler {
        void handle(HttpExchange ex) throws Exception;
    }

    private static HttpHandler handler(Handler h) {
        return ex -> {
            try {
                h.handle(ex);
            } catch (IOException e) {
                throw e;
            } catch (Exception e) {
                StubServer.reply(ex, 400, "text/plain", String.valueOf(e));
            }
        };
    }

    private static void json(HttpExchange ex, JSONObject o) throws Exception {
        StubServer.reply(ex, 200, "application/json; charset=utf-8", o.toString());
    }

    private static void uploadLog(HttpExchange ex) throws Exception {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(ex.getRequestBody());
        if (type == null || !type.contains("boundary=")) {
            json(ex, new JSONObject().put("status", 1));
            return;
        }
        String boundary = type.substring(type.indexOf("boundary=") + 9);
        Map<String, String> fields = new LinkedHashMap<>();
        String fileName = null;
        byte[] file = null;
        for (Part p : parts(body, boundary)) {
            if (p.fileName != null) {
                fileName = p.fileName;
                file = p.data;
            } else {
                fields.put(p.name, new String(p.data, StandardCharsets.UTF_8));
            }
        }
        if (file == null) {
            json(ex, new JSONObject().put("status", 1));
            return;
        }
        StoredLog log;
        synchronized (LOGS) {
            log = new StoredLog(LOGS.size() + 1, fileName, file, fields);
            LOGS.add(log);
        }
        JSONObject result = new JSONObject()
                .put("userId", parseInt(fields.get("userId")))
                .put("name", fields.getOrDefault("name", ""))
                .put("phone", fields.getOrDefault("phone", ""))
                .put("email", fields.getOrDefault("email", ""))
                .put("logId", log.logId)
                .put("logUrl", "http://" + ex.getLocalAddress().getHostString() + ":" + ex.getLocalAddress().getPort()
                        + "/rest/user/feedback/log/" + log.logId);
        json(ex, new JSONObject().put("status", 0).put("result", result));
    }

    private static void feedback(HttpExchange ex) throws Exception {
        JSONObject req = new JSONObject(StubServer.body(ex));
        String[] urls = req.optString("logUrl", "").split(",");
        for (String url : urls) {
            if (!url.isEmpty() && findLog(url.substring(url.lastIndexOf('/') + 1)) == null) {
                json(ex, new JSONObject().put("status", 2));
                return;
            }
        }
        FEEDBACK.add(req);
        json(ex, new JSONObject().put("status", 0));
    }

    private static void getLog(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        StoredLog log = findLog(path.substring(path.lastIndexOf('/') + 1));
        if (log == null) {
            StubServer.reply(ex, 404, "text/plain", "no such log");
            return;
        }
        ex.getResponseHeaders().set("Content-Type", "application/zip");
        ex.sendResponseHeaders(200, log.content.length);
        ex.getResponseBody().write(log.content);
        ex.close();
    }

    private static StoredLog findLog(String id) {
        synchronized (LOGS) {
            for (StoredLog l : LOGS) {
                if (String.valueOf(l.logId).equals(id)) {
                    return l;
                }
            }
        }
        return null;
    }

    // --- box relay ---

    private static void tvbox(HttpExchange ex) throws Exception {
        String op = ex.getRequestURI().getPath().substring("/tvbox/".length());
        String sn = query(ex, "sn");
        Box box = sn == null ? null : BOXES.get(sn);
        JSONObject reply = new JSONObject();
        switch (op) {
            case "find":
                // -10: no box with that id is registered with the relay
                reply.put("code", box == null ? -10 : 0);
                break;
            case "connect":
                if (box == null) {
                    reply.put("code", -5);
                } else {
                    box.connected = true;
                    reply.put("code", 0).put("messages", new JSONArray()
                            .put(msg(1008, box.config())).put(msg(1006, box.ptzInfo())).put(msg(1004, box.volume)));
                }
                break;
            case "disconnect":
                if (box != null) {
                    box.connected = false;
                }
                reply.put("code", 0);
                break;
            case "command":
                if (box == null || !box.connected) {
                    reply.put("code", -4);
                } else {
                    String command = StubServer.body(ex);
                    JSONArray messages = new JSONArray();
                    synchronized (box) {
                        box.commands.add(command);
                        runCommand(box, new JSONObject(command), messages);
                    }
                    reply.put("code", 0).put("messages", messages);
                }
                break;
            default:
                StubServer.reply(ex, 404, "text/plain", "unknown");
                return;
        }
        json(ex, reply);
    }

    private static JSONObject msg(int id, Object data) throws org.json.JSONException {
        return new JSONObject().put("CommandID", id).put("CommandData", data);
    }

    private static JSONObject result(int id, long rlt, Object data) throws org.json.JSONException {
        return msg(id, data).put("Rlt", rlt);
    }

    /** What the box does with one command (CRCCommandWrapper: CommandID, CommandData) and what it answers. */
    private static void runCommand(Box box, JSONObject cmd, JSONArray out) throws Exception {
        int id = cmd.getInt("CommandID");
        Object data = cmd.opt("CommandData");
        switch (id) {
            case 2: { // enter the conference: the box enters as the meeting's user of the login's UMSUserID, or
                // else as a new user of its meeting, named by the login's NickName, without audio yet
                JSONObject login = data instanceof JSONObject ? (JSONObject) data : new JSONObject();
                box.inConference = true;
                long ums = login.optLong("UMSUserID");
                JSONObject self = null;
                long last = 1000;
                for (JSONObject u : box.participants) {
                    last = Math.max(last, u.getLong("UserID"));
                    if (ums > 0 && u.optLong("UMSUserID") == ums) {
                        self = u;
                    }
                }
                if (self == null) {
                    box.addParticipant(last + 1, login.optString("NickName", box.sn), 1, 0);
                    self = box.participants.get(box.participants.size() - 1);
                    self.put("UMSUserID", ums > 0 ? ums : last + 1);
                }
                login.put("UserID", self.getLong("UserID")).put("ConferenceID", box.conferenceId);
                out.put(result(3, 0, login));
                out.put(msg(1000, new JSONArray(box.participants.toString())));
                out.put(msg(1009, box.previewInfo()));
                break;
            }
            case 5: // query what the box shows
                out.put(result(6, 0, box.previewInfo()));
                break;
            case 7: { // change what the box shows
                JSONObject wanted = data instanceof JSONObject ? (JSONObject) data : new JSONObject();
                box.preview = wanted.optJSONArray("PreviewList") == null ? new JSONArray() : wanted.getJSONArray("PreviewList");
                out.put(result(8, 0, box.previewInfo()));
                out.put(msg(1009, box.previewInfo()));
                break;
            }
            case 4: // quit the conference
            case 31: // end it
                box.inConference = false;
                out.put(msg(1003, new JSONObject().put("ConferenceID", box.conferenceId).put("LeaveConfReason", 1)));
                break;
            case 9: // select the audio (voip or phone)
                out.put(result(10, 0, data));
                break;
            case 12: // mute a user
            case 13: { // unmute
                long userId = ((Number) data).longValue();
                for (JSONObject u : box.participants) {
                    if (u.getLong("UserID") == userId) {
                        u.put("AudioStatus", id == 12 ? 2 : 1);
                        out.put(msg(1001, u));
                    }
                }
                break;
            }
            case 16: // loudspeaker volume: the app that set it keeps it (a box syncs it on connecting)
                box.volume = ((Number) data).intValue();
                break;
            case 19: // camera control, "ptz_<type>[_<arg>[_<name>]]"
                runPtz(box, String.valueOf(data), out);
                break;
            case 25: // play a test tone on the speaker
                box.testTones++;
                break;
            case 26: // record from the microphone to play it back
                box.micTestRecording = true;
                box.micTests++;
                break;
            case 27: // stop the microphone test
                box.micTestRecording = false;
                break;
            case 34: // flip the camera picture
                box.cameraTransform = ((Number) data).longValue();
                out.put(result(35, 0, box.cameraTransform));
                out.put(msg(1008, box.config()));
                break;
            case 20: // query the box's configuration
                out.put(result(21, 0, box.config()));
                break;
            case 22: // video resolution: the box reports the switch (state event 4 with the new resolution)
                box.resolution = ((Number) data).intValue();
                out.put(msg(1008, box.config()));
                out.put(msg(1007, new JSONObject().put("SMEvent", 4).put("Param", box.resolution)));
                break;
            default:
                break;
        }
    }

    private static void runPtz(Box box, String command, JSONArray out) throws Exception {
        box.cameraMoves.add(command);
        String[] parts = command.split("_", 4);
        if (parts.length < 2 || !"ptz".equals(parts[0])) {
            return;
        }
        int type = Integer.parseInt(parts[1]);
        if (type == 201 && parts.length >= 3) { // store the current position under an index and a name
            box.positions.put(Integer.parseInt(parts[2]), parts.length > 3 ? parts[3] : "");
        } else if (type == 200 && parts.length >= 3) { // forget a position
            box.positions.remove(Integer.parseInt(parts[2]));
        } else if (type == 202 && parts.length >= 3) { // move to a stored position
            box.calledPosition = Integer.parseInt(parts[2]);
        }
        if (type >= 200) {
            out.put(msg(1006, box.ptzInfo()));
        }
    }

    private static String query(HttpExchange ex, String key) {
        String q = ex.getRequestURI().getRawQuery();
        if (q == null) {
            return null;
        }
        for (String kv : q.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0 && kv.substring(0, eq).equals(key)) {
                return URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream i = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            i.transferTo(out);
            return out.toByteArray();
        }
    }

    private static final class Part {
        String name;
        String fileName;
        byte[] data;
    }

    private static List<Part> parts(byte[] body, String boundary) {
        List<Part> parts = new ArrayList<>();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 2 <= body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            Part p = new Part();
            for (String h : headers.split("\r\n")) {
                if (h.toLowerCase().startsWith("content-disposition")) {
                    p.name = attr(h, "name");
                    p.fileName = attr(h, "filename");
                }
            }
            int dataStart = headerEnd + 4;
            int dataEnd = next - 2; // CRLF before the delimiter
            p.data = java.util.Arrays.copyOfRange(body, dataStart, Math.max(dataStart, dataEnd));
            parts.add(p);
            pos = next;
        }
        return parts;
    }

    private static String attr(String header, String key) {
        String marker = "; " + key + "=\"";
        int i = header.indexOf(marker);
        if (i < 0) {
            return null;
        }
        int s = i + marker.length();
        return header.substring(s, header.indexOf('"', s));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
