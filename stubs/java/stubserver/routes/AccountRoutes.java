package stubserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import stubserver.StubServer;
import stubserver.ucas.UcasServer;

/**
 * Calls of the CAS and account services on the stand-in server.
 * Account lookup ({@code POST /cas/casapi/auth/lookUp}, user_account; the app sends it over https): the cluster URL
 * (this server) and site of a stored account. The default cluster ({@code POST /cas/casapi/auth/defaultcluster}, asked
 * before login): this server and its file store; the product's web pages it also names (account application,
 * introduction, new version) are none here, so they come empty.
 * Account login ({@code POST /uccserver/uccapi/user/login}, a form: user_account, password, encrypt): the accounts
 * are kept here ({@link #addAccount}); the password comes either plain or, with encrypt=1, the way the app encrypts
 * it (AES over the UTF-8 text, key the SHA-256 of the account, Base64). A good login logs the user in on the message
 * server stand-in and answers with the user id, a session id, the message server's address and token and the user's
 * profile (account, site, display name, the fields set through /user/update, days left on the password, the
 * department the directory of ContactRoutes puts the user in) and the
 * navigation a server gives by default (nav_list: the address book, id -2, and under "more", id -7, the app centre's
 * modules by the ids the app knows: calendar -3, tasks -6, video rooms -10, group send -8, scan -9, room manager -11); an empty
 * account or password answers 10134, an unknown account or a wrong password 10135, as the app reads them.
 * Logout ({@code /user/logout}, user_id) ends the user's session. Password change ({@code /user/resetPassword}:
 * user_id, session_id, old_password, new_password) for a logged-in user: a wrong old password answers 10110; a new
 * one of other than 8 to 20 characters 10146, one without what the site's complexity level asks 10146 + the level
 * ({@link #PASSWORD_RULES}: 1 letters and digits, 2 upper- and lower-case letters and digits, 3 those and symbols).
 * The user's settings ({@code GET /user/setting}; {@code POST /user/settingUpdate}, data: a JSON object whose sections
 * - general, answer_policy, conf ... - are merged into the stored ones; login notices start on), profile fields
 * ({@code POST /user/update}, data: the fields to set), presence ({@code POST /presenceserver/presenceapi/presence/set},
 * status) and the app centre's list ({@code POST /extapi/app/list}, JSON with userId and sessionId: the apps added
 * with {@link #addApp}).
 * Forgot password ({@code POST /cas/casapi/auth/accountVerify}, user_account, verify_type 1 e-mail / 2 phone): for a
 * stored account the reset message counts as sent ({@link Account#resetsSent}) and the answer names where it went
 * (the account's e-mail and its profile's mobile) with a new verification code ({@link Account#resetCode}); an
 * unknown account answers 20103. The code check ({@code POST /cas/casapi/auth/codeVerify}, user_account, mobile_code,
 * resend): resend=1 sends a new code as accountVerify does; otherwise a code other than the one sent last answers 20114.
 * The new password ({@code POST /cas/casapi/auth/forgetPassword}, user_account, mobile_code, new_password; an unknown
 * account 20103) is set when the code is the one sent last (else 20114) and it keeps a password change's rules
 * (answering its codes).
 * Exchange calendar binding ({@code POST /uniform/exchange/setExchangeBindingInfo}, JSON: userId, sessionId,
 * bindingData, status 1 bind / 2 unbind) for a logged-in user: the bound account's data is kept
 * ({@link Account#exchangeBinding}).
 * Company sites ({@link #addSite}: a company domain, the mail domain of its users and its single sign-on page, if any):
 * {@code POST /cas/casapi/auth/ssourl} (site_url or email) answers, for a site with single sign-on, that page and
 * the site's cluster (this server); for a site without it 20152 with the cluster (the app then asks for the account
 * and password); an unknown site 20151.
 * Feedback ({@code POST /uccserver/uccapi/common/logUpload}, data: JSON with desc, phone, log_url ...) is kept in
 * {@link #FEEDBACK}.
 * Calls without the user's current session answer 10100.
 */
