package stubserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import stubserver.StubServer;

/**
 * Calls of the contacts server of the UC client on the stand-in server.
 * The server keeps a directory of people ({@link #addPerson}) and, per user, that user's contact list
 * ({@link #addContact}). Calls, all under {@code /uccserver/uccapi}, with the caller's user_id in the form:
 * {@code GET /contact/inclist} (page from 1, count, last_contact_time: the user's contacts changed after that
 * time, one page of them, with the server's timestamp); {@code POST /contact/add} and {@code /contact/delete}
 * (contact_id) add a person to or take one off the user's list; a person the directory doesn't hold answers
 * code 10404. Departments ({@link #addDepartment}; a person belongs to the department given in addPerson):
 * {@code GET /org/list} (org_id, 0 for the top department) answers the department with its members, its
 * sub-departments and the caller's own department, each with the number of people under it;
 * {@code GET /org/allMembers} (org_id) the ids of everyone under the department. An unknown department answers
 * code 10404.
 * {@code GET /search/list} (query, scope: a JSON list of kinds, page from 1, count): with kind 1 or 17 the people of
 * the directory whose name, or whose name's pinyin (spaces left out, any case), holds the query; with kind 3 the
 * one-to-one text messages the message server keeps between the caller and another user whose text holds the query
 * (any case), one hit a peer: the newest such message, its conversation the peer's id, match_count how many;
 * with kind 31 and to_user_id such a peer, each of those messages, newest first.
 * {@code GET /user/profile} (user_ids: a JSON list) answers the directory's people among them.
 * Groups (discussions, project teams): {@code POST /group/create} (group_name, is_display, group_status, data:
 * {"member":[{"user_id"}]}; the caller joins too and is the group's admin) answers the new group;
 * {@code GET /group/all} the groups the caller belongs to; {@code GET /group/info} (group_id) one group;
 * {@code POST /group/kick} (group_id, data: {"member_ids":[...]}) takes members out, the admin only (else 10403);
 * {@code POST /group/nameUpdate} (data: {"group_id", "group_name"}) renames a group and answers it;
 * an unknown group answers 10404.
 */
public final class ContactRoutes {
    private static final Map<Integer, JsonObject> PEOPLE = new ConcurrentHashMap<>();
    private static final Map<Integer, Long> CHANGED = new ConcurrentHashMap<>();
    private static final Map<Integer, Set<Integer>> LISTS = new ConcurrentHashMap<>();
    /** Department id to {name, parent id}, in the order added. */
    private static final Map<Long, Object[]> DEPTS = java.util.Collections.synchronizedMap(new java.util.LinkedHashMap<>());

    private ContactRoutes() {
    }

    public static void register(StubServer s) {
        s.route("/uccserver/uccapi/contact/inclist", ContactRoutes::contactList);
        s.route("/uccserver/uccapi/contact/add", ContactRoutes::addToList);
        s.route("/uccserver/uccapi/contact/delete", ContactRoutes::removeFromList);
        s.route("/uccserver/uccapi/org/list", ContactRoutes::orgList);
        s.route("/uccserver/uccapi/org/allMembers", ContactRoutes::orgMembers);
        s.route("/uccserver/uccapi/search/list", ex -> search(s.ucas(), ex));
        s.route("/uccserver/uccapi/user/profile", ContactRoutes::profiles);
        s.route("/uccserver/uccapi/group/create", ContactRoutes::groupCreate);
        s.route("/uccserver/uccapi/group/all", ContactRoutes::groupAll);
        s.route("/uccserver/uccapi/group/info", ContactRoutes::groupInfo);
        s.route("/uccserver/uccapi/group/kick", ContactRoutes::groupKick);
        s.route("/uccserver/uccapi/group/nameUpdate", ContactRoutes::groupNameUpdate);
    }

