package stubserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sellelor.imlib.thrift.ChatMediaType;
import com.sellelor.imlib.thrift.MediaContent;
import com.sellelor.imlib.thrift.TextContent;
import com.sellelor.imlib.thrift.UcMessageHead;
import com.sellelor.imlib.thrift.UcMessageBody;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Base64;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.thrift.TDeserializer;
import org.apache.thrift.TException;
import org.apache.thrift.TSerializer;
import org.apache.thrift.protocol.TBinaryProtocol;

import stubserver.StubServer;
import stubserver.ucas.UcasServer;

/**
 * Calls on the stand-in server: the user's custom emojis (expressions), kept per
 * session. {@code POST /uccserver/uccapi/expression/save} (form: name, desc, url, thumbnail, type)
 * adds one, or answers 12000 when that picture is kept already; {@code GET .../expression/list}
 * (timestamp) lists those changed since the timestamp (status 1 kept, 0 deleted), with the newest
 * change as "timestamp"; {@code POST .../expression/delete} (data: the indexes, comma separated)
 * marks them deleted.
 * <p>The broadcast assistant (group send), kept per user: {@code POST .../message/bcassistant/send} (local_id,
 * to: {"toprivate_ids":[..]}, message: {content_type, content, content_desc}) keeps one message sent to several
 * contacts and sends it, through the message server, to each one's chat with the sender as a chat message; {@code GET .../bcassistant/content} (count, start_time, end_time) lists them newest first, each as the
 * app's message JSON (app 20, the thrift body base64, the recipients as broadcast_users, seq the send time in ms);
 * {@code POST .../bcassistant/clear} (seq_list, empty: all) removes them.
 * <p>The chat history: {@code GET .../v2/message/contentbyid} (from_user_id, to_user_id, type, count, start_time,
 * end_time, reverse) lists the one-to-one chat messages the message server keeps between the two users (type 0; else
 * those sent to the group to_user_id), read receipts (AppAck) left out: with reverse=1
 * the first count from start_time on, oldest first; else the last count before end_time (0: none), newest first.
 * <p>{@code GET .../v2/message/atmsglist} (to_user_id, count) lists, as {sender, seq}, the messages the message
 * server keeps for that chat whose at-user list names the asking user, but those the user has read:
 * {@code POST .../v2/message/atmsgdel} (to_user_id, data: [seq]) marks them read.
 * <p>{@code GET .../v2/message/briefsessions} (count, start_time, end_time) lists the asking user's chats, each as its
 * newest message (msg_list; read receipts left out) sent from start_time on and before end_time (0: none), newest
 * first; contact_info, group_info, conv_status and groupat_counts come empty (the app keeps only msg_list).
 * <p>{@code POST .../v2/message/contentbyseq} (data: [seq] of a forwarded bundle in the user's chat with to_user_id)
 * lists the messages of the source chat whose seqs the bundle names.
 * <p>Room management (the administrator's records, JSON POSTs under {@code /uniform/admin/record}): each room
 * message the message server keeps for the user (an application for a room, an admin appointment) is one record;
 * {@code /list} (page, count) pages them newest first, {@code /unread} counts those not read, {@code /ackread}
 * (recordIdList) marks them read.
 * <p>The message server's send and heartbeat calls are answered here too: the app sends them to its cluster.
 */
public final class MessageRoutes {
    private static final class Expression {
        int index;
        String name;
        String describe;
        String url;
        String thumbnail;
        int type;
        int status = 1;
        long created;
        long modified;
    }

    private static final Map<String, List<Expression>> EXPRESSIONS = new ConcurrentHashMap<>();
    private static final AtomicInteger NEXT_INDEX = new AtomicInteger(1);

    /** One group-sent message: its sender, recipients and content as the app sent it. */
    private static final class GroupMsg {
        long seq;
        int id;
        int fromUserId;
        JsonArray toIds;
        JsonObject message;
    }

    private static final Map<String, List<GroupMsg>> GROUP_MSGS = new ConcurrentHashMap<>();
    private static long lastGroupSeq;

    private MessageRoutes() {
    }