public final class AccountRoutes {
    /** One account kept by the server. */
    public static final class Account {
        public final int userId;
        public final String account;
        volatile String password;
        volatile String sessionId;
        /** The device (message-server resource) of the current login. */
        volatile int resourceId;
        /** The user's settings by section (general, answer_policy, conf ...). */
        final JsonObject settings = new JsonObject();
        /** Profile fields set through /user/update. */
        final JsonObject profile = new JsonObject();
        volatile int presence;
        volatile String exchangeBinding;
        /** Password reset messages sent to the account. */
        public final AtomicInteger resetsSent = new AtomicInteger();
        /** The verification code the last reset message carried. */
        volatile String resetCode;

        Account(int userId, String account, String password) {
            this.userId = userId;
            this.account = account;
            this.password = password;
            JsonObject general = new JsonObject();
            general.addProperty("login_notify", 1);
            settings.add("general", general);
        }

        public String sessionId() {
            return sessionId;
        }

        public String password() {
            return password;
        }

        /** The binding data of the bound Exchange calendar account, null when none. */
        public String exchangeBinding() {
            return exchangeBinding;
        }

        /** The stored settings of one section, e.g. "general"; empty when none were set. */
        public synchronized JsonObject settings(String section) {
            JsonObject o = settings.getAsJsonObject(section);
            return o == null ? new JsonObject() : o.deepCopy();
        }

        public synchronized JsonObject profile() {
            return profile.deepCopy();
        }

        public int presence() {
            return presence;
        }

        /** The verification code the last reset message carried (what the user reads in it), null when none. */
        public String resetCode() {
            return resetCode;
        }
    }

    /** The feedback the users sent (the data objects of /common/logUpload), in the order received. */
    public static final java.util.List<JsonObject> FEEDBACK = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Company sites by domain: {mail domain, single sign-on page or null}. */
    private static final Map<String, String[]> SITES = new ConcurrentHashMap<>();
    private static final Map<String, Account> ACCOUNTS = new ConcurrentHashMap<>();
    /** Per account: the modules the site opens to it (site_config.visable of the login answer); none set: no site_config. */
    private static final Map<String, String[]> VISIBLE_MODULES = new ConcurrentHashMap<>();
    /** The apps of the app centre, in the order added. */
    private static final JsonArray APPS = new JsonArray();
    private static final AtomicInteger NEXT_APP_ID = new AtomicInteger(1);
    private static final AtomicInteger NEXT_USER_ID = new AtomicInteger(1001);
    private static final int SITE_ID = 1;
    /** Days until a password must be changed, as the login answers it. */
    private static final int PASSWORD_DAYS = 90;
    /** The password's length, then what each complexity level asks (see the class comment); the site asks level 1. */
    private static final String[] PASSWORD_RULES = {".{8,20}", "(?=.*[A-Za-z])(?=.*\\d).*",
            "(?=.*[A-Z])(?=.*[a-z])(?=.*\\d).*", "(?=.*[A-Z])(?=.*[a-z])(?=.*\\d)(?=.*[^A-Za-z\\d]).*"};
    private static final int PASSWORD_LEVEL = 1;

    private AccountRoutes() {
    }

    public static void register(StubServer s) {
        s.route("/cas/casapi/auth/lookUp", ex -> lookUp(s, ex));
        s.route("/cas/casapi/auth/defaultcluster", ex -> defaultCluster(s, ex));
        s.route("/uccserver/uccapi/user/login", ex -> login(s, ex));
        s.route("/uccserver/uccapi/user/logout", AccountRoutes::logout);
        s.route("/uccserver/uccapi/user/resetPassword", AccountRoutes::resetPassword);
        s.route("/uccserver/uccapi/user/settingUpdate", AccountRoutes::settingUpdate);
        s.route("/uccserver/uccapi/user/setting", AccountRoutes::setting);
        s.route("/uccserver/uccapi/user/update", AccountRoutes::userUpdate);
        s.route("/presenceserver/presenceapi/presence/set", AccountRoutes::presenceSet);
        s.route("/extapi/app/list", AccountRoutes::appList);
        s.route("/uccserver/uccapi/common/logUpload", AccountRoutes::logUpload);
        s.route("/cas/casapi/auth/accountVerify", AccountRoutes::accountVerify);
        s.route("/cas/casapi/auth/codeVerify", AccountRoutes::codeVerify);
        s.route("/cas/casapi/auth/forgetPassword", AccountRoutes::forgetPassword);
        s.route("/cas/casapi/auth/ssourl", ex -> ssoUrl(s, ex));
        s.route("/uniform/exchange/setExchangeBindingInfo", AccountRoutes::exchangeBinding);
    }