    /** Puts a person into the directory (or replaces one), with the fields the app reads. */
    public static void addPerson(int userId, String displayName, String namePinyin, int deptId, String dept,
                                 String position, String mobile) {
        JsonObject p = new JsonObject();
        p.addProperty("user_id", userId);
        p.addProperty("user_account", "u" + userId);
        p.addProperty("display_name", displayName);
        p.addProperty("name_pinyin", namePinyin);
        p.addProperty("department_id", deptId);
        p.addProperty("department", dept);
        p.addProperty("position", position);
        p.addProperty("mobile", mobile);
        p.addProperty("site_id", 1);
        PEOPLE.put(userId, p);
        CHANGED.put(userId, System.currentTimeMillis() / 1000);
    }

    /** Gives a person of the directory an avatar, the address of its picture (sent as "avatar"). */
    public static void setAvatar(int userId, String url) {
        PEOPLE.get(userId).addProperty("avatar", url);
        CHANGED.put(userId, System.currentTimeMillis() / 1000);
    }

    /** A person's name in the directory, "" for someone it doesn't hold. */
    public static String name(int userId) {
        JsonObject p = PEOPLE.get(userId);
        return p == null ? "" : p.get("display_name").getAsString();
    }

    /** A person of the directory (a copy), null for someone it doesn't hold. */
    public static JsonObject person(int userId) {
        JsonObject p = PEOPLE.get(userId);
        return p == null ? null : p.deepCopy();
    }

    /** Adds a department (parent 0: a top department). */
    public static void addDepartment(long deptId, String name, long parentId) {
        DEPTS.put(deptId, new Object[]{name, parentId});
    }

    /** Puts a person of the directory on a user's contact list. */
    public static void addContact(int ownerId, int contactId) {
        LISTS.computeIfAbsent(ownerId, id -> new LinkedHashSet<>()).add(contactId);
    }

    /** The ids on a user's contact list, in the order they were added. */
    public static List<Integer> contacts(int ownerId) {
        Set<Integer> ids = LISTS.get(ownerId);
        return ids == null ? new ArrayList<>() : new ArrayList<>(ids);
    }

