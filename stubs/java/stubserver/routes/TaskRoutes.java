package stubserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sellelor.imlib.thrift.AppId;
import com.sellelor.imlib.thrift.ControlPriType;
import com.sellelor.imlib.thrift.JID;
import com.sellelor.imlib.thrift.MessageType;
import com.sellelor.imlib.thrift.TodoContent;
import com.sellelor.imlib.thrift.TodoMessageType;
import com.sellelor.imlib.thrift.UcMessageBody;
import com.sellelor.imlib.thrift.UcMessageHead;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TException;
import org.apache.thrift.TSerializer;
import org.apache.thrift.protocol.TBinaryProtocol;

import stubserver.StubServer;
import stubserver.ucas.UcasServer;

/**
 * Calls on the stand-in server: the tasks service (/tasknote/...). Everything it answers comes from what
 * the app's own calls stored here: folders and tasks per user (each task with its executors, each executor with
 * his folder, order and completion), remarks, and the notifications a change makes for the other executors, each
 * also sent to its executor through the message server as a task message (app AppTodoTask, the notification's JSON
 * as its TodoContent, from the user who made the change).
 * Answers are {"code": 0, "msg": "", "data": ...}; a refused call has a code other than 0.
 */
public final class TaskRoutes {
    /** Codes the tasks server answers besides 0. */
    static final int ERR_PARAM = 10001;
    static final int ERR_NOT_FOUND = 10004;

    private final Map<Long, JsonObject> folders = new HashMap<>();
    private final Map<Long, JsonObject> tasks = new HashMap<>();
    private final Map<Long, String> remarks = new HashMap<>();
    private final List<JsonObject> notifications = new ArrayList<>();
    private long nextId = 1000;
    private final UcasServer ucas;
    /** The device of the user whose call is being answered (from its Session-Id), 0 when it names none. */
    private int resource;

    private TaskRoutes(UcasServer ucas) {
        this.ucas = ucas;
    }

    public static void register(StubServer s) {
        TaskRoutes state = new TaskRoutes(s.ucas());
        s.route("/tasknote/", ex -> state.tasknote(ex));
        NoteRoutes.register(s);
    }

    private synchronized void tasknote(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/tasknote/".length());
        String userHeader = ex.getRequestHeaders().getFirst("User-Id");
        long user = userHeader == null ? 0 : Long.parseLong(userHeader);
        String session = ex.getRequestHeaders().getFirst("Session-Id");
        resource = session == null ? 0 : (int) AccountRoutes.resourceOf(session);
        String text = StubServer.body(ex);
        JsonObject req = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        JsonElement data;
        try {
            switch (path) {
                case "folder/list": data = folderList(user); break;
                case "task/list": data = taskList(user, req, false); break;
                case "task/listbyorder": data = taskList(user, req, true); break;
                case "task/listbyids": data = tasksByIds(user, req); break;
                case "task/expirelist": data = expireList(user, req); break;
                case "task/clearnew": data = clearNew(user); break;
                case "task/remarkinfo": data = remarkInfo(req); break;
                case "task/remarkupdate": remarks.put(req.get("task_id").getAsLong(), str(req, "remark")); data = null; break;
                case "data/commit": data = commit(user, req); break;
                case "data/count": data = count(user); break;
                case "search/list": data = search(user, req); break;
                case "search/listbytag": data = searchByTag(user, req); break;
                case "tag/list": data = tags(user, req); break;
                case "notify/list": data = notifyList(user, req); break;
                case "notify/unreadchange": data = notifyRead(user); break;
                default: StubServer.reply(ex, 404, "text/plain", "no such call"); return;
            }
        } catch (Refused r) {
            reply(ex, r.code, r.getMessage(), null);
            return;
        }
        reply(ex, 0, "", data);
    }