    /** Adds an app to the app centre; returns its id. */
    public static int addApp(String title, String androidUrl) {
        JsonObject app = new JsonObject();
        int id = NEXT_APP_ID.getAndIncrement();
        app.addProperty("appId", id);
        app.addProperty("title", title);
        app.addProperty("desc", "");
        app.addProperty("logoURL", "");
        app.addProperty("androidURL", androidUrl);
        app.addProperty("status", "1");
        synchronized (APPS) {
            APPS.add(app);
        }
        return id;
    }

    /** Adds a company site: its domain, its users' mail domain and its single sign-on page (null: none). */
    public static void addSite(String domain, String mailDomain, String ssoPage) {
        SITES.put(domain, new String[] {mailDomain, ssoPage});
    }

    /** The modules the site opens to the account (e.g. "im", "enterpriseAddressBook"), sent at its next login. */
    public static void setVisibleModules(String account, String... modules) {
        VISIBLE_MODULES.put(account, modules);
    }

    /** Adds an account (or sets the password of an existing one); returns its user id. */
    public static int addAccount(String account, String password) {
        Account a = ACCOUNTS.computeIfAbsent(account, name -> new Account(NEXT_USER_ID.getAndIncrement(), name, password));
        a.password = password;
        return a.userId;
    }

    /** The device of the login whose session id this is; 0 for none. */
    public static long resourceOf(String sessionId) {
        for (Account a : ACCOUNTS.values()) {
            if (sessionId.equals(a.sessionId)) {
                return a.resourceId;
            }
        }
        return 0;
    }

    public static Account account(String account) {
        return ACCOUNTS.get(account);
    }

    /** The account's cluster (this server's TLS address: the app sends messages there over https) and site; an
     * unknown account answers 10135. */
    private static void lookUp(StubServer s, HttpExchange ex) throws IOException {
        Account a = ACCOUNTS.get(StubServer.form(ex).getOrDefault("user_account", ""));
        if (a == null) {
            code(ex, 10135);
            return;
        }
        JsonObject cluster = new JsonObject();
        cluster.addProperty("uc_cluster_url", "https://" + s.httpsHost());
        cluster.addProperty("site_id", SITE_ID);
        JsonArray data = new JsonArray();
        data.add(cluster);
        reply(ex, data);
    }

    private static void defaultCluster(StubServer s, HttpExchange ex) throws IOException {
        JsonObject pages = new JsonObject();
        pages.addProperty("account_apply_url", "");
        pages.addProperty("tb_new_introduce_url", "");
        pages.addProperty("tb_new_version_url", "");
        JsonObject data = new JsonObject();
        data.addProperty("fs_domain", s.baseUrl());
        data.addProperty("uc_cluster_url", "https://" + s.httpsHost());
        data.add("tb", pages);
        reply(ex, data);
    }

