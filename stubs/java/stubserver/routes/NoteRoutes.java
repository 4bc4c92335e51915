package stubserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sellelor.imlib.thrift.AppId;
import com.sellelor.imlib.thrift.UcMessageBody;
import com.sellelor.imlib.thrift.WikiContent;
import com.sellelor.imlib.thrift.WikiMessageType;
import com.sun.net.httpserver.HttpExchange;

import org.apache.thrift.TException;
import org.apache.thrift.TSerializer;
import org.apache.thrift.protocol.TBinaryProtocol;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.StubServer;

/**
 * Calls on the stand-in server, beside the tasks service's: the notes service (/wikiserver/...), registered by
 * TaskRoutes. It answers from what the app's calls stored: folders (made and renamed) and notes per user (each change stamps
 * last_modified_at, which note/pull and folder/pull page by), note locks (who holds one: the user, and as device
 * number the numeric Session-Id of the caller, or the device of the login whose session it is), the default template,
 * notices (each update of a note by a user other than its owner makes a notice for the owner), and a conference's
 * minutes (note/detail_by_from finds them by their conference; note/share_current_event shares them to it or takes
 * them back; note/current_event_share_status answers whether, for each note asked).
 * Answers are {"code": 0, "msg": "", "data": ...}; a refused call has a code other than 0.
 */
final class NoteRoutes {
    static final int ERR_NOT_FOUND = 15106;
    static final int ERR_LOCKED = 15111;

    private final Map<Long, JsonObject> notes = new HashMap<>();
    private final Map<Long, JsonObject> folders = new HashMap<>();
    private final Map<Long, JsonObject> locks = new HashMap<>();
    private final List<JsonObject> notices = new ArrayList<>();
    /** The notes shared to the conference they were written for. */
    private final Set<Long> sharedToEvent = new HashSet<>();
    private long nextId = 5000;
    private long clock = 1_700_000_000_000L;

    private NoteRoutes() {
    }

    static void register(StubServer s) {
        NoteRoutes state = new NoteRoutes();
        s.route("/wikiserver/", state::wikiserver);
    }

    private static final class Refused extends RuntimeException {
        final int code;

        Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private synchronized void wikiserver(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/wikiserver/".length());
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String userHeader = ex.getRequestHeaders().getFirst("User-Id");
        long user = userHeader == null ? 0 : Long.parseLong(userHeader);
        String session = ex.getRequestHeaders().getFirst("Session-Id");
        long device = session == null ? 0 : session.matches("\\d+") ? Long.parseLong(session) : AccountRoutes.resourceOf(session);
        String text = StubServer.body(ex);
        JsonObject req = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        JsonElement data;
        try {
            switch (path) {
                case "folder/create": data = folderCreate(user, req); break;
                case "folder/pull": data = pull(folders, user, req); break;
                case "folder/update": data = folderUpdate(user, req); break;
                case "note/create": data = noteCreate(user, req); break;
                case "note/update": data = noteUpdate(user, device, req); break;
                case "note/pull": data = pull(notes, user, req); break;
                case "note/move": data = noteMove(user, req); break;
                case "note/detail": data = note(Long.parseLong(q.get("note_id"))); break;
                case "note/detail_by_from": data = noteFrom(user, q); break;
                case "note/lock": data = lock(user, device, req.get("note_id").getAsLong()); break;
                case "note/unlock": data = unlock(device, req.get("note_id").getAsLong()); break;
                case "note/lock_status": data = lockStatus(req); break;
                case "note/current_event_share_status": data = shareStatus(req); break;
                case "note/share_current_event": data = shareToEvent(req.get("note_id").getAsLong()); break;
                case "note/search": data = search(user, q); break;
                case "template/detail_by_category_id": data = template(); break;
                case "message/list": data = messageList(user, q); break;
                case "message/unread_count": data = unreadCount(user); break;
                case "message/ackread": notices.stream().filter(n -> n.get("to").getAsLong() == user)
                        .forEach(n -> n.addProperty("is_read", 1)); data = null; break;
                default: StubServer.reply(ex, 404, "text/plain", "no such call"); return;
            }
        } catch (Refused r) {
            reply(ex, r.code, r.getMessage(), null);
            return;
        }
        reply(ex, 0, "", data);
    }

    private static void reply(HttpExchange ex, int code, String msg, JsonElement data) throws IOException {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("msg", msg);
        out.add("data", data);
        StubServer.reply(ex, 200, "application/json", out.toString());
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return q;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static long num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsLong() : 0;
    }

    private long tick() {
        return ++clock;
    }

    private JsonObject folderCreate(long user, JsonObject req) {
        JsonObject f = new JsonObject();
        long id = ++nextId;
        long now = tick();
        f.addProperty("folder_id", id);
        f.addProperty("parent_id", num(req, "parent_id"));
        f.addProperty("third_type", num(req, "third_type"));
        f.addProperty("third_id", user);
        f.addProperty("folder_name", str(req, "folder_name"));
        f.addProperty("sort_num", id);
        f.addProperty("is_deleted", 0);
        f.addProperty("last_modified_user_id", user);
        f.addProperty("last_modified_at", now);
        f.addProperty("owner", user);
        folders.put(id, f);
        return f;
    }