    private static final class Refused extends RuntimeException {
        final int code;

        Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static void reply(HttpExchange ex, int code, String msg, JsonElement data) throws IOException {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("msg", msg);
        if (data != null) {
            out.add("data", data);
        }
        StubServer.reply(ex, 200, "application/json", out.toString());
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** A paging mark: absent, null or 0 means the first page. */
    private static long last(JsonObject o) {
        long v = num(o, "last_order_num", 0);
        return v <= 0 ? Long.MAX_VALUE : v;
    }

    private static long num(JsonObject o, String key, long dflt) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? dflt : e.getAsLong();
    }

    // ---- folders

    private JsonElement folderList(long user) {
        JsonObject out = new JsonObject();
        JsonArray list = new JsonArray();
        folders.values().stream().filter(f -> f.get("creator_id").getAsLong() == user)
                .sorted(Comparator.comparingLong(f -> f.get("order_num").getAsLong()))
                .forEach(list::add);
        out.add("folder_list", list);
        out.add("task_count", counts(user));
        out.addProperty("unread_notify_count", unread(user));
        return out;
    }

    private JsonObject counts(long user) {
        Map<Long, Integer> byFolder = new HashMap<>();
        for (JsonObject t : tasks.values()) {
            JsonObject e = executorOf(t, user);
            if (e != null && e.get("is_complete").getAsInt() == 0) {
                byFolder.merge(e.get("folder_id").getAsLong(), 1, Integer::sum);
            }
        }
        JsonObject out = new JsonObject();
        byFolder.forEach((k, v) -> out.addProperty(String.valueOf(k), v));
        return out;
    }

    private JsonElement count(long user) {
        JsonObject out = new JsonObject();
        out.add("task_count", counts(user));
        out.addProperty("unread_notify_count", unread(user));
        return out;
    }

    // ---- tasks

    private static JsonObject executorOf(JsonObject task, long user) {
        for (JsonElement e : task.getAsJsonArray("executors")) {
            if (e.getAsJsonObject().get("executor_id").getAsLong() == user) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user's tasks (his own executor entry decides folder, order and completion), newest order first. */
    private List<JsonObject> mine(long user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : tasks.values()) {
            if (t.get("is_deleted").getAsInt() == 0 && executorOf(t, user) != null) {
                out.add(t);
            }
        }
        out.sort(Comparator.comparingLong((JsonObject t) -> executorOf(t, user).get("order_num").getAsLong()).reversed());
        return out;
    }

    private JsonElement taskList(long user, JsonObject req, boolean orderedList) {
        long folder = num(req, "folder_id", 0);
        int scope = (int) num(req, "scope", 0);
        int count = (int) num(req, "count", 20);
        long last = last(req);
        boolean todo = num(req, "extra_type", 0) == 1;
        JsonArray page = new JsonArray();
        int complete = 0;
        for (JsonObject t : mine(user)) {
            JsonObject e = executorOf(t, user);
            if (!todo && e.get("folder_id").getAsLong() != folder) {
                continue;
            }
            int done = e.get("is_complete").getAsInt();
            if (done == 1) {
                complete++;
            }
            boolean inScope = scope == -1 || done == scope;
            if (inScope && e.get("order_num").getAsLong() < last && page.size() < count) {
                page.add(t);
            }
        }
        if (orderedList) {
            return page;
        }
        JsonObject out = new JsonObject();
        out.addProperty("complete_count", complete);
        out.add("task_list", page);
        return out;
    }

    private JsonElement tasksByIds(long user, JsonObject req) {
        JsonArray out = new JsonArray();
        for (JsonElement id : req.getAsJsonArray("task_ids")) {
            JsonObject t = tasks.get(id.getAsLong());
            if (t != null && t.get("is_deleted").getAsInt() == 0) {
                out.add(t);
            }
        }
        return out;
    }

    private JsonElement expireList(long user, JsonObject req) {
        int scope = (int) num(req, "scope", 0);
        int count = (int) num(req, "count", 20);
        long last = last(req);
        long now = System.currentTimeMillis();
        long today = now - now % 86_400_000L;
        JsonArray page = new JsonArray();
        for (JsonObject t : mine(user)) {
            JsonObject e = executorOf(t, user);
            long end = t.get("end_time").getAsLong();
            if (end <= 0 || end >= now || e.get("is_complete").getAsInt() == 1) {
                continue;
            }
            boolean isToday = end >= today;
            boolean inScope = scope == 0 || (scope == 1 && isToday) || (scope == 2 && !isToday);
            if (inScope && e.get("order_num").getAsLong() < last && page.size() < count) {
                page.add(t);
            }
        }
        JsonObject out = new JsonObject();
        out.add("task_list", page);
        return out;
    }

    private JsonElement clearNew(long user) {
        for (JsonObject t : mine(user)) {
            executorOf(t, user).addProperty("is_new", 0);
        }
        return null;
    }

    private JsonElement remarkInfo(JsonObject req) {
        JsonObject out = new JsonObject();
        out.addProperty("remark", remarks.getOrDefault(req.get("task_id").getAsLong(), ""));
        return out;
    }

    private JsonElement search(long user, JsonObject req) {
        String keyword = str(req, "keyword");
        int count = (int) num(req, "count", 20);
        int page = (int) num(req, "page", 1);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : mine(user)) {
            if (keyword != null && t.get("task_name").getAsString().contains(keyword)) {
                found.add(t);
            }
        }
        JsonArray list = new JsonArray();
        found.stream().skip((long) (page - 1) * count).limit(count).forEach(list::add);
        JsonObject out = new JsonObject();
        out.add("task_list", list);
        out.addProperty("total_count", found.size());
        return out;
    }

