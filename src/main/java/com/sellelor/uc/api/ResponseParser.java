/*
 * Turns JSON responses from the server API into the app's model objects: messages and search
 * sessions, contacts, groups and their members, documents, the login profile, and several settings
 * bundles. Public parse methods take a response, read its "data" member (either an array whose
 * first element holds the payload, or an object), and pass the pieces to private helpers such as
 * parseMessage, parseSessionInfo, parseMemberList and parseDocument. The composite parsers
 * parseSearchAllResponse and parseMsgSyncResponse split one response into several arrays and send
 * each through the matching list parser. The class keeps no instance state. parseLoginResponse
 * also writes guide video URLs to SharedPreferences and updates static fields of Constants2, and
 * several parsers read the current user id or site id from SessionManager3.
 */
package com.sellelor.uc.api;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;
import android.util.SparseArray;
import android.util.SparseIntArray;

import com.sellelor.imlib.msg.IMMessage;
import com.sellelor.imlib.msg.MessageCodec;
import com.sellelor.imlib.msg.MessageContentParser;
import com.sellelor.imlib.thrift.APIOAContent;
import com.sellelor.imlib.thrift.AppId;
import com.sellelor.imlib.thrift.CloudType;
import com.sellelor.imlib.thrift.JID;
import com.sellelor.imlib.thrift.PriType;
import com.sellelor.imlib.thrift.TextContent;
import com.sellelor.imlib.thrift.TextContentType;
import com.sellelor.imlib.thrift.UcMessageBody;
import com.sellelor.uc.MyApplication;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.Predicate;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.data.AppInfo;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.AvatarUtil;
import com.sellelor.uc.base.util.CalendarSdkUtil;
import com.sellelor.uc.base.util.CalendarSync;
import com.sellelor.uc.base.util.DateTimeUtil;
import com.sellelor.uc.base.util.JSONUtil;
import com.sellelor.uc.base.util.TextHelper;
import com.sellelor.uc.biz.conf.Conference;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.ContacterDetail;
import com.sellelor.uc.biz.contact.CustomTag;
import com.sellelor.uc.biz.contact.Department;
import com.sellelor.uc.biz.contact.Discussion;
import com.sellelor.uc.biz.contact.MemberInfo;
import com.sellelor.uc.biz.msgmgr.DocumentInfo;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sellelor.uc.biz.msgmgr.SessionInfo;
import com.sellelor.uc.biz.msgmgr.UnReadCount;
import com.sellelor.uc.biz.settings.AdConfig;
import com.sellelor.uc.biz.settings.AuthTokenInfo;
import com.sellelor.uc.biz.settings.BBSConfig;
import com.sellelor.uc.biz.settings.CustomUrlInfo;
import com.sellelor.uc.biz.settings.MsgAppInfo;
import com.sellelor.uc.biz.settings.ServerInfo;
import com.sellelor.uc.biz.settings.StringHolder;
import com.sellelor.uc.biz.settings.UserConfig;
import com.sellelor.uc.biz.settings.UserInfo;
import com.sellelor.uc.biz.settings.VersionConfig;
import com.sellelor.uc.biz.settings.WikiConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.ArrayUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no fields besides the TAG constant, so results depend only on the arguments, the session
 * singletons and the app context.
 */
public class ResponseParser {
    private static final String TAG = "c";

    /**
     * Builds uInfo.msgAppList from the app_config array. Each entry must have app_id and app_name.
     * One missing or malformed entry throws inside the try, the warning is logged, and msgAppList
     * keeps its previous value, so the list is set whole or not at all. A null array only logs an
     * error.
     */
    private void parseMsgAppConfig(JSONArray appArray, UserInfo uInfo) {
        if (appArray == null) {
            LogUtil.error(TAG, "parseMsgAppConfig->invalid app json null");
            return;
        }
        
        try {
            int length = appArray.length();
            List<MsgAppInfo> msgList = new ArrayList<>(length);
            
            for (int i = 0; i < length; ++i) {
                JSONObject appJson = appArray.getJSONObject(i);
                
                MsgAppInfo msgApp = new MsgAppInfo();
                // The numeric app_id is kept in the timestamp field and site_id in count, so
                // readers of MsgAppInfo find those values there.
                msgApp.timestamp = appJson.getLong("app_id");
                msgApp.appName = appJson.getString("app_name");
                msgApp.count = appJson.optInt("site_id");
                
                msgList.add(msgApp);
            }
            
            uInfo.msgAppList = msgList;
            LogUtil.info(TAG, "parseMsgAppConfig->app size: %d", length);
        } catch (Exception e) {
            LogUtil.warn(TAG, "parseMsgAppConfig->json exception: %s", e.getMessage());
        }
    }

    /**
     * Returns null for a null or empty array, so parseSearchAllResponse leaves "return_org" out.
     * Entries missing org_id or org_name are logged and skipped, so the list can be shorter than
     * the array.
     */
    private List<Department> parseDepartments(JSONArray result) {
        if (result == null) {
            return null;
        }

        int length = result.length();
        if (length <= 0) {
            return null;
        }

        List<Department> departmentList = new ArrayList<>(length);
        for (int i = 0; i < length; i++) {
            try {
                JSONObject json = result.getJSONObject(i);

                Department department = new Department();
                department.deptId = json.getLong("org_id");
                department.deptName = json.getString("org_name");

                departmentList.add(department);
            } catch (JSONException e) {
                LogUtil.warn(TAG, "parseSearchP2PMsgResponse-> json exception: %s", e.getMessage());
            }
        }
        return departmentList;
    }

    /**
     * Has no null check, so the caller must pass a non-null array; parseSearchAllResponse tests
     * for null before calling. An empty array gives null. Each element goes through
     * parseSessionInfo, and elements that fail are skipped.
     */
    private List<SessionInfo> parseP2PMsgSessions(JSONArray result) {
        int length = result.length();
        if (length <= 0) {
            return null;
        }

        List<SessionInfo> sessionList = new ArrayList<>(length);
        for (int i = 0; i < length; i++) {
            try {
                JSONObject json = result.getJSONObject(i);
                SessionInfo session = parseSessionInfo(json);
                sessionList.add(session);
            } catch (JSONException e) {
                LogUtil.warn(TAG, "parseSearchP2PMsgResponse-> json exception: %s", e.getMessage());
            }
        }
        return sessionList;
    }

    /**
     * Used by parseDocumentArrayResponse. Every field is read with optX, so missing keys become 0
     * or an empty string instead of raising errors.
     */
    private DocumentInfo parseDocument(JSONObject json) throws JSONException {
        DocumentInfo document = new DocumentInfo();
        document.groupId = json.optInt("group_id");
        document.title = json.optString("title");
        document.format = json.optString("format");
        // Uses url whenever that key exists, even if its value is empty. file_url is read only
        // when url is absent.
        if (json.has("url")) {
            document.url = json.optString("url");
        } else {
            document.url = json.optString("file_url");
        }
        document.createTime = json.optLong("created");
        document.updateTime = json.optLong("modify");
        document.size = json.optLong("size");
        document.id = json.optInt("id");
        document.uploadUserId = json.optInt("user_id");
        document.uploadUserName = json.optString("user_name");
        document.commentsCount = json.optInt("comment_count");
        document.description = json.optString("description");
        document.contentThumb = json.optString("thumbnail");
        document.lines = json.optInt("total_lines");
        document.cloudType = json.optInt("cloud_type");
        // Files of the FS cloud type carry their kind in content_type and other cloud types carry
        // it in detail_type; both end up in contentType.
        if (document.cloudType == CloudType.FS.getValue()) {
            document.contentType = json.optInt("content_type");
        } else {
            document.contentType = json.optInt("detail_type");
        }
        document.detailContent = json.optString("detail_content");
        document.mountId = json.optInt("mount_id");
        document.hash = json.optString("hash_code");

        return document;
    }

    /**
     * Turns an object with decimal integer keys, e.g. {"12": 3, "40": 1}, into a SparseIntArray
     * holding 12→3 and 40→1. A null object gives null. A non-numeric key makes Integer.valueOf
     * throw NumberFormatException, which is not a JSONException and so is not caught by JSON
     * handlers.
     */
    private SparseIntArray parseIntKeyMap(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }
        
        final int size = json.length();
        SparseIntArray intArray = new SparseIntArray(size);
        
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            int intKey = Integer.valueOf(key);
            