    /** The user's folder with the name, parent and place the app sends. */
    private JsonObject folderUpdate(long user, JsonObject req) {
        JsonObject f = folders.get(num(req, "folder_id"));
        if (f == null || f.get("owner").getAsLong() != user) {
            throw new Refused(ERR_NOT_FOUND, "folder not found");
        }
        f.addProperty("folder_name", str(req, "folder_name"));
        f.addProperty("parent_id", num(req, "parent_id"));
        f.addProperty("sort_num", num(req, "sort_num"));
        f.addProperty("last_modified_user_id", user);
        f.addProperty("last_modified_at", tick());
        return f;
    }

    /** The rows of the user's that changed after start_time, oldest first. */
    private static JsonArray pull(Map<Long, JsonObject> rows, long user, JsonObject req) {
        long start = num(req, "start_time");
        JsonArray out = new JsonArray();
        rows.values().stream()
                .filter(r -> r.get("owner").getAsLong() == user && r.get("last_modified_at").getAsLong() > start)
                .sorted((a, b) -> Long.compare(a.get("last_modified_at").getAsLong(), b.get("last_modified_at").getAsLong()))
                .forEach(out::add);
        return out;
    }

    private JsonObject noteCreate(long user, JsonObject req) {
        JsonObject n = new JsonObject();
        long id = ++nextId;
        long now = tick();
        n.addProperty("note_id", id);
        n.addProperty("folder_id", num(req, "folder_id"));
        n.addProperty("title", str(req, "title"));
        n.addProperty("content", str(req, "content"));
        n.addProperty("keywords", str(req, "keywords"));
        n.addProperty("template_id", num(req, "template_id"));
        n.addProperty("from_type", num(req, "from_type"));
        n.addProperty("from_id", str(req, "from_id"));
        n.addProperty("type", 1);
        n.addProperty("is_edit", 1);
        n.addProperty("is_deleted", 0);
        n.addProperty("serial_num", id);
        n.addProperty("version", 1);
        n.addProperty("created_at", now);
        n.addProperty("created_user_id", user);
        n.addProperty("modified_at", now);
        n.addProperty("modified_user_id", user);
        n.addProperty("last_modified_user_id", user);
        n.addProperty("last_modified_at", now);
        n.addProperty("owner", user);
        notes.put(id, n);
        return n;
    }

    private JsonObject note(long id) {
        JsonObject n = notes.get(id);
        if (n == null || n.get("is_deleted").getAsInt() != 0) {
            throw new Refused(ERR_NOT_FOUND, "note not found");
        }
        return n;
    }

    /** The user's note written from that source (from_type, from_id: a conference's minutes). */
    private JsonObject noteFrom(long user, Map<String, String> q) {
        return notes.values().stream()
                .filter(n -> n.get("owner").getAsLong() == user && n.get("is_deleted").getAsInt() == 0
                        && n.get("from_type").getAsString().equals(q.get("from_type"))
                        && n.get("from_id").getAsString().equals(q.get("from_id")))
                .findFirst().orElseThrow(() -> new Refused(ERR_NOT_FOUND, "note not found"));
    }

    /** Moves a note to another folder; answers with the fields that changed. */
    private JsonObject noteMove(long user, JsonObject req) {
        JsonObject n = note(num(req, "note_id"));
        long now = tick();
        n.addProperty("folder_id", num(req, "folder_id"));
        n.addProperty("sort_num", num(req, "sort_num"));
        n.addProperty("last_modified_user_id", user);
        n.addProperty("last_modified_at", now);
        JsonObject diff = new JsonObject();
        diff.addProperty("folder_id", num(req, "folder_id"));
        diff.addProperty("sort_num", num(req, "sort_num"));
        diff.addProperty("last_modified_user_id", user);
        diff.addProperty("last_modified_at", now);
        return diff;
    }

    private JsonObject noteUpdate(long user, long device, JsonObject req) {
        JsonObject n = note(num(req, "to_id"));
        JsonObject lock = locks.get(num(req, "to_id"));
        if (lock != null && lock.get("device_num").getAsLong() != device) {
            throw new Refused(ERR_LOCKED, "note is being edited elsewhere");
        }
        long now = tick();
        n.addProperty("folder_id", num(req, "folder_id"));
        n.addProperty("title", str(req, "title"));
        n.addProperty("content", str(req, "content"));
        n.addProperty("keywords", str(req, "keywords"));
        n.addProperty("version", n.get("version").getAsLong() + 1);
        n.addProperty("modified_at", now);
        n.addProperty("modified_user_id", user);
        n.addProperty("last_modified_user_id", user);
        n.addProperty("last_modified_at", now);
        long owner = n.get("owner").getAsLong();
        if (owner != user) {
            JsonObject notice = new JsonObject();
            notice.addProperty("app_id", AppId.AppWiki.getValue());
            notice.addProperty("protocol_id", 608);
            notice.addProperty("protocol_type", WikiMessageType.WikiType.getValue());
            notice.addProperty("is_read", 0);
            notice.addProperty("from_user_id", user);
            notice.addProperty("from_site_id", 0);
            notice.addProperty("seq", now);
            JsonObject content = new JsonObject();
            content.addProperty("note_id", n.get("note_id").getAsLong());
            content.addProperty("title", n.get("title").getAsString());
            notice.addProperty("content", wikiBody(content.toString()));
            notice.addProperty("to", owner);
            notices.add(notice);
        }
        return n;
    }