    private JsonElement searchByTag(long user, JsonObject req) {
        String tag = str(req, "keyword");
        JsonArray list = new JsonArray();
        for (JsonObject t : mine(user)) {
            if (tag != null && t.get("task_name").getAsString().contains(tag)) {
                list.add(t);
            }
        }
        JsonObject out = new JsonObject();
        out.add("task_list", list);
        out.addProperty("total_count", list.size());
        return out;
    }

    /** The #tags# in the user's task names, most used first. */
    private JsonElement tags(long user, JsonObject req) {
        String keyword = str(req, "keyword");
        Map<String, Integer> freq = new HashMap<>();
        for (JsonObject t : mine(user)) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("#([^#]+)#").matcher(t.get("task_name").getAsString());
            while (m.find()) {
                freq.merge(m.group(1), 1, Integer::sum);
            }
        }
        JsonArray out = new JsonArray();
        long id = 1;
        for (Map.Entry<String, Integer> e : freq.entrySet()) {
            if (keyword == null || e.getKey().contains(keyword.replace("#", ""))) {
                JsonObject tag = new JsonObject();
                tag.addProperty("id", id++);
                tag.addProperty("name", e.getKey());
                tag.addProperty("frequency", e.getValue());
                out.add(tag);
            }
        }
        return out;
    }

    // ---- commits: data_type 5 is a task, 2 a folder

    private JsonElement commit(long user, JsonObject req) {
        int type = (int) num(req, "data_type", 0);
        int action = (int) num(req, "action", 0);
        long dataId = num(req, "data_id", 0);
        JsonObject data = req.has("data") && req.get("data").isJsonObject() ? req.getAsJsonObject("data") : new JsonObject();
        JsonObject out = new JsonObject();
        out.addProperty("data_id", dataId);
        out.addProperty("local_id", num(req, "local_id", 0));
        out.addProperty("data_type", type);
        out.addProperty("action", action);
        if (type == 2) {
            out.add("folder", commitFolder(user, action, dataId, data, out));
        } else if (type == 5) {
            out.add("task", commitTask(user, action, dataId, data, out));
        } else {
            throw new Refused(ERR_PARAM, "unknown data type");
        }
        return out;
    }

