/*
 * Turns incoming links into app actions. It reads a custom-scheme launch URI or a parsed short
 * link from the session's global data, then joins a conference, opens a conference message screen,
 * opens phone book sync, or sends a signed-out user to guest login. Short links take two steps:
 * parseShortLink stores the path keys and query flags in global data, then handleLoginShortLink or
 * handleNotLoginShortLink reads and clears them and fetches join details with ObtainConfInfoTask
 * on a background executor. The scheme handlers instead take the launch URI and its flag from
 * global data and read its query directly. Links with a truthy s parameter take a separate path
 * that uses its numeric value and an event id.
 */
package com.sellelor.uc.biz.conf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.conf.LinkLoadingActivty;
import com.sellelor.uc.activity.contact.PhoneBookActivity;
import com.sellelor.uc.activity.login.GuestAccountLoginActivity;
import com.sellelor.uc.activity.login.LoginActivity;
import com.sellelor.uc.activity.login.logo.ObtainConfInfoTask;
import com.sellelor.uc.core.presence.PresenceManager;
import com.sellelor.uc.base.common.ActivityStack;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.util.TextHelper;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.biz.contact.Contacter;
import com.cydelix.sdk.TangInterface;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Holds no fields of its own; every handler shares state only through the global data of
 * SessionManager3.
 */
public class LinkConfImpl {

