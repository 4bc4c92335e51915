/*
 * Builds the form parameters for the client's HTTP API calls, with one method per request kind,
 * each returning an ordered list of name/value pairs. Plain fields go straight into the list.
 * Structured values are assembled in a JSONObject or JSONArray and serialized into a single pair,
 * usually named "data". Several methods read the signed-in user or stored call-forwarding settings
 * from SessionManager3 and SessionManager2, so a session must exist before they run. On a
 * JSONException, some methods log it and return null, others log or print it and return what was
 * built, and the document methods throw it to the caller. Holds no state beyond the log tag.
 */
package com.sellelor.uc.api;

import android.text.TextUtils;

import com.sellelor.imlib.thrift.CloudType;
import com.sellelor.uc.MyApplication;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.search.SearchScope;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.DeviceInfoUtil;
import com.sellelor.uc.base.util.TextHelper;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.CustomTag;
import com.sellelor.uc.biz.login.sso.SsoAccount;
import com.sellelor.uc.biz.msgmgr.DocumentInfo;
import com.sellelor.uc.biz.settings.UserInfo;
import com.sellelor.uc.config.AppConfig;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.james.mime4j.stream.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is used for the http request params
 */
public class RequestParamBuilder {

    /**
     * Log tag passed to every LogUtil.error call below.
     */
    final String tag = RequestParamBuilder.class.getSimpleName();

    /**
     * pack login request param
     */
    public List<NameValuePair> packLoginRequestParam(String userAcc, String password, SsoAccount ssoAccount, int notify, String deviceName, String site_url, boolean encrypt) {
        // With no SSO account the login uses the typed account and password; with one, it uses the
        // SSO site id, account data and SSO type instead. The fields after the branch are added in
        // both cases.
        List<NameValuePair> list = new ArrayList<>();
        if (ssoAccount == null) {
            list.add(new NameValuePair("user_account", userAcc));
            list.add(new NameValuePair("password", password));
            // "encrypt" is added only when requested, and "site_url" only when non-empty, so
            // neither is sent with an empty value.
            if (encrypt) list.add(new NameValuePair("encrypt", "1"));
            if (!TextUtils.isEmpty(site_url)) list.add(new NameValuePair("site_url", site_url));
        } else {
            list.add(new NameValuePair("site_id", String.valueOf(ssoAccount.getSiteId())));
            list.add(new NameValuePair("data", ssoAccount.getAccountInfo()));
            list.add(new NameValuePair("sso_type", ssoAccount.getSsoType()));
        }
        // Client type 2 and the fixed product type go with every login, whichever branch ran.
        list.add(new NameValuePair("client_type", String.valueOf(2)));
        list.add(new NameValuePair("notify", notify + ""));
        list.add(new NameValuePair("device_name", deviceName));
        list.add(new NameValuePair("product_type", "timebook"));

        MyApplication.getAppContext();

        // client_info carries the device's client id twice, under pin_number and client_id,
        // together with the app's version name.
        JSONObject json = new JSONObject();
        try {
            json.put("pin_number", DeviceInfoUtil.getClientId()).put("client_id", DeviceInfoUtil.getClientId())
                    .put("version", DeviceInfoUtil.getClientVersionName());

            // Versions older than 2.1.5000 are reported as 2.2.9999
            if (DeviceInfoUtil.compareVersion(DeviceInfoUtil.getClientVersionName(), "2.1.5000") < 0 && Constants2.isDefaultServer()) {
                json.put("version", "2.2.9999");
            }
            list.add(new NameValuePair("client_info", json.toString()));
        } catch (JSONException e) {
            LogUtil.error(tag, "packLoginRequestParam->json exception: %s", e.getMessage());
            // A JSON failure discards every field gathered so far and returns null, rather than a
            // login request without client_info.
            list = null;
        }
        return list;
    }

