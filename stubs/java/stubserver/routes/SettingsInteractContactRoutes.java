package stubserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stubserver.StubServer;

/**
 * Calls of the settings, interaction and contact services on the stand-in server.
 * Settings service (accountserver/users/settingstatus, .../updates): per user id, the settings tree
 * {type: {key: {"v": value, "l": locked, "h": hidden}}}.
 * Interaction service (/interact/...): red packet orders and their child orders, sign-ins and who signed,
 * survey answers (ranked by score), prizes; everything kept here, filled by the app's own calls.
 * Contact service (/contactserver/...): an organisation tree and the contacts in it (filled with addOrg and
 * addContact); a node's count (with its direct contacts' ids and its sub-organisations' counts), its children page
 * by page (sub-organisations, then contacts), the ids of every contact under it, contacts by their ids, and search
 * by name, mobile or email.
 */
public final class SettingsInteractContactRoutes {
    private static final Map<Integer, JsonObject> SETTINGS = new ConcurrentHashMap<>();

    private SettingsInteractContactRoutes() {
    }

    public static void register(StubServer s) {
        s.route("/accountserver/users/settingstatus", SettingsInteractContactRoutes::settingStatus);
        s.route("/accountserver/users/updates", SettingsInteractContactRoutes::updates);
        s.route("/interact/", SettingsInteractContactRoutes::interact);
        s.route("/contactserver/", SettingsInteractContactRoutes::contacts);
    }

    private static final Map<Long, JsonObject> ORGS = new ConcurrentHashMap<>();
    private static final Map<Long, JsonObject> CONTACTS = new ConcurrentHashMap<>();

    /** Puts an organisation node under its parent (0 for a top-level one). */
    public static void addOrg(long orgId, long parentId, String name) {
        JsonObject org = new JsonObject();
        org.addProperty("orgId", orgId);
        org.addProperty("parentId", parentId);
        org.addProperty("orgName", name);
        org.addProperty("nodeCode", parentId + "-" + orgId);
        ORGS.put(orgId, org);
    }

    /** Puts a contact in an organisation node. */
    public static void addContact(long userId, long orgId, String name, String mobile, String email) {
        JsonObject contact = new JsonObject();
        for (String field : new String[]{"avatar", "shortName", "department", "position", "job", "phone", "fax",
                "extension", "pinyin"}) {
            contact.addProperty(field, "");
        }
        contact.addProperty("userId", userId);
        contact.addProperty("parentId", orgId);
        contact.addProperty("remark", name);
        contact.addProperty("name", name);
        contact.addProperty("mobile", mobile);
        contact.addProperty("email", email);
        CONTACTS.put(userId, contact);
    }