    private static void login(StubServer s, HttpExchange ex) throws IOException {
        Map<String, String> form = StubServer.form(ex);
        String name = form.getOrDefault("user_account", "");
        String password = form.getOrDefault("password", "");
        if (name.isEmpty() || password.isEmpty()) {
            code(ex, 10134);
            return;
        }
        Account a = ACCOUNTS.get(name);
        if ("1".equals(form.get("encrypt"))) {
            password = decrypt(name, password);
        }
        if (a == null || password == null || !password.equals(a.password)) {
            code(ex, 10135);
            return;
        }
        UcasServer.Session ucas = s.ucas().login(a.userId, SITE_ID, 1);
        a.sessionId = "s" + a.userId + "-" + Long.toHexString(System.nanoTime());
        a.resourceId = ucas.resourceId;
        JsonObject user = new JsonObject();
        user.addProperty("user_id", a.userId);
        user.addProperty("session_id", a.sessionId);
        user.addProperty("res_id", ucas.resourceId);
        user.addProperty("site_id", SITE_ID);
        user.addProperty("account", a.account);
        JsonObject ucasInfo = new JsonObject();
        ucasInfo.addProperty("token", ucas.token);
        ucasInfo.addProperty("cname", ucas.channelName);
        ucasInfo.addProperty("domain", s.ucas().baseUrl());
        ucasInfo.addProperty("ip", "127.0.0.1");
        user.add("ucas_https", ucasInfo);
        JsonObject fs = new JsonObject();
        fs.addProperty("domain", s.baseUrl());
        user.add("fs", fs);
        JsonObject profile = a.profile();
        profile.addProperty("user_id", a.userId);
        profile.addProperty("user_account", a.account);
        profile.addProperty("site_id", SITE_ID);
        if (!profile.has("display_name")) {
            profile.addProperty("display_name", a.account.split("@")[0]);
        }
        profile.addProperty("pwd_expired_days", PASSWORD_DAYS);
        JsonObject person = ContactRoutes.person(a.userId);
        if (person != null) { // the department the directory puts the user in
            profile.add("department_id", person.get("department_id"));
            profile.add("department", person.get("department"));
        }
        user.add("profile", profile);
        user.add("nav_list", navList());
        String[] modules = VISIBLE_MODULES.get(a.account);
        if (modules != null) {
            JsonObject siteConfig = new JsonObject();
            JsonArray visible = new JsonArray();
            for (String m : modules) {
                visible.add(m);
            }
            siteConfig.add("visable", visible);
            user.add("site_config", siteConfig);
        }
        JsonArray data = new JsonArray();
        data.add(user);
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.add("data", data);
        StubServer.reply(ex, 200, "application/json", reply.toString());
    }

    /** The default navigation (see the class comment). */
    private static JsonArray navList() {
        JsonArray list = new JsonArray();
        list.add(nav(-2, "Contacts", 1));
        JsonObject more = nav(-7, "More", 2);
        int[] ids = {-3, -6, -10, -8, -9, -11};
        String[] names = {"Calendar", "Tasks", "Video rooms", "Group send", "Scan", "Room manager"};
        JsonArray modules = new JsonArray();
        for (int i = 0; i < ids.length; i++) {
            modules.add(nav(ids[i], names[i], i + 1));
        }
        more.addProperty("havechild", modules.size());
        more.add("child", modules);
        list.add(more);
        return list;
    }

    private static JsonObject nav(int id, String name, int index) {
        JsonObject nav = new JsonObject();
        nav.addProperty("id", id);
        nav.addProperty("level", 1);
        nav.addProperty("name", name);
        nav.addProperty("index", index);
        nav.addProperty("havechild", 0);
        return nav;
    }

    private static void logout(HttpExchange ex) throws IOException {
        Account a = byUserId(StubServer.form(ex).get("user_id"));
        if (a != null) {
            a.sessionId = null;
        }
        code(ex, 0);
    }

    private static void resetPassword(HttpExchange ex) throws IOException {
        Map<String, String> form = StubServer.form(ex);
        Account a = byUserId(form.get("user_id"));
        if (a == null || a.sessionId == null || !a.sessionId.equals(form.get("session_id"))) {
            code(ex, 20104);
            return;
        }
        if (!a.password.equals(form.get("old_password"))) {
            code(ex, 10110);
            return;
        }
        String password = form.getOrDefault("new_password", "");
        int broken = brokenRule(password);
        if (broken != 0) {
            code(ex, broken);
            return;
        }
        a.password = password;
        code(ex, 0);
    }

    /** 0 when the password keeps the rules (see the class comment), else the code naming the rule it breaks. */
    private static int brokenRule(String password) {
        return !password.matches(PASSWORD_RULES[0]) ? 10146
                : password.matches(PASSWORD_RULES[PASSWORD_LEVEL]) ? 0 : 10146 + PASSWORD_LEVEL;
    }