    public List<NameValuePair> packUserUpdateParam(String action, String value) {
        // Needs a current user, since its account name is read directly and sent as "email".
        UserInfo curUser = SessionManager3.getInstance().getCurrentUser();
        String userAcc = curUser.accountName;

        List<NameValuePair> list = new ArrayList<>();
        list.add(new NameValuePair("email", userAcc));
        // The named setting becomes the only key of the data object; action "nick" with value
        // "abc" gives {"nick":"abc"}.
        JSONObject json = new JSONObject();
        try {
            json.put(action, value);
            list.add(new NameValuePair("data", json.toString()));
        } catch (JSONException e) {
            LogUtil.error(tag, "packUserUpdateParam->json exception: %s", e.getMessage());
            list = null;
        }
        return list;
    }

    public List<NameValuePair> packAutoResponseParam(int enable, String content) {
        List<NameValuePair> list = new ArrayList<>();
        JSONObject json = new JSONObject();
        try {
            JSONObject general = new JSONObject();
            // A negative enable leaves the on/off flag out, and an empty content leaves the
            // message out. With enable -1 and no content, the request carries {"general":{}}.
            if (enable >= 0) {
                general.put("auto_response", enable);
            }
            if (!TextUtils.isEmpty(content)) {
                general.put("auto_response_message", content);
            }
            json.put("general", general);
        } catch (JSONException e) {
            // The exception is only printed, and the list below is still returned with whatever
            // JSON was built.
            e.printStackTrace();
        }

        list.add(new NameValuePair("data", json.toString()));
        return list;
    }