    /**
     * Returns the single instance from SingletonHolder; the JVM initializes that holder class
     * once, on the first call, so no locking is needed.
     */
    public static LinkConfImpl getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Handles a stored scheme launch for a signed-in user. The loading screen starts and the
     * conference environment is set up before the URI is checked, so both happen even when no URI
     * was stored.
     */
    public void handleLoginUCmobileScheme(Context context) {
        LogUtil.info("LinkConfImpl", "user login, handleNotLoginUCmobileScheme");
        LinkConfImpl.getInstance().startLinkLoadingActivity(context);
        JoinConfUtil.initTangEnvironment();

        String uri = SessionManager3.getInstance().getGlobalData().getAsString("global_ucmobile_launch_uri");
        // The URI and its launch flag are cleared up front, so one launch is handled at most once,
        // even when a later step returns early.
        SessionManager3.getInstance().getGlobalData().remove("global_ucmobile_launch_uri");
        SessionManager3.getInstance().getGlobalData().remove("global_ucmobile_launch");
        if (!TextUtils.isEmpty(uri)) {
            Uri ucmobileScheme = Uri.parse(uri);
            String funcType = ucmobileScheme.getQueryParameter("goto");
            LogUtil.info("LinkConfImpl", "scheme url mode: " + funcType);

            // With goto=contactsync, phone book sync opens only when the link's userid matches the
            // signed-in user. Otherwise the user is offered a new sign-in.
            if ("contactsync".equals(funcType)) {
                final String userIdStr = ucmobileScheme.getQueryParameter("userid");
                if (!TextUtils.isEmpty(userIdStr)) {
                    // The value is trimmed first, so userid=" 42 " parses to 42 before it is
                    // compared with getUserId.
                    int userId = Integer.valueOf(userIdStr.trim());
                    if (userId == SessionManager3.getInstance().getUserId()) {
                        Intent intent = new Intent(context, PhoneBookActivity.class);
                        intent.putExtra("extra_flag", true);
                        context.startActivity(intent);
                    } else {
                        String diffAccount = ucmobileScheme.getQueryParameter("useraccount");
                        Contacter contacter = SessionManager3.getInstance().getUser();
                        // The message shows the current account name and the link's useraccount,
                        // each falling back to an empty string when missing.
                        DialogUtil2.showCustomDialog(context.getString(R.string.uc_phone_sync_not_same_account), context.getString(R.string.uc_phone_relogin_msg,
                                (contacter != null) ? contacter.accountName : "", diffAccount == null ? "" : diffAccount), context.getString(R.string.uc_phone_relogin),
                                context.getString(R.string.uc_phone_wait), R.color.soft_blue, R.color.soft_blue, context, (dialog, which) -> {
                                    dialog.dismiss();
                                    // On the positive button, all activities close before
                                    // LoginActivity starts with CLEAR_TOP, and presence is logged
                                    // out afterwards.
                                    ActivityStack.getInstance().finishAll(true);
                                    Intent intent = new Intent(context, LoginActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    context.startActivity(intent);

                                    PresenceManager.getInstance().logout();
                                }, (dialog, which) -> {
                                    // The negative button only closes the dialog and reports the
                                    // click to analytics.
                                    dialog.dismiss();
                                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                }, true);
                    }
                } else {
                    LogUtil.error("LinkConfImpl", "handleNotLoginUCmobileScheme-> userid is null");
                }
            } else if ("conferenceInfo".equals(funcType)) {
                String confIdStr = ucmobileScheme.getQueryParameter("conferenceId");
                String confKey = ucmobileScheme.getQueryParameter("pcode");
                String userName = ucmobileScheme.getQueryParameter("uname");
                String userEmail = ucmobileScheme.getQueryParameter("wemail");
                String userIdStr2 = ucmobileScheme.getQueryParameter("wuserId");
                String linkJoinUUID = ucmobileScheme.getQueryParameter("joinFromUUID");
                String linkJoinTime = ucmobileScheme.getQueryParameter("linkJoinTime");
                String linkFromJoinFrom = ucmobileScheme.getQueryParameter("joinFrom");
                // getBooleanQueryParameter treats a present s as true unless its value is false or
                // 0, so s=1 and s=2 both take the wechat branch and s=0 does not.
                boolean wechatFlag = ucmobileScheme.getBooleanQueryParameter("s", false);

                if (wechatFlag) {
                    LogUtil.info("LinkConfImpl", "scheme link from wechat");
                    int flag;
                    long id;
                    // Both s and eid must parse as integers; a bad or missing value logs and ends
                    // handling. eid is parsed as an int and widened to long.
                    try {
                        flag = Integer.valueOf(ucmobileScheme.getQueryParameter("s"));
                        id = Integer.valueOf(ucmobileScheme.getQueryParameter("eid"));
                    } catch (NumberFormatException e) {
                        LogUtil.error("LinkConfImpl", "scheme link from wechat, bad param: " + e);
                        return;
                    }
                    // Only s=1 acts, and other truthy values end silently. If a conference already
                    // exists, a toast says so instead of opening the message screen for event eid.
                    if (flag == 1) {
                        if (TangInterface.INSTANCE.isConferenceCreated()) {
                            DialogUtil2.showToast(context.getString(R.string.uc_link_already_in_meeting), true);
                        } else {
                            ConferenceManager2.getInstance().startConferenceMsgActivity(context, 0, 0L, id);
                        }
                    }
                    return;
                }

                LogUtil.info("LinkConfImpl", "join conf from scheme link");
                int userId;
                int confId;
                // A blank or missing wuserId or conferenceId defaults to 0. A non-numeric value
                // ends handling before any join.
                try {
                    userId = TextHelper.isNullOrBlank(userIdStr2) ? 0 : Integer.valueOf(userIdStr2);
                    confId = TextHelper.isNullOrBlank(confIdStr) ? 0 : Integer.valueOf(confIdStr);
                } catch (NumberFormatException e) {
                    LogUtil.error("LinkConfImpl", "scheme link bad param: " + e);
                    return;
                }
                // Link tracking params are set only around the join call and reset to null right
                // after it.
                JoinConfUtil.setLinkJoinParams(linkJoinUUID, linkJoinTime, linkFromJoinFrom);
                // When the link has no name or no user id, the signed-in user's real name replaces
                // the link's uname.
                if (TextHelper.isNullOrBlank(userName) || userId == 0) {
                    Contacter contacter = SessionManager3.getInstance().getUser();
                    if (contacter != null) {
                        userName = contacter.realName;
                    }
                }
                try {
                    // uname is URL-decoded again on top of the query decoding, so uname=A%2BB
                    // becomes A+B from getQueryParameter and then A B here. The join gets an empty
                    // password and the source linkjoin.
                    JoinConfUtil.joinConferenceInner(context, confId, userId, URLDecoder.decode(userName, "utf-8"), confKey, "", false, userEmail, null, "linkjoin", 1);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    LogUtil.error("LinkConfImpl", e.getMessage());
                }
                // This reset runs after the join or after an encoding failure. The earlier
                // NumberFormatException return comes before the params are set, so it needs no
                // reset.
                JoinConfUtil.setLinkJoinParams(null, null, null);
            }
        }

    }

    /**
     * Opens LinkLoadingActivty as a waiting screen; lookup failures close it with
     * LinkLoadingActivty.finishSelf.
     */
    public void startLinkLoadingActivity(Context context) {
        Intent intent = new Intent(context, LinkLoadingActivty.class);
        context.startActivity(intent);
    }

    /**
     * Only records a short link in global data for a later handle...ShortLink call; it does no
     * lookup or navigation itself.
     */
    public void parseShortLink(Uri uri) {
        if (uri == null) {
            return;
        }

        LogUtil.info("LinkConfImpl", "parse shortLink --> " + uri.toString());
        SessionManager3.getInstance().getGlobalData().put("conf_short_link_url", uri.toString());
        // Splitting /abc/xyz gives ["", "abc", "xyz"], so key1 is xyz and key2 is abc. /xyz gives
        // ["", "xyz"] and leaves key2 empty. An empty path gives one element, and only the URL
        // above is stored.
        String[] uris = uri.getPath().split("\\/");
        if (uris.length >= 2) {
            String key1 = uris[uris.length - 1];
            String key2 = uris[uris.length - 2];
            // The wechat flag is reset to false first so a true value from an earlier link does
            // not carry over. Source and event id are stored as raw strings.
            SessionManager3.getInstance().getGlobalData().put("global_short_link_wechat", false);
            boolean wechatFlag = uri.getBooleanQueryParameter("s", false);
            if (wechatFlag) {
                LogUtil.info("LinkConfImpl", "shortLink from wechat");
                String flag = uri.getQueryParameter("s");
                String id = uri.getQueryParameter("eid");
                SessionManager3.getInstance().getGlobalData().put("global_short_link_wechat", true);
                SessionManager3.getInstance().getGlobalData().put("global_short_link_source", flag);
                SessionManager3.getInstance().getGlobalData().put("global_short_link_eventid", id);
            }
            // p is stored when truthy, meaning present and not false or 0, and is otherwise
            // removed so a stale value is dropped.
            boolean linkFrom = uri.getBooleanQueryParameter("p", false);
            if (linkFrom) {
                String from = uri.getQueryParameter("p");
                LogUtil.info("LinkConfImpl", "link with p = " + from);
                SessionManager3.getInstance().getGlobalData().put("conf_short_link_from", from);
            } else {
                SessionManager3.getInstance().getGlobalData().remove("conf_short_link_from");
            }
            String sessionId = uri.getQueryParameter("sessionId");
            // sessionId is stored only when non-empty; the signed-out handlers derive isRandom
            // from whether it is present.
            if (!TextUtils.isEmpty(sessionId)) {
                SessionManager3.getInstance().getGlobalData().put("global_session_id", sessionId);
                LogUtil.info("LinkConfImpl", "setShortLinkFlag -> sessionId = " + sessionId);
            }
            // These entries are what the handle...ShortLink methods check, and they are written
            // only when the path had at least two elements.
            SessionManager3.getInstance().getGlobalData().put("global_short_link", true);
            SessionManager3.getInstance().getGlobalData().put("global_short_link_key", key1);
            SessionManager3.getInstance().getGlobalData().put("global_short_link_key_evn", key2);
            SessionManager3.getInstance().getGlobalData().put("global_one_key_conf", true);

            LogUtil.info("LinkConfImpl", "start short link ," + "and key1 = " + key1 + " ; " + "key2 = " + key2);
        }
    }

    /**
     * Handles a stored short link for a signed-in user. The loading screen starts first, then
     * either the wechat event path runs or the key is looked up asynchronously and joined.
     */
    public void handleLoginShortLink(Context context) {
        LogUtil.info("LinkConfImpl", "user has login, handleLoginShortLink");
        LinkConfImpl.getInstance().startLinkLoadingActivity(context);
        JoinConfUtil.initTangEnvironment();

        Boolean isShortLink = SessionManager3.getInstance().getGlobalData().getAsBoolean("global_short_link");
        // Null and false both mean no pending short link, and the loading screen stays started.
        if (isShortLink != null && isShortLink) {
            final String key = SessionManager3.getInstance().getGlobalData().getAsString("global_short_link_key");
            // Read as a primitive; parseShortLink writes this entry whenever it sets
            // global_short_link.
            boolean wechatFlag = SessionManager3.getInstance().getGlobalData().getAsBoolean("global_short_link_wechat");
            String linkFrom = SessionManager3.getInstance().getGlobalData().getAsString("conf_short_link_from");
            if (wechatFlag) {
                LogUtil.info("LinkConfImpl", "link from wechat");
                // Source and event id were stored as strings and are read back as numbers. The
                // three wechat entries are cleared, but the short-link flag and key stay set.
                int flag = SessionManager3.getInstance().getGlobalData().getAsInteger("global_short_link_source");
                long id = SessionManager3.getInstance().getGlobalData().getAsLong("global_short_link_eventid");
                SessionManager3.getInstance().getGlobalData().remove("global_short_link_source");
                SessionManager3.getInstance().getGlobalData().remove("global_short_link_eventid");
                SessionManager3.getInstance().getGlobalData().remove("global_short_link_wechat");
                // Source 1 opens the message screen for the event unless a conference already
                // exists; other sources end silently.
                if (flag == 1) {
                    if (TangInterface.INSTANCE.isConferenceCreated()) {
                        DialogUtil2.showToast(context.getString(R.string.uc_link_already_in_meeting), true);
                    } else {
                        ConferenceManager2.getInstance().startConferenceMsgActivity(context, 0, 0L, id);
                    }
                }
                return;
            }

            LogUtil.info("LinkConfImpl", "join conf from short link");
            // The flag and key are cleared before the blank check, so a blank key is consumed too.
            // The env key stays in global data, and the lookup gets 0 instead.
            SessionManager3.getInstance().getGlobalData().remove("global_short_link");
            SessionManager3.getInstance().getGlobalData().remove("global_short_link_key");
            if (TextHelper.isNullOrBlank(key)) {
                LogUtil.error("LinkConfImpl", "key is null");
                return;
            }
            // The lookup runs on ExecutorUtil.DEFAULT_EXECUTOR, and the callback does the join or
            // the error handling.
            new ObtainConfInfoTask(key, 0, result -> {
                if (result.isSuccess()) {
                    ConfJoinInfo bean = (ConfJoinInfo) result.body;
                    if (bean != null) {
                        int confMode = 0;
                        try {
                            // conferenceId arrives as a string: "12345" gives 12345, while null or
                            // "abc" leaves 0.
                            confMode = Integer.valueOf(bean.conferenceId);
                        } catch (Exception e) { }
                        // With no name in the reply, the signed-in user's real name is used and
                        // wuserId is set to 0.
                        if (TextHelper.isNullOrBlank(bean.uname)) {
                            Contacter contacter = SessionManager3.getInstance().getUser();
                            if (contacter != null) {
                                bean.wuserId = 0;
                                bean.uname = contacter.realName;
                            }
                        }
                        LogUtil.info("LinkConfImpl", "ObtainConfInfoBean -->" + bean.toString());
                        // The server's confPassword is passed, and the join source is the link's p
                        // value, or linkjoin when it is blank.
                        JoinConfUtil.joinConferenceInner(context, confMode, bean.wuserId, bean.uname, bean.pcode, bean.confPassword, false, bean.wemail, null, TextHelper.isNullOrBlank(linkFrom) ? "linkjoin"
                                : linkFrom, 1);
                    }
                } else {
                    // On failure the loading screen closes before the error dialog is shown.
                    LinkLoadingActivty.finishSelf();
                    DialogUtil2.showMessageDialog(context.getString(R.string.uc_conf_check_join_meeting_link), context, true);
                }
            }).executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR);
        }
    }