            // getInt throws JSONException when the value is missing or not numeric, and that
            // aborts the whole map.
            int value = json.getInt(String.valueOf(intKey));
            intArray.put(intKey, value);
        }
        
        return intArray;
    }

    /**
     * parse message object from json object
     * 
     * @param json  message json object
     * @return message object parsed from the specified json object
     * @throws JSONException
     */
    private Message parseMessage(JSONObject json) throws JSONException {
        // The identity and routing fields (id, seq, sender and receiver ids, app_id, conversation,
        // protocol ids, timestamp and content) are read with getX. A missing one throws, and the
        // list parsers then drop the whole message. All other fields are optional.
        Message msg = new Message();

        msg.id = json.getInt("id");
        msg.seq = json.getLong("seq");
        msg.from = new JID();
        msg.to = new JID();
        
	    msg.from.userID = json.getInt("from_user_id");
	    msg.from.siteID = json.getInt("from_site_id");
	    msg.from.resID = json.getInt("from_res_id");

	    msg.to.userID = json.getInt("to_user_id");
	    msg.to.siteID = json.getInt("to_site_id");
	    msg.to.resID = json.getInt("to_res_id");

	    // app_id, protocol_id and protocol_type are narrowed by casts. Values outside the short or
	    // byte range wrap around instead of failing.
	    msg.appId = (short) (json.getInt("app_id"));
	    
	    msg.conversation = json.getInt("conversation");
	    
	    msg.protocolId = (short) json.getInt("protocol_id");
	    msg.protocolType = (byte) json.getInt("protocol_type");
	    
	    // The topindex value is stored in downloadUrl.
	    msg.downloadUrl = json.optString("topindex");
	    msg.serviceId = json.optLong("service_id");

	    // When there is no explicit pri, it is packed from two fields: is_group goes into the high
	    // nibble and content_type into the low bits. Example: is_group 1 and content_type 3 give
	    // (1 << 4) | 3 = 19. A content_type above 15 would run into the is_group bits.
	    if (json.has("pri")) {
	        msg.pri = (byte) json.optInt("pri");
	    } else {
	        msg.pri = (byte) ((json.optInt("is_group", 0) << 4) | json.optInt("content_type", PriType.thrift_type.getValue()));
	    }
	    
	    msg.controlPri = (byte) (json.optInt("controlPri"));
	    msg.channelPri = (short) (json.optInt("channelPri"));
	    
	    msg.timestamp = json.getLong("timestamp");
	    
	    // groupat_users holds a string that contains a JSON array, not a nested array. It is
	    // parsed a second time here and then given to msg.parseGroupAtUsersArray.
	    if (json.has("groupat_users")) {
	        String jsonArrayString = json.getString("groupat_users");
	        JSONArray json2 = new JSONArray(jsonArrayString);
	        msg.groupAtUsers = msg.parseGroupAtUsersArray(json2);
	    }
	    
	    // parse content
	    String base64Body = json.getString("content"); // msg body
	    // The content field is the Base64 form of the binary message body. Base64.decode throws
	    // IllegalArgumentException on malformed input, and nothing in this method catches that.
	    byte[] msgBody = Base64.decode(base64Body, Base64.DEFAULT);
	    
	    UcMessageBody body = new UcMessageBody();
	    // The decoded body and the raw bytes are both given to the content parser. If the body
	    // cannot be decoded, the message is still returned but marked invalid, so callers must
	    // check valid.
	    boolean parsed = MessageCodec.parseBody(body, msgBody);
	    if (parsed) {
	        MessageContentParser.parseContent(msg, body, msgBody);
	    } else {
	        LogUtil.info(TAG, "parseMessageFromJson->content parse failure of head: %s", msg);
	        msg.valid = false;
	    }
        
        // 消息是否已读
	    int isRead = json.optInt("is_read");
        // An is_read of 0, or a missing key, sets state to 3. Any other value lets the message
        // work out its send state from its own content.
        if (isRead == 0) {
            msg.state = 3;
        } else {
            msg.updateSendStateByContent();
        }
        
        // append the external data of the response to the OA content elements
        Object appContent = msg.content;
        // Only OA app content gets this extra step. Its elements field is a JSON array stored as
        // text, and oa_last_status, when present, replaces the status that came in the body.
        if (appContent != null && appContent instanceof APIOAContent) {
            Integer status = JSONUtil.getInteger(json, "oa_last_status");
            if (status != null) {
                ((APIOAContent) appContent).status = status.shortValue();
            }

            try {
                JSONArray contentJson = new JSONArray(((APIOAContent) appContent).elements);
                // oa_external_data may arrive as a nested object or as a string holding one. If
                // the key is absent, optString returns an empty string, the JSONObject constructor
                // throws, and the catch leaves elements unchanged.
                JSONObject externalData = json.optJSONObject("oa_external_data");
                if (externalData == null) {
                    String temp = json.optString("oa_external_data");
                    if (temp != null) {
                        externalData = new JSONObject(temp);
                    }
                }

                // The external data is appended as one more element,
                // {"type":"oa_external_data","oa_external_data":{...}}, after the body's own
                // elements. The array is then written back as text.
                if (externalData != null) {
                    JSONObject externalJson = new JSONObject();
                    externalJson.put("type", "oa_external_data");
                    externalJson.put("oa_external_data", externalData);
                    contentJson.put(externalJson);
                }
                
                ((APIOAContent) appContent).elements = contentJson.toString();
            } catch (JSONException e) {
                LogUtil.error(TAG, "fail to get extrenal data using content by id");
                e.printStackTrace();
            }
        }

        // The -1 default separates an absent key from a real count of 0. A missing
        // unread_user_count leaves msg.unReadCount untouched, while 0 is stored.
        int unReadCount = json.optInt("unread_user_count", -1);
        if (unReadCount >= 0) {
            msg.unReadCount = unReadCount;
        }
        
	    return msg;
	}

    /**
     * Builds a SessionInfo whose lastMsg is a lightweight Message made from one search hit. Every
     * field is optional except content, so a hit without content throws and the list parsers skip
     * it. The content is not Base64 here: it is used as plain text, and the sequence number also
     * serves as the timestamp.
     */
    private SessionInfo parseSessionInfo(JSONObject json) throws JSONException {
        Message msg = new Message();
        msg.id = json.optInt("id");

        msg.seq = json.optLong("seq");
        msg.from = new JID();
        msg.to = new JID();

        msg.from.userID = json.optInt("from_user_id");
        msg.from.siteID = json.optInt("from_site_id");
        msg.from.resID = json.optInt("from_res_id");

        msg.to.userID = json.optInt("to_user_id");
        msg.to.siteID = json.optInt("to_site_id");
        msg.to.resID = json.optInt("to_res_id");

        msg.appId = (short) json.optInt("app_id");
        // The event id is stored in transferProgress. event_id is tried first, and eventId only
        // when event_id yields 0 or less.
        msg.transferProgress = json.optInt("event_id");
        if (msg.transferProgress <= 0) {
            msg.transferProgress = json.optInt("eventId");
        }

        msg.conversation = json.optInt("conversation");
        msg.protocolId = (short) json.optInt("protocol_id");
        msg.protocolType = (byte) json.optInt("protocol_type");

        if (json.has("pri")) {
            msg.pri = (byte) json.optInt("pri");
        } else {
            msg.pri = (byte) ((json.optInt("is_group", 0) << 4) | json.optInt("content_type", PriType.thrift_type.getValue()));
        }

        msg.controlPri = (byte)(json.optInt("controlPri"));
        msg.channelPri = (short)(json.optInt("channelPri"));
        msg.timestamp = msg.seq;

        // parse content
        msg.content = new TextContent((byte)TextContentType.PlainText.getValue(), json.getString("content"));
        msg.contentFieldId = UcMessageBody._Fields.TEXT.getThriftFieldId();
        msg.serviceId = json.optLong("service_id");

        SessionInfo session = new SessionInfo();
        // For meeting app hits, content is iCalendar text. The session takes summary as its title,
        // and the message gets a generated description instead of the raw text.
        if (msg.appId == AppId.AppMeeting.getValue()) {
            session.sessionTitle = json.optString("summary");

            // Line feeds are turned into CRLF before parsing because iCalendar lines are
            // CRLF-delimited.
            String content = json.optString("content").replace("\n", "\r\n");
            String msgContent = "";
            if (!TextUtils.isEmpty(content)) {
                Conference conf = CalendarSync.parseConferenceFromIcs(content);
                if (conf != null) {
                    session.avatarUri = AvatarUtil.getConferenceAvatarKey(conf);
                    // startTime is in seconds. Multiplying by 1000L gives milliseconds in long
                    // arithmetic, so 1,000 seconds becomes 1,000,000 ms without int overflow.
                    String time = DateTimeUtil.formatDate(new Date(conf.startTime * 1000L), 3);
                    msgContent = String.format(MyApplication.getAppContext().getString(R.string.search_conf_msg_desc), time, conf.hosterName);
                    // The message content is replaced by a session id built from the meeting app
                    // type and the event id. If the ICS fails to parse, msgContent stays empty and
                    // the content stays the raw text.
                    msg.setContent(Message.makeSessionId(Constants2.meetingAppType, (int)conf.eventId));
                }
            }
            msg.msgContent = msgContent;
        } else {
            msg.msgContent = json.getString("content");
        }

        session.lastMsg = msg;
        // The match_count value is stored in sessionType.
        session.sessionType = json.optInt("match_count");

        return session;
    }

    /**
     * 解析联系人搜索结果，并根据本地通讯录标记联系人
     */
    public List<Contacter> parseContacterSearchResponse(JSONArray result, Predicate<Contacter> predicate) {
        // The local contact ids from SessionManager2 mark the results that are already in the
        // user's own contacts. If that lookup fails, every result gets hidden false.
        ReturnMessage obj = SessionManager2.getInstance().getLocalUserIdsResult();
        final boolean myContacterAvail = obj.isSuccess();

        int[] myContacters = null;
        if (myContacterAvail) {
            myContacters = (int[]) obj.body;
            // Arrays.sort sorts the array that obj.body refers to, in place, so the ids stay
            // sorted there as well. The sort is what makes the binarySearch below valid.
            Arrays.sort(myContacters); // 排序，以备二分查找
        }
        LogUtil.info(TAG, "local_userids=%s", Arrays.toString(myContacters));

        Contacter contacter;
        JSONObject contact;
        int length = result.length();
        List<Contacter> contacters = new ArrayList<>(length);
        
        int siteId = SessionManager3.getInstance().getSiteId();
        try {
            for (int i = 0; i < length; i++) {
            	contact = result.getJSONObject(i);
                contacter = new Contacter();
                contacter.userID = contact.getInt("user_id");
                contacter.accountName = contact.optString("user_account");
                
                if (myContacters != null && myContacters.length > 0) {
                    // hidden is true when the user id is in the local list. Example: local ids {3,
                    // 8, 15} and user 8 give index 1, so hidden is true; user 9 gives a negative
                    // index, so hidden is false.
                    contacter.hidden = (Arrays.binarySearch(myContacters, contacter.userID) >= 0);
                    LogUtil.debug(TAG, "parseContacterSearch->person[%d].myContacter: %b", contacter.userID, contacter.hidden);
                } else {
                    contacter.hidden = false;
                }
                // display_name and user_id are required. If either is missing, the call throws
                // inside the try.
                contacter.realName = contacter.displayName = contact.getString("display_name");
                contacter.namePinyin = contact.optString("name_pinyin");
                contacter.avatarUrl = contact.optString("avatar");
                contacter.position = contact.optString("position");
                contacter.deptName = contact.optString("department");
                contacter.deptId = contact.optInt("department_id");
                contacter.cardVersion = contact.optLong("card_version");
                contacter.personalSign = TextHelper.urlDecode(contact.optString("personal_sign"));
                // Results without site_id take the current user's site.
                contacter.siteId = contact.optInt("site_id", siteId);
                contacter.statusInfo.state = contact.optInt("status", Constants2.presenceOffline);
                contacter.statusInfo.device = contact.optInt("device");
                
                contacter.detail = new ContacterDetail();
                // email, sex, mobile and fix_tel go into the pinyin, level, name and remark fields
                // of ContacterDetail. The other contact parsers in this class use the same
                // mapping.
                contacter.detail.pinyin = contact.optString("email");
                contacter.detail.level = contact.optInt("sex");
                contacter.detail.name = contact.optString("mobile");
                contacter.detail.remark = contact.optString("fix_tel");
                contacter.detail.verified = (contact.optInt("is_ldap") != 0);
                contacter.detail.tagId = contact.optInt("is_ecology_user"); 
                
                contacter.detail.department = contact.optString("pbx_code");
                contacter.detail.priority = contact.optInt("pbx_status");

                // A null predicate keeps every result. Otherwise only results that pass test() are
                // returned.
                if (predicate == null || predicate.test(contacter)) {
                    contacters.add(contacter);
                }
            }

            LogUtil.info(TAG, "parseContacterSearch->parse contacter size: %d", contacters.size());
            return contacters;
        } catch (Exception e) {
            LogUtil.info(TAG, "parseContacterSearch->exception: ", e);
            // One bad entry throws away the whole page: the list is cleared and null is returned,
            // so parseSearchAllResponse leaves "return_contact" out.
            contacters.clear();
            return null;
        }

    }

    /**
     * Parses group search hits. A null array gives an empty list, while a JSONException on any
     * entry gives null. group_id, group_name, created and group_pinyin are required on every
     * entry.
     */
    public List<Discussion> parseDiscussionSearchResponse(JSONArray result, Predicate<Discussion> predicate) {
        if (result == null) {
            LogUtil.warn(TAG, "parseSearchDiscussionResponse->param array null");
            return new ArrayList<>(0);
        }

        List<Discussion> discussions = null;
        try {
            int length = result.length();
            discussions = new ArrayList<>(length);

            Discussion discussion;
            JSONObject json;
            JSONArray array;
            JSONObject cloudLibraryInfo;
            for (int i = 0; i < length; i++) {
                json = result.getJSONObject(i);
                discussion = new Discussion();

                discussion.discussionId = json.getInt("group_id");
                discussion.name = json.getString("group_name");
                discussion.createTime = json.getInt("created");
                discussion.namePinyin = json.getString("group_pinyin");
                discussion.siteId = json.optInt("site_id");
                discussion.memberCount = json.optInt("member_count");
                discussion.type = json.optInt("group_type", 1);
                discussion.flags = json.optInt("group_status");
                
                // Discussion-type groups use group_chat_logo when it is set. Otherwise they use
                // group_logo as an int array joined into one string by TextHelper. Other groups
                // read group_logo as a plain string.
                if (discussion.isDiscussionType()) {
                    String chatLog = json.optString("group_chat_logo");
                    if (!TextUtils.isEmpty(chatLog)) {
                        discussion.avatarUrl = chatLog;
                    } else {
                        array = json.optJSONArray("group_logo");
                        if (array != null)
                            discussion.avatarUrl = TextHelper.joinJsonIntArray(array);
                    }
                } else {
                    discussion.avatarUrl = json.optString("group_logo");
                }

                // The mount id comes from cloud_library_info when that object exists, and from the
                // top-level mount_id otherwise. It is stored in level.
                cloudLibraryInfo = json.optJSONObject("cloud_library_info");
                if (cloudLibraryInfo != null) {
                    discussion.level = cloudLibraryInfo.optInt("mount_id");
                } else {
                    discussion.level = json.optInt("mount_id");
                }
                
                if (predicate == null || predicate.test(discussion)) {
                    discussions.add(discussion);
                }
            }
        } catch (JSONException e) {
            LogUtil.error(TAG, "parseDiscussionListResponse->json parse error", e);
            discussions = null;
        }
        
        return discussions;
    }

    /**
     * Parses a full group list, including members and the current user's settings for each group.
     * This method never throws. A JSONException is logged and the groups built so far are
     * returned, so a failure on the third group returns the first two. A missing data array
     * returns null.
     */
    public List<Discussion> parseDiscussionListResponse(JSONObject resp) {
        List<Discussion> discussions = null;
        Discussion discussion;
        JSONObject json;
        JSONArray result;
        try {
            result = resp.getJSONArray("data");
            int userId = SessionManager3.getInstance().getUserId();
            if (result == null) {
                return null;
            }
            
            int length = result.length();
            discussions = new ArrayList<>(length);

            for (int i = 0; i < length; i++) {
                json = result.getJSONObject(i);

                discussion = new Discussion();

                discussion.discussionId = json.getInt("group_id");
                discussion.name = json.getString("group_name");
                discussion.createTime = json.optInt("created");
                discussion.namePinyin = json.optString("group_pinyin");
                discussion.siteId = json.optInt("site_id");
                // name_flag is stored in ownerType. is_display is stored in type, with a default
                // of 1.
                discussion.ownerType = (byte) json.optInt("name_flag");
                discussion.flags = json.optInt("group_status");
                discussion.type = json.optInt("is_display", 1);

                // sortKey gets a first value here. The creatorId check is repeated after the
                // member loop, once creatorId has been copied from the current user's entry.
                if (discussion.creatorId == 1) {
                    discussion.sortKey = MyApplication.getAppContext().getString(R.string.project_team_need_follow);
                } else {
                    discussion.sortKey = TextHelper.getIndexLetter(discussion.namePinyin);
                }

                // admin_id is stored in version. The member loop uses it to find the admin.
                int adminId = json.optInt("admin_id");
                discussion.version = adminId;
                // onlyAdminInvite is read into both unreadMessages and sessionFlag.
                // reachCountLimit goes to totalMessages, external_type to order, and watermark to
                // archived.
                discussion.unreadMessages = json.optInt("onlyAdminInvite");
                discussion.totalMessages = json.optInt("reachCountLimit");
                discussion.order = json.optInt("external_type");
                discussion.sessionFlag = json.optInt("onlyAdminInvite");
                discussion.archived = json.optInt("watermark");
                // tag_info is stored as its JSON text, and only when the array is non-empty.
                JSONArray tagInfo = json.optJSONArray("tag_info");
                if (tagInfo != null && tagInfo.length() > 0) {
                    discussion.notice = tagInfo.toString();
                }

                // Here member_list is required because getJSONArray throws when it is missing; the
                // single-group parsers accept a missing list.
                discussion.members = parseMemberList(json.getJSONArray("member_list"));

                // 标记当前用户是否已加入此群
                discussion.joined = isMemberJoined(discussion.members, userId);

                int memberCount = discussion.members.size();
                int onlineSize = 0;
                for (int j = 0; j < memberCount; j++) {
                    MemberInfo member = discussion.members.get(j);

                    // join_state 0 means joined, so onlineSize counts joined members and later
                    // becomes memberCount.
                    if (member.online == 0) {
                        onlineSize++;
                    }

                    // From the current user's own entry, the member values rule, remindtime,
                    // is_disturb, remind and is_top become the group's maxMembers, lastMsgTime,
                    // state, creatorId and ruleId.
                    if (member.userId == userId) {
                        discussion.maxMembers = member.sex;
                        discussion.lastMsgTime = member.age;
                        discussion.state = member.status;
                        discussion.creatorId = member.level;
                        discussion.ruleId = member.lastActiveTime;
                    }

    				// The admin's entry gets deptId 1. The group's muted flag is true when the
    				// admin's join_state is 1.
    				if (member.userId == discussion.version) {
    					member.deptId = 1;
    	                discussion.muted = member.online == 1;
    				}
                }

                // 已加入的成员数
                discussion.memberCount = onlineSize;

                // creatorId now holds the current user's remind value. A value of 1 replaces the
                // pinyin letter with the special sort key string.
                if (discussion.creatorId == 1) {
                    discussion.sortKey = MyApplication.getAppContext().getString(R.string.project_team_need_follow);
                }

                if (discussion.isDiscussionType()) {
                    String chatLog = json.optString("group_chat_logo");
                    if (!TextUtils.isEmpty(chatLog)) {
                        discussion.avatarUrl = chatLog;
                    } else {
                        // Without group_chat_logo, AvatarUtil derives the avatar from the
                        // discussion. This runs after the members have been filled in.
                        discussion.avatarUrl = AvatarUtil.getDiscussionLogo(discussion);
                    }
                } else {
                    discussion.avatarUrl = json.optString("group_logo");
                }
                
                // In this method the mount id is always the top-level mount_id; cloud_library_info
                // is not read.
                discussion.level = json.optInt("mount_id");

                discussions.add(discussion);
            }

            LogUtil.info(TAG, "parseDiscussionListResponse->size of discussions: %d", length);
        } catch (JSONException e) {
            LogUtil.verbose(TAG, "parseDiscussionListResponse->json parse error", e);
        }

        return discussions;
    }

    /**
     * Reads only the first element of data. A missing or empty array, or a first element that is
     * not an object, throws JSONException, so the caller never gets a partial document.
     */
    public DocumentInfo parseDocumentArrayResponse(JSONObject resp) throws JSONException {
        JSONArray array = resp.optJSONArray("data");
        if (array == null || array.length() <= 0) {
            throw new JSONException("no data found in json object");
        }

        JSONObject json = array.optJSONObject(0);
        if (json == null) {
            throw new JSONException("no document info found in json array");
        }

        return parseDocument(json);
    }

    /**
     * Returns null, with a warning, when data is an empty array. A missing data array, or a
     * missing access_token, token_type or refresh_token, throws. expires_in defaults to 0 and
     * scope to an empty string.
     */
    public AuthTokenInfo parseTokenResponse(JSONObject response) throws JSONException {
        JSONArray jsonObjectArray = response.getJSONArray("data");
        AuthTokenInfo authToken = null;

        if (jsonObjectArray.length() > 0) {
            JSONObject jsonObject = jsonObjectArray.getJSONObject(0);
            authToken = new AuthTokenInfo();
            authToken.accessToken = jsonObject.getString("access_token");
            authToken.tokenType = jsonObject.getString("token_type");
            authToken.refreshToken = jsonObject.getString("refresh_token");
            authToken.expires = jsonObject.optInt("expires_in");
            authToken.scope = jsonObject.optString("scope");
        } else {
            LogUtil.warn(TAG, "parseGetTokenResponse->invalid array.length 0 of json: %s", response.toString());
        }

        return authToken;
    }

    /**
     * Parses one group's details from the first element of data. The member list is optional and a
     * missing one gives zero members. memberIds is filled with the ids of joined members.
     */
    public Discussion parseGroupInfoResponse(JSONObject resp) throws JSONException {
        JSONArray result = resp.getJSONArray("data");
        if (result == null || result.length() <= 0) {
            throw new JSONException("no group info response");
        }

        JSONObject json = result.getJSONObject(0);
        Discussion discussion = new Discussion();

        discussion.discussionId = json.getInt("group_id");
        discussion.name = json.optString("group_name", null);
        discussion.type = json.optInt("is_display");
        discussion.createTime = json.optLong("created", 0);
        discussion.siteId = json.optInt("site_id", 0);
        discussion.namePinyin = json.optString("group_pinyin");
        discussion.state = json.optInt("is_disturb");
        discussion.flags = json.optInt("group_status");
        int adminId = json.optInt("admin_id");
        discussion.version = adminId;
        discussion.sortKey = TextHelper.getIndexLetter(discussion.namePinyin);
        // ownerType is fixed at 1 here rather than read from name_flag.
        discussion.ownerType = 1;

        discussion.members = parseMemberList(json.optJSONArray("member_list"));

        int memberCount = discussion.members.size();
        // onlineMembers has one slot per member and is filled from the front; i ends as the number
        // of joined members. Example: four members with join_state 0, 1, 0, 0 fill three slots, so
        // subarray(0, 3) keeps those three ids and memberCount is 3.
        int[] onlineMembers = new int[memberCount];
        int i = 0;
        final int currUserId = SessionManager3.getInstance().getUserId();
        for (MemberInfo member : discussion.members) {
            if (member.online == 0) {
                onlineMembers[i++] = member.userId;
            }

            if (member.userId == currUserId) {
                discussion.maxMembers = member.sex;
                discussion.lastMsgTime = member.age;
                discussion.state = member.status;
                // joined is set only when the current user is in the list. Otherwise it keeps the
                // value a new Discussion starts with.
                discussion.joined = (member.online == 0);
                discussion.creatorId = member.level;
                discussion.ruleId = member.lastActiveTime;
            }
            
            // version holds admin_id here, so muted reflects the admin's join_state.
            if (member.userId == discussion.version) {
                discussion.muted = member.online == 1;
            }
        }

        discussion.memberIds = ArrayUtils.subarray(onlineMembers, 0, i);
        discussion.memberCount = i;
        
        if (discussion.isDiscussionType()) {
            String chatLog = json.optString("group_chat_logo");
            if (!TextUtils.isEmpty(chatLog)) {
                discussion.avatarUrl = chatLog;
            } else {
                discussion.avatarUrl = AvatarUtil.getDiscussionLogo(discussion);
            }
        } else {
            discussion.avatarUrl = json.optString("group_logo");
        }

        JSONObject info = json.optJSONObject("cloud_library_info");
        if (info != null) {
            discussion.level = info.optInt("mount_id");
        } else {
            discussion.level = json.optInt("mount_id");
        }
        
        return discussion;
    }

    /**
     * Returns a map with "user_id" (an Integer), "profile" (the filled UserInfo) and, when a
     * non-empty push domain is present, "push" (a String). It also writes guide video URLs to
     * SharedPreferences and updates Constants2.maxSize and Constants2.clusterCache. user_id and
     * session_id are required. Most other sections are optional and skipped when absent.
     */
    public Map<String, Object> parseLoginResponse(JSONObject response) throws JSONException {
        if (response == null) {
            throw new JSONException("param of jsonObj is null");
        }

        Map<String, Object> result = new HashMap<>(5);
        JSONObject userInfo;
        try {
            // If data is neither an array nor an object, the getJSONObject call inside the catch
            // throws out of the method.
            userInfo = response.getJSONArray("data").getJSONObject(0);
        } catch (Exception e) {
            // the data value may be an object instead of an array
            userInfo = response.getJSONObject("data");
            LogUtil.debug(TAG, "parseLoginResponse->exception: %s", e.getMessage());
        }
        
        // When the calendar SDK runs alone, cluster_url becomes required, and a missing one
        // throws.
        boolean isOnlyCal = CalendarSdkUtil.isCalendarSdkAlone();
        
        int userID = userInfo.getInt("user_id"); // 用户ID
        result.put("user_id", userID);

        UserInfo uInfo = new UserInfo();
        uInfo.userID = userID;
        uInfo.loginSessionId = userInfo.getString("session_id"); // 会话ID
        uInfo.resourceId = userInfo.optInt("res_id");
        if (isOnlyCal) {
            uInfo.mobileAddress = userInfo.getString("cluster_url");
        }

        // ucas_https服务器地址
        JSONObject ucasHttps = userInfo.optJSONObject("ucas_https");
        // ucas_https is preferred. The plain ucas object is used only when ucas_https is missing,
        // and the same four keys are read from whichever one is present.
        if (ucasHttps != null) {
            uInfo.token = ucasHttps.optString("token");
            uInfo.channelName = ucasHttps.optString("cname");
            uInfo.ucasAddress = ucasHttps.optString("domain");
            uInfo.ucasAddressIp = ucasHttps.optString("ip");
        } else {
            LogUtil.info(TAG, "parseLoginResp->not found ucas https data, will use ucas data");
            ucasHttps = userInfo.optJSONObject("ucas");
            if (ucasHttps != null) {
                uInfo.token = ucasHttps.optString("token");
                uInfo.channelName = ucasHttps.optString("cname");
                uInfo.ucasAddress = ucasHttps.optString("domain");
                uInfo.ucasAddressIp = ucasHttps.optString("ip");
            } else {
                LogUtil.warn(TAG, "parseLoginResp->not found ucas data");
            }
        }

        // fs服务器地址
        JSONObject fsDomain = userInfo.optJSONObject("fs");
        if (fsDomain != null) {
            uInfo.fsAddress = fsDomain.optString("domain");
        }

        // 指定FS服务器地址
        String fsConfig = userInfo.optString("fs_config");
        // fs_config is a string holding JSON. A non-blank domain in it overrides the fs domain
        // read above. A parse error is logged and does not fail the login.
        if (!TextHelper.isNullOrBlank(fsConfig)) {
            try {
                JSONObject fsJSON = new JSONObject(fsConfig);
                String fsAddress = fsJSON.optString("domain");
                if (!TextHelper.isNullOrBlank(fsAddress)) {
                    uInfo.fsAddress = fsAddress;
                }

                if (fsJSON.has("onPremMode")) {
                	// onPremMode 0 turns autoLogin on and any other value turns it off. When the
                	// key is missing, autoLogin is left untouched.
                	uInfo.autoLogin = (fsJSON.optInt("onPremMode", 0) == 0);
                }
            } catch (Exception e) {
                LogUtil.error(TAG, "parseLoginResp->parse fs config error: ", e);
            }
        }

        // relayserver服务器地址
        JSONObject relayDomain = userInfo.optJSONObject("relayserver");
        if (relayDomain != null) {
            uInfo.relayAddress = relayDomain.optString("domain");
        }

        // emojiserver服务器地址
        JSONObject emojiDomain = userInfo.optJSONObject("emojiserver");
        if (emojiDomain != null) {
            uInfo.emojiAddress = emojiDomain.optString("domain");
        }

        // 升级服务器地址
        JSONObject upgradeServerDomain = userInfo.optJSONObject("upgradeserver");
        if (upgradeServerDomain != null) {
            CustomUrlInfo urlInfo = new CustomUrlInfo();
            // The null defaults keep absent URLs as null instead of empty strings, so callers can
            // tell a missing URL from a blank one.
            urlInfo.upgradeVersionUrl = upgradeServerDomain.optString("upgradeserver_url", null);
            urlInfo.upgradePackageUrl = upgradeServerDomain.optString("package_info_url", null);
            urlInfo.upgradeDownloadUrl = upgradeServerDomain.optString("package_download_url", null);
            urlInfo.upgradeInfoUrl = upgradeServerDomain.optString("andriod_download_url", null);
            uInfo.urlInfo = urlInfo;
        }

        // 新手引导视频地址
        JSONObject guideVideoUrl = userInfo.optJSONObject("guide_config");
        if (guideVideoUrl != null) {
            // The six guide URLs are saved with commit(), which writes synchronously on the
            // calling thread. Absent keys are saved as empty strings and overwrite earlier values.
            SharedPreferences shareGuide = MyApplication.getAppContext().getSharedPreferences("newguide_video_url", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = shareGuide.edit();
            edit.putString("tb_todo_guide_url", guideVideoUrl.optString("tb_todo_guide_url"));
            edit.putString("tb_todo_guide_url_en", guideVideoUrl.optString("tb_todo_guide_url_en"));
            edit.putString("tb_wiki_guide_url", guideVideoUrl.optString("tb_wiki_guide_url"));
            edit.putString("tb_wiki_guide_url_en", guideVideoUrl.optString("tb_wiki_guide_url_en"));
            edit.putString("tb_calendar_guide_url", guideVideoUrl.optString("tb_calendar_guide_url"));
            edit.putString("tb_calendar_guide_url_en", guideVideoUrl.optString("tb_calendar_guide_url_en"));
            edit.commit();
        }

        JSONObject sessionKey = userInfo.optJSONObject("todotaskserver");
        if (sessionKey != null) {
            uInfo.sessionKey = sessionKey.optString("domain", null);
        }

        // 论坛模块地址
        JSONObject obj = userInfo.optJSONObject("bbs_config");
        if (obj != null) {
            BBSConfig bbsConfig = new BBSConfig();
            bbsConfig.httpDomain = obj.optString("http_domain", null);
            bbsConfig.httpsDomain = obj.optString("https_domain", null);

            uInfo.bbsConfig = bbsConfig;
        }
        
        // 系统新版本相关的信息（新版本介绍、新版本链接）
        obj = userInfo.optJSONObject("version_config");
        if (obj != null) {
            VersionConfig versionConfig = new VersionConfig();
            versionConfig.setTbNewIntroUrl(obj.optString("tb_new_introduce_url", null));
            versionConfig.setTbNewVersionUrl(obj.optString("tb_new_version_url", null));

            uInfo.versionConfig = versionConfig;

            LogUtil.info(TAG, "parseLoginResponse -> version_config = %s", versionConfig.toString());
        }
        
        // 广告相关的信息（图片地址、跳转链接）
        obj = userInfo.optJSONObject("ad_config");
        if (obj != null) {
            AdConfig adConfig = new AdConfig();
            adConfig.imageUrl = obj.optString("mobile_img_url");
            adConfig.clickUrl = obj.optString("ad_url");

            uInfo.adConfig = adConfig;
        }

        // WIKI相关服务器地址
        obj = userInfo.optJSONObject("wiki_server");
        if (obj != null) {
            WikiConfig wikiConfig = new WikiConfig();
            wikiConfig.setServerHttpUrl(obj.optString("wiki_server_http"));
            wikiConfig.setServerHttpsUrl(obj.optString("wiki_server_https"));
            wikiConfig.setShareHttpUrl(obj.optString("wiki_share_http"));
            wikiConfig.setShareHttpsUrl(obj.optString("wiki_share_https"));

            uInfo.wikiConfig = wikiConfig;
        }
        
        // push地址
        obj = userInfo.optJSONObject("push");
        if (obj != null) {
            String pushServer = obj.optString("domain");
            if (!TextUtils.isEmpty(pushServer)) {
                // The push domain goes into the result map, not into UserInfo.
                result.put("push", pushServer);
            }
        }

        // 用户站点配置
        if (uInfo.config == null) {
            uInfo.config = new UserConfig();
        }
        JSONObject configData = userInfo.optJSONObject("site_config");
        LogUtil.info(TAG, "parseLoginResponse -> configData = " + configData);
        if (configData != null) {
            // cloud_disk_type defaults to -1 so that the cloud_disk module below can tell whether
            // the server sent an explicit value. wiki_notes_limit goes to logType and
            // conferenceType goes to ssoMode.
            uInfo.config.cloudDiskType = configData.optInt("cloud_disk_type", -1);
            uInfo.config.logType = configData.optInt("wiki_notes_limit", 0);
            uInfo.config.ssoMode = configData.optInt("conferenceType", 0);
            JSONArray visableData = configData.optJSONArray("visable");
            // When a visable list is sent, each module flag below starts at 0 and only the modules
            // named in the list are switched on, so an empty list hides all of them. Without the
            // list, the flags keep their earlier values.
            if (visableData != null) {
                // 先将所有功能标记为隐藏
                uInfo.config.imType = 0;
                uInfo.config.calendarType = 0;
                uInfo.config.confType = 0;
                uInfo.config.callType = 0;
                uInfo.config.appCenterType = 0;
                uInfo.config.appMomentsType = 0;
                uInfo.config.appScanType = 0;
                uInfo.config.pbxType = 0;
                uInfo.config.mailType = 0;
                uInfo.config.fileType = 0;
                uInfo.config.noteType = 0;
                uInfo.config.reportType = 0;
                uInfo.config.tagType = 0;
                uInfo.config.syncType = 0;
                uInfo.config.contactType = 0;
                uInfo.config.docType = 0;
                uInfo.config.noticeType = 0;
                uInfo.config.callRecordType = 0;
                uInfo.config.voipType = 0;
                uInfo.config.mediaType = 0;
                uInfo.config.voiceType = 0;
                uInfo.config.todoTaskType = 0;
                uInfo.config.wikiType = 0;
                uInfo.config.meetingType = 0;
                uInfo.config.pushType = 0;

                // 设置暴露的功能
                int length = visableData.length();
                String module;
                for (int i = 0; i < length; i++) {
                    module = visableData.getString(i);
                    if ("im".equals(module)) {
                        uInfo.config.imType = 2;
                    } else if ("calendar".equals(module)) {
                        uInfo.config.calendarType = 2;
                    } else if ("conf".equals(module)) {
                        uInfo.config.confType = 2;
                    } else if ("call".equals(module)) {
                        uInfo.config.callType = 2;
                    } else if ("app_center".equals(module)) {
                        uInfo.config.appCenterType = 2;
                    } else if ("app_moments".equals(module)) {
                        uInfo.config.appMomentsType = 2;
                    } else if ("scan".equals(module)) {
                        uInfo.config.appScanType = 2;
                    } else if ("cloud_disk".equals(module)) {
                        // An explicit cloud_disk_type takes precedence. cloud_disk sets 2 only
                        // while the value is still the -1 default.
                        if (uInfo.config.cloudDiskType == -1) {
                            uInfo.config.cloudDiskType = 2;
                        }
                    } else if ("pbx".equals(module)) {
                        uInfo.config.pbxType = 2;
                    } else if ("cloud_meeting".equals(module)) {
                        uInfo.config.mailType = 2;
                    } else if ("minor_commpany".equals(module)) {
                        uInfo.config.fileType = 2;
                    } else if ("meeting_room".equals(module)) {
                        uInfo.config.noteType = 2;
                    } else if ("external_contacts_in_meeting".equals(module)) {
                        uInfo.config.reportType = 2;
                    } else if ("document".equals(module)) {
                        uInfo.config.tagType = 2;
                    } else if ("bbs_task_receive".equals(module)) {
                        uInfo.config.syncType = 2;
                    } else if ("todotask".equals(module)) {
                        uInfo.config.todoTaskType = 2;
                    } else if ("forward_conf_call".equals(module)) {
                        uInfo.config.contactType = 1;
                    } else if ("forward_pbx_call".equals(module)) {
                        uInfo.config.docType = 1;
                    } else if ("trip_reminder".equals(module)) {
                        uInfo.config.shareType = 1;
                    } else if ("broadcast_station".equals(module)) {
                        uInfo.config.noticeType = 2;
                    } else if ("chat".equals(module)) {
                        uInfo.config.callRecordType = 2;
                    } else if ("hardware_video".equals(module)) {
                        uInfo.config.voipType = 2;
                    } else if ("hardware_box".equals(module)) {
                        uInfo.config.mediaType = 2;
                    } else if ("lync".equals(module)) {
                    	uInfo.config.voiceType = 2;
                    } else if ("enterpriseAddressBook".equals(module)) {
                        uInfo.config.meetingType = 2;
                    } else if ("conferenceRoomManagement".equals(module)) {
                    	uInfo.config.pushType = 2;
                    } else if ("wiki".equals(module)) {
                    	uInfo.config.wikiType = 1;
                    }
                }
            }

            // hardware_video_ip_list is read from the user object, not from site_config, and only
            // when site_config is present. The string form of each entry is appended to
            // moduleNames.
            JSONArray hardArray = userInfo.optJSONArray("hardware_video_ip_list");
            if (hardArray != null) {
                for (int i = 0; i < hardArray.length(); i++) {
                    uInfo.config.moduleNames.add(hardArray.get(i).toString());
                }
            }

            // is_allow_change_pwd defaults to 1, so a missing key allows password changes.
            // dialout_status also defaults to 1.
            int changePwd = configData.optInt("is_allow_change_pwd", 1);
            uInfo.config.allowChangePwd = changePwd == 1;

            int temp = configData.optInt("is_use_suffix");
            uInfo.config.loginNameUseSuffix = (temp != 0);

            uInfo.config.loginNameSuffix = configData.optString("login_name_suffix");

            // 呼出状态
            uInfo.config.dialoutStatus = configData.optInt("dialout_status", 1);

            // pbx_status from site_config is stored in uInfo.detail.priority.
            uInfo.detail.priority = configData.optInt("pbx_status");
            
        }

        // 自定义表情
        JSONArray emojiArray = userInfo.optJSONArray("ws_emoji_list");
        // ws_emoji_list entries are stored in tabList as strings. An empty or missing list leaves
        // tabList unset.
        if (emojiArray != null && emojiArray.length() > 0) {
            LogUtil.info(TAG, "parseLoginResponse -> emoji_list = " + emojiArray.toString());
            uInfo.tabList = new ArrayList<>(emojiArray.length());
            for (int i = 0; i < emojiArray.length(); i++) {
                uInfo.tabList.add(emojiArray.getString(i));
            }
        }

        // 导航信息
        JSONArray navArray = userInfo.optJSONArray("nav_list");
        // Each nav entry becomes a Navigation. havechild is stored in level; when it is positive,
        // it sizes the children list and child is read. Children get only id, level, name and
        // index. temp is reused for the children, which works because the parent's fields are read
        // before the inner loop.
        if (navArray != null) {
            int length = navArray.length();
            uInfo.navigations = new ArrayList<>(length);
            JSONObject temp;
            for (int i = 0; i < length; i++) {
                temp = navArray.getJSONObject(i);
                UserInfo.Navigation nav = uInfo.new Navigation();
                nav.navId = temp.optInt("id");
                nav.navType = temp.optInt("level");
                nav.title = temp.optString("name");
                nav.order = temp.optInt("index");
                nav.level = temp.optInt("havechild");
                if (nav.level > 0) {
                    nav.children = new ArrayList<>(nav.level);
                    JSONArray array = temp.optJSONArray("child");
                    if (array != null) {
                        for (int j = 0; j < array.length(); j++) {
                            UserInfo.Navigation child = uInfo.new Navigation();
                            temp = array.getJSONObject(j);
                            child.navId = temp.optInt("id");
                            child.navType = temp.optInt("level");
                            child.title = temp.optString("name");
                            child.order = temp.optInt("index");

                            nav.children.add(child);
                        }
                    }
                }
                uInfo.navigations.add(nav);
            }
        }

        // 会议管理员信息
        JSONObject meetingManager = userInfo.optJSONObject("meetingmanager");
        if (meetingManager != null) {
            uInfo.meetingManager = uInfo.new MeetingManager();
            // role goes to managerType and mobileUrl goes to managerName.
            uInfo.meetingManager.managerType = meetingManager.optInt("role");
            uInfo.meetingManager.managerName = meetingManager.optString("mobileUrl");
        }

        JSONObject groupConfig = userInfo.optJSONObject("group_config");
        if (groupConfig != null) {
            // Only the default group limits are read. small_member_count is stored in
            // historyLimit.
            JSONObject group = groupConfig.optJSONObject("default");
            if (group != null) {
                uInfo.config.groupCountLimit = group.optInt("group_count");
                uInfo.config.groupMemberLimit = group.optInt("member_count");
                uInfo.config.historyLimit = group.optInt("small_member_count");
            }
        }

        // 多人会议中包含最大成员的数量
        JSONObject confConfig = userInfo.optJSONObject("conf_config");
        if (confConfig != null) {
            // Constants2.maxSize is process-wide state. A missing key keeps the current value, so
            // it carries over from earlier logins.
            Constants2.maxSize = confConfig.optInt("max_conf_member_count", Constants2.maxSize);
            LogUtil.info(TAG, "parseLoginResponse -> maxConfMemCount = %d, confConfigData = %s", Constants2.maxSize, confConfig.toString());
        }
        
        JSONObject jsonObject = userInfo.optJSONObject("cloud_conf_service");
        if (jsonObject != null) {
            // Constants2.clusterCache is process-wide state and is overwritten on each login that
            // carries cloud_conf_service.
            Constants2.clusterCache = jsonObject.optString("https_domain");
            // https_domain is preferred. http_domain is used only when https_domain is empty or
            // missing.
            if (TextUtils.isEmpty(Constants2.clusterCache)) {
                Constants2.clusterCache = jsonObject.optString("http_domain");
            }
        }

        // 用户PBX信息
        String pbx = userInfo.optString("pbx");
        // optString never returns null, so a missing pbx becomes an empty string. parsePBXConfig
        // then fails to parse it, logs a warning, and leaves the config unchanged.
        parsePBXConfig(pbx, uInfo.config);

        // profile is required: it is dereferenced for logging and then copied into uInfo by
        // parseUserInfo.
        JSONObject profile = userInfo.optJSONObject("profile");
        LogUtil.info(TAG, "parseLoginResponse -> profile = " + profile.toString());

        parseUserInfo(profile, uInfo);

        // 应用业务配置
        JSONArray appConfig = userInfo.optJSONArray("app_config");
        // app_config is optional. parseMsgAppConfig logs and returns when given a null array.
        parseMsgAppConfig(appConfig, uInfo);

        // download_boot_page is stored in appCenterAddress and statis_url in adminAddress.
        uInfo.appCenterAddress = userInfo.optString("download_boot_page");
        uInfo.adminAddress = userInfo.optString("statis_url");

        result.put("profile", uInfo);

        return result;
    }

    /**
     * Returns null when data is missing. Otherwise it returns a holder with upgrade_url, which is
     * an empty string when absent.
     */
    public StringHolder parseMeetingUpgradeUrlResponse(JSONObject resp) {
        JSONObject json = resp.optJSONObject("data");
        if (json == null) {
            LogUtil.warn(TAG, "parseUpgradeURLResponse->not found data from response");
            return null;
        }

        StringHolder address = new StringHolder();
        try {
            address.setValue(json.optString("upgrade_url"));
        } catch (Exception e) {
            address = null;
            LogUtil.error(TAG, "parseMeetingUpgradeURLResponse->exception: %s", e.getMessage());
        }
        return address;
    }

    /**
     * parse the UcList response json into List<Message> object
     *
     * @param jsonObj   json object response by server
     * @return List<Message> object parsed from the specified jsonobject
     * @throws JSONException
     */
    public List<Message> parseMsgListResponse(JSONObject jsonObj) throws JSONException {
        // A missing data array gives an empty list. Each element is parsed with parseMessage, and
        // elements that throw JSONException are skipped.
        JSONArray jsonObjectArray = jsonObj.optJSONArray("data");
        if (jsonObjectArray == null) {
            return new ArrayList<>();
        }

        int length = jsonObjectArray.length();
        List<Message> msgs = new ArrayList<>(length);
        for (int i = 0; i < length; i++) {
            JSONObject msgJson = jsonObjectArray.optJSONObject(i);
            Message msg;
            try {
                msg = parseMessage(msgJson);
            } catch (JSONException e) {
                LogUtil.warn(TAG, "parseMsgListResponse-> json exception: %s", e.getMessage());
                continue;
            }
            msgs.add(msg);
        }

        int msgSize = msgs.size();
        LogUtil.info(TAG, "parseMsgListResponse->size of msgList: %d", length);

        // 通过复制最后一个元素补足解析失败的数据
        if (msgSize < length && msgSize > 0) {
            Message prev = msgs.get(msgSize - 1);
            for (int i = msgSize; i < length; i++) {
                msgs.add(prev);
            }

            LogUtil.warn(TAG, "parseMsgListResponse->add false data count: %d", length - msgSize);
        }

        return msgs;
    }

    /**
     * Returns null when data is missing. An absent sweepURL gives an empty string.
     */
    public String parseSweepUrlResponse(JSONObject resp) throws JSONException {
        JSONObject json = resp.optJSONObject("data");
        if (json != null) {
            return json.optString("sweepURL");
        }
        return null;
    }

    /**
     * 解析综合搜索结果（联系人、群、消息、会议、组织等）
     */
    public Map<String, Object> parseSearchAllResponse(JSONObject resp) throws JSONException {
        // Splits one combined search response into typed lists stored under "return_*" keys. Each
        // category is parsed on its own. A category whose parser returns null is left out of the
        // map, while parsers that turn a null array into an empty list still add an empty entry.
        new ArrayList<>();
        int total_count = resp.optInt("total_count");
        JSONArray array = resp.optJSONArray("data");
        // Only the first element of data is read. If that slot is empty, an empty map without
        // total_count is returned.
        final JSONObject contents = array.optJSONObject(0);
        if (contents == null) {
            return new HashMap<>();
        }

        // take out all lists from data array by key
        JSONArray contactArray = contents.optJSONArray("user");
        JSONArray groupArray = contents.optJSONArray("group");
        JSONArray multichatArray = contents.optJSONArray("group_chat");
        JSONArray msgArray = contents.optJSONArray("msg");
        JSONArray confArray = contents.optJSONArray("conf");
        JSONArray cloudGroupArray = contents.optJSONArray("cloud_group");
        JSONArray p2pGroupMsg = contents.optJSONArray("p2p_group_msg");
        JSONArray organizationArray = contents.optJSONArray("org");
        JSONArray cloudUserArray = contents.optJSONArray("cloud_disk_user");
        JSONArray todoTaskUserArray = contents.optJSONArray("todo_task_user");
        contents.optJSONArray("broadcast");
        contents.optJSONArray("bbs");

        // Message hits become sessions with state 4. The session map filled at the same time is
        // thrown away.
        List<SessionInfo> sessions = (msgArray == null) ? null : parseMsgListWithSessions(msgArray, (byte) 4, new HashMap<>());
        List<Contacter> contacters = (contactArray == null) ? null : parseContacterSearchResponse(contactArray, null);
        // A null array makes parseSearchCloudUserResponse return null through its catch, so the
        // key is simply left out.
        List<Contacter> cloudUsers = parseSearchCloudUserResponse(cloudUserArray, null);
        List<Contacter> todoTaskUsers = parseSearchCloudUserResponse(todoTaskUserArray, null);
        List<Discussion> groups = parseDiscussionSearchResponse(groupArray, null);
        List<Discussion> multiChats = parseDiscussionSearchResponse(multichatArray, null);
        Map<Long, Conference> confs = (confArray == null) ? null : parseConferenceMap(confArray);
        List<Discussion> cloudGroups = parseDiscussionSearchResponse(cloudGroupArray, null);
        List<SessionInfo> p2pGroupSessions = (p2pGroupMsg == null) ? null : parseP2PMsgSessions(p2pGroupMsg);
        List<Department> organizations = parseDepartments(organizationArray);
        
        Map<String, Object> map = new HashMap<>();
        map.put("total_count", total_count);
        // cur_page_count adds up the sizes of the categories stored in the map. Example: 3
        // contacts, 2 groups and 1 conference give 6.
        int cur_page_count = 0; // 本页数据总数
        if (contacters != null) {
            map.put("return_contact", contacters);
            cur_page_count += contacters.size();
        }
        if (cloudUsers != null) {
            map.put("return_cloud_user", cloudUsers);
            cur_page_count += cloudUsers.size();
        }
        if (todoTaskUsers != null) {
            map.put("return_task_user", todoTaskUsers);
            cur_page_count += todoTaskUsers.size();
        }
        if (groups != null) {
            map.put("return_group", groups);
            cur_page_count += groups.size();
        }
        if (multiChats != null) {
            map.put("return_multichat", multiChats);
            cur_page_count += multiChats.size();
        }
        if (sessions != null) {
            map.put("return_msg", sessions);
            cur_page_count += sessions.size();
            // When the server reports total_count 0 but message sessions came back, the total
            // falls back to the number of sessions.
            if (!sessions.isEmpty() && total_count == 0) {
                map.put("total_count", sessions.size());
            }
        }
        if (confs != null) {
            // Conferences are stored as the map's values view, already deduplicated by event id.
            map.put("return_conf", confs.values());
            cur_page_count += confs.size();
        }
        if (cloudGroups != null) {
            map.put("return_cloud_group", cloudGroups);
            cur_page_count += cloudGroups.size();
        }
        if (p2pGroupSessions != null) {
            map.put("return_p2p_group_msg", p2pGroupSessions);
            cur_page_count += p2pGroupSessions.size();
        }
        if (organizations != null) {
            map.put("return_org", organizations);
            cur_page_count += organizations.size();
        }

        map.put("cur_page_count", cur_page_count);
        return map;
    }
    
    /**
     * Works like parseDocument but for a single data object: the URL comes only from file_url and
     * the id from contentId. A missing data object throws.
     */
    public DocumentInfo parseDocumentResponse(JSONObject resp) throws JSONException {
        JSONObject json = resp.optJSONObject("data");
        if (json == null) {
            throw new JSONException("no data found in json object");
        }
        
        DocumentInfo document = new DocumentInfo();
        document.groupId = json.optInt("group_id");
        document.title = json.optString("title");
        document.format = json.optString("format");
        document.url = json.optString("file_url");
        document.createTime = json.optLong("created");
        document.updateTime = json.optLong("modify");
        document.size = json.optLong("size");
        document.id = json.optInt("contentId");
        document.uploadUserId = json.optInt("user_id");
        document.uploadUserName = json.optString("user_name");
        document.commentsCount = json.optInt("comment_count");
        document.description = json.optString("description");
        document.contentThumb = json.optString("thumbnail");
        document.lines = json.optInt("total_lines");
        document.cloudType = json.optInt("cloud_type");
        if (document.cloudType == CloudType.FS.getValue()) {
            document.contentType = json.optInt("content_type");
        } else {
            document.contentType = json.optInt("detail_type");
        }
        document.detailContent = json.optString("detail_content");
        document.mountId = json.optInt("mount_id");
        document.hash = json.optString("hash_code");
        
        return document;
    }
    
    /**
     * 消息同步
     */
    public Map<String, Object> parseMsgSyncResponse(JSONObject response) throws JSONException {
        // data must be a non-empty array whose first element holds the sync payload.
        JSONObject json = response.optJSONArray("data").getJSONObject(0);

        // message list json array
        JSONArray msgListArray = json.optJSONArray("msg_list");
        // contact info list json array
        JSONArray contactInfoArray = json.optJSONArray("contact_info");
        // group info list json array
        JSONArray groupInfoArray = json.optJSONArray("group_info");
        // conversation status json array
        JSONArray convStatusArray = json.optJSONArray("conv_status");
        // group @ counts json object
        JSONObject groupAtCountsObj = json.optJSONObject("groupat_counts");

        Map<String, Object> syncData = new HashMap<>(4);
        // One wrapper object is reused. Each put replaces "data" just before the parse that reads
        // it, so the order of the put-and-parse pairs matters. Putting a null array removes the
        // key, so a missing msg_list or contact_info gives an empty list, and a missing group_info
        // makes parseDiscussionListResponse return null.
        JSONObject tempObj = new JSONObject();
        syncData.put("msg_list", parseMsgListResponse(tempObj.put("data", msgListArray)));
        syncData.put("contact_info", parseContacterListResponse(tempObj.put("data", contactInfoArray), false));
        syncData.put("group_info", parseDiscussionListResponse(tempObj.put("data", groupInfoArray)));
        // conv_status and groupat_counts are passed directly. A missing conv_status gives an empty
        // SparseArray, and a missing groupat_counts gives null.
        syncData.put("conv_status", parseUnreadCounts(convStatusArray));
        syncData.put("groupat_counts", parseIntKeyMap(groupAtCountsObj));

        return syncData;
    }
    
    /**
     * Copies the answer_policy, general and conf sections of the first data element into
     * ContentValues. A missing section adds none of its keys, so callers must not expect every key
     * to be present. A missing or empty data array throws.
     */
    public ContentValues parseCallForSettings(JSONObject response) throws JSONException {
        ContentValues values = new ContentValues();

        JSONArray user_list = response.getJSONArray("data");
        if (user_list == null || user_list.length() <= 0) {
            throw new JSONException("no data found in json object");
        }

        JSONObject json = user_list.getJSONObject(0);
        JSONObject answerPolicy = json.optJSONObject("answer_policy");
        if (answerPolicy != null) {
            values.put("callfor_switch", answerPolicy.optInt("is_open", 0));
            values.put("callfor_online_number", answerPolicy.optString("online"));
            values.put("callfor_offline_number", answerPolicy.optString("offline"));
            values.put("callfor_busy_number", answerPolicy.optString("busy"));
            values.put("callfor_away_number", answerPolicy.optString("away"));
            values.put("callfor_talking_number", answerPolicy.optString("calling"));
            values.put("access_type", answerPolicy.optInt("access_type", 0));
        }

        JSONObject general = json.optJSONObject("general");
        if (general != null) {
            values.put("login_notify", general.optInt("login_notify", 1));
            values.put("auto_response", general.optInt("auto_response", 0));
            values.put("auto_response_message", general.optString("auto_response_message"));
            values.put("dnpush_pconline", general.optInt("dnpush_pconline", 0));
        }

        JSONObject conf = json.optJSONObject("conf");
        if (conf != null) {
            values.put("alert_interval_time", conf.optInt("alert_interval_time"));
            values.put("meeting_duration", conf.optInt("meeting_duration"));
        }

        return values;
    }
    
    /**
     * Each image's url, width and height are stored in ServerInfo.address, port and type. data
     * must be an object with a welcomPageImages array, and an entry missing any of the three keys
     * makes the whole call throw.
     */
    public List<ServerInfo> parseWelcomePageImages(JSONObject response) throws JSONException {
        JSONObject json = response.getJSONObject("data");
        JSONArray welcomePageImages = json.getJSONArray("welcomPageImages");
        int length = (welcomePageImages == null) ? 0 : welcomePageImages.length();
        List<ServerInfo> images = new ArrayList<>(length);
        JSONObject temp;
        ServerInfo info;
        for (int i = 0; i < length; i++) {
            temp = welcomePageImages.getJSONObject(i);
            info = new ServerInfo();
            info.address = temp.getString("url");
            info.port = temp.getInt("width");
            info.type = temp.getInt("height");
            images.add(info);
        }
        return images;
    }
    
    /**
     * Copies every key of the data object with its long value. A non-numeric value throws, and no
     * map is returned.
     */
    public Map<String, Long> parseLongMap(JSONObject response) throws JSONException {
        JSONObject cursors = response.getJSONObject("data");
        Map<String, Long> map = new HashMap<>();
        Iterator<String> keys = cursors.keys();
        while (keys.hasNext()) {
            String key = String.valueOf(keys.next());
            long cursor = cursors.getLong(key);
            
            map.put(key, cursor);
        }

        return map;
    }
    
    /**
     * Works like parseLongMap, but each value is an array of longs; e.g. {"a": [1, 2]} gives "a" →
     * {1, 2}. Every value must be an array, or the call throws.
     */
    public Map<String, long[]> parseLongArrayMap(JSONObject response) throws JSONException {
        JSONObject cursors = response.getJSONObject("data");
        Map<String, long[]> map = new HashMap<>();
        Iterator<String> keys = cursors.keys();
        while (keys.hasNext()) {
            String key = String.valueOf(keys.next());
            JSONArray cursorArray = cursors.getJSONArray(key);
            long[] cursors2 = new long[cursorArray.length()];
            for (int i = 0; i < cursorArray.length(); ++i) {
                long cursor = cursorArray.getLong(i);
                cursors2[i] = cursor;
            }
            map.put(key, cursors2);
        }

        return map;
    }
    
    /**
     * upgradeserver_url, package_info_url and package_download_url are required. If any is
     * missing, the method logs and returns null. The Android download URL and site_id are
     * optional.
     */
    public CustomUrlInfo parseUpgradeInfo(JSONObject response) {
        JSONObject json = response.optJSONObject("data");
        if (json == null) {
            LogUtil.warn(TAG, "parseUpgradeURLResponse->not found data from response");
            return null;
        }
        
        CustomUrlInfo info = null;
        try {
            info = new CustomUrlInfo();
            info.upgradeVersionUrl = json.getString("upgradeserver_url");
            info.upgradePackageUrl = json.getString("package_info_url");
            info.upgradeDownloadUrl = json.getString("package_download_url");
            info.upgradeInfoUrl = json.optString("andriod_download_url");
            info.siteId = json.optInt("site_id");
        } catch (JSONException e) {
            info = null;
            LogUtil.error(TAG, "parseUpgradeURLResponse->exception: %s", e.getMessage());
        }
        
        return info;
    }
    
    /**
     * Parses a single group from the first element of data. An empty data array throws from
     * getJSONObject(0).
     */
    public Discussion parseDiscussionResponse(JSONObject resp) throws JSONException {
        JSONArray result = resp.getJSONArray("data");
        JSONObject json = result.getJSONObject(0);
        Discussion discussion = new Discussion();

        if (json == null) {
            throw new JSONException("The value of data property in json is null");
        }

        discussion.discussionId = json.optInt("group_id");
        discussion.name = json.optString("group_name");
        discussion.type = json.optInt("is_display");
        discussion.createTime = json.optLong("created");
        discussion.siteId = json.optInt("site_id");
        discussion.version = json.optInt("admin_id");
        discussion.namePinyin = json.optString("group_pinyin");
        discussion.sortKey = TextHelper.getIndexLetter(discussion.namePinyin);
        // is_top gives creatorId a first value. If the current user is a member, the loop below
        // overwrites it with that member's remind value.
        discussion.creatorId = json.optInt("is_top");
        discussion.flags = json.optInt("group_status");
        discussion.description = json.optString("status_info");
        discussion.unreadMessages = json.optInt("onlyAdminInvite");
        discussion.totalMessages = json.optInt("reachCountLimit");
        discussion.order = json.optInt("external_type");
        discussion.sessionFlag = json.optInt("onlyAdminInvite");
        discussion.archived = json.optInt("watermark");
        JSONArray tagInfo = json.optJSONArray("tag_info");
        if (tagInfo != null && tagInfo.length() > 0) {
            discussion.notice = tagInfo.toString();
        }

        discussion.members = parseMemberList(json.optJSONArray("member_list"));
        int memberCount = discussion.members.size();
        // The ids of joined members are collected into memberIds in the same way as in
        // parseGroupInfoResponse.
        int[] onlineMembers = new int[memberCount];
        int i = 0;
        final int currUserId = SessionManager3.getInstance().getUserId();
        for (MemberInfo member : discussion.members) {
            if (member.online == 0) {
                onlineMembers[i++] = member.userId;
            }

            if (member.userId == currUserId) {
                discussion.maxMembers = member.sex;
                discussion.lastMsgTime = member.age;
                discussion.state = member.status;
                discussion.joined = (member.online == 0);
                discussion.creatorId = member.level;
                discussion.ruleId = member.lastActiveTime;
            }
            
            if (member.userId == discussion.version) {
                discussion.muted = member.online == 1;
            }
        }

        discussion.memberIds = ArrayUtils.subarray(onlineMembers, 0, i);
        discussion.memberCount = i;
        if (discussion.isDiscussionType()) {
            String chatLog = json.optString("group_chat_logo");
            if (!TextUtils.isEmpty(chatLog)) {
                discussion.avatarUrl = chatLog;
            } else {
                discussion.avatarUrl = AvatarUtil.getDiscussionLogo(discussion);
            }
        } else {
            discussion.avatarUrl = json.optString("group_logo");
        }

        JSONObject info = json.optJSONObject("cloud_library_info");
        if (info != null) {
            discussion.level = info.optInt("mount_id");
        } else {
            discussion.level = json.optInt("mount_id");
        }

        return discussion;
    }
    
    /**
     * Parses one group's info. memberCount comes from the server's member_count instead of being
     * counted, and memberIds is not filled.
     */
    public Discussion parseDiscussionInfoResponse(JSONObject resp) throws JSONException {
        JSONArray result = resp.getJSONArray("data");
        if (result == null || result.length() <= 0) {
            throw new JSONException("no group info response");
        }

        JSONObject json = result.getJSONObject(0);
        Discussion discussion = new Discussion();

        discussion.discussionId = json.getInt("group_id");
        discussion.name = json.optString("group_name", null);
        discussion.createTime = json.optLong("created", 0);
        discussion.namePinyin = json.optString("group_pinyin");
        discussion.siteId = json.optInt("site_id", 0);
        discussion.ownerType = (byte) json.optInt("name_flag", 0);
        discussion.flags = json.optInt("group_status");
        discussion.version = json.optInt("admin_id");
        discussion.memberCount = json.optInt("member_count");
        discussion.unreadMessages = json.optInt("onlyAdminInvite");
        discussion.totalMessages = json.optInt("reachCountLimit");
        discussion.order = json.optInt("external_type");
        discussion.sessionFlag = json.optInt("onlyAdminInvite");
        discussion.archived = json.optInt("watermark");
        JSONArray tagInfo = json.optJSONArray("tag_info");
        if (tagInfo != null && tagInfo.length() > 0) {
            discussion.notice = tagInfo.toString();
        }

        discussion.members = parseMemberList(json.optJSONArray("member_list"));
        int memberCount = discussion.members.size();
        int[] onlineMembers = new int[memberCount];
        int i = 0;
        final int currUserId = SessionManager3.getInstance().getUserId();
        for (MemberInfo member : discussion.members) {
            if (member.online == 0) {
                onlineMembers[i++] = member.userId;
            }

            if (member.userId == currUserId) {
                discussion.maxMembers = member.sex;
                discussion.lastMsgTime = member.age;
                discussion.state = member.status;
                discussion.joined = (member.online == 0);
                discussion.creatorId = member.level;
                discussion.ruleId = member.lastActiveTime;
            }
            
            // The muted check compares against admin_id, which version still holds at this point.
            if (member.userId == discussion.version) {
                discussion.muted = member.online == 1;
            }
        }

        // After the loop, version is overwritten with the current user id, so the returned object
        // no longer carries the admin id. Moving this line above the loop would change how muted
        // is computed.
        discussion.version = SessionManager3.getInstance().getUserId();
        if (discussion.isDiscussionType()) {
            String chatLog = json.optString("group_chat_logo");
            if (!TextUtils.isEmpty(chatLog)) {
                discussion.avatarUrl = chatLog;
            } else {
                discussion.avatarUrl = AvatarUtil.getDiscussionLogo(discussion);
            }
        } else {
            discussion.avatarUrl = json.optString("group_logo");
        }

        JSONObject info = json.optJSONObject("cloud_library_info");
        if (info != null) {
            discussion.level = info.optInt("mount_id");
        } else {
            discussion.level = json.optInt("mount_id");
        }
        
        return discussion;
    }

    /**
     * parse the pbx config from the login response
     *
     * @param pbxData    pbx json text
     * @param uConfig    the UserConfig that receives the pbx config
     */
    private void parsePBXConfig(String pbxData, UserConfig uConfig) {
        // developerKey is stored in serverUrl and token in serverAddress; both are null when
        // absent. Invalid JSON, including an empty string, is logged and leaves uConfig unchanged.
        if (pbxData != null && uConfig != null) {
            try {
                JSONObject pbx = new JSONObject(pbxData);
                uConfig.serverUrl = pbx.optString("developerKey", null);
                uConfig.serverAddress = pbx.optString("token", null);
            } catch (JSONException e) {
                LogUtil.warn(TAG, "parsePBXConfig->json exception: %s", e.getMessage());
            }
        } else {
            LogUtil.warn(TAG, "parsePBXConfig->invalid param pbxData = %s, uconfig = %s", pbxData, uConfig);
        }
    }
    
    /**
     * Fills the profile part of UserInfo; json must not be null. Missing keys fall back to 0, an
     * empty string, or the given defaults.
     */
    private void parseUserInfo(JSONObject json, UserInfo uInfo) {
        uInfo.ldap = json.optInt("is_ldap", 0) == 1;
        // A missing is_allow_change_pwd allows password changes. A present one allows them only
        // when it equals 1.
        if (json.has("is_allow_change_pwd")) {
            uInfo.allowChangePwd = json.optInt("is_allow_change_pwd") == 1;
        } else {
            uInfo.allowChangePwd = true;
        }

        uInfo.siteId = json.optInt("site_id");           	//站点ID
        uInfo.customCode = json.optString("customer_code");

        uInfo.personalSign = TextHelper.urlDecode(json.optString("personal_sign")); // 个人签名
        uInfo.accountName = json.optString("user_account");
        uInfo.accountStatus = json.optInt("account_status");

        uInfo.productStatus = json.optInt("product_status");
        uInfo.cardVersion = json.optLong("card_version", 0);

        uInfo.realName = uInfo.displayName = json.optString("display_name");
        uInfo.namePinyin = json.optString("name_pinyin");
        uInfo.userKey = json.optString("user_key");

        uInfo.deptId = json.optInt("department_id");           //部门ID
        uInfo.deptName = json.optString("department");   	//部门名称

        uInfo.position = json.optString("position");      //职位名称

        uInfo.avatarUrl = json.optString("avatar");

        uInfo.lastLogoutTime = json.optLong("last_logout_time");

        uInfo.detail.pinyin = json.optString("email");
        uInfo.detail.level = json.optInt("sex");
        uInfo.detail.name = json.optString("mobile");
        uInfo.detail.remark = json.optString("fix_tel");
        // verified follows is_ldap, like ldap above. is_ecology is stored in tagId.
        uInfo.detail.verified = json.optInt("is_ldap") == 1;
        uInfo.detail.tagId = json.optInt("is_ecology");
        uInfo.detail.department = json.optString("pbx_code");

        uInfo.needInitialPwdModify = json.optInt("force_change_pwd") == 1;
        uInfo.pwdExpiredDays = json.optInt("pwd_expired_days");
        uInfo.firstLoginApp = (json.optInt("is_first_login") == 1);
        // A missing status defaults to online, while the contact parsers default to offline.
        // device is always set to 2.
        uInfo.statusInfo.state = json.optInt("status", Constants2.presenceOnline); // 在线状态
        uInfo.statusInfo.device = 2;

        JSONArray array = json.optJSONArray("new_tags");
        // new_tags without a tag_scope get scope 2. A missing array leaves toCompleteTagList null.
        uInfo.toCompleteTagList = parseCustomTags(array, true);
    }
    
    /**
     * A null array gives an empty list rather than null, so callers can call size() directly.
     * user_id, join_time and join_state are required, and one bad member aborts the whole list
     * with JSONException.
     */
    private List<MemberInfo> parseMemberList(JSONArray result) throws JSONException {
        JSONObject json;
        MemberInfo member;
        int length = (result == null) ? 0 : result.length();
        List<MemberInfo> memberList = new ArrayList<>(length);
        for (int j = 0; j < length; j++) {
            json = result.getJSONObject(j);
            member = new MemberInfo();
            member.userId = json.getInt("user_id");
            // join_time is stored in roleType. rule, remindtime, is_disturb, is_top, remind,
            // display_scope and member_status go to sex, age, status, lastActiveTime, level,
            // priority and sortIndex.
            member.roleType = json.getInt("join_time");
            member.online = json.getInt("join_state"); // 0 = 已加入

            member.sex = json.optInt("rule");
            member.age = json.optInt("remindtime");
            member.status = json.optInt("is_disturb");
            member.lastActiveTime = json.optInt("is_top");
            member.level = json.optInt("remind");
            member.priority = json.optInt("display_scope");
            member.sortIndex = json.optInt("member_status");
            
            memberList.add(member);
        }

        return memberList;
    }

    /**
     * Copies the conference settings of the first data element into ContentValues with explicit
     * defaults. Most default to 0; email_lang defaults to 3, conf_tips and mute_sound_msg to 1,
     * video_control to -1, and advance_hours to the string "-1".
     */
    public ContentValues parseConfSettings(JSONObject response) throws JSONException {
        ContentValues values = new ContentValues();

        JSONArray jsonObjectArray = response.getJSONArray("data");
        if (jsonObjectArray == null || jsonObjectArray.length() <= 0) {
            throw new JSONException("no data found in json object");
        }

        JSONObject json = jsonObjectArray.getJSONObject(0);
        if (json != null) {
            values.put("pass_type", json.optInt("pass_type", 0));
            values.put("host_pass", json.optLong("host_pass"));      // 主持人密码
            values.put("attend_pass", json.optLong("attend_pass"));   // 参会人密码
            values.put("relieve_mute", json.optInt("relieve_mute", 0));
            values.put("share_video", json.optInt("share_video", 0));
            values.put("chat", json.optInt("chat", 0));
            values.put("document", json.optInt("document", 0));
            values.put("comment", json.optInt("comment", 0));
            values.put("turn_page", json.optInt("turn_page", 0));
            values.put("view_user_list", json.optInt("view_user_list", 0));
            values.put("share_doc", json.optInt("share_doc", 0));
            values.put("print", json.optInt("print", 0));
            values.put("monitor", json.optInt("monitor", 0));
            values.put("security_pass", json.optInt("security_pass", 0));
            values.put("email_lang", json.optInt("email_lang", 3));    // 会议邮件语言

            values.put("conf_tips", json.optInt("conf_tips", 1));
            values.put("video_conf_mode", json.optInt("video_conf_mode", 0));
            values.put("video_conf_mode_set", json.optInt("video_conf_mode_set", 0));
            values.put("allow_mobile", json.optInt("allow_mobile", 0));
            values.put("water_mark", json.optInt("water_mark", 0));
            values.put("video_control", json.optInt("video_control", -1));
            values.put("enable_doc", json.optInt("enable_doc", 0));
            values.put("enable_whiteboard", json.optInt("enable_whiteboard", 0));

            values.put("mute_sound_msg", json.optInt("mute_sound_msg", 1));
            values.put("advance_hours", json.optString("advance_hours", "-1"));
        }

        return values;
    }
    
    /**
     * Returns null for a null array or on any JSONException, so a single bad entry discards every
     * tag. An empty array gives an empty list.
     */
    public List<CustomTag> parseCustomTags(JSONArray tagArray, boolean scoped) {
        if (tagArray != null) {
            try {
                int length = tagArray.length();
                List<CustomTag> tags = new ArrayList<>();
                CustomTag tag;
                JSONObject temp;
                for (int i = 0; i < length; i++) {
                    tag = new CustomTag();
                    temp = tagArray.getJSONObject(i);
                    tag.tagId = temp.optInt("tag_id");
                    tag.tagName = temp.optString("tag_name");
                    tag.tagValue = temp.optString("tag_value");
                    if (temp.has("tag_scope")) {
                        tag.scope = temp.optInt("tag_scope");
                    } else {
                        // Without tag_scope, the scope is 2 when scoped is true and 0 otherwise.
                        // parseUserInfo passes true.
                        tag.scope = scoped ? 2 : 0;
                    }
                    tag.type = temp.optInt("tag_type");
                    tag.state = temp.optInt("tag_flag");
                    tag.userId = temp.optInt("user_id");
                    tag.tagValueLength = temp.optInt("tag_value_length");
                    tag.isEdit = temp.optInt("is_edit");
                    tag.tagOrder = temp.optInt("tag_order");
                    tags.add(tag);
                }
                return tags;
            } catch (JSONException e) {
                LogUtil.error(TAG, "parseCustomTags->exception: %s", e.getLocalizedMessage());
            }
        } else {
            LogUtil.debug(TAG, "parseCustomTags->custom tag array is null");
        }
        
        return null;
    }
    
    /**
     * Maps each conv_id to an UnReadCount built from count and sys_count. A null array gives an
     * empty SparseArray. A repeated conv_id keeps its last entry because put replaces the earlier
     * one.
     */
    public SparseArray parseUnreadCounts(JSONArray result) throws JSONException {
        int length = (result == null) ? 0 : result.length();
        SparseArray unreadCounts = new SparseArray(length);
        JSONObject json;
        int convId;
        UnReadCount unreadCount;
        for (int i = 0; i < length; i++) {
            json = result.getJSONObject(i);

            unreadCount = new UnReadCount(json.getInt("count"), json.getInt("sys_count"));
            convId = json.getInt("conv_id");

            unreadCounts.put(convId, unreadCount);
        }
        return unreadCounts;
    }
    
    /**
     * parse the app list response, apps without android url are skipped
     */
    public List<AppInfo> parseAppListResponse(JSONObject response) throws JSONException {
    	// access defaults to 1 when absent. Apps with an empty androidURL are dropped after
    	// parsing. The logged size is the array length, which counts dropped apps too.
    	JSONArray appArray = response.optJSONArray("data");
        int length = (appArray == null) ? 0 : appArray.length();
        List<AppInfo> apps = new ArrayList<>(length);

        for (int i = 0; i < length; i++) {
            JSONObject temp = appArray.optJSONObject(i);
            AppInfo app = new AppInfo();
            app.appId = temp.optInt("appId");
            app.name = temp.optString("title");
            app.desc = temp.optString("desc");
            app.logoUrl = temp.optString("logoURL");
            app.checkEventURL = temp.optString("checkEventURL");
            app.androidUrl = temp.optString("androidURL");
            app.status = temp.optString("status");
            app.enableSendMessage = 1 == temp.optInt("enableSendMessage");
            
            Integer sharable = JSONUtil.getInteger(temp, "access");
            if (sharable == null) {
            	app.access = 1;
            } else {
            	app.access = sharable;
            }

            if (!TextUtils.isEmpty(app.androidUrl)) {
                apps.add(app);
            }
        }
        LogUtil.info(TAG, "parseAppListResponse->size of app list: %d", length);
        return apps;
    }

    /**
     * 获取指定用户信息Response
     */
    public List<Contacter> parseContacterListResponse(JSONObject response, boolean hidden) throws JSONException {
        // Parses full contact cards. A missing data array gives an empty list. The hidden argument
        // is used only for entries that carry no is_delete.
        JSONArray contactArray = response.optJSONArray("data");
        int length = (contactArray == null) ? 0 : contactArray.length();
        int siteId = SessionManager3.getInstance().getSiteId();

        List<Contacter> persons = new ArrayList<>(length);
        JSONObject temp;
        Contacter contacter;
        for (int i = 0; i < length; i++) {
            temp = contactArray.optJSONObject(i);
            LogUtil.debug(TAG, temp.toString());
            contacter = new Contacter();
            contacter.detail = new ContacterDetail();
            contacter.userID = temp.optInt("user_id");
            contacter.accountName = temp.optString("user_account");
            String firstname, middlename, lastname;
            firstname = temp.optString("first_name");
            middlename = temp.optString("middle_name");
            lastname = temp.optString("last_name");
            String displayName = temp.optString("display_name");
            // displayName为空时用姓名拼接
            if (TextUtils.isEmpty(displayName)) {
                // The names are joined as last, first, middle with no separator. Example: last
                // "Li", first "Ming" and an empty middle give "LiMing".
                contacter.displayName = lastname + firstname + middlename;
                LogUtil.warn(TAG, "displayName of this user[%d] is empty, new displayName is %s ", contacter.userID, contacter.displayName);
            } else {
                contacter.displayName = displayName;
            }
            contacter.namePinyin = temp.optString("name_pinyin");

            // sortKey is the upper-cased first pinyin letter when it is A to Z, and "#" otherwise.
            // Example: "wang" gives "W", while "3d" or an empty pinyin give "#".
            if (contacter.namePinyin == null || "".equals(contacter.namePinyin) || (!contacter.namePinyin.substring(0, 1).toUpperCase().matches("[A-Z]"))) {
                contacter.sortKey = "#";
            } else {
                contacter.sortKey = (contacter.namePinyin.substring(0, 1).toUpperCase());
            }

            contacter.position = temp.optString("position");
            contacter.deptId = temp.optInt("department_id");
            contacter.deptName = temp.optString("department");
            contacter.avatarUrl = temp.optString("avatar");
            contacter.cardVersion = temp.optLong("card_version");
            contacter.personalSign = TextHelper.urlDecode(temp.optString("personal_sign"));
            contacter.jobTitle = temp.optString("description");
            contacter.siteId = temp.optInt("site_id", siteId);

            contacter.detail.pinyin = temp.optString("email");
            contacter.detail.level = temp.optInt("sex");
            contacter.detail.name = temp.optString("mobile");
            contacter.detail.remark = temp.optString("fix_tel");
            // leader_id, leader_name, leader_avatar and colleague_num go to the type, phone,
            // address and sex fields of ContacterDetail. entry_date goes to createTime.
            contacter.detail.type = temp.optInt("leader_id");
            contacter.detail.phone = temp.optString("leader_name");
            contacter.detail.address = temp.optString("leader_avatar");
            contacter.detail.sex = temp.optInt("colleague_num");
            contacter.detail.birthday = temp.optLong("birthday");
            contacter.detail.createTime = temp.optLong("entry_date");
            contacter.detail.verified = (temp.optInt("is_ldap") != 0);
            contacter.detail.tagId = temp.optInt("is_ecology_user");
            
            contacter.detail.department = temp.optString("pbx_code");
            contacter.detail.priority = temp.optInt("pbx_status");
            
            contacter.statusInfo.state = temp.optInt("status", Constants2.presenceOffline);
            contacter.statusInfo.device = temp.optInt("device");
            LogUtil.debug(TAG, "userID = %d....status= %d....device = %d", contacter.userID, contacter.statusInfo.state, contacter.statusInfo.device);

            if (temp.has("is_delete")) {
                // An is_delete of 1 gives hidden false, and any other value gives hidden true.
                contacter.hidden = (temp.optInt("is_delete") != 1);
            } else {
                contacter.hidden = hidden;
            }
            
            // add_time is stored as lastLoginTime.
            contacter.lastLoginTime = temp.optLong("add_time");
            
            // Tag entries that are not objects are skipped. Each tag's userId is set to the
            // contact's id.
            JSONArray tagArray = temp.optJSONArray("user_tags");
            if (tagArray != null) {
                List<CustomTag> tagList = new ArrayList<>(tagArray.length());
                for (int l = 0; l < tagArray.length(); l++) {
                    JSONObject tagJSON = tagArray.optJSONObject(l);
                    if (tagJSON != null) {
                        CustomTag tag = new CustomTag();
                        tag.tagId = tagJSON.optInt("tag_id");
                        tag.tagName = tagJSON.optString("tag_name");
                        tag.tagValue = tagJSON.optString("tag_value");
                        tag.isEdit = tagJSON.optInt("is_edit");
                        tag.tagOrder = tagJSON.optInt("tag_order");
                        tag.tagValueLength = tagJSON.optInt("tag_value_length");
                        tag.tagCode = tagJSON.optString("tag_code");
                        tag.userId = contacter.userID;
                        tagList.add(tag);
                    }
                }
                contacter.detail.customTags = tagList;
            }
            
            persons.add(contacter);
        }
        
        LogUtil.info(TAG, "parseContacterListResponse->size of contacters: %d", length);
        return persons;
    }

    /**
     * Uses the same field mapping as parseContacterSearchResponse, without the local-contact
     * check. Any exception, including one caused by a null array, is logged and gives null instead
     * of a partial list.
     */
    public List<Contacter> parseSearchCloudUserResponse(JSONArray result, Predicate<Contacter> predicate) {
        try {
            int length = result.length();
            List<Contacter> cloudUsers = new ArrayList<>(length);
            Contacter temp;
            JSONObject json;
            int siteId = SessionManager3.getInstance().getSiteId();
            for (int i = 0; i < length; i++) {
                json = result.getJSONObject(i);
                temp = new Contacter();
                
                temp.userID = json.getInt("user_id");
                temp.accountName = json.optString("user_account");
                temp.displayName = json.getString("display_name");
                temp.namePinyin = json.optString("name_pinyin");
                temp.avatarUrl = json.optString("avatar");
                temp.position = json.optString("position");
                temp.deptName = json.optString("department");
                temp.deptId = json.optInt("department_id");
                temp.cardVersion = json.optLong("card_version");
                temp.personalSign = TextHelper.urlDecode(json.optString("personal_sign")); // 个性签名
                temp.siteId = json.optInt("site_id", siteId);
                temp.statusInfo.state = json.optInt("status", Constants2.presenceOffline);
                temp.statusInfo.device = json.optInt("device");

                temp.detail = new ContacterDetail();
                temp.detail.pinyin = json.optString("email");
                temp.detail.level = json.optInt("sex");
                temp.detail.name = json.optString("mobile");
                temp.detail.remark = json.optString("fix_tel");
                temp.detail.verified = (json.optInt("is_ldap") != 0);
                temp.detail.tagId = json.optInt("is_ecology_user");
                
                temp.detail.department = json.optString("pbx_code");
                temp.detail.priority = json.optInt("pbx_status");

                if (predicate == null || predicate.test(temp)) {
                    cloudUsers.add(temp);
                }
            }

            LogUtil.info(TAG, "parseSearchCloudUserResponse->parse contacter size: %d", cloudUsers.size());
            return cloudUsers;
        } catch (Exception e) {
            LogUtil.info(TAG, "parseSearchCloudUserResponse->exception: ", e);
            return null;
        }
    }

    /**
     * 解析消息搜索结果并生成会话列表，会议消息被跳过
     * 
     * @param result    消息结果
     * @param state    消息的状态
     * @param sessionMap    解析成功的会话
     * @return
     * @throws JSONException
     */
    public List<SessionInfo> parseMsgListWithSessions(JSONArray result, byte state, Map<Long, SessionInfo> sessionMap) throws JSONException {
        // Each non-meeting hit becomes a session whose lastMsg.state is overwritten with state.
        // The session is added to both the returned list and sessionMap. A later hit with the same
        // chat session id replaces the earlier one in the map, but both stay in the list.
        JSONObject temp;
        int length = result.length();
        List<SessionInfo> sessions = new ArrayList<>(length);
        SessionInfo session;
        for (int i = 0; i < length; i++) {
            // getJSONObject sits outside the try, so an element that is not an object ends the
            // whole call with JSONException. A failing parse only skips its own element.
            temp = result.getJSONObject(i);
            try {
                // Meeting hits are skipped here; conferences are parsed separately by
                // parseConferenceMap.
                if ((short) temp.optInt("app_id") == AppId.AppMeeting.getValue()) {
                    continue;
                }

                session = parseSessionInfo(temp);
            } catch (JSONException e) {
                LogUtil.warn(TAG, "parseMsgListResponse-> json exception: %s", e.getMessage());
                continue;
            }
            session.lastMsg.state = state;
            sessions.add(session);
            sessionMap.put(session.getChatSessionId(), session);
        }
        return sessions;
    }

    /**
     * Each element's content is iCalendar text, converted to CRLF line endings and parsed. Empty
     * or unparsable entries are logged and skipped. The first conference for each event id is
     * kept, and later duplicates are only logged.
     */
    public Map<Long, Conference> parseConferenceMap(JSONArray result) throws JSONException {
        JSONObject temp;
        int length = result.length();
        Map<Long, Conference> confs = new HashMap<>(length);
        for (int i = 0; i < length; i++) {
            temp = result.getJSONObject(i);
            String icalendar = temp.optString("content").replace("\n", "\r\n");
            if (TextUtils.isEmpty(icalendar)) {
                LogUtil.warn(TAG, "parseSearchConferenceResponse -> this icalendar from search result is empty");
                continue;
            }

            Conference conf = CalendarSync.parseConferenceFromIcs(icalendar);
            if (conf != null) {
                long eventId = conf.eventId;
                if (!confs.containsKey(eventId)) {
                    confs.put(eventId, conf);
                } else {
                    LogUtil.warn(TAG, "the conference is already exist, eventId = [%d]", conf.eventId);
                }
            } else {
                LogUtil.warn(TAG, "parseSearchConferenceResponse -> parse this icalendar exception");
            }
        }

        return confs;
    }

    /**
     * parse the UcList response json into List<Message> object
     * 
     * @param response    json object response by UcList command
     * @param filteredSeq    seq of the message to leave out
     * @return List<Message> object parsed from the specified jsonobject
     * @throws JSONException
     */
    public List<Message> parseMessageListExcluding(JSONObject response, long filteredSeq) throws JSONException {
        // Parses messages like parseMsgListResponse but without padding, and leaves out any
        // message whose seq equals filteredSeq. A failing element is skipped. data is required.
        JSONArray resultArray = response.getJSONArray("data");
        JSONObject temp;
        int length = resultArray.length();
        // The raw List lets a Message held in an IMMessage variable be added. The list is returned
        // as List<Message> without a checked conversion.
        List messages = new ArrayList<>(length);
        IMMessage msg;
        for (int i = 0; i < length; i++) {
            temp = resultArray.getJSONObject(i);
            try {
                msg = parseMessage(temp);
            } catch (JSONException e) {
                LogUtil.warn(TAG, "parseMsgListResponse-> json exception: %s", e.getMessage());
                continue;
            }
            if (msg.seq != filteredSeq) {
                messages.add(msg);
            }
        }
        LogUtil.info(TAG, "parseMsgListResponse->size of msgList: %d", length);
        return messages;
    }
    
    /**
     * 是否已加入群，true-已加入
     */
    private boolean isMemberJoined(List<MemberInfo> members, int userId) {
        // Returns the joined state of the first entry for userId. A null list, or a user not in
        // the list, counts as joined.
        if (members == null) {
            return true;
        }

        for (MemberInfo info : members) {
            if (info.userId == userId) {
                return info.online == 0; // 0 为已加入
            }
        }

        return true;
    }

    /**
     * Uses the same mapping as an entry in parseAppListResponse, except that checkEventURL is not
     * read and an empty androidURL is kept. A missing data object gives null.
     */
    public AppInfo parseAppInfoResponse(JSONObject response) throws JSONException {
        JSONObject json = response.optJSONObject("data");
        if (json != null) {
            AppInfo appInfo = new AppInfo();
            appInfo.appId = json.optInt("appId");
            appInfo.name = json.optString("title");
            appInfo.desc = json.optString("desc");
            appInfo.logoUrl = json.optString("logoURL");
            appInfo.androidUrl = json.optString("androidURL");
            appInfo.status = json.optString("status");
            appInfo.enableSendMessage = 1 == json.optInt("enableSendMessage");
            Integer sharable = JSONUtil.getInteger(json, "access");
            if (sharable == null) {
            	appInfo.access = 1;
            } else {
            	appInfo.access = sharable;
            }
            return appInfo;
        }
        return null;
    }
}