    private static java.util.List<JsonObject> childOrgs(long orgId) {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonObject org : ORGS.values()) {
            if (org.get("parentId").getAsLong() == orgId) {
                list.add(org);
            }
        }
        list.sort(java.util.Comparator.comparingLong(o -> o.get("orgId").getAsLong()));
        return list;
    }

    private static java.util.List<JsonObject> childContacts(long orgId) {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonObject contact : CONTACTS.values()) {
            if (contact.get("parentId").getAsLong() == orgId) {
                list.add(contact);
            }
        }
        list.sort(java.util.Comparator.comparingLong(o -> o.get("userId").getAsLong()));
        return list;
    }

    private static void allContactIds(long orgId, JsonArray out) {
        for (JsonObject contact : childContacts(orgId)) {
            out.add(contact.get("userId"));
        }
        for (JsonObject org : childOrgs(orgId)) {
            allContactIds(org.get("orgId").getAsLong(), out);
        }
    }

    private static void contacts(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        JsonObject req = JsonParser.parseString(StubServer.body(ex)).getAsJsonObject();
        JsonObject data = new JsonObject();
        if (path.endsWith("/org/count")) {
            long id = req.get("id").getAsLong();
            JsonArray ids = new JsonArray();
            allContactIds(id, ids);
            JsonObject org = ORGS.get(id);
            data.addProperty("title", org == null ? "" : org.get("orgName").getAsString());
            data.addProperty("memberCount", ids.size());
            data.addProperty("orgId", id);
            data.addProperty("orgName", org == null ? "" : org.get("orgName").getAsString());
            JsonArray direct = new JsonArray();
            childContacts(id).forEach(c -> direct.add(c.get("userId")));
            data.add("memberIds", direct);
            JsonArray orgs = new JsonArray();
            for (JsonObject child : childOrgs(id)) {
                JsonObject copy = child.deepCopy();
                JsonArray under = new JsonArray();
                allContactIds(child.get("orgId").getAsLong(), under);
                copy.addProperty("memberCount", under.size());
                orgs.add(copy);
            }
            data.add("orgs", orgs);
        } else if (path.endsWith("/org/members")) {
            long orgId = req.get("orgId").getAsLong();
            int page = req.get("pageNum").getAsInt();
            int size = req.get("pageSize").getAsInt();
            java.util.List<JsonObject> children = new java.util.ArrayList<>(childOrgs(orgId));
            children.addAll(childContacts(orgId));
            JsonArray orgs = new JsonArray();
            JsonArray users = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(children.size(), page * size); i++) {
                JsonObject child = children.get(i).deepCopy();
                if (child.has("orgId")) {
                    JsonArray ids = new JsonArray();
                    allContactIds(child.get("orgId").getAsLong(), ids);
                    child.addProperty("memberCount", ids.size());
                    orgs.add(child);
                } else {
                    users.add(child);
                }
            }
            data.add("orgs", orgs);
            data.add("users", users);
        } else if (path.endsWith("/org/memberids")) {
            JsonArray ids = new JsonArray();
            allContactIds(req.get("orgId").getAsLong(), ids);
            data.add("userIds", ids);
        } else if (path.endsWith("/users")) {
            JsonArray list = new JsonArray();
            for (JsonElement id : req.getAsJsonArray("userIds")) {
                JsonObject contact = CONTACTS.get(id.getAsLong());
                if (contact != null) {
                    list.add(contact);
                }
            }
            ok(ex, list);
            return;
        } else if (path.endsWith("/search")) {
            String keyword = req.get("keyword").getAsString();
            JsonArray list = new JsonArray();
            CONTACTS.values().stream()
                    .filter(c -> c.get("remark").getAsString().contains(keyword)
                            || c.get("mobile").getAsString().contains(keyword)
                            || c.get("email").getAsString().contains(keyword))
                    .sorted(java.util.Comparator.comparingLong(c -> c.get("userId").getAsLong()))
                    .forEach(list::add);
            data.add("list", list);
        } else {
            reply(ex, 404, "no such contact call: " + path);
            return;
        }
        ok(ex, data);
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
            // the answer carries the values themselves (ConfigDataV1), not their {"v", "l", "h"} status
            for (String type : new String[]{"common", "conferenceset"}) {
                if (all.has(type)) {
                    JsonObject values = new JsonObject();
                    for (Map.Entry<String, JsonElement> item : all.getAsJsonObject(type).entrySet()) {
                        JsonElement v = item.getValue().isJsonObject() ? item.getValue().getAsJsonObject().get("v") : null;
                        values.add(item.getKey(), v == null ? com.google.gson.JsonNull.INSTANCE : v);
                    }
                    data.add(type, values);
                }
            }
        }
        ok(ex, data);
    }

    // ---- interaction ----

    private static final Map<String, JsonObject> ORDERS = new ConcurrentHashMap<>();
    private static final Map<Long, Map<String, Boolean>> SIGNED = new ConcurrentHashMap<>();
    private static final Map<Long, Map<String, JsonObject>> ANSWERS = new ConcurrentHashMap<>();
    private static final Map<Long, JsonObject> PRIZES = new ConcurrentHashMap<>();
    private static final java.util.concurrent.atomic.AtomicLong SEQ = new java.util.concurrent.atomic.AtomicLong(1000);

    /** A red packet order by its number, as the server holds it (null when unknown). */
    public static JsonObject order(String orderNo) {
        return ORDERS.get(orderNo);
    }

    /** Whether the user (temp id) signed the sign-in. */
    public static boolean signed(long signId, String tempUserId) {
        return SIGNED.getOrDefault(signId, Map.of()).getOrDefault(tempUserId, false);
    }

    /** The answer the user (temp id) gave to a survey (null when none). */
    public static JsonObject answer(long surveyId, String tempUserId) {
        return ANSWERS.getOrDefault(surveyId, Map.of()).get(tempUserId);
    }

    /** Stores a prize (as the host's client would publish it), for the result query. */
    public static void putPrize(long prizeId, JsonObject prize) {
        PRIZES.put(prizeId, prize);
    }

    private static void interact(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        JsonObject req = JsonParser.parseString(StubServer.body(ex)).getAsJsonObject();
        switch (path) {
            case "/interact/envelope/send": {
                String orderNo = "RP" + SEQ.incrementAndGet();
                JsonObject creator = req.getAsJsonObject("creator");
                int num = req.get("totalNum").getAsInt();
                long total = req.get("totalAmount").getAsLong();
                boolean single = req.get("redPacketType").getAsInt() == 1;
                JsonObject order = new JsonObject();
                order.addProperty("orderNo", orderNo);
                for (String k : new String[]{"customerCode", "tempConfId", "confName", "sourceType", "redPacketType",
                        "totalAmount", "totalNum", "wishing"}) {
                    order.add(k, req.get(k));
                }
                order.add("confId", req.get("conferenceId"));
                order.add("compereUmsId", req.get("hostId"));
                order.add("creatorUmsId", creator.get("userId"));
                order.add("creatorName", creator.get("name"));
                order.add("creatorTempId", creator.get("tempUserId"));
                order.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
                com.google.gson.JsonArray children = new com.google.gson.JsonArray();
                for (int i = 0; i < num; i++) {
                    JsonObject child = new JsonObject();
                    child.addProperty("childOrderNo", orderNo + "-" + (i + 1));
                    long amount = single ? total : total / num + (i == 0 ? total % num : 0);
                    child.addProperty("amount", amount);
                    child.addProperty("receiveType", 0);
                    children.add(child);
                }
                order.add("childOrders", children);
                ORDERS.put(orderNo, order);
                ok(ex, order);
                return;
            }
            case "/interact/envelope/grab": {
                JsonObject order = ORDERS.get(req.get("mainOrderNo").getAsString());
                if (order == null) {
                    reply(ex, 404, "no such red packet");
                    return;
                }
                JsonObject receiver = req.getAsJsonObject("receiver");
                String tempId = receiver.get("tempUserId").getAsString();
                synchronized (order) {
                    JsonObject mine = null;
                    for (JsonElement c : order.getAsJsonArray("childOrders")) {
                        JsonObject child = c.getAsJsonObject();
                        if (child.has("receiverTempId") && tempId.equals(child.get("receiverTempId").getAsString())) {
                            mine = child;
                        }
                    }
                    for (JsonElement c : order.getAsJsonArray("childOrders")) {
                        JsonObject child = c.getAsJsonObject();
                        if (mine == null && !child.has("receiverTempId")) {
                            mine = child;
                            child.addProperty("receiverTempId", tempId);
                            child.add("receiverName", receiver.get("name"));
                            child.add("receiverUmsId", receiver.get("userId"));
                            child.addProperty("receiverSourceType", req.get("receiverSourceType").getAsInt());
                            child.addProperty("receiveType", 1);
                            child.addProperty("receiveTime", String.valueOf(System.currentTimeMillis()));
                        }
                    }
                    if (mine == null) {
                        JsonObject none = new JsonObject();
                        none.addProperty("orderNo", "");
                        ok(ex, none);
                    } else {
                        ok(ex, order.deepCopy());
                    }
                }
                return;
            }
            case "/interact/envelope/details": {
                JsonObject order = ORDERS.get(req.get("mainOrderNo").getAsString());
                if (order == null) {
                    reply(ex, 404, "no such red packet");
                } else {
                    ok(ex, order.deepCopy());
                }
                return;
            }
            case "/interact/sign/user": {
                JsonObject status = new JsonObject();
                status.addProperty("status", signed(req.get("signId").getAsLong(), tempId(req)) ? 1 : 0);
                ok(ex, status);
                return;
            }
            case "/interact/sign/submitted": {
                SIGNED.computeIfAbsent(req.get("signId").getAsLong(), id -> new ConcurrentHashMap<>()).put(tempId(req), true);
                ok(ex, new JsonObject());
                return;
            }
            case "/interact/sign/end": {
                long signId = req.get("signId").getAsLong();
                JsonObject rsp = new JsonObject();
                rsp.addProperty("signId", String.valueOf(signId));
                rsp.addProperty("signCount", SIGNED.getOrDefault(signId, Map.of()).size());
                rsp.addProperty("unSignCount", 0);
                rsp.addProperty("signRate", SIGNED.getOrDefault(signId, Map.of()).isEmpty() ? 0 : 100);
                ok(ex, rsp);
                return;
            }
            case "/interact/survey/answer": {
                JsonObject entry = new JsonObject();
                entry.add("user", req.get("userInfo"));
                int score = 0;
                int right = 0;
                for (JsonElement a : req.getAsJsonArray("answerList")) {
                    score += a.getAsJsonObject().get("score").getAsInt();
                    right += a.getAsJsonObject().get("right").getAsInt();
                }
                entry.addProperty("totalScore", score);
                entry.addProperty("rightNumber", right);
                entry.addProperty("duration", 0);
                ANSWERS.computeIfAbsent(req.get("surveyId").getAsLong(), id -> new ConcurrentHashMap<>()).put(tempId(req), entry);
                ok(ex, new JsonObject());
                return;
            }
            case "/interact/survey/rank/user": {
                java.util.List<JsonObject> list = new java.util.ArrayList<>(
                        ANSWERS.getOrDefault(req.get("surveyId").getAsLong(), Map.of()).values());
                list.sort((a, b) -> b.get("totalScore").getAsInt() - a.get("totalScore").getAsInt());
                com.google.gson.JsonArray ranks = new com.google.gson.JsonArray();
                int mine = 0;
                for (int i = 0; i < list.size(); i++) {
                    JsonObject r = list.get(i).deepCopy();
                    r.addProperty("index", i + 1);
                    ranks.add(r);
                    if (tempId(req).equals(r.getAsJsonObject("user").get("tempUserId").getAsString())) {
                        mine = i + 1;
                    }
                }
                JsonObject rank = new JsonObject();
                rank.addProperty("rank", mine);
                rank.add("rankList", ranks);
                ok(ex, rank);
                return;
            }
            case "/interact/prize/result": {
                JsonObject prize = PRIZES.get(req.get("prizeId").getAsLong());
                if (prize == null) {
                    reply(ex, 404, "no such prize");
                } else {
                    ok(ex, prize.deepCopy());
                }
                return;
            }
            case "/interact/prize/cancel": {
                PRIZES.remove(req.get("prizeId").getAsLong());
                ok(ex, new JsonObject());
                return;
            }
            case "/interact/survey/end":
                ok(ex, new JsonObject());
                return;
            case "/interact/gift/count":
                ok(ex, new com.google.gson.JsonArray());
                return;
            case "/interact/activate":
            case "/interact/activate/status":
                ok(ex, new JsonObject());
                return;
            default:
                reply(ex, 404, "unknown call " + path);
        }
    }

    private static String tempId(JsonObject req) {
        JsonObject user = req.has("userInfo") ? req.getAsJsonObject("userInfo") : req.getAsJsonObject("receiver");
        return user.get("tempUserId").getAsString();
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