    /**
     * Handles a stored scheme launch when no user is signed in. It acts only when the launch flag
     * is true and goto is conferenceInfo, and it then joins directly or opens guest login.
     */
    public void handleNotLoginUCmobileScheme(Activity context) {
        LogUtil.info("LinkConfImpl", "user not login, handleNotLoginUCmobileScheme");
        // sessionId is read before the flag check and is cleared only on the non-wechat
        // conferenceInfo path.
        String sessionId = SessionManager3.getInstance().getGlobalData().getAsString("global_session_id");
        Boolean isUCmobileSchemeLaunch = SessionManager3.getInstance().getGlobalData().getAsBoolean("global_ucmobile_launch");
        if (isUCmobileSchemeLaunch != null && isUCmobileSchemeLaunch) {
            String uri = SessionManager3.getInstance().getGlobalData().getAsString("global_ucmobile_launch_uri");
            // Both entries are cleared before the URI is checked, so the launch is consumed even
            // when the URI is empty.
            SessionManager3.getInstance().getGlobalData().remove("global_ucmobile_launch");
            SessionManager3.getInstance().getGlobalData().remove("global_ucmobile_launch_uri");
            if (TextUtils.isEmpty(uri)) {
                return;
            }

            Uri ucmobileScheme = Uri.parse(uri);
            LogUtil.info("LinkConfImpl", "scheme uri: " + ucmobileScheme.toString());
            String goTo = ucmobileScheme.getQueryParameter("goto");
            if ("conferenceInfo".equals(goTo)) {
                // Any parse failure in this block is caught and logged, including a missing
                // conferenceId, since Integer.valueOf(null) throws NumberFormatException; the link
                // params are then reset below.
                try {
                    int conferenceId = Integer.valueOf(ucmobileScheme.getQueryParameter("conferenceId"));
                    String code = ucmobileScheme.getQueryParameter("pcode");
                    String userName = ucmobileScheme.getQueryParameter("uname");
                    String userEmail = ucmobileScheme.getQueryParameter("wemail");
                    String userIdStr = ucmobileScheme.getQueryParameter("wuserId");
                    String linkJoinUUID = ucmobileScheme.getQueryParameter("joinFromUUID");
                    String linkJoinTime = ucmobileScheme.getQueryParameter("linkJoinTime");
                    String linkFromJoinFrom = ucmobileScheme.getQueryParameter("joinFrom");
                    boolean isWeChat = ucmobileScheme.getBooleanQueryParameter("s", false);

                    // A truthy s never joins while signed out: s=1 shows a sign-in notice and
                    // other values end silently. The return skips the reset below, and no params
                    // were set yet at this point.
                    if (isWeChat) {
                        int wechatFlag = Integer.valueOf(ucmobileScheme.getQueryParameter("s"));
                        if (wechatFlag == 1) {
                            LogUtil.info("LinkConfImpl", "handleNotLoginUCmobileScheme handle ucmobile");
                            DialogUtil2.showToast(context.getString(R.string.uc_link_not_login_status), true);
                        }
                        return;
                    }

                    int userId = TextHelper.isNullOrBlank(userIdStr) ? 0 : Integer.valueOf(userIdStr);
                    SessionManager3.getInstance().getGlobalData().remove("global_session_id");
                    LogUtil.info("LinkConfImpl", "handleNotLoginUCmobileScheme -> sessionId = " + sessionId);
                    // isRandom is true when no sessionId was stored, so a link opened without
                    // sessionId gives isRandom=true.
                    boolean isRandom = TextUtils.isEmpty(sessionId);
                    // With no name, no email and no user id, GuestAccountLoginActivity is launched
                    // with the conference details instead of a join. This path skips the loading
                    // screen and the link params.
                    if (TextUtils.isEmpty(userName) && TextUtils.isEmpty(userEmail) && userId == 0) {
                        GuestAccountLoginActivity.launch(context, conferenceId, userId, code, isRandom, userEmail, "linkjoin", 1);
                        return;
                    }

                    LinkConfImpl.getInstance().startLinkLoadingActivity(context);
                    JoinConfUtil.setLinkJoinParams(linkJoinUUID, linkJoinTime, linkFromJoinFrom);
                    // userName goes in as getQueryParameter decoded it, with no extra URL decoding
                    // and an empty password.
                    JoinConfUtil.joinConferenceInner(context, conferenceId, userId, userName, code, "", isRandom, userEmail, null, "linkjoin", 1);
                } catch (Exception e) {
                    LogUtil.error("LinkConfImpl", "handleNotLoginUCmobileScheme parse param exception: " + e);
                }
                // Runs after the join or after a caught exception, clearing params that may have
                // been set before the failure.
                JoinConfUtil.setLinkJoinParams(null, null, null);
            }
        }
    }