    public static void register(StubServer s) {
        s.route("/uccserver/uccapi/expression/save", MessageRoutes::save);
        s.route("/uccserver/uccapi/expression/list", MessageRoutes::list);
        s.route("/uccserver/uccapi/expression/delete", MessageRoutes::delete);
        s.route("/uccserver/uccapi/message/bcassistant/send", ex -> groupSend(s.ucas(), ex));
        s.route("/uccserver/uccapi/message/bcassistant/content", MessageRoutes::groupList);
        s.route("/uccserver/uccapi/message/bcassistant/clear", MessageRoutes::groupClear);
        s.route("/uccserver/uccapi/v2/message/contentbyid", ex -> history(s.ucas(), ex));
        s.route("/uccserver/uccapi/v2/message/atmsglist", ex -> atList(s.ucas(), ex));
        s.route("/uccserver/uccapi/v2/message/atmsgdel", MessageRoutes::atRead);
        s.route("/uccserver/uccapi/v2/message/briefsessions", ex -> briefSessions(s.ucas(), ex));
        s.route("/uccserver/uccapi/v2/message/contentbyseq", ex -> bySeq(s.ucas(), ex));
        s.route("/uniform/admin/record/list", ex -> records(s.ucas(), ex));
        s.route("/uniform/admin/record/unread", ex -> unreadRecords(s.ucas(), ex));
        s.route("/uniform/admin/record/ackread", MessageRoutes::ackRecords);
        s.ucas().serveCallsOn(s);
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
                if (e.url.equals(url) && e.status == 1) {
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
        JsonArray data = new JsonArray();
        long newest = since;
        List<Expression> kept = of(form);
        synchronized (kept) {
            for (Expression e : kept) {
                if (e.modified < since) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.addProperty("index", e.index);
                item.addProperty("name", e.name);
                item.addProperty("describe", e.describe);
                item.addProperty("url", e.url);
                item.addProperty("thumbnail", e.thumbnail);
                item.addProperty("type", e.type);
                item.addProperty("status", e.status);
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
            for (Expression e : kept) {
                if (indexes.contains(e.index)) {
                    e.status = 0;
                    e.modified = System.currentTimeMillis() / 1000;
                }
            }
        }
        code(ex, 0);
    }

    private static List<GroupMsg> groupMsgsOf(Map<String, String> form) {
        return GROUP_MSGS.computeIfAbsent(form.getOrDefault("user_id", ""), k -> new ArrayList<>());
    }

    private static JsonObject jsonObject(String text) {
        try {
            JsonElement e = JsonParser.parseString(text == null ? "" : text);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static void groupSend(UcasServer ucas, HttpExchange ex) throws IOException {
        Map<String, String> form = StubServer.form(ex);
        JsonObject to = jsonObject(form.get("to"));
        JsonObject message = jsonObject(form.get("message"));
        if (form.get("session_id") == null || to == null || !to.has("toprivate_ids") || message == null) {
            code(ex, 10101);
            return;
        }
        GroupMsg m = new GroupMsg();
        m.id = parse(form.get("local_id"));
        m.fromUserId = parse(form.get("user_id"));
        m.toIds = to.getAsJsonArray("toprivate_ids");
        m.message = message;
        List<GroupMsg> kept = groupMsgsOf(form);
        synchronized (GROUP_MSGS) {
            m.seq = Math.max(System.currentTimeMillis(), lastGroupSeq + 1);
            lastGroupSeq = m.seq;
        }
        synchronized (kept) {
            kept.add(m);
        }
        UcMessageBody body = groupBody(m);
        for (JsonElement recipient : m.toIds) { // each recipient's chat with the sender, as a chat message
            UcMessageHead head = new UcMessageHead();
            head.setId(m.id);
            head.version = 256;
            head.appid = (short) com.sellelor.imlib.thrift.AppId.AppChat.getValue();
            head.protocolid = (short) (body.isSetText() ? 1 : 2); // ChatMessageId.TextContent, MediaContent
            head.protocoltype = (byte) com.sellelor.imlib.thrift.ChatMessageType.NormalChat.getValue();
            head.to = new com.sellelor.imlib.thrift.JID(recipient.getAsInt(), 0, 0);
            try {
                ucas.sendFor(m.fromUserId, (int) AccountRoutes.resourceOf(form.get("session_id")), head,
                        new TSerializer(new TBinaryProtocol.Factory()).serialize(body));
            } catch (TException e) {
                code(ex, 10101);
                return;
            }
        }
        code(ex, 0);
    }

    private static void groupList(HttpExchange ex) throws IOException {
        Map<String, String> form = StubServer.form(ex);
        int count = parse(form.get("count"));
        long start = parseLong(form.get("start_time"));
        long end = parseLong(form.get("end_time"));
        JsonArray data = new JsonArray();
        List<GroupMsg> kept = groupMsgsOf(form);
        synchronized (kept) {
            for (int i = kept.size() - 1; i >= 0 && (count <= 0 || data.size() < count); i--) {
                GroupMsg m = kept.get(i);
                if ((end > 0 && m.seq >= end) || m.seq < start) {
                    continue;
                }
                JsonObject item = groupMessageJson(m);
                if (item != null) {
                    data.add(item);
                }
            }
        }
        ok(ex, data);
    }

    private static void groupClear(HttpExchange ex) throws IOException {
        Map<String, String> form = StubServer.form(ex);
        List<Long> seqs = new ArrayList<>();
        for (String part : form.getOrDefault("seq_list", "").split("[,\\s\\[\\]]+")) {
            if (!part.isEmpty()) {
                seqs.add(parseLong(part));
            }
        }
        List<GroupMsg> kept = groupMsgsOf(form);
        synchronized (kept) {
            kept.removeIf(m -> seqs.isEmpty() || seqs.contains(m.seq));
        }
        code(ex, 0);
    }

    private static void history(UcasServer ucas, HttpExchange ex) throws IOException {
        Map<String, String> form = StubServer.form(ex);
        int me = parse(form.get("from_user_id"));
        int peer = parse(form.get("to_user_id"));
        int count = parse(form.get("count"));
        long start = parseLong(form.get("start_time"));
        long end = parseLong(form.get("end_time"));
        boolean forward = "1".equals(form.get("reverse"));
        List<Object[]> between = new ArrayList<>(); // {head, body}
        // type 0: the one-to-one chat of the two users; else a group's: what anyone (-1) sent to it
        for (int[] pair : "0".equals(form.getOrDefault("type", "0")) ? new int[][] {{me, peer}, {peer, me}}
                : new int[][] {{-1, peer}}) {
            for (UcasServer.Stored m : ucas.messagesFor(pair[1])) {
                UcMessageHead head = m.head();
                byte[] body = m.body();
                if (body == null || head.from == null || (pair[0] >= 0 && head.from.userID != pair[0])
                        || head.appid == com.sellelor.imlib.thrift.AppId.AppAck.getValue()
                        || (pair[0] >= 0 && head.protocoltype != com.sellelor.imlib.thrift.ChatMessageType.NormalChat.getValue())) {
                    continue;
                }
                boolean inRange = forward ? head.timestamp >= start : (end <= 0 || head.timestamp < end);
                if (inRange) {
                    between.add(new Object[] {head, body});
                }
            }
        }
        between.sort((a, b) -> Long.compare(((UcMessageHead) a[0]).timestamp, ((UcMessageHead) b[0]).timestamp)
                * (forward ? 1 : -1));
        JsonArray data = new JsonArray();
        for (Object[] m : between) {
            if (count > 0 && data.size() >= count) {
                break;
            }
            JsonObject item = messageJson((UcMessageHead) m[0], (byte[]) m[1]);
            data.add(item);
        }
        ok(ex, data);
    }

    /** A message as the server lists it to the app: the head's fields, the thrift body base64. */
    private static JsonObject messageJson(UcMessageHead head, byte[] body) {
        JsonObject item = new JsonObject();
        item.addProperty("id", head.id);
        item.addProperty("seq", head.seq);
        item.addProperty("from_user_id", head.from.userID);
        item.addProperty("from_site_id", head.from.siteID);
        item.addProperty("from_res_id", head.from.resID);
        item.addProperty("to_user_id", head.to.userID);
        item.addProperty("to_site_id", head.to.siteID);
        item.addProperty("to_res_id", head.to.resID);
        item.addProperty("app_id", head.appid);
        item.addProperty("conversation", head.conversation);
        item.addProperty("protocol_id", head.protocolid);
        item.addProperty("protocol_type", head.protocoltype);
        item.addProperty("pri", head.pri);
        item.addProperty("timestamp", head.timestamp);
        item.addProperty("content", Base64.getEncoder().encodeToString(body));
        return item;
    }

    /** The messages the message server keeps for the chat to_user_id whose at-user list names user_id. */
    private static void atList(UcasServer ucas, HttpExchange ex) throws IOException {
        Map<String, String> form = StubServer.form(ex);
        int me = parse(form.get("user_id"));
        int count = parse(form.get("count"));
        JsonArray data = new JsonArray();
        for (UcasServer.Stored m : ucas.messagesFor(parse(form.get("to_user_id")))) {
            UcMessageHead head = m.head();
            if (head == null || head.groupAtUsers == null || head.from == null || (count > 0 && data.size() >= count)
                    || AT_READ.contains(me + ":" + head.seq)) {
                continue;
            }
            for (com.sellelor.imlib.thrift.JID at : head.groupAtUsers) {
                if (at.userID == me) {
                    JsonObject item = new JsonObject();
                    item.addProperty("sender", head.from.userID);
                    item.addProperty("seq", head.seq);
                    data.add(item);
                    break;
                }
            }
        }
        ok(ex, data);
    }

    /** The @ messages each user has read ("user:seq"). */
    private static final java.util.Set<String> AT_READ = ConcurrentHashMap.newKeySet();

    /** Marks the @ messages the user has read (data: their seqs). */
    private static void atRead(HttpExchange ex) throws IOException {
        Map<String, String> form = StubServer.form(ex);
        for (String part : form.getOrDefault("data", "").split("[,\\s\\[\\]]+")) {
            if (!part.isEmpty()) {
                AT_READ.add(parse(form.get("user_id")) + ":" + parseLong(part));
            }
        }
        code(ex, 0);
    }

    /** The user's chats, each as its newest message in [start_time, end_time), newest first. */
    private static void briefSessions(UcasServer ucas, HttpExchange ex) throws IOException {
        Map<String, String> form = StubServer.form(ex);
        int me = parse(form.get("user_id"));
        int count = parse(form.get("count"));
        long start = parseLong(form.get("start_time"));
        long end = parseLong(form.get("end_time"));
        Map<String, UcMessageHead> newest = new java.util.HashMap<>();
        Map<String, byte[]> bodies = new java.util.HashMap<>();
        for (UcasServer.Stored m : ucas.messages()) {
            UcMessageHead head = m.head();
            byte[] body = m.body();
            // the user's: what reached the user, and what the user sent (as sent, not each member's copy)
            if (body == null || head.from == null || head.appid == com.sellelor.imlib.thrift.AppId.AppAck.getValue()
                    || (m.toUserId != me && (head.from.userID != me || m.toUserId != head.to.userID))
                    || head.timestamp < start || (end > 0 && head.timestamp >= end)) {
                continue;
            }
            String chat = head.appid + ":" + head.protocoltype + ":" + (head.to.userID == me ? head.from.userID : head.to.userID);
            newest.put(chat, head);
            bodies.put(chat, body);
        }
        List<String> chats = new ArrayList<>(newest.keySet());
        chats.sort((a, b) -> Long.compare(newest.get(b).timestamp, newest.get(a).timestamp));
        JsonArray msgs = new JsonArray();
        for (String chat : chats) {
            if (count <= 0 || msgs.size() < count) {
                msgs.add(messageJson(newest.get(chat), bodies.get(chat)));
            }
        }
        JsonObject entry = new JsonObject();
        entry.add("msg_list", msgs);
        entry.add("contact_info", new JsonArray());
        entry.add("group_info", new JsonArray());
        entry.add("conv_status", new JsonArray());
        entry.add("groupat_counts", new JsonObject());
        JsonArray data = new JsonArray();
        data.add(entry);
        ok(ex, data);
    }

    /**
     * The messages a forwarded bundle names: data is [seq] of the forward message (the asking user's chat with
     * to_user_id); its body's seqList names the messages of the source chat (srcFrom, srcTo), listed oldest first.
     */
    private static void bySeq(UcasServer ucas, HttpExchange ex) throws IOException {
        Map<String, String> form = StubServer.form(ex);
        long seq = parseLong(form.getOrDefault("data", "").replaceAll("[\\[\\]\\s]", ""));
        com.sellelor.imlib.thrift.MessageForwardContent bundle = null;
        for (int user : new int[] {parse(form.get("user_id")), parse(form.get("to_user_id"))}) {
            for (UcasServer.Stored m : ucas.messagesFor(user)) {
                UcMessageBody body = m.seq == seq ? body(m.body()) : null;
                if (body != null && body.getMessageForward() != null) {
                    bundle = body.getMessageForward();
                }
            }
        }
        if (bundle == null) {
            code(ex, 10404);
            return;
        }
        JsonArray data = new JsonArray();
        List<Long> wanted = bundle.getSeqList() == null ? new ArrayList<>() : bundle.getSeqList();
        for (int user : new int[] {bundle.getSrcFrom().userID, bundle.getSrcTo().userID}) {
            for (UcasServer.Stored m : ucas.messagesFor(user)) {
                byte[] body = wanted.contains(m.seq) ? m.body() : null;
                if (body != null) {
                    data.add(messageJson(m.head(), body));
                }
            }
        }
        ok(ex, data);
    }

    /** A kept message's body, or null when its bytes do not read as one. */
    public static UcMessageBody body(byte[] bytes) {
        UcMessageBody body = new UcMessageBody();
        try {
            new TDeserializer(new TBinaryProtocol.Factory()).deserialize(body, bytes);
            return body;
        } catch (TException | RuntimeException e) {
            return null;
        }
    }

    /** Record ids the room manager has read, per user ("user:record"). */
    private static final java.util.Set<String> READ_RECORDS = ConcurrentHashMap.newKeySet();

    /**
     * The user's room-management records, newest first: one per room message the message server keeps for the user
     * (a room application: type 1, opType its protocol id, status waiting; an admin appointment or its cancelling:
     * type 2), read once acknowledged.
     */
    private static List<JsonObject> recordsOf(UcasServer ucas, int user) {
        List<JsonObject> out = new ArrayList<>();
        for (UcasServer.Stored m : ucas.messagesFor(user)) {
            UcMessageHead head = m.head();
            UcMessageBody body = head == null || head.appid != com.sellelor.imlib.thrift.AppId.AppRoomManagement.getValue()
                    ? null : body(m.body());
            if (body == null || (body.getRoomApply() == null && body.getRoomAdmin() == null)) {
                continue;
            }
            JsonObject r = new JsonObject();
            r.addProperty("userId", head.from.userID);
            r.addProperty("siteId", head.from.siteID);
            r.addProperty("opType", head.protocolid);
            r.addProperty("timestamp", head.timestamp / 1000);
            if (body.getRoomApply() != null) {
                com.sellelor.imlib.thrift.RoomApplyContent a = body.getRoomApply();
                r.addProperty("recordId", a.isSetRecordId() ? a.getRecordId() : m.seq);
                r.addProperty("type", 1);
                r.addProperty("initiateName", a.getOperatorName());
                r.addProperty("initiateUserId", a.getOperatorId());
                r.addProperty("roomId", a.getRoomId());
                r.addProperty("roomName", a.getRoomName());
                r.addProperty("eventId", a.getEventId());
                r.addProperty("approvalStatus", 0);
            } else {
                r.addProperty("recordId", body.getRoomAdmin().isSetRecordId() ? body.getRoomAdmin().getRecordId() : m.seq);
                r.addProperty("type", 2);
                r.addProperty("initiateName", body.getRoomAdmin().getAdminName());
            }
            r.addProperty("readFlag", READ_RECORDS.contains(user + ":" + r.get("recordId").getAsLong()) ? 1 : 0);
            out.add(0, r);
        }
        return out;
    }

    /** {@code /uniform/admin/record/list} (JSON: userId, page from 1, count): one page of the user's records. */
    private static void records(UcasServer ucas, HttpExchange ex) throws IOException {
        JsonObject req = jsonObject(StubServer.body(ex));
        if (req == null) {
            code(ex, 10101);
            return;
        }
        List<JsonObject> all = recordsOf(ucas, req.has("userId") ? req.get("userId").getAsInt() : 0);
        int count = req.has("count") ? req.get("count").getAsInt() : 12;
        int from = Math.max(0, (req.has("page") ? req.get("page").getAsInt() - 1 : 0) * count);
        JsonArray data = new JsonArray();
        for (int i = from; i < all.size() && i < from + count; i++) {
            data.add(all.get(i));
        }
        ok(ex, data);
    }

    /** {@code /uniform/admin/record/unread} (JSON: userId): data.total, the user's records not read yet. */
    private static void unreadRecords(UcasServer ucas, HttpExchange ex) throws IOException {
        JsonObject req = jsonObject(StubServer.body(ex));
        int total = 0;
        for (JsonObject r : recordsOf(ucas, req != null && req.has("userId") ? req.get("userId").getAsInt() : 0)) {
            total += r.get("readFlag").getAsInt() == 0 ? 1 : 0;
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", total);
        ok(ex, data);
    }

    /** {@code /uniform/admin/record/ackread} (JSON: userId, recordIdList): marks those records read. */
    private static void ackRecords(HttpExchange ex) throws IOException {
        JsonObject req = jsonObject(StubServer.body(ex));
        if (req == null || !req.has("recordIdList") || !req.get("recordIdList").isJsonArray()) {
            code(ex, 10101);
            return;
        }
        for (JsonElement id : req.getAsJsonArray("recordIdList")) {
            READ_RECORDS.add(req.get("userId").getAsInt() + ":" + id.getAsLong());
        }
        code(ex, 0);
    }

    /** Room records the user has read (for tests: what the room manager acknowledged). */
    public static boolean recordRead(int user, long recordId) {
        return READ_RECORDS.contains(user + ":" + recordId);
    }

    /** The message as the app reads it from the server: app 20 (broadcast assistant), a one-to-one chat body. */
    /** The thrift body of a group-sent message: its text, or its media as content_desc names it. */
    private static UcMessageBody groupBody(GroupMsg m) {
        int contentType = m.message.has("content_type") ? m.message.get("content_type").getAsInt() : 1;
        JsonObject desc = m.message.has("content_desc") && m.message.get("content_desc").isJsonObject()
                ? m.message.getAsJsonObject("content_desc") : new JsonObject();
        UcMessageBody body = new UcMessageBody();
        if (contentType < 256) {
            body.setText(new TextContent().setType((byte) contentType).setText(string(m.message, "content"))
                    .setText_style(string(desc, "text_style")));
        } else {
            body.setMedia(new MediaContent().setMedia_filename(string(desc, "media_filename"))
                    .setMedia_filesize(desc.has("media_filesize") ? desc.get("media_filesize").getAsInt() : 0)
                    .setMedia_type(ChatMediaType.findByValue(desc.has("media_type") ? desc.get("media_type").getAsInt() : 0))
                    .setMedia_down_url(string(desc, "media_down_url")).setMedia_thumb(string(desc, "media_thumb"))
                    .setMedia_thumb_url(string(desc, "media_thumb_url"))
                    .setMedia_duration(desc.has("media_duration") ? desc.get("media_duration").getAsInt() : 0));
        }
        return body;
    }

    private static JsonObject groupMessageJson(GroupMsg m) {
        UcMessageBody body = groupBody(m);
        int protocolId = body.isSetText() ? 1 : 2; // ChatMessageId.TextContent, MediaContent
        byte[] bodyBytes;
        try {
            bodyBytes = new TSerializer(new TBinaryProtocol.Factory()).serialize(body);
        } catch (TException e) {
            return null;
        }
        JsonObject item = new JsonObject();
        item.addProperty("id", m.id);
        item.addProperty("seq", m.seq);
        item.addProperty("from_user_id", m.fromUserId);
        item.addProperty("from_site_id", 0);
        item.addProperty("from_res_id", 0);
        item.addProperty("to_user_id", m.toIds.size() > 0 ? m.toIds.get(0).getAsInt() : 0);
        item.addProperty("to_site_id", 0);
        item.addProperty("to_res_id", 0);
        item.addProperty("app_id", 20);
        item.addProperty("conversation", 0);
        item.addProperty("protocol_id", protocolId);
        item.addProperty("protocol_type", 1); // ChatMessageType.NormalChat
        item.addProperty("timestamp", m.seq);
        item.addProperty("broadcast_users", m.toIds.toString());
        item.addProperty("content", Base64.getEncoder().encodeToString(bodyBytes));
        item.addProperty("is_read", 1);
        return item;
    }

    private static String string(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static long parseLong(String text) {
        try {
            return text == null ? 0 : Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int parse(String text) {
        try {
            return text == null ? 0 : (int) Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static void ok(HttpExchange ex, JsonElement data) throws IOException {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.add("data", data);
        StubServer.reply(ex, 200, "application/json", reply.toString());
    }

    private static void code(HttpExchange ex, int code) throws IOException {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        StubServer.reply(ex, 200, "application/json", reply.toString());
    }
}