    /** A notice's content as the message server carries it: a thrift message body with the note as wiki content. */
    private static String wikiBody(String noteJson) {
        try {
            UcMessageBody body = new UcMessageBody();
            body.setWikiContent(new WikiContent(noteJson));
            byte[] bytes = new TSerializer(new TBinaryProtocol.Factory()).serialize(body);
            return Base64.getEncoder().encodeToString(bytes);
        } catch (TException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject lock(long user, long device, long noteId) {
        note(noteId);
        JsonObject lock = locks.get(noteId);
        if (lock != null && lock.get("device_num").getAsLong() != device) {
            throw new Refused(ERR_LOCKED, "note is being edited elsewhere");
        }
        lock = new JsonObject();
        lock.addProperty("note_id", noteId);
        lock.addProperty("editor_user_id", user);
        lock.addProperty("device_num", device);
        lock.addProperty("lock_time", tick());
        locks.put(noteId, lock);
        return lock;
    }

    private JsonElement unlock(long device, long noteId) {
        JsonObject lock = locks.get(noteId);
        if (lock != null && lock.get("device_num").getAsLong() == device) {
            locks.remove(noteId);
        }
        return null;
    }

    private JsonArray lockStatus(JsonObject req) {
        JsonArray out = new JsonArray();
        for (JsonElement id : req.getAsJsonArray("note_ids")) {
            JsonObject s = new JsonObject();
            JsonObject lock = locks.get(id.getAsLong());
            s.addProperty("note_id", id.getAsLong());
            s.addProperty("is_lock", lock != null);
            s.add("lock_info", lock);
            out.add(s);
        }
        return out;
    }

    /** One entry a note asked: whether it is shared to the conference it was written for. */
    private JsonArray shareStatus(JsonObject req) {
        JsonArray out = new JsonArray();
        for (JsonElement id : req.getAsJsonArray("note_ids")) {
            JsonObject s = new JsonObject();
            s.addProperty("note_id", id.getAsLong());
            s.addProperty("is_share", sharedToEvent.contains(id.getAsLong()));
            out.add(s);
        }
        return out;
    }

    /** Shares a note to its conference, or takes a shared one back. */
    private JsonElement shareToEvent(long noteId) {
        note(noteId);
        if (!sharedToEvent.remove(noteId)) {
            sharedToEvent.add(noteId);
        }
        return null;
    }

    private JsonObject search(long user, Map<String, String> q) {
        String keyword = q.getOrDefault("keyword", "");
        int page = Integer.parseInt(q.getOrDefault("page", "1"));
        int count = Integer.parseInt(q.getOrDefault("count", "15"));
        List<JsonObject> hits = new ArrayList<>();
        notes.values().stream()
                .filter(n -> n.get("owner").getAsLong() == user && n.get("is_deleted").getAsInt() == 0)
                .filter(n -> !keyword.isEmpty() && (n.get("title").getAsString().contains(keyword)
                        || n.get("keywords").getAsString().contains(keyword)))
                .sorted((a, b) -> Long.compare(b.get("last_modified_at").getAsLong(), a.get("last_modified_at").getAsLong()))
                .forEach(hits::add);
        JsonArray list = new JsonArray();
        int from = Math.max(0, (page - 1) * count);
        for (int i = from; i < Math.min(hits.size(), from + count); i++) {
            list.add(hits.get(i));
        }
        JsonObject out = new JsonObject();
        out.add("data_list", list);
        out.addProperty("total_count", hits.size());
        return out;
    }

    private static JsonObject template() {
        JsonObject t = new JsonObject();
        t.addProperty("template_id", 1);
        t.addProperty("is_default", 1);
        t.addProperty("category_id", 1);
        t.addProperty("title", "");
        t.addProperty("content", "");
        return t;
    }

    /** The user's notices older than end_time (all when 0), newest first, at most count. */
    private JsonArray messageList(long user, Map<String, String> q) {
        long end = Long.parseLong(q.getOrDefault("end_time", "0"));
        int count = Integer.parseInt(q.getOrDefault("count", "15"));
        JsonArray out = new JsonArray();
        notices.stream()
                .filter(n -> n.get("to").getAsLong() == user && (end == 0 || n.get("seq").getAsLong() < end))
                .sorted((a, b) -> Long.compare(b.get("seq").getAsLong(), a.get("seq").getAsLong()))
                .limit(count)
                .forEach(out::add);
        return out;
    }

    private JsonObject unreadCount(long user) {
        JsonObject out = new JsonObject();
        out.addProperty("unread_count", notices.stream()
                .filter(n -> n.get("to").getAsLong() == user && n.get("is_read").getAsInt() == 0).count());
        return out;
    }
}