    private JsonObject commitFolder(long user, int action, long id, JsonObject data, JsonObject out) {
        if (action == 1) {
            String name = str(data, "folder_name");
            if (name == null || name.trim().isEmpty()) {
                throw new Refused(ERR_PARAM, "folder name empty");
            }
            JsonObject f = new JsonObject();
            long newId = ++nextId;
            f.addProperty("folder_id", newId);
            f.addProperty("folder_name", name);
            f.addProperty("order_num", System.currentTimeMillis());
            f.addProperty("creator_id", user);
            folders.put(newId, f);
            out.addProperty("data_id", newId);
            return f;
        }
        JsonObject f = folders.get(id);
        if (f == null) {
            throw new Refused(ERR_NOT_FOUND, "no such folder");
        }
        if (str(data, "folder_name") != null) {
            f.addProperty("folder_name", str(data, "folder_name"));
        }
        if (data.has("order_num") && !data.get("order_num").isJsonNull()) {
            f.addProperty("order_num", data.get("order_num").getAsLong());
        }
        if (action == 14) {
            folders.remove(id);
        }
        return f;
    }

    private JsonObject commitTask(long user, int action, long id, JsonObject data, JsonObject out) {
        if (action == 1) {
            String name = str(data, "task_name");
            if (name == null || name.trim().isEmpty()) {
                throw new Refused(ERR_PARAM, "task name empty");
            }
            long newId = ++nextId;
            long now = System.currentTimeMillis();
            JsonObject t = new JsonObject();
            t.addProperty("task_id", newId);
            t.addProperty("task_name", name);
            t.addProperty("is_star", 0);
            t.addProperty("is_deleted", 0);
            t.addProperty("create_time", now);
            t.addProperty("creator_id", user);
            t.addProperty("end_time", num(data, "end_time", 0));
            t.addProperty("from_type", num(data, "from_type", 0));
            if (data.has("from_id") && !data.get("from_id").isJsonNull()) {
                t.addProperty("from_id", data.get("from_id").getAsLong());
            }
            t.addProperty("task_encode_id", "T" + newId);
            t.addProperty("order_num", now);
            JsonArray executors = new JsonArray();
            List<Long> ids = new ArrayList<>();
            if (data.has("executors") && data.get("executors").isJsonArray()) {
                for (JsonElement e : data.getAsJsonArray("executors")) {
                    long ex = num(e.getAsJsonObject(), "executor_id", user);
                    if (!ids.contains(ex)) {
                        ids.add(ex);
                    }
                }
            }
            if (ids.isEmpty()) {
                ids.add(user);
            }
            long folder = num(data, "folder_id", 0);
            for (long ex : ids) {
                executors.add(executor(ex, ex == user ? folder : 0, now, ex == user ? 0 : 1));
            }
            t.add("executors", executors);
            tasks.put(newId, t);
            out.addProperty("data_id", newId);
            for (long ex : ids) {
                if (ex != user) {
                    notify(ex, user, t, 1);
                }
            }
            return t;
        }
        JsonObject t = tasks.get(id);
        if (t == null || t.get("is_deleted").getAsInt() == 1) {
            throw new Refused(ERR_NOT_FOUND, "no such task");
        }
        if (str(data, "task_name") != null) {
            if (str(data, "task_name").trim().isEmpty()) {
                throw new Refused(ERR_PARAM, "task name empty");
            }
            t.addProperty("task_name", str(data, "task_name"));
        }
        if (data.has("end_time") && !data.get("end_time").isJsonNull()) {
            t.addProperty("end_time", data.get("end_time").getAsLong());
        }
        if (data.has("executors") && data.get("executors").isJsonArray()) {
            JsonArray changes = data.getAsJsonArray("executors");
            if (action == 11) {
                // the executors become the ones given
                JsonArray executors = new JsonArray();
                for (JsonElement c : changes) {
                    long ex = num(c.getAsJsonObject(), "executor_id", user);
                    JsonObject old = executorOf(t, ex);
                    executors.add(old != null ? old : executor(ex, 0, System.currentTimeMillis(), 1));
                }
                t.add("executors", executors);
            } else {
                JsonObject mine = executorOf(t, user);
                for (JsonElement c : changes) {
                    JsonObject change = c.getAsJsonObject();
                    JsonObject target = change.has("executor_id") && !change.get("executor_id").isJsonNull()
                            ? executorOf(t, change.get("executor_id").getAsLong()) : mine;
                    if (target == null) {
                        continue;
                    }
                    for (String key : new String[]{"folder_id", "order_num", "is_new", "is_complete"}) {
                        if (change.has(key) && !change.get(key).isJsonNull()) {
                            target.add(key, change.get(key));
                        }
                    }
                    if (change.has("is_complete") && !change.get("is_complete").isJsonNull()) {
                        boolean done = change.get("is_complete").getAsInt() == 1;
                        target.addProperty("complete_uid", done ? user : 0);
                        target.addProperty("complete_time", done ? System.currentTimeMillis() : 0);
                    }
                }
            }
        }
        if (action == 14) {
            t.addProperty("is_deleted", 1);
        }
        for (JsonElement e : t.getAsJsonArray("executors")) {
            long ex = e.getAsJsonObject().get("executor_id").getAsLong();
            if (ex != user) {
                notify(ex, user, t, action == 14 ? 11 : 2);
            }
        }
        return t;
    }