    public List<NameValuePair> packDndPushParam(boolean enabled) {
        List<NameValuePair> list = new ArrayList<>();
        JSONObject json = new JSONObject();
        try {
            JSONObject general = new JSONObject();

            // The boolean travels as 1 or 0 inside "general", the same shape used by the
            // auto-response and login-notify requests.
            general.put("dnpush_pconline", enabled ? 1 : 0);

            json.put("general", general);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        list.add(new NameValuePair("data", json.toString()));
        return list;
    }

    public List<NameValuePair> packCustomTagParam(Collection<CustomTag> customTags) {
        List<NameValuePair> list = new ArrayList<>(6);
        JSONArray jsonArray = new JSONArray();
        try {
            // Each tag becomes one object in the array, in the collection's iteration order; an
            // empty collection yields "[]".
            for (CustomTag tag : customTags) {
                JSONObject json = new JSONObject();
                json.put("tag_id", tag.tagId);
                json.put("tag_name", tag.tagName);
                json.put("tag_value", tag.tagValue);
                json.put("tag_type", tag.type);
                json.put("tag_scope", tag.scope);
                jsonArray.put(json);
            }
        } catch (JSONException e) {
            // Here tag is the class's log tag again, because the loop variable of the same name is
            // out of scope. The tags converted before the failure are still sent.
            LogUtil.error(tag, "packCompleteInfoParam->exception:", e);
        }
        list.add(new NameValuePair("data", jsonArray.toString()));
        return list;
    }

    public List<NameValuePair> packAvatarParam(String avatarUrl) {
        UserInfo curUser = SessionManager3.getInstance().getCurrentUser();
        String userAcc = curUser.accountName;

        List<NameValuePair> list = new ArrayList<>();
        list.add(new NameValuePair("email", userAcc));

        // The data object is built by hand as {"avatar":"<url>"}, with the URL placed between the
        // quotes unchanged.
        String avatarStr = "{\"avatar\":\"" + avatarUrl + "\"}";
        list.add(new NameValuePair("data", avatarStr));
        return list;
    }


    /**
     * 程序内号码转接
     */
    public List<NameValuePair> packCallForParam(String key, String value) {
        // Reads the stored call-forwarding state: the access type and on/off switch as booleans
        // mapped to "0" or "1", and one stored number per presence state.
        String type = !SessionManager2.getInstance().getBoolean("access_type") ? "0" : "1";
        String switchValue = !SessionManager2.getInstance().getBoolean("callfor_switch") ? "0" : "1";
        String onlineNo = SessionManager2.getInstance().getString("callfor_online_number");
        String awayNo = SessionManager2.getInstance().getString("callfor_away_number");
        String callingNo = SessionManager2.getInstance().getString("callfor_talking_number");
        String busyNo = SessionManager2.getInstance().getString("callfor_busy_number");
        String offlineNo = SessionManager2.getInstance().getString("callfor_offline_number");

        // Each fragment starts with a comma so it can follow the first key/value pair in the
        // object built below.
        String typeStr = ",\"access_type\":\"" + type + "\"";
        String switchStr = ",\"is_open\":\"" + switchValue + "\"";
        String onlineValue = ",\"online\":\"" + onlineNo + "\"";
        String offlineValue = ",\"offline\":\"" + offlineNo + "\"";
        String awayValue = ",\"away\":\"" + awayNo + "\"";
        String callingValue = ",\"calling\":\"" + callingNo + "\"";
        String busyValue = ",\"busy\":\"" + busyNo + "\"";

        // The passed key is written first with its new value. answerStr then appends every other
        // stored field but skips that key's stored copy, so no key appears twice.
        String answerStr = "";
        if ("online".equals(key)) {
            answerStr = switchStr + offlineValue + awayValue + callingValue + busyValue + typeStr;
        } else if ("offline".equals(key)) {
            answerStr = switchStr + awayValue + callingValue + busyValue + onlineValue + typeStr;
        } else if ("away".equals(key)) {
            answerStr = switchStr + offlineValue + onlineValue + callingValue + busyValue + typeStr;
        } else if ("busy".equals(key)) {
            answerStr = switchStr + offlineValue + awayValue + callingValue + onlineValue + typeStr;
        } else if ("calling".equals(key)) {
            answerStr = switchStr + offlineValue + awayValue + onlineValue + busyValue + typeStr;
        } else if ("is_open".equals(key)) {
            answerStr = offlineValue + awayValue + onlineValue + busyValue + callingValue + typeStr;
        } else {
            // A key outside the listed ones gets the switch and all five stored numbers, but no
            // access type.
            answerStr = switchStr + offlineValue + awayValue + onlineValue + busyValue + callingValue;
        }
        List<NameValuePair> list = new ArrayList<>();
        // For example, key "away" with value "123" gives
        // {"answer_policy":{"away":"123","is_open":…,"offline":…,"online":…,"calling":…,"busy":…,"access_type":…}}.
        // Each value after the first comes from storage, and values are inserted between quotes
        // unchanged.
        String valueStr = "{\"answer_policy\":{\"" + key + "\":" + "\"" + value + "\"" + answerStr + "}}";
        list.add(new NameValuePair("data", valueStr));
        return list;
    }

    public List<NameValuePair> packLoginNotifyParam(boolean enabled) {
        List<NameValuePair> list = new ArrayList<>();
        JSONObject json = new JSONObject();
        try {
            JSONObject general = new JSONObject();
            // Enabled gives {"general":{"login_notify":1}}, disabled gives 0.
            general.put("login_notify", enabled ? 1 : 0);
            json.put("general", general);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        list.add(new NameValuePair("data", json.toString()));
        return list;
    }

    public List<NameValuePair> packGroupCreateParam(String groupName, List<Contacter> userlist, int nameFlag, int isDisplay,
                                             String logo, int mountId, boolean isFixedGroup, String tagData) {
        // Group attributes are top-level fields, while the member list goes inside "data" and the
        // mount id inside "cloud_library_info".
        List<NameValuePair> list = new ArrayList<>(6);
        list.add(new NameValuePair("group_name", groupName));
        list.add(new NameValuePair("name_flag", String.valueOf(nameFlag)));
        list.add(new NameValuePair("is_display", String.valueOf(isDisplay)));
        // String.valueOf turns a null logo into the text "null" rather than failing.
        list.add(new NameValuePair("logo_url", String.valueOf(logo)));
        // tag_data is left out entirely when null.
        if (tagData != null) list.add(new NameValuePair("tag_data", tagData));
        // A fixed group is sent with status 4, any other with 0.
        list.add(new NameValuePair("group_status", isFixedGroup ? String.valueOf(4) : String.valueOf(0)));
        JSONObject json = new JSONObject();
        JSONArray memberArr = new JSONArray();
        try {
            for (Contacter user : userlist) {
                JSONObject userObj = new JSONObject();
                userObj.put("user_id", user.userID);
                // A null nickname is sent as an empty name_pinyin.
                userObj.put("name_pinyin", user.nickName != null ? user.nickName : "");
                // Member levels are passed through only when isDisplay is 3; otherwise every
                // member goes out with is_admin 0.
                userObj.put("is_admin", (isDisplay == 3 ? user.level : 0));
                memberArr.put(userObj);
            }
            json.put("member", memberArr);
            list.add(new NameValuePair("data", json.toString()));
            JSONObject cloudInfo = new JSONObject();
            cloudInfo.put("mount_id", mountId);
            list.add(new NameValuePair("cloud_library_info", cloudInfo.toString()));
        } catch (JSONException e) {
            LogUtil.error(tag, "exception", e);
            // Any JSON failure returns null, discarding the group fields already added.
            list = null;
        }
        return list;
    }

    public List<NameValuePair> packMemberAddParam(int groupId, List<Contacter> userList) {
        List<NameValuePair> list = new ArrayList<>(6);
        JSONObject json = new JSONObject();
        try {
            json.put("group_id", groupId);
            // A null or empty list sends only the group id, with no "member" key. Null entries are
            // skipped, and is_admin is each user's level whatever the display mode.
            if (userList != null && userList.size() > 0) {
                JSONArray memberArr = new JSONArray();
                for (Contacter user : userList) {
                    if (user == null) continue;
                    JSONObject userObj = new JSONObject();
                    userObj.put("user_id", user.userID);
                    userObj.put("name_pinyin", user.nickName != null ? user.nickName : "");
                    userObj.put("is_admin", user.level);
                    memberArr.put(userObj);
                }
                json.put("member", memberArr);
            }
            list.add(new NameValuePair("data", json.toString()));
        } catch (JSONException e) {
            LogUtil.error(tag, "packMemberAdd->exception", e);
            list = null;
        }
        return list;
    }

    public List<NameValuePair> packMemberRemoveParam(int groupId, List<Integer> userList, int kickUserId) {
        List<NameValuePair> list = new ArrayList<>();
        JSONObject json = new JSONObject();
        try {
            // The group id is a top-level field here, not part of the data object.
            list.add(new NameValuePair("group_id", String.valueOf(groupId)));
            // Member ids and the kicking user's id are added only for a non-empty list. Ids of
            // zero or below are skipped, so userList [5,0,7] with kickUserId 2 gives
            // {"member_ids":[5,7],"user_id":"2"}.
            if (!CollectionUtil.isEmpty(userList)) {
                JSONArray memberArr = new JSONArray();
                for (Integer userId : userList) {
                    if (userId <= 0) continue;
                    memberArr.put(userId.intValue());
                }
                json.put("member_ids", memberArr);
                json.put("user_id", String.valueOf(kickUserId));
            }
            list.add(new NameValuePair("data", json.toString()));
        } catch (JSONException e) {
            LogUtil.error(tag, "packGroupNameUpdate->exception", e);
            list = null;
        }
        return list;
    }

    public List<NameValuePair> packGroupNameUpdateParam(int groupId, String groupName) {
        List<NameValuePair> list = new ArrayList<>(6);
        JSONObject json = new JSONObject();
        try {
            // Both the id and the new name go only inside "data", for example
            // {"group_id":12,"group_name":"abc"}.
            json.put("group_id", groupId);
            json.put("group_name", groupName);
            list.add(new NameValuePair("data", json.toString()));
        } catch (JSONException e) {
            LogUtil.error(tag, "packGroupNameUpdate->exception", e);
            list = null;
        }
        return list;
    }

    public List<NameValuePair> packChatHistoryParam(int fromUserId, long toUserId, int type, long startTime, long endTime, int unitTime,
                                             int size, int reverse) {
        // No JSON is built, so this never returns null. The page size goes out as "count".
        List<NameValuePair> list = new ArrayList<>(8);
        list.add(new NameValuePair("from_user_id", String.valueOf(fromUserId)));
        list.add(new NameValuePair("to_user_id", String.valueOf(toUserId)));
        list.add(new NameValuePair("type", String.valueOf(type)));
        list.add(new NameValuePair("count", String.valueOf(size)));
        list.add(new NameValuePair("start_time", String.valueOf(startTime)));
        // end_time is sent only when positive, and reverse only when it is exactly 1.
        if (endTime > 0) list.add(new NameValuePair("end_time", String.valueOf(endTime)));

        if (reverse == 1) {
            list.add(new NameValuePair("reverse", String.valueOf(reverse)));
        }
        return list;
    }

    public List<NameValuePair> packSearchParam(String queryStr, SearchScope scope, int page, int rows, long orgId) {
        List<NameValuePair> list = new ArrayList<NameValuePair>(8);
        list.add(new NameValuePair("query", queryStr));

        // The scope's type ids are sent as JSON array text produced by TextHelper.
        JSONArray array = TextHelper.intArrayToJson(scope.getScopeTypes());
        list.add(new NameValuePair("scope", array.toString()));

        // A page or row count of zero or below leaves that field out.
        if (page > 0) list.add(new NameValuePair("page", String.valueOf(page)));
        if (rows > 0) list.add(new NameValuePair("count", String.valueOf(rows)));

        // The organization filter needs both a positive id and the filter switch enabled in
        // AppConfig.
        if (orgId > 0 && AppConfig.INSTANCE.get().getFilterOrgIdEnable()) {
            list.add(new NameValuePair("filter_org_id", String.valueOf(orgId)));
        }
        UserInfo user = SessionManager3.getInstance().getCurrentUser();
        // customer_code is added only when a user is signed in.
        if (user != null) {
            list.add(new NameValuePair("customer_code", user.customCode));
        }
        // This search always requests the task, form and bbs categories; the group search below
        // sends no category.
        list.add(new NameValuePair("category", "task,form,bbs"));
        return list;
    }

    public List<NameValuePair> packGroupSearchParam(String query, SearchScope scope, int page, int rows, int userId,
                                             int groupType, long orgId) {
        List<NameValuePair> list = new ArrayList<>(8);
        list.add(new NameValuePair("query", query));

        JSONArray array = TextHelper.intArrayToJson(scope.getScopeTypes());
        list.add(new NameValuePair("scope", array.toString()));

        // The partner id is sent only when positive. group_type is sent for zero or above, so a
        // negative value leaves it out.
        if (userId > 0) list.add(new NameValuePair("to_user_id", String.valueOf(userId)));
        if (groupType >= 0) list.add(new NameValuePair("group_type", String.valueOf(groupType)));

        // Paging, the organization filter and customer_code follow the same rules as
        // packSearchParam.
        if (page > 0) list.add(new NameValuePair("page", String.valueOf(page)));
        if (rows > 0) list.add(new NameValuePair("count", String.valueOf(rows)));

        if (orgId > 0 && AppConfig.INSTANCE.get().getFilterOrgIdEnable()) {
            list.add(new NameValuePair("filter_org_id", String.valueOf(orgId)));
        }
        UserInfo user = SessionManager3.getInstance().getCurrentUser();
        if (user != null) {
            list.add(new NameValuePair("customer_code", user.customCode));
        }

        return list;
    }

    public List<NameValuePair> packUploadLogParam(String fastDfsLogUrl, String bugDesc, String contact, boolean isAnonymous) {
        List<NameValuePair> list = new ArrayList<>(3);
        JSONObject json = new JSONObject();
        try {
            // User id and account are included only for a non-anonymous report with a signed-in
            // user.
            if (!isAnonymous) {
                Contacter contacter = SessionManager3.getInstance().getCurrentUser();
                if (contacter != null) {
                    json.put("user_id", contacter.userID);
                    json.put("user_account", contacter.accountName);
                }
            }
            json.put("log_url", fastDfsLogUrl);
            json.put("desc", bugDesc);
            // The contact is sent under "phone", and only when non-empty.
            if (!TextUtils.isEmpty(contact)) {
                json.put("phone", contact);
            }
            json.put("device_type", 2);
            // The reported version comes from the app's string resource, not from DeviceInfoUtil
            // as in the login request.
            json.put("bug_version", MyApplication.getAppContext().getString(R.string.app_version));
            list.add(new NameValuePair("data", json.toString()));
        } catch (JSONException e) {
            LogUtil.error(tag, "packUploadLogParam->exception", e);
            list = null;
        }
        return list;
    }

    public List<NameValuePair> packDocumentSaveParam(int groupId, int operation, DocumentInfo doc, int sendMsg) throws JSONException {
        // Unlike most builders here, a JSON error is thrown to the caller instead of becoming a
        // null return.
        List<NameValuePair> list = new ArrayList<>(6);
        list.add(new NameValuePair("group_id", String.valueOf(groupId)));
        // content_type becomes a top-level field only for the FS cloud type, while detail_type
        // inside data always carries the content type.
        if (doc.cloudType == CloudType.FS.getValue())
            list.add(new NameValuePair("content_type", String.valueOf(doc.contentType)));
        list.add(new NameValuePair("operation", String.valueOf(operation)));
        list.add(new NameValuePair("need_send_msg", String.valueOf(sendMsg)));
        JSONObject json = new JSONObject();
        // The group id is sent both as a top-level field and inside data.
        json.put("group_id", groupId);
        json.put("user_id", doc.uploadUserId);
        json.put("user_name", doc.uploadUserName);
        json.put("file_url", doc.url);
        json.put("title", doc.title);
        json.put("format", doc.format);
        json.put("total_lines", doc.lines);
        json.put("thumbnail", doc.contentThumb);
        json.put("description", doc.description);
        json.put("size", doc.size);
        json.put("cloud_type", doc.cloudType);
        json.put("detail_type", doc.contentType);
        json.put("detail_content", doc.detailContent);
        list.add(new NameValuePair("data", json.toString()));
        return list;
    }

    public List<NameValuePair> packDocumentSendParam(int toUserId, int opType, DocumentInfo doc) throws JSONException {
        // JSON errors are thrown to the caller, as in packDocumentSaveParam.
        List<NameValuePair> list = new ArrayList<>(3);
        list.add(new NameValuePair("to_user_id", String.valueOf(toUserId)));
        list.add(new NameValuePair("op_type", String.valueOf(opType)));
        JSONObject json = new JSONObject();
        json.put("doc_name", doc.title);
        json.put("down_url", doc.url);
        json.put("size", doc.size);
        json.put("doc_id", doc.id);
        json.put("format", doc.format);
        // The document's version is sent under file_counts, and mount_id is sent as a string while
        // cloud_type stays numeric.
        json.put("file_counts", doc.version);
        json.put("is_dir", doc.isDir);
        json.put("cloud_type", doc.cloudType);
        json.put("hash_code", doc.hash);
        json.put("mount_id", "" + doc.mountId);
        // detail_type comes from getDocType() here but from contentType in the save request.
        json.put("detail_type", doc.getDocType());
        json.put("detail_content", doc.detailContent);
        list.add(new NameValuePair("data", json.toString()));
        return list;
    }

    public List<NameValuePair> packFileInfoParam(long fileId, int mountId, String md5, int groupId) {
        List<NameValuePair> list = new ArrayList<>();
        // A positive file id is sent alone. Otherwise the file is identified by mount id and hash,
        // plus the group id when positive.
        if (fileId > 0) {
            list.add(new NameValuePair("file_id", String.valueOf(fileId)));
        } else {
            try {
                JSONObject json = new JSONObject();
                json.put("mount_id", mountId);
                json.put("hash_code", md5);
                if (groupId > 0) {
                    json.put("group_id", groupId);
                }
                // The JSON text is URL-encoded by TextHelper before it becomes the value.
                list.add(new NameValuePair("cloud_file_info", TextHelper.urlEncode(json.toString())));
            } catch (JSONException e) {
                LogUtil.error(tag, "packFileInfoParams->exception: %s", e.getMessage());
                // Null can only come from this hash branch, since the file-id branch builds no
                // JSON.
                list = null;
            }
        }
        return list;
    }

    public List<NameValuePair> packShareParam(int action, long userId, String token, String attId){
        List<NameValuePair> list = new ArrayList<>(6);
        // The short fields a, u, k and fid carry the action, user id, token and attachment id;
        // String.valueOf turns a null token or id into "null".
        list.add(new NameValuePair("a", String.valueOf(action)));
        list.add(new NameValuePair("u", String.valueOf(userId)));
        list.add(new NameValuePair("k", String.valueOf(token)));
        list.add(new NameValuePair("fid", String.valueOf(attId)));
        return  list;
    }

    public List<NameValuePair> packGrantLoginParam(String acc, String password, String key, int siteId, boolean encrypt) {
        // Unlike packLoginRequestParam, this sends no client type, notify flag, device name or
        // client_info. The key goes out as grant_type.
        List<NameValuePair> list = new ArrayList<>();
        list.add(new NameValuePair("user_account", acc));
        list.add(new NameValuePair("password", password));
        list.add(new NameValuePair("site_id", String.valueOf(siteId)));
        list.add(new NameValuePair("grant_type", key));
        list.add(new NameValuePair("product_type", "timebook"));
        if (encrypt) list.add(new NameValuePair("encrypt", "1"));
        return list;
    }

    public JSONObject buildQrcodeJson(String customCode, int profile_id, int site_id, int client_type, String client_id,
                               String mac, String product_name) {
        // Returns the object itself for the caller to serialize. client_id and mac are left out
        // when null or blank, and category is always "qrcode".
        JSONObject json = new JSONObject();
        try {
            json.put("customer_code", customCode);
            json.put("profile_id", profile_id);
            json.put("site_id", site_id);
            json.put("client_type", client_type);
            if (!TextHelper.isNullOrBlank(client_id)) {
                json.put("client_id", client_id);
            }
            if (!TextHelper.isNullOrBlank(mac)) {
                json.put("mac", mac);
            }
            json.put("product_name", product_name);
            json.put("category", "qrcode");
        } catch (JSONException e) {
            // The error is only printed, and the partly filled object is returned.
            e.printStackTrace();
        }
        return json;
    }

    public static JSONObject toJsonObject(Map<String, Object> map) throws JSONException {
        // Copies each map entry into a new JSONObject in the map's iteration order. A null value
        // leaves its key absent, as JSONObject.put removes it, and a failure from put is thrown to
        // the caller.
        Iterator<Map.Entry<String, Object>> entries = map.entrySet().iterator();
        JSONObject jsonObj = new JSONObject();
        while (entries.hasNext()) {
            Map.Entry<String, Object> entry = entries.next();
            jsonObj.put(entry.getKey(), entry.getValue());
        }
        return jsonObj;
    }
}