    private static void setting(HttpExchange ex) throws IOException {
        Account a = loggedIn(StubServer.form(ex));
        if (a == null) {
            code(ex, 10100);
            return;
        }
        JsonArray data = new JsonArray();
        synchronized (a) {
            // the conference settings the user has not set come as the server's defaults (minutes)
            JsonObject conf = new JsonObject();
            conf.addProperty("alert_interval_time", 15);
            conf.addProperty("meeting_duration", 60);
            a.settings("conf").entrySet().forEach(e -> conf.add(e.getKey(), e.getValue()));
            JsonObject answer = a.settings.deepCopy();
            answer.add("conf", conf);
            data.add(answer);
        }
        reply(ex, data);
    }

    private static void settingUpdate(HttpExchange ex) throws IOException {
        Map<String, String> form = StubServer.form(ex);
        Account a = loggedIn(form);
        JsonObject data = json(form.get("data"));
        if (a == null) {
            code(ex, 10100);
            return;
        }
        if (data == null) {
            code(ex, 10151);
            return;
        }
        synchronized (a) {
            for (Map.Entry<String, com.google.gson.JsonElement> section : data.entrySet()) {
                JsonObject stored = a.settings.getAsJsonObject(section.getKey());
                if (stored == null || !section.getValue().isJsonObject()) {
                    a.settings.add(section.getKey(), section.getValue().deepCopy());
                } else {
                    for (Map.Entry<String, com.google.gson.JsonElement> e : section.getValue().getAsJsonObject().entrySet()) {
                        stored.add(e.getKey(), e.getValue().deepCopy());
                    }
                }
            }
        }
        code(ex, 0);
    }