    private static JsonObject executor(long id, long folder, long order, int isNew) {
        JsonObject e = new JsonObject();
        e.addProperty("executor_id", id);
        e.addProperty("folder_id", folder);
        e.addProperty("order_num", order);
        e.addProperty("is_new", isNew);
        e.addProperty("is_complete", 0);
        e.addProperty("complete_uid", 0);
        e.addProperty("complete_time", 0);
        return e;
    }

    // ---- notifications: one per change a user made to another executor's task

    private void notify(long to, long from, JsonObject task, int action) {
        JsonObject n = new JsonObject();
        n.addProperty("id", ++nextId);
        n.addProperty("seq", nextId);
        n.addProperty("dataId", task.get("task_id").getAsLong());
        n.addProperty("dataType", 5);
        n.addProperty("action", action);
        n.addProperty("operateUserId", from);
        n.addProperty("operateUserName", "");
        n.addProperty("createTime", System.currentTimeMillis());
        n.addProperty("dataContent", task.toString());
        n.addProperty("to", to);
        n.addProperty("read", false);
        notifications.add(n);
        UcMessageHead head = new UcMessageHead();
        head.version = 256;
        head.appid = (short) AppId.AppTodoTask.getValue();
        head.protocoltype = (byte) TodoMessageType.TodoType.getValue();
        head.protocolid = (short) (action == 1 ? MessageType.TodoTaskAssignExecutor
                : action == 11 ? MessageType.TodoTaskDel : MessageType.TodoTaskUpdate).getValue();
        head.setControlPri((byte) (ControlPriType.unread_count_type.getValue() | ControlPriType.display_type.getValue()));
        head.from = new JID((int) from, 0, resource);
        head.to = new JID((int) to, 0, 0);
        try {
            ucas.sendFor((int) from, resource, head, new TSerializer(new TBinaryProtocol.Factory())
                    .serialize(new UcMessageBody().setTodo(new TodoContent(n.toString()))));
        } catch (TException e) {
            throw new IllegalStateException(e);
        }
    }

    private int unread(long user) {
        int n = 0;
        for (JsonObject o : notifications) {
            if (o.get("to").getAsLong() == user && !o.get("read").getAsBoolean()) {
                n++;
            }
        }
        return n;
    }

    private JsonElement notifyList(long user, JsonObject req) {
        long before = num(req, "end_time", Long.MAX_VALUE);
        int count = (int) num(req, "count", 20);
        JsonArray out = new JsonArray();
        for (int i = notifications.size() - 1; i >= 0 && out.size() < count; i--) {
            JsonObject n = notifications.get(i);
            if (n.get("to").getAsLong() == user && n.get("id").getAsLong() < before) {
                out.add(n);
            }
        }
        return out;
    }

    private JsonElement notifyRead(long user) {
        for (JsonObject n : notifications) {
            if (n.get("to").getAsLong() == user) {
                n.addProperty("read", true);
            }
        }
        return null;
    }
}
