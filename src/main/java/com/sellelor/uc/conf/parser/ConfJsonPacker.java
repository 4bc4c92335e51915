/*
 * Builds the JSON request bodies for conference operations: creating, updating, cancelling and
 * forwarding a meeting, querying by time range or page, billing calls, account binding and room
 * lists. Each public method starts from a fresh JSONObject, copies its arguments or fields of a
 * Conference under fixed keys, adds optional keys only when their values pass a simple check, and
 * returns the object. Only packCreateConf reads session data, from the SessionManager3 singleton;
 * otherwise the instance keeps no state besides the log tag, so the methods need no call order.
 * The create and update builders share helpers from ConferenceManager2, ConferencePartUtil and
 * TextHelper, and both use packCycleRole for recurrence rules.
 */
package com.sellelor.uc.conf.parser;

import android.text.TextUtils;

import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.TextHelper;
import com.sellelor.uc.biz.conf.ConfCallOutPart;
import com.sellelor.uc.biz.conf.Conference;
import com.sellelor.uc.biz.conf.ConferenceManager2;
import com.sellelor.uc.biz.conf.ConferencePart;
import com.sellelor.uc.biz.conf.ConferencePartUtil;
import com.sellelor.uc.biz.conf.recurrent.RecurrentConfProperty;
import com.sellelor.uc.biz.conf.recurrent.RecurrentHelper;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfJsonPacker {
    /**
     * Log tag for every LogUtil call in this class, set to the simple class name.
     */
    private String TAG = ConfJsonPacker.class.getSimpleName();

    /**
     * Builds the create request from conf. The session id and user id are read from
     * SessionManager3 at call time. shareUserId goes in only when positive, so 0 or a negative
     * value leaves the key out. Throws JSONException if conf.remark is non-blank text that does
     * not parse as a JSON array.
     */
    public JSONObject packCreateConf(int shareUserId, Conference conf) throws JSONException {
        JSONObject result = new JSONObject();
        int appId = 2;
        result.put("appId", appId);
        String sessionId = SessionManager3.getInstance().getSessionId();
        result.put("sessionId", sessionId);
        int userId = SessionManager3.getInstance().getUserId();
        result.put("userId", userId);
        if (shareUserId > 0) {
            result.put("shareUserId", shareUserId);
        }
        result.put("categories", conf.roomType);
        int joinUrlType = 1;
        result.put("joinUrlType", joinUrlType);

        // Participants are sent three ways: the string from getConferencePartString, the ids with
        // product status 2 from ConferencePartUtil, and phone attendees as an array, which is
        // added only when non-empty.
        String conferencePartString = ConferenceManager2.getInstance().getConferencePartString(conf.parts);
        result.put("participantsLists", conferencePartString);
        String userListWithoutProduct = ConferencePartUtil.getInstance().getIdsByProductStatus(conf.parts, 2).toString();
        result.put("userListWithoutProduct", userListWithoutProduct);

        JSONArray phoneList = ConferenceManager2.getInstance().getPhoneAttendeeArray(conf.parts);
        if (phoneList != null && phoneList.length() > 0) {
            result.put("phoneAttendList", phoneList);
        }

        // Free-text fields (title, location, summary) are URL-encoded by TextHelper before being
        // stored, so the JSON carries encoded strings.
        String title = TextHelper.urlEncode(conf.confName);
        result.put("title", title);
        String location = TextHelper.urlEncode(conf.confAddressText);
        result.put("location", location);
        int isGnet = conf.isGnetConf ? 1 : 0;
        result.put("isGnet", isGnet);
        // The three allow flags are sent only for Gnet conferences here, whereas packUpdateConf
        // sends them in every case.
        if(conf.isGnetConf) {
            int allowHardVideo = conf.isAllowHardware ? 1 : 0;
            result.put("allowHardVideo", allowHardVideo);
            int allowBox = conf.isAllowBox ? 1 : 0;
            result.put("allowBox", allowBox);
            int allowLync = conf.isAllowLync ? 1 : 0;
            result.put("allowLync", allowLync);
        }
        int wholeDay = conf.isWholeDayConf ? 1 : 0;
        result.put("wholeType", wholeDay);
        int importance = conf.isDeleted ? 1 : 0;
        result.put("importance", importance);
        String summary = TextHelper.urlEncode(conf.confDesc);
        result.put("summary", summary);
        long startTime = conf.startTime;
        result.put("startTime", startTime);
        // Integer division by 60 drops any remainder: startTime 1000 and endTime 4600 give 3600 /
        // 60 = 60, and endTime 4650 also gives 60. An endTime before startTime gives a negative
        // length.
        long length = (conf.endTime - conf.startTime)/60;
        result.put("length", length);

        long ownerTs = conf.ownerTs;
        result.put("thirdAppId", ownerTs);
        long subType = conf.lastModifiedTime;
        result.put("thirdSubType", subType);
        long subId = conf.recurrentEndTime;
        result.put("thirdSubId", subId);

        // language and email_language both take conf.subState, so the two keys always carry the
        // same value.
        int language = conf.subState;
        result.put("language", language);
        int emailLanguage = conf.subState;
        result.put("email_language", emailLanguage);
        result.put("eventSource", conf.eventSource);
        if(!ConferenceManager2.getInstance().isEmptyOrNullString(conf.externalId)) {
            result.put("externalId", conf.externalId);
        }
        // When extras is present, the address JSON that ConferenceManager2 builds from the whole
        // conf is serialized and URL-encoded into one string field.
        if(conf.extras != null) {
            result.put("extrasInfo", TextHelper.urlEncode(ConferenceManager2.getInstance().toAddressJson(conf).toString()));
        }
        if (!TextHelper.isNullOrBlank(conf.remark)) {
            // remark holds the room member list as JSON array text; it is parsed so the key
            // carries a nested array rather than a string, and a parse failure throws out of this
            // method.
            JSONArray roomMemberJsonArray = new JSONArray(conf.remark);
            result.put("composeRoomList", roomMemberJsonArray);
        }
        result.put("meetingRoom", 1);
        int videoMode = conf.isVideoMode? 1:0;
        result.put("VideoConferenceMode", videoMode);
        result.put("timezone", conf.timezone);
        //cycle begin
        RecurrentConfProperty recurrentProp = conf.recurrentProp;
        // Recurrence keys are added only when recurrentProp exists. cycleRole is skipped when
        // packCycleRole returns null, but repeatEndDate and repeatCount are still added on their
        // own when positive, so a request can carry an end date without a cycle rule.
        if (recurrentProp != null) {
            JSONObject cycleRole = packCycleRole(recurrentProp);
            if(cycleRole != null) {
                result.put("cycleRole", cycleRole);
            }
            long endTime = conf.recurrentProp.repeatEndTime;
            if(endTime > 0) {
                result.put("repeatEndDate", endTime);
            }
            int repeatCount = conf.recurrentProp.repeatCount;
            if(repeatCount > 0) {
                result.put("repeatCount", repeatCount );
            }
        }
        //cycle end
        int confNodeType = conf.isGnetConf ? conf.confNodeType : 1;
        result.put("confNodeType", confNodeType);
        // the session id is left out of the log
        JSONObject logged = new JSONObject(result.toString());
        logged.remove("sessionId");
        LogUtil.info(TAG, "CreateConfParams -> %s", logged.toString());
        return result;
    }

    /**
     * Turns a recurrence property into the cycleRole object, or returns null for a null property,
     * an empty frequency, a monthly rule with no day numbers, or any frequency other than daily,
     * weekly or monthly. Daily adds nothing beyond interval and frequency; weekly adds the week
     * days joined with commas under byday; monthly adds the day numbers joined with commas under
     * bymonthday.
     */
    private JSONObject packCycleRole(RecurrentConfProperty recurrentProp) throws JSONException {
        if(recurrentProp == null) {
            return null;
        }
        JSONObject cycleRole = new JSONObject();
        int interval = recurrentProp.interval;
        cycleRole.put("interval", interval);
        String frequency = recurrentProp.frequency;
        cycleRole.put("frequency", frequency);
        // interval and frequency are put before this check, but a null return discards the partly
        // filled object, so this order has no visible effect on callers.
        if (CollectionUtil.isNullOrEmpty(frequency)) {
            return null;
        }

        if (frequency.equals("daily")) {
            // skip
        } else if (frequency.equals("weekly")) { //星期
            String byDay = RecurrentHelper.joinWithComma(recurrentProp.weekDays);
            cycleRole.put("byday", byDay);
        } else if (frequency.equals("monthly")) { //月份
            if (CollectionUtil.isEmpty(recurrentProp.dayNumbers)) {
                return null;
            }
            String byMonthDay = RecurrentHelper.joinIntegersWithComma(recurrentProp.dayNumbers);
            cycleRole.put("bymonthday", byMonthDay);
        } else {
            return null;
        }
        return cycleRole;
    }

    /**
     * Builds the update request for an existing event. Unlike creation it carries no session or
     * user id, includes shareUserId even when zero, always sends the three allow flags, and adds
     * eventId, isCycle and live-stream settings. updateType chooses between sending recurrence
     * data and sending an original start time.
     */
    public JSONObject packUpdateConf(int shareUserId, Conference conf, int updateType) throws JSONException {
        JSONObject result = new JSONObject();
        int appId = 2;
        result.put("appId", appId);

        result.put("shareUserId", shareUserId);
        result.put("categories", conf.roomType);

        String conferencePartString = ConferenceManager2.getInstance().getConferencePartString(conf.parts);
        result.put("participantsLists", conferencePartString);
        String userListWithoutProduct = ConferencePartUtil.getInstance().getIdsByProductStatus(conf.parts, 2).toString();
        result.put("userListWithoutProduct", userListWithoutProduct);

        JSONArray phoneList = ConferenceManager2.getInstance().getPhoneAttendeeArray(conf.parts);
        if (phoneList != null && phoneList.length() > 0) {
            result.put("phoneAttendList", phoneList);
        }

        String title = TextHelper.urlEncode(conf.confName);
        result.put("title", title);
        String location = TextHelper.urlEncode(conf.confAddressText);
        result.put("location", location);
        int isGnet = conf.isGnetConf ? 1 : 0;
        result.put("isGnet", isGnet);
        int allowHardVideo = conf.isAllowHardware ? 1 : 0;
        result.put("allowHardVideo", allowHardVideo);
        int allowBox = conf.isAllowBox ? 1 : 0;
        result.put("allowBox", allowBox);
        int allowLync = conf.isAllowLync ? 1 : 0;
        result.put("allowLync", allowLync);
        int wholeDay = conf.isWholeDayConf ? 1 : 0;
        result.put("wholeType", wholeDay);
        int importance = conf.isDeleted ? 1 : 0;
        result.put("importance", importance);
        String summary = TextHelper.urlEncode(conf.confDesc);
        result.put("summary", summary);
        long startTime = conf.startTime;
        result.put("startTime", startTime);
        long length = (conf.endTime - conf.startTime)/60;
        result.put("length", length);

        int language = conf.subState;
        result.put("language", language);
        int emailLanguage = conf.subState;
        result.put("email_language", emailLanguage);

        result.put("isCycle", conf.isRecurrent);
        long eventId = conf.eventId;
        result.put("eventId", eventId);

        // A non-blank streamUrl turns live streaming on: liveOpenFlag is set to 1 and streamPwd is
        // sent, which is why the log copy below drops livePassword.
        if (!TextHelper.isNullOrBlank(conf.streamUrl)) {
            result.put("liveOpenFlag", 1);
            result.put("livePassword", conf.streamPwd);
        }

        result.put("timezone",conf.timezone);
        // Any non-zero updateType sends conf.updateTime as ori_start and omits every cycle key;
        // only updateType 0 can send the recurrence rule, and then only when conf.isRecurrent is
        // true.
        if(updateType != 0) {
            result.put("ori_start", conf.updateTime);
        } else {
            //cycle begin
            if(conf.isRecurrent) {
                JSONObject cycleRole = packCycleRole(conf.recurrentProp);
                if(cycleRole != null) {
                    result.put("cycleRole", cycleRole);
                }

                long endTime = conf.recurrentProp.repeatEndTime;
                if(endTime > 0) {
                    result.put("repeatEndDate", endTime);
                }
                int repeatCount = conf.recurrentProp.repeatCount;
                if(repeatCount > 0) {
                    result.put("repeatCount", repeatCount );
                }
            }
            //cycle end
        }
        if(conf.extras != null) {
            result.put("extrasInfo", TextHelper.urlEncode(ConferenceManager2.getInstance().toAddressJson(conf).toString()));
        }
        // An empty remark skips parsing; any other text must parse as a JSON array, or the
        // JSONException propagates to the caller.
        if (!TextUtils.isEmpty(conf.remark)) {
            JSONArray roomMemberJsonArray = new JSONArray(conf.remark);
            result.put("composeRoomList", roomMemberJsonArray);
        }
        result.put("meetingRoom", 1);
        int videoMode = conf.isVideoMode? 1:0;
        result.put("VideoConferenceMode", videoMode);
        int confNodeType = conf.isGnetConf ? conf.confNodeType : 1;
        result.put("confNodeType", confNodeType);
        // The update payload holds no session id; the live password is left out of the log.
        JSONObject logged = new JSONObject(result.toString());
        logged.remove("livePassword");
        LogUtil.info(TAG, "updateConfParams -> %s", logged.toString());
        return result;
    }

    /**
     * Builds the cancel request from plain values instead of a Conference. shareUserId is added
     * only when positive and ori_start only when updateTime is positive; the whole body is logged
     * since it holds no session id.
     */
    public JSONObject packCancelConf(int shareUserId, int language, int emailLanguage, long updateTime, long eventId) throws JSONException {
        JSONObject result = new JSONObject();
        int appId = 2;
        result.put("appId", appId);
        if (shareUserId > 0) {
            result.put("shareUserId", shareUserId);
        }
        result.put("eventId", eventId);
        result.put("language", language);
        result.put("email_language", emailLanguage);

        if (updateTime > 0) {
            result.put("ori_start", updateTime);
        }
        LogUtil.info(TAG, "packCancelConf->%s", result.toString());
        return result;
    }

    /**
     * Builds the forward request. ori_start is sent only for a recurring event with a non-zero
     * oriStart. When needParts is true, or parts is null or empty, the method returns right after
     * the common keys with no participant lists.
     */
    public JSONObject packForwardConf(int appId, int shareUserId, List<ConferencePart> parts, int language, long oriStart, long eventId, boolean isCycle, boolean needParts) throws JSONException {
        JSONObject result = new JSONObject();
        result.put("appId", appId);
        result.put("shareUserId", shareUserId);
        result.put("language", language);
        result.put("eventId", eventId);
        result.put("isCycle",isCycle);
        if(isCycle && oriStart != 0) {
            result.put("ori_start", oriStart);
        }
        if (needParts) {
            return result;
        }
        int partSize = parts != null ? parts.size() : 0;
        if (partSize <= 0) {
            LogUtil.warn(TAG, "packForwardConf->parts.len less than 0, parts = %s", parts);
            return result;
        }
        JSONArray participantList = new JSONArray();
        JSONArray phoneAttendList = new JSONArray();
        JSONObject jsonItem;
        // Each part is routed by type: 1 sends the user id as a string plus the contact name, 2
        // sends its name as both user and name, 3 goes to the phone list. Other types add nothing,
        // though a JSONObject is still created for them.
        for (ConferencePart part : parts) {
            jsonItem = new JSONObject();
            jsonItem.put("type", part.type);
            if (part.type == 1) {
                jsonItem.put("user", String.valueOf(part.userId));
                jsonItem.put("name", part.contacterName);
                participantList.put(jsonItem);
            } else if (part.type == 2) {
                jsonItem.put("user", part.name);
                jsonItem.put("name", part.name);
                participantList.put(jsonItem);
            } else if (part.type == 3) {
                JSONObject phoneItem = new JSONObject();
                // A JSON error on one phone part is logged and that part is left out while the
                // loop goes on; a part with no phoneContacter is skipped without logging.
                try {
                    if (part.phoneContacter == null) {
                        continue;
                    }
                    phoneItem.put("phone", part.phoneContacter.getPrimaryPhone());
                    phoneItem.put("name", part.phoneContacter.getDisplayName());
                    phoneItem.put("email", part.phoneContacter.getEmail());
                    phoneAttendList.put(phoneItem);
                } catch (JSONException e) {
                    String msg = "getPhoneAttendeeArrayList json exception: " + e;
                    LogUtil.error(TAG, msg);
                }
            }
        }

        // Both arrays are put once this point is reached, even if empty; a list holding only type
        // 3 parts gives an empty participantsLists.
        result.put("participantsLists", participantList);
        result.put("phoneAttendList", phoneAttendList);

        String userListWithoutProduct = ConferencePartUtil.getInstance().getIdsByProductStatus(parts, 2).toString();
        result.put("userListWithoutProduct", userListWithoutProduct);
        result.put("meetingRoom", 1);
        return result;
    }

    /**
     * Builds a status change body in which every key is always present.
     */
    public JSONObject packConfStatus(int shareUserId, int hostId, int status, long eventId, boolean isCycle, long updateTime) throws JSONException {
        JSONObject result = new JSONObject();
        result.put("shareUserId", shareUserId);
        result.put("hostId", hostId);
        result.put("status", status);
        result.put("eventId", eventId);
        result.put("isCycle", isCycle);
        return result;
    }

    public JSONObject packStartTime(int shareUserId, long startTime) throws JSONException {
        JSONObject result = new JSONObject();
        // shareUserId >= 0 includes zero here, unlike packCreateConf and packCancelConf, which
        // require a positive value.
        if(shareUserId >= 0) {
            result.put("shareUserId", shareUserId);
        }
        result.put("startTime", startTime);
        return result;
    }

    public JSONObject packTimeRange(int shareUserId, long startTime, long endTime) throws JSONException {
        JSONObject result = new JSONObject();
        if(shareUserId >= 0) {
            result.put("shareUserId", shareUserId);
        }
        result.put("startTime", startTime);
        result.put("endTime", endTime);
        return result;
    }

    /**
     * Builds a paged query. Time bounds, limit and eventIdFilter are added only when positive,
     * while page is added from zero up, so page 0 is sent and -1 leaves it out. filterAsc and
     * clientType 3 are always set.
     */
    public JSONObject packConfQuery(int shareUserId, long startTime, long endTime, int pageIndex, int pageSize, long eventId, boolean asc) throws JSONException {
        JSONObject result = new JSONObject();
        if(shareUserId >= 0) {
            result.put("shareUserId", shareUserId);
        }

        if (startTime > 0) {
            result.put("startTime", startTime);
        }

        if (endTime > 0) {
            result.put("endTime", endTime);
        }

        if (pageIndex >= 0) {
            result.put("page", pageIndex);
        }

        if (pageSize > 0) {
            result.put("limit", pageSize);
        }

        if (eventId > 0) {
            result.put("eventIdFilter", eventId);
        }

        result.put("filterAsc", asc);
        result.put("clientType", 3);
        return result;
    }

    public JSONObject packConfListQuery(int shareUserId, long startTime, long endTime, int conferenceId, String eventIds) throws JSONException {
        JSONObject result = new JSONObject();
        if (conferenceId > 0) {
            result.put("conferenceId", conferenceId);
        }
        if (!TextUtils.isEmpty(eventIds)) {
            result.put("eventIds", eventIds);
        }
        if(shareUserId >= 0) {
            result.put("shareUserId", shareUserId);
        }

        if(startTime > 0) {
            result.put("startTime", startTime);
        }
        // An endTime of 0 means one day after startTime: 24 * 60 * 60 * 1000 is 86,400,000, so
        // startTime 1,000,000 gives endTime 87,400,000. The product fits in an int and is widened
        // to long when added. With both values 0, or with a negative endTime, no endTime is sent.
        if(endTime == 0) {
            if (startTime > 0) {
                result.put("endTime", startTime + 24 * 60 * 60 * 1000);
            }
        } else if(endTime > 0) {
            result.put("endTime", endTime);
        }
        return result;
    }

    /**
     * Maps the three arguments to the keys phone, acFlag and strategy without checks;
     * JSONObject.put removes the key when its value is null.
     */
    public JSONObject packPhoneAuth(String confNumber, String hostPassword, String appName) throws JSONException {
        JSONObject result = new JSONObject();
        result.put("phone", confNumber);
        result.put("acFlag", hostPassword);
        result.put("strategy", appName);
        return result;
    }

    /**
     * Only the first entry of present is sent. partyItem is appended even when present is null or
     * empty, so partyList then holds one empty object.
     */
    public JSONObject packBillingParty(String confNumber, List<ConfCallOutPart> present, String appName) throws JSONException {
        JSONObject result = new JSONObject();
        result.put("billingCode", confNumber);
        result.put("bridgeName", appName);

        JSONArray partyArray = new JSONArray();
        JSONObject partyItem = new JSONObject();
        if (present != null && present.size() > 0) {
            ConfCallOutPart part = present.get(0);
            partyItem.put("phone", part.phoneNumber);
            partyItem.put("role", part.role);
            partyItem.put("userId", part.userId);
        }
        partyArray.put(partyItem);
        result.put("partyList", partyArray);
        return result;
    }

    /**
     * Only partyIds[0] is sent, read without a length check, so the array must hold at least one
     * element.
     */
    public JSONObject packBillingPartyIds(String confNumber, String[] partyIds) throws JSONException {
        JSONObject result = new JSONObject();
        result.put("billingCode", confNumber);

        JSONArray partyArray = new JSONArray();
        partyArray.put(partyIds[0]);
        result.put("partyList", partyArray);
        return result;
    }

    /**
     * Returns a new object with no keys, for requests that need an empty body.
     */
    public JSONObject packEmpty() throws JSONException {
        JSONObject result = new JSONObject();
        return result;
    }

    public JSONObject packEventTime(long eventId, long startTime) throws JSONException {
        JSONObject result = new JSONObject();
        result.put("startTime", startTime);
        result.put("eventId", eventId);
        return result;
    }

    public JSONObject packSummaryId(long summaryId) throws JSONException {
        JSONObject result = new JSONObject();
        result.put("summaryId", summaryId);
        return result;
    }

    public JSONObject packBinding(boolean bound, int accountId, String accountNumber, String bindedUUID, String otherUC) throws JSONException {
        JSONObject result = new JSONObject();
        // bound becomes status 1 and unbound 2. accountNumber is stored under sessionId, otherUC
        // under resId and bindedUUID under bindingData.
        int currentState = bound ? 1 : 2;
        result.put("userId", accountId);
        result.put("sessionId", accountNumber);
        result.put("resId", otherUC);
        result.put("bindingData", bindedUUID);
        result.put("status", currentState);
        return result;
    }

    public JSONObject packUserSession(int userId, String sessionId) throws JSONException {
        JSONObject result = new JSONObject();
        result.put("userId", userId);
        result.put("sessionId", sessionId);
        return result;
    }

    public JSONObject packExternalSync(long conferenceId, String externalId) throws JSONException {
        JSONObject result = new JSONObject();
        JSONObject subItem = new JSONObject();
        // conferenceId becomes the string key of a nested object: conferenceId 42 with externalId
        // abc gives externalSyncInfo holding the pair 42 to abc.
        subItem.put(conferenceId + "", externalId);
        result.put("externalSyncInfo", subItem);
        return result;
    }

    public JSONObject packEventIds(long[] eventIds) throws JSONException{
        JSONObject result = new JSONObject();
        JSONArray array = new JSONArray();
        // A null array still yields an eventIds key holding an empty array.
        if(eventIds != null) {
            for (long id : eventIds) {
                array.put(id);
            }
        }
        result.put("eventIds", array);
        return result;
    }

    public JSONObject packExternalIds(String[] externalIds) throws JSONException{
        JSONObject result = new JSONObject();
        JSONArray array = new JSONArray();
        // As with event ids, a null array still yields an externalIds key holding an empty array.
        if(externalIds != null) {
            for (String id : externalIds) {
                array.put(id);
            }
        }
        result.put("externalIds", array);
        return result;
    }

    public JSONObject packRoomIds(int shareUserId, long eventId, int[] roomids) throws JSONException {
        JSONObject result = new JSONObject();
        JSONArray array = new JSONArray();
        if (shareUserId > 0) {
            result.put("shareUserId", shareUserId);
        }
        result.put("eventId", eventId);
        // Unlike packEventIds, roomIdList is left out entirely when roomids is null or empty.
        if (roomids != null && roomids.length > 0) {
            for (int i = 0; i < roomids.length; ++i) {
                array.put(roomids[i]);
            }
            result.put("roomIdList", array);
        }
        return result;
    }

    public JSONObject packComposeRooms(int shareUserId,int hostId, long eventId, String remark) throws JSONException{
        JSONObject result = new JSONObject();
        if (shareUserId > 0) {
            result.put("shareUserId", shareUserId);
        }
        result.put("hostId", hostId);
        result.put("eventId",eventId);
        // remark is parsed as in packCreateConf; a null or blank value skips composeRoomList, and
        // other text that is not a JSON array throws JSONException.
        if(!TextHelper.isNullOrBlank(remark)){
            JSONArray roomMemberJsonArray = new JSONArray(remark);
            result.put("composeRoomList",roomMemberJsonArray);
        }
        return result;
    }
}