    private static void userUpdate(HttpExchange ex) throws IOException {
        Map<String, String> form = StubServer.form(ex);
        Account a = loggedIn(form);
        JsonObject data = json(form.get("data"));
        if (a == null) {
            code(ex, 10100);
            return;
        }
        if (data == null) {
            code(ex, 10151);
            return;
        }
        synchronized (a) {
            for (Map.Entry<String, com.google.gson.JsonElement> e : data.entrySet()) {
                a.profile.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        code(ex, 0);
    }

    private static void presenceSet(HttpExchange ex) throws IOException {
        Map<String, String> form = StubServer.form(ex);
        Account a = loggedIn(form);
        if (a == null) {
            code(ex, 10100);
            return;
        }
        try {
            a.presence = Integer.parseInt(form.getOrDefault("status", ""));
        } catch (NumberFormatException e) {
            code(ex, 10151);
            return;
        }
        code(ex, 0);
    }

    private static void appList(HttpExchange ex) throws IOException {
        JsonObject body = json(StubServer.body(ex));
        Map<String, String> who = new HashMap<>();
        if (body != null) {
            who.put("user_id", body.has("userId") ? body.get("userId").getAsString() : "");
            who.put("session_id", body.has("sessionId") ? body.get("sessionId").getAsString() : "");
        }
        if (loggedIn(who) == null) {
            code(ex, 10100);
            return;
        }
        synchronized (APPS) {
            reply(ex, APPS.deepCopy());
        }
    }

    private static void ssoUrl(StubServer s, HttpExchange ex) throws IOException {
        Map<String, String> form = StubServer.form(ex);
        String email = form.getOrDefault("email", "");
        String domain = form.getOrDefault("site_url", "");
        for (Map.Entry<String, String[]> site : SITES.entrySet()) {
            if (!domain.isEmpty() ? site.getKey().equals(domain) : email.endsWith("@" + site.getValue()[0])) {
                JsonObject cluster = new JsonObject();
                cluster.addProperty("site_url", site.getKey());
                cluster.addProperty("site_id", SITE_ID);
                cluster.addProperty("uc_cluster_url", "https://" + s.httpsHost());
                JsonObject answer = new JsonObject();
                answer.add("cluster_info", cluster);
                answer.addProperty("ssourl", site.getValue()[1] == null ? "" : site.getValue()[1]);
                JsonArray data = new JsonArray();
                data.add(answer);
                JsonObject reply = new JsonObject();
                reply.addProperty("code", site.getValue()[1] == null ? 20152 : 0);
                reply.add("data", data);
                StubServer.reply(ex, 200, "application/json", reply.toString());
                return;
            }
        }
        code(ex, 20151);
    }

    private static void exchangeBinding(HttpExchange ex) throws IOException {
        JsonObject body = json(StubServer.body(ex));
        Map<String, String> who = new HashMap<>();
        if (body != null) {
            who.put("user_id", body.has("userId") ? body.get("userId").getAsString() : "");
            who.put("session_id", body.has("sessionId") ? body.get("sessionId").getAsString() : "");
        }
        Account a = loggedIn(who);
        if (a == null) {
            code(ex, 10100);
            return;
        }
        int status = body.has("status") ? body.get("status").getAsInt() : 0;
        if (status != 1 && status != 2) {
            code(ex, 10151);
            return;
        }
        a.exchangeBinding = status == 1 && body.has("bindingData") ? body.get("bindingData").getAsString() : null;
        code(ex, 0);
    }

    private static void accountVerify(HttpExchange ex) throws IOException {
        Account a = ACCOUNTS.get(StubServer.form(ex).getOrDefault("user_account", ""));
        if (a == null) {
            code(ex, 20103);
            return;
        }
        sendResetCode(a);
        JsonObject sent = new JsonObject();
        sent.addProperty("email", a.account);
        JsonObject profile = a.profile();
        sent.addProperty("mobile", profile.has("mobile") ? profile.get("mobile").getAsString() : "");
        JsonArray data = new JsonArray();
        data.add(sent);
        reply(ex, data);
    }

    /** Sends the account a reset message with a new verification code. */
    private static void sendResetCode(Account a) {
        a.resetCode = String.format("%06d", java.util.concurrent.ThreadLocalRandom.current().nextInt(1000000));
        a.resetsSent.incrementAndGet();
    }

    /** Whether the form's mobile_code is the code the account's last reset message carried. */
    private static boolean codeSent(Account a, Map<String, String> form) {
        return a.resetCode != null && a.resetCode.equals(form.get("mobile_code"));
    }

    private static void codeVerify(HttpExchange ex) throws IOException {
        Map<String, String> form = StubServer.form(ex);
        Account a = ACCOUNTS.get(form.getOrDefault("user_account", ""));
        if (a == null) {
            code(ex, 20103);
        } else if ("1".equals(form.get("resend"))) {
            sendResetCode(a);
            code(ex, 0);
        } else {
            code(ex, codeSent(a, form) ? 0 : 20114);
        }
    }

    private static void forgetPassword(HttpExchange ex) throws IOException {
        Map<String, String> form = StubServer.form(ex);
        Account a = ACCOUNTS.get(form.getOrDefault("user_account", ""));
        String password = form.getOrDefault("new_password", "");
        int broken = brokenRule(password);
        if (a == null) {
            code(ex, 20103);
        } else if (!codeSent(a, form)) {
            code(ex, 20114);
        } else if (broken != 0) {
            code(ex, broken);
        } else {
            a.password = password;
            code(ex, 0);
        }
    }

    private static void logUpload(HttpExchange ex) throws IOException {
        JsonObject data = json(StubServer.form(ex).get("data"));
        if (data == null) {
            code(ex, 10151);
            return;
        }
        FEEDBACK.add(data);
        code(ex, 0);
    }

    /** The account whose current session the fields name, or null. */
    private static Account loggedIn(Map<String, String> form) {
        Account a = byUserId(form.get("user_id"));
        if (a == null || a.sessionId == null || !a.sessionId.equals(form.get("session_id"))) {
            return null;
        }
        return a;
    }

    private static JsonObject json(String text) {
        try {
            com.google.gson.JsonElement e = com.google.gson.JsonParser.parseString(text == null ? "" : text);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static void reply(HttpExchange ex, com.google.gson.JsonElement data) throws IOException {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.add("data", data);
        StubServer.reply(ex, 200, "application/json", reply.toString());
    }

    private static Account byUserId(String userId) {
        for (Account a : ACCOUNTS.values()) {
            if (String.valueOf(a.userId).equals(userId)) {
                return a;
            }
        }
        return null;
    }

    /** The app's encryption reversed; null when the text is not such a password. */
    private static String decrypt(String account, String text) {
        try {
            byte[] key = MessageDigest.getInstance("SHA-256").digest(account.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static void code(HttpExchange ex, int code) throws IOException {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        StubServer.reply(ex, 200, "application/json", reply.toString());
    }
}
