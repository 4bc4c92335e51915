/*
 * Turns JSON responses from conference server calls into the app's model objects. These include
 * calendar conferences, brief event lists, call-out results, meeting summaries, rooms with their
 * devices, managers and approvals, busy times, video rooms and approval records. Each public
 * method takes the whole response and reads its "data" member, which may be an object, an array, a
 * number, or a string holding more JSON or iCalendar text; iCalendar text goes to CalendarSync.
 * The only field is the log tag, so calls need no order. parseMemberIds also writes
 * external-access flags into SessionManager3.
 */
package com.sellelor.uc.conf.parser;

import android.text.TextUtils;

import com.sellelor.imlib.thrift.CloudType;
import com.sellelor.uc.MyApplication;
import com.sellelor.uc.activity.conf.ConferenceRoomInfo;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.CalendarSync;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.TextHelper;
import com.sellelor.uc.biz.conf.ApprovalRecord;
import com.sellelor.uc.biz.conf.ConfBriefBean;
import com.sellelor.uc.biz.conf.ConfBriefResponse;
import com.sellelor.uc.biz.conf.ConfCallOutResultInfo;
import com.sellelor.uc.biz.conf.ConfJoinInfo;
import com.sellelor.uc.biz.conf.ConfSummary;
import com.sellelor.uc.biz.conf.Conference;
import com.sellelor.uc.biz.conf.ConferenceRecord;
import com.sellelor.uc.biz.conf.ConferenceTime;
import com.sellelor.uc.biz.conf.LocationInfo;
import com.sellelor.uc.biz.conf.VideoRoom;
import com.sellelor.uc.biz.msgmgr.ConfVideoInfo;
import com.sellelor.uc.biz.msgmgr.DocumentInfo;
import com.sellelor.uc.biz.settings.CalendarEventInfo;
import com.sellelor.uc.biz.settings.EventSyncInfo;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fortuna.ical4j.data.ParserException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConferenceJsonParser {
    /**
     * Tag passed to every LogUtil call made here.
     */
    private String logTag = ConferenceJsonParser.class.getSimpleName();

    /**
     * Reads a summary's extrasInfo into a ConfVideoInfo. Absent strings become empty and absent
     * numbers become zero. The title, conference id, event id and start time are not in this
     * object, so parseConfSummaryList fills them in after this returns.
     */
    private ConfVideoInfo parseVideoInfo(JSONObject json) {
        ConfVideoInfo confVideoInfo = new ConfVideoInfo();
        confVideoInfo.url = json.optString("videoURL");
        confVideoInfo.videoStreamUrl = json.optString("videoStreamUrl");
        confVideoInfo.thumb = json.optString("thumb");
        confVideoInfo.thumbnailUrl = json.optString("thumbnail");
        confVideoInfo.operatorId = json.optInt("operatorId");
        confVideoInfo.duration = json.optInt("videoLength");
        confVideoInfo.password = json.optString("videoPassword");
        confVideoInfo.downloadPageUrl = json.optString("videoDownLoadPageUrl");
        return confVideoInfo;
    }

    /**
     * Builds a DocumentInfo from a summary's extrasInfo. Absent numbers become zero and absent
     * strings become empty.
     */
    private DocumentInfo parseDocumentInfo(JSONObject json) throws JSONException {
        DocumentInfo documentInfo = new DocumentInfo();
        documentInfo.groupId = json.optInt("group_id");
        documentInfo.title = json.optString("title");
        documentInfo.format = json.optString("format");
        // has() only checks that the key exists, so a "url" key with an empty value still wins
        // over "file_url".
        if (json.has("url")) {
            documentInfo.url = json.optString("url");
        } else {
            documentInfo.url = json.optString("file_url");
        }
        documentInfo.createTime = json.optLong("created");
        documentInfo.updateTime = json.optLong("modify");
        documentInfo.size = json.optLong("size");
        documentInfo.id = json.optInt("id");
        documentInfo.uploadUserId = json.optInt("user_id");
        documentInfo.uploadUserName = json.optString("user_name");
        documentInfo.commentsCount = json.optInt("comment_count");
        documentInfo.description = json.optString("description");
        documentInfo.contentThumb = json.optString("thumbnail");
        documentInfo.lines = json.optInt("total_lines");
        documentInfo.cloudType = json.optInt("cloud_type");
        // The same content-type field comes under two keys, chosen by cloud type: FS documents use
        // content_type and every other cloud type uses detail_type.
        if (documentInfo.cloudType == CloudType.FS.getValue()) {
            documentInfo.contentType = json.optInt("content_type");
        } else {
            documentInfo.contentType = json.optInt("detail_type");
        }
        documentInfo.detailContent = json.optString("detail_content");
        documentInfo.mountId = json.optInt("mount_id");
        documentInfo.hash = json.optString("hash_code");
        return documentInfo;
    }

    /**
     * Hands the data string to CalendarSync.parseConferences. When data is empty or the text null,
     * this returns null rather than an empty list, so callers must check for null. A missing
     * "data" key makes getString throw JSONException.
     */
    public List<Conference> parseConfDetailList(JSONObject jsonObject, boolean isHR) throws JSONException, ParserException {
    	List<Conference> lsConf = null;
        String data = jsonObject.getString("data");
        // A JSON null value under "data" reaches getString as the four-letter text null, so it is
        // rejected together with the empty string.
        if (!TextUtils.isEmpty(data) && !"null".equals(data)) {
            try {
                lsConf = CalendarSync.parseConferences(data);
            } catch (IOException e) {
                throw new ParserException("", 0, e);
    		}
        } else {
			LogUtil.warn(logTag, "parseConfDetailResponse->invalid data: %s", data);
		}

        return lsConf;
    }

    /**
     * Plain delegate: it returns exactly what parseConfBriefEvents returns, including null when
     * there is no data object.
     */
    public ConfBriefResponse parseConfBriefResponse(JSONObject jsonObject) throws JSONException {
        return parseConfBriefEvents(jsonObject);
    }

    /**
     * Reads only the first entry of data.result, so any later parties in that array are ignored.
     * Role, phone, per-party status, party id and user id come from that entry. The overall
     * status, call sequence and advance hours come from data itself, so statusResult and status
     * are two different values. Throws JSONException when the response is null, when data or
     * result is missing, or when result is empty.
     */
    public ConfCallOutResultInfo parseCallOutResult(JSONObject jsonObject) throws JSONException {
        if (jsonObject != null) {
            JSONObject dataObj = jsonObject.getJSONObject("data");
            JSONArray resultArr = dataObj.getJSONArray("result");
            JSONObject result = resultArr.getJSONObject(0);

            ConfCallOutResultInfo confCallOutResult = new ConfCallOutResultInfo();
            confCallOutResult.role = result.optString("role");
            confCallOutResult.phoneNumber = result.optString("phone");
            confCallOutResult.statusResult = result.optInt("status");
            confCallOutResult.partyId = result.optString("partyId");
            confCallOutResult.userId = result.optInt("userId");
            confCallOutResult.status = dataObj.optInt("status");
            confCallOutResult.callSeq = dataObj.optString("callSeq");
            confCallOutResult.advanceHours = dataObj.optString("advanceHours");

            return confCallOutResult;

        } else {
            throw new JSONException("The value of data property in json is null");
        }
    }

    /**
     * Fills only advanceHours and leaves every other field of the result at its default. Throws
     * when the response is null or has no data object.
     */
    public ConfCallOutResultInfo parseCallOutAdvanceHours(JSONObject jsonObject) throws JSONException {
        if (jsonObject != null) {
            JSONObject dataObj = jsonObject.getJSONObject("data");
            ConfCallOutResultInfo confCallOutResult = new ConfCallOutResultInfo();
            confCallOutResult.advanceHours = dataObj.optString("advanceHours");

            return confCallOutResult;

        } else {
            throw new JSONException("The value of data property in json is null");
        }
    }

    /**
     * Returns null when there is no data object. Returns a response with only the server timestamp
     * when eventInfo is absent or empty. Otherwise each object entry becomes a ConfBriefBean and
     * the list is sorted by that bean's own ordering before it is attached.
     */
    public ConfBriefResponse parseConfBriefEvents(JSONObject jsonObject) throws JSONException {
        JSONObject data = jsonObject.optJSONObject("data");
        if (data == null) {
            return null;
        }
        ConfBriefResponse briefResponse = new ConfBriefResponse();
        briefResponse.timestamp = data.optLong("currServerTime");
        JSONArray eventInfo = data.optJSONArray("eventInfo");
        if (CollectionUtil.isEmpty(eventInfo)) {
            return briefResponse;
        }
        List<ConfBriefBean> briefBeanList = new ArrayList<ConfBriefBean>(eventInfo.length());
        JSONObject object;
        // Entries that are not JSON objects come back null from optJSONObject and are skipped; so
        // does the index equal to the array length.
        for (int i = 0; i <= eventInfo.length(); i++) {
            object = eventInfo.optJSONObject(i);
            if (object == null)
                continue;
            ConfBriefBean bean = new ConfBriefBean();
            // eventId, endTime and startTime are read with getLong, so one entry missing any of
            // them throws JSONException and the whole response is lost. oriStart and parentId are
            // optional and default to 0.
            bean.confId = object.getLong("eventId");
            bean.endTime = object.getLong("endTime");
            bean.originalStart = object.optLong("oriStart");
            bean.parentId = object.optLong("parentId");
            bean.startTime = object.getLong("startTime");
            // A missing or zero parentId means the event is its own parent. For example, eventId
            // 42 with no parentId gets parentId 42, so grouping by parentId puts it with its own
            // occurrences.
            if (bean.parentId == 0) {
                bean.parentId = bean.confId;
            }
            briefBeanList.add(bean);
        }
        Collections.sort(briefBeanList);
        briefResponse.briefs = briefBeanList;
        return briefResponse;
    }

    /**
     * Here data is a string holding a JSON object with the iCalendar text under "icalendar" and a
     * page count under "pagecount". The result has code 0, the parsed conferences as body and the
     * page count string as extra. Empty or null data gives an empty list and no extra.
     */
    public ReturnMessage parseIcalendarResponse(JSONObject jsonObject) throws JSONException, ParserException {
    	ReturnMessage outcome = new ReturnMessage(0);
    	List<Conference> lsConf = new ArrayList<Conference>(0);
        String data = jsonObject.getString("data");
        if (TextUtils.isEmpty(data) || "null".equals(data)) {
        	outcome.body = lsConf;
        } else {
            try {
                // Only IOException is caught. A data string that is not a JSON object, or one
                // without an "icalendar" key, throws JSONException straight to the caller.
                JSONObject dataJson = new JSONObject(data);
                String icalendar = dataJson.get("icalendar").toString();
                String pagecount = dataJson.optString("pagecount");
                // Passes false as the second argument, while parseIcalendarList passes true for
                // raw iCalendar data.
                lsConf = CalendarSync.parseIcalendarText(icalendar, false);
                outcome.extra = pagecount;
                outcome.body = lsConf;
            } catch (IOException e) {
                throw new ParserException("", 0, e);
    		}
        }
        return outcome;
    }

    /**
     * Copies the fields of data into a ConferenceTime. The response must carry a data object:
     * optJSONObject returns null otherwise and the first read throws NullPointerException.
     * conferenceTitle goes to title, confTitle goes to confTitle, and the confSummary text goes to
     * remark.
     */
    public ConferenceTime parseConfDetail(JSONObject jsonObject) throws JSONException {
        ConferenceTime conferenceTime = new ConferenceTime();
        JSONObject data = jsonObject.optJSONObject("data");
        conferenceTime.eventId = data.optInt("eventid");
        conferenceTime.summaryId = data.optInt("summaryId");
        conferenceTime.groupId = data.optInt("groupId");
        conferenceTime.title = data.optString("conferenceTitle");
        conferenceTime.confTitle = data.optString("confTitle");
        conferenceTime.createTime = data.optLong("createTime");
        conferenceTime.updateTime = data.optLong("updateTime");
        conferenceTime.ownerId = data.optInt("creator");
        conferenceTime.remark = data.optString("confSummary");
        conferenceTime.startTime = data.optLong("confStartTime");
        return conferenceTime;
    }

    /**
     * Returns an empty list when data is absent or not an array. Each entry is logged and becomes
     * a ConfSummary, whose type value sets the status that picks which extras are parsed.
     * createTime and updateTime are read with optInt, so they hold whatever fits in an int.
     */
    public List<ConfSummary> parseConfSummaryList(JSONObject jsonObject) throws JSONException {
        List<ConfSummary> resultList;
        // optJSONArray returns null both when the key is missing and when the value is not an
        // array, and both cases lead to zero iterations.
        JSONArray jsonArray = jsonObject.optJSONArray("data");
        int length = 0;
        if (jsonArray == null) {
            length = 0;
        } else {
            length = jsonArray.length();
        }
        resultList = new ArrayList<ConfSummary>(length);
        for (int i = 0; i < length; i++) {
            JSONObject jsonObject1 = jsonArray.optJSONObject(i);
            LogUtil.info(logTag, jsonObject1.toString());
            ConfSummary confSummary = new ConfSummary();
            confSummary.eventId = jsonObject1.optInt("eventId");
            confSummary.conferenceId = jsonObject1.optInt("conferenceId");
            confSummary.summaryId = jsonObject1.optInt("summaryId");
            confSummary.groupId = jsonObject1.optInt("groupId");
            confSummary.createTime = jsonObject1.optInt("createTime");
            confSummary.lastUpdateTime = jsonObject1.optInt("updateTime");
            confSummary.operatorId = jsonObject1.optInt("creator");
            confSummary.status = jsonObject1.optInt("type");
            // Pending and closed summaries carry video info in extrasInfo, while active and done
            // summaries carry a document there (one without it is left out: the list shows and
            // opens its document). Other types get neither.
            if (confSummary.isStatusPending() || confSummary.isStatusClosed()) {
                confSummary.subject = jsonObject1.optString("confTitle");
                try {
                	if (!TextUtils.isEmpty(confSummary.subject)) {
                		// URL-decoding as UTF-8 turns percent escapes and plus signs into text:
                		// "Q3%20Plan" becomes "Q3 Plan" and "a+b" becomes "a b". If decoding
                		// fails, the exception is printed and the raw title is kept.
                		confSummary.subject = URLDecoder.decode(confSummary.subject, "utf-8");
                	}
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                // Pending or closed entries without extrasInfo are still added to the list; they
                // just have no video info.
                JSONObject jsonObject2 = jsonObject1.optJSONObject("extrasInfo");
                if (jsonObject2 != null) {
                    ConfVideoInfo confVideoInfo = parseVideoInfo(jsonObject2);
                    // The video object gets the summary's decoded title and ids, so it carries
                    // enough to be shown without the summary.
                    confVideoInfo.title = confSummary.subject;
                    confVideoInfo.conferenceId = confSummary.conferenceId;
                    confVideoInfo.eventId = confSummary.eventId;
                    confVideoInfo.confStartTime = confSummary.startTime;
                    confSummary.videoInfo = confVideoInfo;
                } else {
                    LogUtil.warn(logTag, "parseConfSummaryListResponse extrasInfo is null");
                }
            } else if (confSummary.isStatusActive() || confSummary.isStatusDone()) {
                JSONObject extrasInfo = jsonObject1.optJSONObject("extrasInfo");
                if (extrasInfo != null) {
                    // parseDocumentInfo's JSONException is not caught here, so it aborts the whole
                    // list.
                    confSummary.document = parseDocumentInfo(extrasInfo);
                } else {
                    LogUtil.warn(logTag, "parseConfSummaryListResponse extrasInfo is null");
                    continue;
                }
            }
            resultList.add(confSummary);
        }
        // Logs the raw array length, which includes entries dropped for lacking extrasInfo, so it
        // can be larger than the returned list.
        LogUtil.info(logTag, "parseConfSummaryListResponse->size of summarys: %d", length);
        return resultList;
    }

    // ------会议室相关接口-----
    public ReturnMessage parseRoomList(JSONObject jsonObject) throws JSONException, ParserException {
        // data is read with optString, so a missing key gives an empty string and an empty room
        // list instead of an exception. The data string holds a JSON object with a "room" array
        // and an optional "lastApprovalRoom". Any failure while parsing it, runtime ones included,
        // becomes a ParserException and no partial list is returned. The result code is always 0.
        ReturnMessage result = new ReturnMessage(0);

        // Stays 0 when there is no lastApprovalRoom; the null check at the match keeps a room
        // whose id is 0 from being marked in that case.
        long lastApprovalRoomId = 0;
        JSONObject object = null;
        JSONObject lastApprovalRoom = null;
        JSONArray roomArray = null;
        ConferenceRoomInfo roomInfo = null;
        List<ConferenceRoomInfo> roomList = new ArrayList<ConferenceRoomInfo>();
        String data = jsonObject.optString("data");
        // Set before parsing so that empty or null data still returns an empty list as the body.
        result.body = roomList;
        if (!TextUtils.isEmpty(data) && !"null".equals(data)) {
            try {
                JSONObject dataJson = new JSONObject(data);
                roomArray = dataJson.optJSONArray("room");
                lastApprovalRoom = dataJson.optJSONObject("lastApprovalRoom");
                if (lastApprovalRoom != null) {
                    lastApprovalRoomId = lastApprovalRoom.optInt("roomId");
                }
                if (roomArray != null) {
                    for (int i = 0; i < roomArray.length(); i++) { // 会议室信息
                        object = roomArray.optJSONObject(i);
                        // A room object is created for every index, but only non-null entries with
                        // a valid id reach the list.
                        roomInfo = new ConferenceRoomInfo();
                        if (object != null) {
                            // The -1 default marks a missing or non-numeric roomId, and such rooms
                            // are skipped. A room whose id is 0 is kept.
                            roomInfo.roomId = object.optInt("roomId", -1);
                            if (roomInfo.roomId < 0) {
                                continue;
                            }
                            roomInfo.status = object.optInt("status");
                            roomInfo.roomNote = object.optString("roomNote");
                            roomInfo.roomName = object.optString("roomName");
                            roomInfo.roomStatus = object.optInt("roomStatus");
                            roomInfo.rank = object.optInt("roomCapacity");
                            roomInfo.roomCity = object.optString("roomCity");
                            roomInfo.roomLocation = object.optString("roomLocation");
                            roomInfo.roomLogoUrl = object.optString("roomLogoUrl");
                            roomInfo.roomFloor = object.optInt("roomFloor");
                            roomInfo.approvalType = object.optInt("roomApprovalType");
                            roomInfo.approvalType = object.optInt("roomApprovalType");
                            roomInfo.roomType = object.optInt("roomType");
                            roomInfo.roomTrial = object.optInt("roomTrial");
                            // read by ConferenceRoomInfo.isUnavailable, which drops a room never bound (0) or offline
                            roomInfo.authStatus = object.optInt("authStatus");
                            roomInfo.connectStatus = object.optInt("connectStatus");
                            
                            roomInfo.roomName.contains("远程视频会议室01（虚拟）");
                            roomInfo.roomName.contains("远程视频会议室02（虚拟）");
                            roomInfo.roomName.contains("专享");
                            // Rooms that isRemote reports as remote get their name replaced by
                            // localizeName using the application context.
                            if (roomInfo.isRemote()) {
                            	roomInfo.roomName = roomInfo.localizeName(MyApplication.getAppContext(), roomInfo.roomName);
                            }
                            // At most one room id matches lastApprovalRoom, but every room entry
                            // carrying that id is flagged.
                            if (lastApprovalRoom != null && lastApprovalRoomId == roomInfo.roomId) {
                                roomInfo.lastApproved = true;
                            }
                            JSONArray equipArr = object.optJSONArray("equip");
                            if (equipArr != null) {
                                ConferenceRoomInfo.DeviceInfoBean deviceInfoBean;
                                JSONObject deviceInfo;
                                JSONObject deviceTypeInfo;
                                for (int j = 0; j < equipArr.length(); j++) { // 会议室设备列表
                                    deviceInfo = equipArr.optJSONObject(j);
                                    if (deviceInfo == null)
                                        continue;
                                    // Device beans are inner-class instances bound to this room
                                    // through roomInfo.new.
                                    deviceInfoBean = roomInfo.new DeviceInfoBean();
                                    // As with rooms, a missing equipId becomes -1 and the device
                                    // is skipped. An equipType that is absent leaves typeId and
                                    // typeName at their defaults.
                                    deviceInfoBean.equipId = deviceInfo.optInt("equipId", -1);
                                    if (deviceInfoBean.equipId < 0) {
                                        continue;
                                    }
                                    deviceInfoBean.equipName = deviceInfo.optString("equipName");
                                    deviceInfoBean.equipNote = deviceInfo.optString("equipNote");
                                    deviceInfoBean.equipStatus = deviceInfo.optInt("equipStatus");
                                    deviceInfoBean.equipLogoUrl = deviceInfo.optString("equipLogoUrl");
                                    deviceInfoBean.equipLabel = deviceInfo.optString("equipLabel");
                                    deviceTypeInfo = deviceInfo.optJSONObject("equipType");
                                    if (deviceTypeInfo != null) {
                                        deviceInfoBean.typeId = deviceTypeInfo.optInt("typeId");
                                        deviceInfoBean.typeName = deviceTypeInfo.optString("typeName");
                                    }
                                    // Marks devices that came from the server, as opposed to beans
                                    // that were built but never filled in.
                                    deviceInfoBean.valid = true;
                                    roomInfo.deviceList.add(deviceInfoBean);
                                }
                            }

                            JSONArray managerArr = object.optJSONArray("manager");
                            if (managerArr != null) {
                                ConferenceRoomInfo.ManagerInfoBean managerInfoBean;
                                JSONObject managerInfo;
                                for (int j = 0; j < managerArr.length(); j++) {
                                    managerInfo = managerArr.optJSONObject(j);
                                    if (managerInfo == null)
                                        continue;

                                    managerInfoBean = roomInfo.new ManagerInfoBean();
                                    // Manager entries keep the order of the array. A missing
                                    // userId becomes 0 and is not filtered.
                                    managerInfoBean.userId = managerInfo.optInt("userId");
                                    managerInfoBean.name = managerInfo.optString("name");
                                    roomInfo.managerList.add(managerInfoBean);
                                }
                            }

                            JSONArray approvalArr = object.optJSONArray("approval");
                            if (approvalArr != null) {
                                JSONObject approvalInfo;
                                // Each approval entry overwrites the same three room fields, so
                                // the last object in the array wins. For example, with approvals
                                // [A, B] the room keeps B's applicant and status.
                                for (int j = 0; j < approvalArr.length(); j++) {
                                    approvalInfo = approvalArr.optJSONObject(j);
                                    if (approvalInfo == null)
                                        continue;
                                    roomInfo.applyUserId = approvalInfo.optInt("applyUserId");
                                    roomInfo.approvalStatus = approvalInfo.optInt("approvalStatus");
                                    roomInfo.applyName = approvalInfo.optString("applyName");
                                }
                            }
                            roomList.add(roomInfo);
                        }
                    }
                }
                result.body = roomList;
            } catch (Exception e) {
                throw new ParserException("", 0, e);
            }
        }
        return result;
    }
    
    /**
     * 获取接入码
     *
     * @param jsonObject
     * @return
     * @throws JSONException
     */
    public String parseAccessNo(JSONObject jsonObject) throws JSONException {
        // Returns accessno from the first element of the data array, or an empty string when that
        // key is missing. Throws JSONException for a null response, a missing data array or an
        // empty one.
        if (jsonObject != null) {
            JSONArray jsonArr = jsonObject.getJSONArray("data");
            return jsonArr.getJSONObject(0).optString("accessno");
        } else {
            throw new JSONException("The value of data property in json is null");
        }
    }

    /**
     * Returns null when there is no data object. Otherwise it returns a CalendarEventInfo built
     * with true, holding the raw bindingData string as eventJson, resId as accountId, and userId,
     * which is 0 when absent.
     */
    public CalendarEventInfo parseBindingInfo(JSONObject response) throws JSONException {
        CalendarEventInfo eventInfo = null;
        JSONObject data = response.optJSONObject("data");
        if (data != null) {
            eventInfo = new CalendarEventInfo(true);
            eventInfo.eventJson = data.optString("bindingData");
            eventInfo.accountId = data.optString("resId");
            eventInfo.userId = data.optInt("userId");
        }
        return eventInfo;
    }

	/**
	 * Returns null, not an empty array, when data is missing or empty. Otherwise the result has
	 * one EventSyncInfo per element at the same index, with absent ids and dates as 0.
	 */
	public EventSyncInfo[] parseSyncEvents(JSONObject response) throws JSONException {
		EventSyncInfo[] eventSyncInfos = null;
		JSONArray jsonArray = response.optJSONArray("data");
		if (jsonArray != null && jsonArray.length() > 0) {
			eventSyncInfos = new EventSyncInfo[jsonArray.length()];
			EventSyncInfo eventSyncInfo = null;
			JSONObject jsonObject = null;
			String externalId = null;
			for (int i = 0; i < jsonArray.length(); i++) {
				jsonObject = jsonArray.optJSONObject(i);
				long eventId = jsonObject.optLong("eventId");
				long lastSyncDate = jsonObject.optLong("lastSyncDate");
				externalId = jsonObject.optString("externalId");
	            // A JSON null externalId comes back from optString as the text null. It is turned
	            // back into a Java null in any letter case, so "NULL" also becomes null.
	            if(externalId != null && "null".equalsIgnoreCase(externalId)){
	                externalId = null;
	            }
				eventSyncInfo = new EventSyncInfo(lastSyncDate, externalId, eventId);
				eventSyncInfos[i] = eventSyncInfo;
			}
		}
		return eventSyncInfos;
	}

    /**
     * 解析日程列表
     *
     * @param jsonObject
     * @return
     * @throws JSONException
     */
    public ReturnMessage parseIcalendarList(JSONObject jsonObject) throws JSONException, ParserException {
        // Unlike parseIcalendarResponse, data here is the iCalendar text itself, parsed with true
        // as the second flag, and no page count is set. Empty or null data gives an empty list.
        ReturnMessage outcome = new ReturnMessage(0);
    	List<Conference> lsConf = new ArrayList<Conference>(0);
        String data = jsonObject.optString("data");
        if (!TextUtils.isEmpty(data) && !"null".equals(data)) {
            try {
                lsConf = CalendarSync.parseIcalendarText(data, true);
                outcome.body = lsConf;
            } catch (IOException e) {
                throw new ParserException("", 0, e);
    		}
        } else {
        	outcome.body = lsConf;
        }
        return outcome;
    }

    /**
     * data must be present, or getString throws. The text null gives an empty list. Otherwise data
     * holds an object whose "owner" string and "other" array are both required. Only the ids in
     * "other" are returned, in order, and a non-numeric entry becomes 0.
     */
    public List<Integer> parseMemberIds(JSONObject jsonObject) throws JSONException {
        List<Integer> memberIds = new ArrayList<Integer>();
        String data = jsonObject.getString("data");
        LogUtil.debug(logTag, "return data -> %s", data.toString());
        if (data != null && !data.equals("null")) {
			JSONObject object = new JSONObject(data);
			String ownerId = object.getString("owner");// 会议主持人Id
			if (!TextUtils.isEmpty(ownerId) && TextUtils.isDigitsOnly(ownerId)) {
				Integer.parseInt(ownerId);
			}

			JSONArray other = object.getJSONArray("other");// 会议参会人Id
			for (int i = 0; i < other.length(); i++) {
				int id = other.optInt(i);
				memberIds.add(id);
			}

			// 参会人列表中是否允许外部用户的标识
			String FROM_SERVER = "other_allow_external";
			HashMap<Integer, Integer> extendInfo = new HashMap<Integer, Integer>();
			JSONArray otherAllowExternal = object.optJSONArray(FROM_SERVER);
			// The flags only line up with member ids by position, so they are stored only when
			// both arrays have the same length. Otherwise the map in SessionManager3 is left as it
			// was.
			if (otherAllowExternal != null && otherAllowExternal.length() == other.length()) {
				for (int i = 0; i < otherAllowExternal.length(); i++) {
					int has_allow_external = otherAllowExternal.optInt(i);
					// Maps each member id to its flag. For example, other [5, 9] with flags [1, 0]
					// gives {5=1, 9=0}. A duplicate id keeps the flag of its last position.
					extendInfo.put(memberIds.get(i), has_allow_external);
				}
				SessionManager3.getInstance().setAllowExternalMap(extendInfo);
			}
		}

        return memberIds;
    }

    /**
     * 获取路线信息
     *
     * @param jsonObject
     * @return
     * @throws JSONException
     */
    public ReturnMessage parseRouteInfo(JSONObject jsonObject) throws JSONException, ParserException {
        // The body stays null when data is empty or the text null, so callers must check it.
        // Missing coordinates default to 0, descriptions to the empty string and duration to 0.
        // Any failure, including a data string that is not a JSON object, becomes a
        // ParserException.
        ReturnMessage outcome = new ReturnMessage(0);
        String data = jsonObject.getString("data");
        if (!TextUtils.isEmpty(data) && !"null".equals(data)) {
            try {
            	JSONObject json = new JSONObject(data);
            	LocationInfo addressRoute = new LocationInfo();
            	addressRoute.originDesc = json.optString("originDesc", "");
            	addressRoute.originLat = json.optDouble("originLat", 0);
            	addressRoute.originLng = json.optDouble("originLng", 0);
            	addressRoute.destDesc = json.optString("destDesc", "");
            	addressRoute.destLat = json.optDouble("destLat", 0);
            	addressRoute.destLng = json.optDouble("destLng", 0);
            	addressRoute.duration = json.optLong("duration", 0);
                outcome.body = addressRoute;
            } catch (Exception e) {
                throw new ParserException("", 0, e);
            }
        }
        return outcome;
    }

    /**
     * Reads top-level "attendInfo" and "eventInfo" objects rather than data, and either may be
     * absent. pcode and the profile's display name, email and id come from attendInfo. The
     * conference id and host id come from eventInfo.
     */
    public ConfJoinInfo parseAttendInfo(JSONObject jsonObject) throws JSONException {
        ConfJoinInfo confInfo = new ConfJoinInfo();
        JSONObject attendInfo = jsonObject.optJSONObject("attendInfo");
        JSONObject profile = null;
        if (attendInfo != null) {
            confInfo.pcode = attendInfo.optString("pcode");
            profile = attendInfo.optJSONObject("profile");
            if (profile != null) {
                confInfo.uname = profile.optString("displayName");
                confInfo.wemail = profile.optString("email");
                confInfo.wuserId = profile.optInt("id");
            }
        }
        JSONObject eventInfo = jsonObject.optJSONObject("eventInfo");
        if (eventInfo != null) {
            confInfo.conferenceId = eventInfo.optString("conferenceId");
            confInfo.hostId = eventInfo.optInt("hostId");
            // When confHostId is set and the joining user is the host, the user id is replaced.
            // For example, profile id 100, hostId 100 and confHostId 7 give wuserId 7. Without a
            // profile, wuserId stays 0, so the swap also happens when hostId is missing or 0.
            int confHostId = eventInfo.optInt("confHostId", 0);
            if (confHostId != 0 && confInfo.hostId == confInfo.wuserId) {
                confInfo.wuserId = confHostId;
            }
            // The two pcodes are read only when attendInfo has no profile.
            if (profile == null) {
                confInfo.pcode1 = eventInfo.optString("pcode1");
                confInfo.pcode2 = eventInfo.optString("pcode2");
                confInfo.hostId = eventInfo.optInt("hostId");
            }
        }
        return confInfo;
    }

    /**
     * data must be a number or a numeric string; getInt throws JSONException for anything else or
     * when data is missing.
     */
    public int parseStatusCode(JSONObject jsonObject) throws JSONException {
        int statusCode = jsonObject.getInt("data");
        return statusCode;
    }

    /**
     * Packs three flags in a fixed order, [hasPassword, isValid, mayJoin], so callers index by
     * position. A missing flag is 0, but a missing data object throws.
     */
    public int[] parseRoomPermissions(JSONObject jsonObject) throws JSONException {
        JSONObject data = jsonObject.getJSONObject("data");
        int hasPassword = data.optInt("hasPassword");
        int isValid = data.optInt("isValid");
        int mayJoin = data.optInt("mayJoin");
        int[] perms = new int[]{hasPassword, isValid, mayJoin};
        return perms;
    }

    /**
     * Same contract as parseStatusCode: the 0 set first is always overwritten or an exception is
     * thrown.
     */
    public int parseCountValue(JSONObject jsonObject) throws JSONException {
        int countValue = 0;
        countValue = jsonObject.getInt("data");
        return countValue;
    }

    /**
     * Strict parse: every field is read with a get method, so one entry that is not an object or
     * lacks any field throws JSONException and no list is returned. Titles and remarks go through
     * TextHelper.decodeText.
     */
    public List<VideoRoom> parseVideoRooms(JSONObject jsonObject) throws JSONException {
        List<VideoRoom> roomList;
        JSONArray datas = jsonObject.getJSONArray("data");
        roomList = new ArrayList<VideoRoom>(datas.length());
        for (int i = 0; i < datas.length(); i++) {
            VideoRoom videoRoom = new VideoRoom();
            JSONObject data = datas.getJSONObject(i);
            videoRoom.roomId = data.getString("roomId");
            videoRoom.confName = TextHelper.decodeText(data.getString("roomTitle"));
            videoRoom.startTime = data.getLong("startTime");
            videoRoom.endTime = data.getLong("endTime");
            videoRoom.defaultAttendsVisible = data.getInt("defaultAttendsVisible");
            videoRoom.defaultAttendsJoin = data.getInt("defaultAttendsJoin");
            videoRoom.isSetPassword = data.getInt("isSetPassword");
            videoRoom.roomPassword = data.getString("roomPassword");
            videoRoom.hosterId = data.getInt("roomHostId");
            videoRoom.orgId = data.getInt("orgId");
            videoRoom.remarks = TextHelper.decodeText(data.getString("remarks"));
            videoRoom.confIdText = data.getString("conferenceId");
            videoRoom.pcode1 = data.getString("pcode1");
            videoRoom.pcode2 = data.getString("pcode2");
            videoRoom.billingCodeText = data.getString("billingCode");

            JSONArray attendLists = data.optJSONArray("attendLists");
            // partIds is set only when attendLists has entries; otherwise it keeps its default.
            // Each attendee entry must be an int or getInt throws.
            if (attendLists != null && attendLists.length() > 0) {
                int[] attendArray = new int[attendLists.length()];
                for (int j = 0; j < attendLists.length(); j++) {
                    attendArray[j] = attendLists.getInt(j);
                }
                videoRoom.partIds = attendArray;
            }
            roomList.add(videoRoom);
        }
        return roomList;
    }
/**
 * 	解析忙闲信息
 * @param userIds
 * @param roomIds
 * @param equipIds
 * @param jsonObject
 * @return
 */
    public ReturnMessage parseBusyInfo(List<Integer> userIds, List<Long> roomIds, List<Long> equipIds, JSONObject jsonObject) throws JSONException, ParserException {
        // data must be present and, unless it is empty or the text null, must be a JSON object.
        // Each busy list in it is keyed by id written as decimal text. Only the ids the caller
        // passes are looked up, and an id with no array there is left out of its map rather than
        // given an empty list. The body map gets "user", "room" and "equip" entries only when the
        // response list and the id list are both non-null. Any failure becomes a ParserException.
        ReturnMessage outcome = new ReturnMessage(0);
        Map<String, Object> eventMap = new HashMap<String, Object>();
        String data = jsonObject.getString("data");
        if (!TextUtils.isEmpty(data) && !"null".equals(data)) {
            try {
                JSONObject json = new JSONObject(data);
                /**
                 * 解析人员信息
                 */
                JSONObject userBusyList = json.optJSONObject("userBusyList");
                List<ConferenceRecord> conferenceList = null;
                JSONArray scheduleTimeList = null;
                Map<Object, Object> busyListInfo = null;
                // 参会人员ID
                Integer userId = 0;
                if (userBusyList != null && userIds != null) {
                    busyListInfo = new HashMap<Object, Object>();
                    for (int i = 0, len = userIds.size(); i < len; i++) {
                        userId = userIds.get(i);
                        // 获取参会人的忙时信息
                        scheduleTimeList = userBusyList.optJSONArray("" + userId);
                        if (scheduleTimeList == null)
                            continue;
                        conferenceList = new ArrayList<ConferenceRecord>(); // 有安排的时间信息
                        for (int j = 0, len2 = scheduleTimeList.length(); j < len2; j++) {
                            JSONObject scheduleObject = scheduleTimeList.optJSONObject(j);
                            if (scheduleObject == null)
                                continue;
                            ConferenceRecord confEvent = new ConferenceRecord();
                            // A missing start or end time is stored as -1, not 0.
                            confEvent.startTime = (scheduleObject.optLong("startTime", -1));
                            confEvent.endTime = (scheduleObject.optLong("endTime", -1));
                            conferenceList.add(confEvent);
                        }
                        // User maps are keyed by Integer, while room and equipment maps are keyed
                        // by Long, so lookups must use the same boxed type; a Long 12 does not
                        // find an Integer 12.
                        busyListInfo.put(userId, conferenceList);
                    }
                    eventMap.put("user", busyListInfo);
                }
                /**
                 * 解析会议室信息
                 */
                JSONObject roomBusyList = json.optJSONObject("roomBusyList");
                if (roomBusyList != null && roomIds != null) {
                    // A new map is made for each section, so the shared variable does not mix
                    // users, rooms and devices.
                    busyListInfo = new HashMap<Object, Object>();
                    JSONArray roomAttendArr = null;
                    JSONObject attendObj = null;
                    for (int i = 0, len = roomIds.size(); i < len; i++) {
                        Long roomId = roomIds.get(i);
                        // 获取会议室的忙时信息
                        roomAttendArr = roomBusyList.optJSONArray("" + roomId);
                        if (roomAttendArr == null)
                            continue;
                        conferenceList = new ArrayList<ConferenceRecord>(); // 有安排的时间信息
                        for (int j = 0, len2 = roomAttendArr.length(); j < len2; j++) {
                            attendObj = roomAttendArr.optJSONObject(j);
                            if (attendObj == null)
                                continue;
                            ConferenceRecord confEvent = new ConferenceRecord();
                            confEvent.startTime = (attendObj.optLong("startTime", -1));
                            confEvent.endTime = (attendObj.optLong("endTime", -1));
                            confEvent.eventId = (attendObj.optLong("eventId", -1));
                            confEvent.hostId = (attendObj.optLong("hostId", -1));
                            // Only room records carry applyId, which defaults to 0. Their eventId
                            // and hostId default to -1 like the times.
                            confEvent.applyId = (attendObj.optLong("applyId"));
                            conferenceList.add(confEvent);
                        }
                        busyListInfo.put(roomId, conferenceList);
                    }
                    eventMap.put("room", busyListInfo);
                }
                /**
                 * 解析设备信息
                 */
                JSONObject equipBusyList = json.optJSONObject("equipBusyList");
                if (equipBusyList != null && equipIds != null) {
                    busyListInfo = new HashMap<Object, Object>();
                    JSONArray equipAttendArr = null;
                    JSONObject equipAttendObj = null;

                    for (int i = 0, len = equipIds.size(); i < len; i++) {
                        Long equipId = equipIds.get(i);
                        // 获取设备的忙时信息
                        equipAttendArr = equipBusyList.optJSONArray("" + equipId);
                        if (equipAttendArr == null)
                            continue;
                        conferenceList = new ArrayList<ConferenceRecord>(); // 有安排的时间信息
                        for (int j = 0, len2 = equipAttendArr.length(); j < len2; j++) {
                            equipAttendObj = equipAttendArr.optJSONObject(j);
                            if (equipAttendObj == null)
                                continue;
                            ConferenceRecord confEvent = new ConferenceRecord();
                            confEvent.startTime = equipAttendObj.optLong("startTime", -1);
                            confEvent.endTime = equipAttendObj.optLong("endTime", -1);
                            confEvent.eventId = equipAttendObj.optLong("eventId", -1);
                            // Equipment records carry eventId and hostId but no applyId.
                            confEvent.hostId = equipAttendObj.optLong("hostId", -1);
                            conferenceList.add(confEvent);
                        }
                        busyListInfo.put(equipId, conferenceList);
                    }
                    eventMap.put("equip", busyListInfo);
                }
                outcome.body = eventMap;
            } catch (Exception e) {
                throw new ParserException("", 0, e);
            }
        } else {
            // Empty or null data still yields an empty map as the body, so the body is never null
            // here.
            outcome.body = eventMap;
        }
        return outcome;
    }

    /**
     * @Description: 我的审批列表的解析接口
     *
     * @param jsonObject
     * @return 正确返回时获取的数据
     * @throws JSONException
     */
    public List<ApprovalRecord> parseApprovalRecords(JSONObject jsonObject) throws JSONException {
        // Returns null, not an empty list, when data is missing, not an array or empty. Each
        // element must be an object, since getJSONObject throws otherwise. Missing fields default
        // to 0 or the empty string, and timestamp is read with optInt.
        JSONArray jsonArray = jsonObject.optJSONArray("data");
        if (jsonArray == null || jsonArray.length() <= 0) {
            return null;
        }
        List<ApprovalRecord> approvalRecords = new ArrayList<ApprovalRecord>(jsonArray.length());
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObj = jsonArray.getJSONObject(i);
            ApprovalRecord approvalRecord = new ApprovalRecord();
            approvalRecord.recordId = jsonObj.optInt("recordId");// 记录id
            approvalRecord.initiateName = jsonObj.optString("initiateName");// 发起人
            approvalRecord.initiateUserId = jsonObj.optInt("initiateUserId");// 发起人id
            approvalRecord.userId = jsonObj.optInt("userId");// 用户id
            approvalRecord.siteId = jsonObj.optInt("siteId");// 站点id
            approvalRecord.type = jsonObj.optInt("type");// 消息类型
            approvalRecord.opType = jsonObj.optInt("opType");// 操作类型
            approvalRecord.status = jsonObj.optInt("status");// 处理状态
            approvalRecord.eventId = jsonObj.optInt("eventId");// 会议id
            approvalRecord.roomId = jsonObj.optInt("roomId");// 会议室id
            approvalRecord.roomName = jsonObj.optString("roomName");// 会议室名称
            approvalRecord.approvalStatus = jsonObj.optInt("approvalStatus");// 审批结果
            approvalRecord.timestamp = jsonObj.optInt("timestamp");// 消息时间
            approvalRecords.add(approvalRecord);
        }
        return approvalRecords;
    }
}