    /**
     * Handles a stored short link when no user is signed in. Wechat links only get a notice, and
     * other links are looked up with the env key, then joined or sent to guest login.
     */
    public void handleNotLoginShortLink(Activity context) {
        LogUtil.info("LinkConfImpl", "user not login, handleNotLoginShortLink");
        Boolean isShortLink = SessionManager3.getInstance().getGlobalData().getAsBoolean("global_short_link");
        String sessionId = SessionManager3.getInstance().getGlobalData().getAsString("global_session_id");
        if (isShortLink != null && isShortLink) {
            final String key = SessionManager3.getInstance().getGlobalData().getAsString("global_short_link_key");
            // key_evn holds the path element before the key; it is read as an Integer here and
            // passed to the lookup.
            Integer key2 = SessionManager3.getInstance().getGlobalData().getAsInteger("global_short_link_key_evn");
            String linkFrom = SessionManager3.getInstance().getGlobalData().getAsString("conf_short_link_from");
            // In global data, the source key is present only for wechat links. The method returns
            // before the key entries are cleared, so those stay set.
            if (SessionManager3.getInstance().getGlobalData().containsKey("global_short_link_source")) {
                int flag = SessionManager3.getInstance().getGlobalData().getAsInteger("global_short_link_source");
                SessionManager3.getInstance().getGlobalData().remove("global_short_link_source");
                SessionManager3.getInstance().getGlobalData().remove("global_short_link_wechat");
                SessionManager3.getInstance().getGlobalData().remove("global_short_link_eventid");
                SessionManager3.getInstance().getGlobalData().remove("global_short_link");
                // Only source 1 shows the sign-in notice; other values return silently.
                if (flag == 1) {
                    LogUtil.info("LinkConfImpl", "handleNotLoginShortLink handle short link");
                    DialogUtil2.showToast(context.getString(R.string.uc_link_not_login_status), true);
                }
                return;
            }
            // All three key entries are cleared before the empty-key check, so the link is
            // consumed even when no lookup runs.
            SessionManager3.getInstance().getGlobalData().remove("global_short_link");
            SessionManager3.getInstance().getGlobalData().remove("global_short_link_key");
            SessionManager3.getInstance().getGlobalData().remove("global_short_link_key_evn");

            if (TextUtils.isEmpty(key)) {
                return;
            }
            // The lookup runs on ExecutorUtil.DEFAULT_EXECUTOR. sessionId and linkFrom were
            // captured before it started and are used inside the callback.
            new ObtainConfInfoTask(key, key2, result -> {
                if (result.isSuccess()) {
                    ConfJoinInfo bean = (ConfJoinInfo) result.body;
                    if (bean != null) {
                        LogUtil.info("LinkConfImpl", "ObtainConfInfoBean -->" + bean.toString());

                        int confMode = 0;
                        try {
                            confMode = Integer.valueOf(bean.conferenceId);
                        } catch (Exception e) { }

                        // The session id is removed only after a successful lookup; isRandom uses
                        // the value captured earlier.
                        SessionManager3.getInstance().getGlobalData().remove("global_session_id");
                        LogUtil.info("LinkConfImpl", "handleNotLoginShortLink -> sessionId = " + sessionId);
                        boolean isRandom = TextUtils.isEmpty(sessionId);

                        // Unlike the signed-in path, a missing name is not filled from a user, and
                        // the join below passes an empty password instead of confPassword. No
                        // name, no email and wuserId 0 lead to guest login.
                        if ((TextUtils.isEmpty(bean.uname) && TextUtils.isEmpty(bean.wemail)) && bean.wuserId == 0) {
                            GuestAccountLoginActivity.launch(context, confMode, bean.wuserId, bean.pcode, isRandom, bean.wemail,
                                    TextHelper.isNullOrBlank(linkFrom) ? "linkjoin" : linkFrom, 1);
                        } else {
                            LinkConfImpl.getInstance().startLinkLoadingActivity(context);
                            JoinConfUtil.joinConferenceInner(context, confMode, bean.wuserId, bean.uname, bean.pcode, "", isRandom, bean.wemail, null,
                                    TextHelper.isNullOrBlank(linkFrom) ? "linkjoin" : linkFrom, 1);
                        }
                    }
                } else {
                    // On failure the loading screen is closed before the error dialog is shown.
                    LinkLoadingActivty.finishSelf();
                    DialogUtil2.showMessageDialog(context.getString(R.string.uc_conf_check_join_meeting_link), context, true);
                }
            }).executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR);
        }
    }

    /**
     * Holder for the lazily created instance; it is initialized on the first getInstance call.
     */
    private static class SingletonHolder {
        private static LinkConfImpl instance = new LinkConfImpl();
    }
}