    private static void contactList(HttpExchange ex) throws IOException {
        Map<String, String> form = StubServer.form(ex);
        int owner = intOf(form.get("user_id"), 0);
        int page = Math.max(1, intOf(form.get("page"), 1));
        int count = intOf(form.get("count"), 0);
        long since = intOf(form.get("last_contact_time"), 0);

        List<JsonObject> changed = new ArrayList<>();
        for (int id : contacts(owner)) {
            JsonObject p = PEOPLE.get(id);
            if (p != null && CHANGED.getOrDefault(id, 0L) > since) {
                changed.add(p);
            }
        }
        int from = count > 0 ? (page - 1) * count : 0;
        int to = count > 0 ? Math.min(changed.size(), from + count) : changed.size();
        JsonArray data = new JsonArray();
        for (int i = from; i < to; i++) {
            data.add(changed.get(i));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.add("data", data);
        reply.addProperty("timestamp", System.currentTimeMillis() / 1000);
        StubServer.reply(ex, 200, "application/json", reply.toString());
    }

    private static void orgList(HttpExchange ex) throws IOException {
        Map<String, String> form = StubServer.form(ex);
        long orgId = topOr(longOf(form.get("org_id")));
        Object[] dept = DEPTS.get(orgId);
        if (dept == null) {
            code(ex, 10404);
            return;
        }
        JsonObject current = department(orgId, "parent_id");
        JsonArray members = new JsonArray();
        for (JsonObject p : PEOPLE.values()) {
            if (p.get("department_id").getAsLong() == orgId) {
                JsonObject m = p.deepCopy();
                m.addProperty("card_version", 1);
                m.addProperty("is_admin", 0);
                members.add(m);
            }
        }
        current.add("member_list", members);
        JsonObject self = PEOPLE.get(intOf(form.get("user_id"), 0));
        long selfDept = self == null ? -1 : self.get("department_id").getAsLong();
        JsonArray children = new JsonArray();
        for (long child : childrenOf(orgId)) {
            JsonObject c = department(child, "parend_id");
            c.addProperty("is_mydept", child == selfDept ? 1 : 0);
            children.add(c);
        }
        current.add("dept_list", children);

        JsonObject entry = new JsonObject();
        entry.add("dept_list", current);
        if (self != null && DEPTS.containsKey(self.get("department_id").getAsLong())) {
            JsonArray mine = new JsonArray();
            JsonObject my = department(self.get("department_id").getAsLong(), "parent_id");
            my.addProperty("online", 0);
            mine.add(my);
            entry.add("my_dept", mine);
        }
        JsonArray data = new JsonArray();
        data.add(entry);
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.add("data", data);
        StubServer.reply(ex, 200, "application/json", reply.toString());
    }

    private static void search(stubserver.ucas.UcasServer ucas, HttpExchange ex) throws IOException {
        Map<String, String> form = StubServer.form(ex);
        String query = form.getOrDefault("query", "").toLowerCase(java.util.Locale.ROOT);
        String scope = form.getOrDefault("scope", "");
        List<JsonObject> hits = new ArrayList<>();
        if (scope.matches(".*\\b(1|17)\\b.*")) {
            for (JsonObject p : PEOPLE.values()) {
                String name = p.get("display_name").getAsString().toLowerCase(java.util.Locale.ROOT);
                String pinyin = p.get("name_pinyin").getAsString().replace(" ", "").toLowerCase(java.util.Locale.ROOT);
                if (!query.isEmpty() && (name.contains(query) || pinyin.contains(query))) {
                    hits.add(p);
                }
            }
        }
        int caller = intOf(form.get("user_id"), 0);
        Map<Integer, List<JsonObject>> byPeer = new java.util.LinkedHashMap<>();
        for (JsonObject m : query.isEmpty() ? new ArrayList<JsonObject>() : textMessages(ucas, caller)) {
            if (m.get("content").getAsString().toLowerCase(java.util.Locale.ROOT).contains(query)) {
                byPeer.computeIfAbsent(m.get("conversation").getAsInt(), k -> new ArrayList<>()).add(0, m);
            }
        }
        JsonArray msgs = new JsonArray();
        if (scope.matches(".*\\b3\\b.*")) {
            for (List<JsonObject> found : byPeer.values()) {
                JsonObject hit = found.get(0).deepCopy();
                hit.addProperty("match_count", found.size());
                msgs.add(hit);
            }
        }
        JsonArray inChat = new JsonArray();
        if (scope.matches(".*\\b31\\b.*")) {
            byPeer.getOrDefault(intOf(form.get("to_user_id"), 0), new ArrayList<>()).forEach(inChat::add);
        }
        int count = intOf(form.get("count"), 0);
        int from = count > 0 ? (Math.max(1, intOf(form.get("page"), 1)) - 1) * count : 0;
        int to = count > 0 ? Math.min(hits.size(), from + count) : hits.size();
        JsonArray users = new JsonArray();
        for (int i = from; i < to; i++) {
            users.add(hits.get(i));
        }
        JsonObject found = new JsonObject();
        for (String kind : new String[]{"group", "group_chat", "conf", "cloud_group", "org",
                "cloud_disk_user", "todo_task_user"}) {
            found.add(kind, new JsonArray());
        }
        found.add("user", users);
        found.add("msg", page(msgs, from, count));
        found.add("p2p_group_msg", page(inChat, from, count));
        JsonArray data = new JsonArray();
        data.add(found);
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.addProperty("total_count", hits.size() + msgs.size() + inChat.size());
        reply.add("data", data);
        StubServer.reply(ex, 200, "application/json", reply.toString());
    }

    private static JsonArray page(JsonArray all, int from, int count) {
        JsonArray out = new JsonArray();
        for (int i = from; i < all.size() && (count <= 0 || i < from + count); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    /**
     * The one-to-one text messages the message server keeps that the user sent or received, oldest first, as a
     * search hit carries them (the text as content, the other user's id as conversation).
     */
    private static List<JsonObject> textMessages(stubserver.ucas.UcasServer ucas, int user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : PEOPLE.values()) {
            int peer = p.get("user_id").getAsInt();
            for (int[] pair : new int[][]{{user, peer}, {peer, user}}) {
                for (stubserver.ucas.UcasServer.Stored m : ucas.messagesFor(pair[1])) {
                    com.sellelor.imlib.thrift.UcMessageHead head = m.head();
                    com.sellelor.imlib.thrift.UcMessageBody body = new com.sellelor.imlib.thrift.UcMessageBody();
                    try {
                        new org.apache.thrift.TDeserializer(new org.apache.thrift.protocol.TBinaryProtocol.Factory())
                                .deserialize(body, m.body());
                    } catch (org.apache.thrift.TException | RuntimeException e) {
                        continue;
                    }
                    if (head.from == null || head.from.userID != pair[0] || !body.isSetText()
                            || head.appid != com.sellelor.imlib.thrift.AppId.AppChat.getValue()
                            || head.protocoltype != com.sellelor.imlib.thrift.ChatMessageType.NormalChat.getValue()) {
                        continue;
                    }
                    JsonObject hit = new JsonObject();
                    hit.addProperty("id", head.id);
                    hit.addProperty("seq", head.seq);
                    hit.addProperty("from_user_id", head.from.userID);
                    hit.addProperty("from_site_id", head.from.siteID);
                    hit.addProperty("from_res_id", head.from.resID);
                    hit.addProperty("to_user_id", head.to.userID);
                    hit.addProperty("to_site_id", head.to.siteID);
                    hit.addProperty("to_res_id", head.to.resID);
                    hit.addProperty("app_id", head.appid);
                    hit.addProperty("protocol_id", head.protocolid);
                    hit.addProperty("protocol_type", head.protocoltype);
                    hit.addProperty("pri", head.pri);
                    hit.addProperty("conversation", peer);
                    hit.addProperty("content", body.getText().getText());
                    out.add(hit);
                }
            }
        }
        out.sort(java.util.Comparator.comparingLong(h -> h.get("seq").getAsLong()));
        return out;
    }

    private static void profiles(HttpExchange ex) throws IOException {
        String ids = java.net.URLDecoder.decode(StubServer.form(ex).getOrDefault("user_ids", ""),
                java.nio.charset.StandardCharsets.UTF_8);
        JsonArray out = new JsonArray();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\d+").matcher(ids);
        while (m.find()) {
            JsonObject p = PEOPLE.get(intOf(m.group(), 0));
            if (p != null) {
                out.add(p);
            }
        }
        groupReply(ex, out);
    }

    /** One group: {name, type (is_display), status, admin id, created}, and its member ids in joining order. */
    private static final Map<Integer, Object[]> GROUPS = new ConcurrentHashMap<>();
    private static final Map<Integer, Set<Integer>> GROUP_MEMBERS = new ConcurrentHashMap<>();
    private static final java.util.concurrent.atomic.AtomicInteger NEXT_GROUP = new java.util.concurrent.atomic.AtomicInteger(5001);

    /** Puts a group on the server (type: is_display, 1 project team, 2 multi chat) with its admin first among the members; answers its id. */
    public static int addGroup(String name, int type, int adminId, int... otherMembers) {
        int id = NEXT_GROUP.getAndIncrement();
        Set<Integer> members = new LinkedHashSet<>();
        members.add(adminId);
        for (int m : otherMembers) {
            members.add(m);
        }
        GROUPS.put(id, new Object[]{name, type, 0, adminId, System.currentTimeMillis() / 1000});
        GROUP_MEMBERS.put(id, members);
        return id;
    }

    /** The member ids of a group (empty for an unknown one). */
    public static List<Integer> groupMembers(int groupId) {
        Set<Integer> ids = GROUP_MEMBERS.get(groupId);
        return ids == null ? new ArrayList<>() : new ArrayList<>(ids);
    }

    /** A group's name (null for an unknown one). */
    public static String groupName(int groupId) {
        Object[] g = GROUPS.get(groupId);
        return g == null ? null : (String) g[0];
    }

    /** The ids of all groups, oldest first. */
    public static List<Integer> groups() {
        List<Integer> ids = new ArrayList<>(GROUPS.keySet());
        java.util.Collections.sort(ids);
        return ids;
    }

    private static JsonObject groupJson(int id) {
        Object[] g = GROUPS.get(id);
        JsonObject o = new JsonObject();
        o.addProperty("group_id", id);
        o.addProperty("group_name", (String) g[0]);
        o.addProperty("group_pinyin", ((String) g[0]).toLowerCase(java.util.Locale.ROOT));
        o.addProperty("is_display", (Integer) g[1]);
        o.addProperty("group_status", (Integer) g[2]);
        o.addProperty("admin_id", (Integer) g[3]);
        o.addProperty("created", (Long) g[4]);
        o.addProperty("site_id", 1);
        JsonArray members = new JsonArray();
        for (int uid : groupMembers(id)) {
            JsonObject m = new JsonObject();
            m.addProperty("user_id", uid);
            m.addProperty("join_time", (Long) g[4]);
            m.addProperty("join_state", 0);
            m.addProperty("display_scope", 1);
            members.add(m);
        }
        o.addProperty("member_count", members.size());
        o.add("member_list", members);
        return o;
    }

    private static void groupReply(HttpExchange ex, JsonArray data) throws IOException {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.add("data", data);
        reply.addProperty("timestamp", System.currentTimeMillis() / 1000);
        StubServer.reply(ex, 200, "application/json", reply.toString());
    }

    private static void groupCreate(HttpExchange ex) throws IOException {
        Map<String, String> form = StubServer.form(ex);
        int caller = intOf(form.get("user_id"), 0);
        int id = NEXT_GROUP.getAndIncrement();
        Set<Integer> members = new LinkedHashSet<>();
        members.add(caller);
        JsonObject data = com.google.gson.JsonParser.parseString(form.getOrDefault("data", "{}")).getAsJsonObject();
        if (data.has("member")) {
            for (com.google.gson.JsonElement m : data.getAsJsonArray("member")) {
                members.add(m.getAsJsonObject().get("user_id").getAsInt());
            }
        }
        GROUPS.put(id, new Object[]{form.getOrDefault("group_name", ""), intOf(form.get("is_display"), 1),
                intOf(form.get("group_status"), 0), caller, System.currentTimeMillis() / 1000});
        GROUP_MEMBERS.put(id, members);
        JsonArray out = new JsonArray();
        out.add(groupJson(id));
        groupReply(ex, out);
    }

    private static void groupAll(HttpExchange ex) throws IOException {
        int caller = intOf(StubServer.form(ex).get("user_id"), 0);
        JsonArray out = new JsonArray();
        for (int id : groups()) {
            if (groupMembers(id).contains(caller)) {
                out.add(groupJson(id));
            }
        }
        groupReply(ex, out);
    }

    private static void groupInfo(HttpExchange ex) throws IOException {
        int id = intOf(StubServer.form(ex).get("group_id"), 0);
        if (!GROUPS.containsKey(id)) {
            code(ex, 10404);
            return;
        }
        JsonArray out = new JsonArray();
        out.add(groupJson(id));
        groupReply(ex, out);
    }

    private static void groupKick(HttpExchange ex) throws IOException {
        Map<String, String> form = StubServer.form(ex);
        int id = intOf(form.get("group_id"), 0);
        Object[] g = GROUPS.get(id);
        if (g == null) {
            code(ex, 10404);
            return;
        }
        if ((Integer) g[3] != intOf(form.get("user_id"), 0)) {
            code(ex, 10403);
            return;
        }
        JsonObject data = com.google.gson.JsonParser.parseString(form.getOrDefault("data", "{}")).getAsJsonObject();
        if (data.has("member_ids")) {
            for (com.google.gson.JsonElement m : data.getAsJsonArray("member_ids")) {
                GROUP_MEMBERS.get(id).remove(m.getAsInt());
            }
        }
        code(ex, 0);
    }

    private static void groupNameUpdate(HttpExchange ex) throws IOException {
        JsonObject data = com.google.gson.JsonParser.parseString(StubServer.form(ex).getOrDefault("data", "{}"))
                .getAsJsonObject();
        int id = data.has("group_id") ? data.get("group_id").getAsInt() : 0;
        Object[] g = GROUPS.get(id);
        if (g == null || !data.has("group_name")) {
            code(ex, 10404);
            return;
        }
        g[0] = data.get("group_name").getAsString();
        JsonArray out = new JsonArray();
        out.add(groupJson(id));
        groupReply(ex, out);
    }

    private static void orgMembers(HttpExchange ex) throws IOException {
        long orgId = topOr(longOf(StubServer.form(ex).get("org_id")));
        if (!DEPTS.containsKey(orgId)) {
            code(ex, 10404);
            return;
        }
        JsonArray ids = new JsonArray();
        for (JsonObject p : PEOPLE.values()) {
            if (under(p.get("department_id").getAsLong(), orgId)) {
                ids.add(p.get("user_id").getAsInt());
            }
        }
        JsonObject entry = new JsonObject();
        entry.add("member_ids", ids);
        JsonArray data = new JsonArray();
        data.add(entry);
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.add("data", data);
        StubServer.reply(ex, 200, "application/json", reply.toString());
    }

    /** The department as the app reads it, with its parent under the given key and its head counts. */
    private static JsonObject department(long id, String parentKey) {
        Object[] d = DEPTS.get(id);
        int people = 0;
        for (JsonObject p : PEOPLE.values()) {
            if (under(p.get("department_id").getAsLong(), id)) {
                people++;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("org_id", id);
        o.addProperty("org_name", (String) d[0]);
        o.addProperty(parentKey, (Long) d[1]);
        o.addProperty("total", people);
        o.addProperty("count", people);
        return o;
    }

    private static List<Long> childrenOf(long id) {
        List<Long> out = new ArrayList<>();
        synchronized (DEPTS) {
            for (Map.Entry<Long, Object[]> e : DEPTS.entrySet()) {
                if ((Long) e.getValue()[1] == id && e.getKey() != id) {
                    out.add(e.getKey());
                }
            }
        }
        return out;
    }

    /** Whether department id lies in the tree under top (or is top). */
    private static boolean under(long id, long top) {
        for (int hops = 0; hops <= DEPTS.size(); hops++) {
            if (id == top) {
                return true;
            }
            Object[] d = DEPTS.get(id);
            if (d == null) {
                return false;
            }
            id = (Long) d[1];
        }
        return false;
    }

    /** org_id 0 (or none) stands for the first top department. */
    private static long topOr(long orgId) {
        if (orgId != 0) {
            return orgId;
        }
        synchronized (DEPTS) {
            for (Map.Entry<Long, Object[]> e : DEPTS.entrySet()) {
                if ((Long) e.getValue()[1] == 0) {
                    return e.getKey();
                }
            }
        }
        return 0;
    }

    private static long longOf(String text) {
        try {
            return text == null ? 0 : Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static void addToList(HttpExchange ex) throws IOException {
        Map<String, String> form = StubServer.form(ex);
        int contact = intOf(form.get("contact_id"), 0);
        if (!PEOPLE.containsKey(contact)) {
            code(ex, 10404);
            return;
        }
        addContact(intOf(form.get("user_id"), 0), contact);
        code(ex, 0);
    }

    private static void removeFromList(HttpExchange ex) throws IOException {
        Map<String, String> form = StubServer.form(ex);
        int contact = intOf(form.get("contact_id"), 0);
        Set<Integer> ids = LISTS.get(intOf(form.get("user_id"), 0));
        if (ids == null || !ids.remove(contact)) {
            code(ex, 10404);
            return;
        }
        code(ex, 0);
    }

    private static int intOf(String text, int fallback) {
        try {
            return text == null ? fallback : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static void code(HttpExchange ex, int code) throws IOException {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        StubServer.reply(ex, 200, "application/json", reply.toString());
    }
}
