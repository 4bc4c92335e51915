/*
 * Wraps the conference, summary, room, approval-record, calendar-sync and trip-reminder endpoints
 * behind one lazily created singleton. Each call resolves its URL through Constants2 (or, in one
 * case, from a base the caller passes in) and builds a JSON body, either through the shared
 * ConfJsonPacker or inline. The shared HttpSender sends it, and the call reads the reply's code.
 * On success the data is converted through the shared ConferenceJsonParser or parsed inline. The
 * three collaborators are created once and reused by every call, and no method writes per-call
 * state to fields. Body types vary with the outcome, so callers must read errorCode before casting
 * body.
 */
package com.sellelor.uc.conf.parser;

import android.text.TextUtils;

import com.sellelor.uc.activity.conf.ConferenceRoomInfo;
import com.sellelor.uc.api.HttpSender;
import com.sellelor.uc.api.JsonRequest;
import com.sellelor.uc.api.RequestParamBuilder;
import com.sellelor.uc.base.common.CommonErrorHandler;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.biz.conf.ApprovalRecord;
import com.sellelor.uc.biz.conf.ConfCallOutPart;
import com.sellelor.uc.biz.conf.Conference;
import com.sellelor.uc.biz.conf.ConferencePart;
import com.sellelor.uc.biz.conf.LocationInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.fortuna.ical4j.data.ParserException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each public method sends one POST through HttpSender, receives the parsed reply directly, and
 * reports the outcome in a ReturnMessage. Apart from getConferenceList and
 * getConferenceInfoByIds, which let unlisted exceptions through, the methods do not throw. Codes
 * 173, 174 and 179 are set locally. 173 is mostly used for a null reply or an unexpected
 * exception, 174 for JSON errors and 179 for calendar parse errors, but several methods depart
 * from that mapping. Only some methods pass failing server codes through normalizeErrorCode.
 */
public class ConferenceApiClient
{
    /**
     * Tag passed to every LogUtil call in this class.
     */
    private final static String TAG = "c";
    /**
     * Shared sender that performs each request; every method treats a null return from it as a
     * failed exchange.
     */
    private HttpSender requester;
    /**
     * Builds most request bodies; methods that need only a few fields build their JSONObject
     * inline instead.
     */
    private ConfJsonPacker paramsBuilder;
    /**
     * Turns successful replies into body objects; several of its methods return a whole
     * ReturnMessage that replaces the caller's own, code included.
     */
    private ConferenceJsonParser responseParser;
    /**
     * Declared volatile so that a thread seeing a non-null reference also sees the constructor's
     * field writes, which the double-checked test in getInstance relies on.
     */
    private static volatile ConferenceApiClient instance = null;

    /**
     * Lazily creates the single instance with double-checked locking. The unsynchronized first
     * test keeps later calls lock-free, and the second test inside the lock stops two threads that
     * both saw null from each building a client.
     */
    public static ConferenceApiClient getInstance()
    {
        if (ConferenceApiClient.instance == null)
        {
            synchronized (ConferenceApiClient.class)
            {
                if (ConferenceApiClient.instance == null)
                {
                    ConferenceApiClient.instance = new ConferenceApiClient();
                }
            }
        }
        return ConferenceApiClient.instance;
    }

    /**
     * Private so that getInstance is the only way to obtain a client; the collaborators are
     * created here once and shared by every request made through the singleton.
     */
    private ConferenceApiClient()
    {
        requester = HttpSender.getInstance();
        paramsBuilder = new ConfJsonPacker();
        responseParser = new ConferenceJsonParser();
    }

    /**
     * Queries the conference list for a time window, handing all seven arguments to packConfQuery
     * unchanged. On success the ReturnMessage from parseIcalendarResponse replaces the local one,
     * so its code and body are the parser's. Only JSONException and ParserException are caught, so
     * any runtime exception from packing, sending or parsing reaches the caller.
     */
    public ReturnMessage getConferenceList(int userID, long startTimestamp, long endTimestamp, int openFlag, int maxCount, long CreateDateStart, boolean isSelect)
    {
        ReturnMessage result = new ReturnMessage();
        // 填充URL
        String url = Constants2.getUniformRsUrl("/conference/getConferenceList", true);

        try
        {
            // 填充参数
            JSONObject jsonParams = paramsBuilder.packConfQuery(userID, startTimestamp, endTimestamp, openFlag, maxCount, CreateDateStart, isSelect);

            JsonRequest req = new JsonRequest(url, jsonParams, "POST");
            JSONObject jsonObj = requester.sendRequest(req);
            if (null != jsonObj)
            {
                // getInt throws JSONException when "code" is missing or not numeric, so a reply
                // without a code ends as 174 rather than being read as 0.
                result.errorCode = jsonObj.getInt("code");
                if (result.isSuccess())
                {
                    /****** 解析数据 ******/
                    result = responseParser.parseIcalendarResponse(jsonObj);
                }
                else
                {
                    // Failing server codes go through normalizeErrorCode, so callers see the
                    // mapped value rather than the server's raw one.
                    result.errorCode = CommonErrorHandler.normalizeErrorCode(result.errorCode);
                }
            }
            else
            {
                result.errorCode = 173;
                LogUtil.error(TAG, "requestConfList->response of jsonObj is null!");
            }
        }
        catch (JSONException e)
        {
            result.errorCode = 174;
            LogUtil.error(TAG, "requestConfList->json exception", e);
        }
        catch (ParserException e)
        {
            result.errorCode = 179;
            LogUtil.error(TAG, "requestConfList->icalendar parse exception", e);
        }

        return result;
    }

    /**
     * Fetches the summary list for one event at a given timestamp. optInt reads a missing code as
     * 0. Failing codes are logged together with the whole reply and returned raw, without
     * normalizeErrorCode, and body stays unset in that case.
     */
    public ReturnMessage queryConfSummary(long eventId, long queryTimestamp)
    {
        ReturnMessage result = new ReturnMessage();
        String requestUrl = Constants2.getUniformRsUrl("/confsummary/list", true);
        try
        {
            JSONObject jsonParams = paramsBuilder.packEventTime(eventId, queryTimestamp);
            JsonRequest jsonRequest = new JsonRequest(requestUrl, jsonParams, "POST");
            JSONObject jsonObj = requester.sendRequest(jsonRequest);
            if (null != jsonObj)
            {
                result.errorCode = jsonObj.optInt("code");
                if (result.isSuccess())
                {
                    result.body = responseParser.parseConfSummaryList(jsonObj);
                }
                else
                {
                    LogUtil.error(TAG, "queryConfSummaryByConfId back valus-->" + jsonObj);
                }
            }
            else
            {
                result.errorCode = 173;
                LogUtil.error(TAG, "queryConfSummaryByConfId->response of jsonObj is null!");
            }
        }
        catch (JSONException e)
        {
            result.errorCode = 174;
            LogUtil.error(TAG, "queryConfSummaryByConfId->json exception", e);
        }
        catch (Exception e)
        {
            result.errorCode = 173;
            LogUtil.error(TAG, "queryConfSummaryByConfId->exception", e);
        }

        return result;
    }

    /**
     * Reads the unread record count; the request carries no body. Every exception, a missing code
     * included, becomes 173 here because only Exception is caught.
     */
    public ReturnMessage getUnreadRecordCount()
    {
        ReturnMessage result = new ReturnMessage();
        String requestUrl = Constants2.getUniformAdminUrl("/record/unread");
        try
        {
            JsonRequest jsonRequest = new JsonRequest(requestUrl, null, "POST");
            JSONObject jsonObj = requester.sendRequest(jsonRequest);
            if (null != jsonObj)
            {
                result.errorCode = jsonObj.getInt("code");
                if (result.isSuccess())
                {
                    // Body is set only when "data" is an object, and then holds data.total as an
                    // Integer, 0 when total is absent; a success reply without data leaves body
                    // unset.
                    JSONObject jsonData = jsonObj.optJSONObject("data");
                    if (jsonData != null)
                    {
                        result.body = jsonData.optInt("total");
                    }
                }
                else
                {
                    // A failing code is normalized and body stays unset.
                    result.errorCode = CommonErrorHandler.normalizeErrorCode(result.errorCode);
                }
            }
            else
            {
                result.errorCode = 173;
                LogUtil.error(TAG, "getRecordList->response of jsonObj is null!");
            }
        }
        catch (Exception e)
        {
            result.errorCode = 173;
            LogUtil.error(TAG, "getRecordList->exception: " + e);
        }

        return result;
    }

    /**
     * Sends the fixed body {"type": 1} to the notify endpoint. Any exception, including a missing
     * or non-numeric code, becomes 173.
     */
    public ReturnMessage getNotify()
    {
        ReturnMessage result = new ReturnMessage();
        String requestUrl = Constants2.getUniformAdminUrl("/notify");
        try
        {
            JSONObject data = new JSONObject();
            data.put("type", 1);
            JsonRequest jsonRequest = new JsonRequest(requestUrl, data, "POST");
            JSONObject jsonObj = requester.sendRequest(jsonRequest);
            if (null != jsonObj)
            {
                result.errorCode = jsonObj.getInt("code");
                if (result.isSuccess())
                {
                    // The count comes from parseCountValue, which receives the full reply.
                    result.body = responseParser.parseCountValue(jsonObj);
                }
                else
                {
                    result.errorCode = CommonErrorHandler.normalizeErrorCode(result.errorCode);
                }
            }
            else
            {
                result.errorCode = 173;
                LogUtil.error(TAG, "getRecordList->response of jsonObj is null!");
            }
        }
        catch (Exception e)
        {
            result.errorCode = 173;
            LogUtil.error(TAG, "getRecordList->exception: " + e);
        }

        return result;
    }

    /**
     * Fetches the share list using an empty packed body; on success body holds the result of
     * parseMemberIds. Failing codes are returned raw and leave body unset. Only JSONException is
     * caught, in two places, so exceptions of other types reach the caller.
     */
    public ReturnMessage getShareList()
    {
        ReturnMessage result = new ReturnMessage();
        // 填充URL
        String url = Constants2.getUniformRsUrl("/conference/getShareList", true);

        try
        {
            // 构建JSON对象
            JSONObject jsonParams = paramsBuilder.packEmpty();

            // 发送请求
            JsonRequest req = new JsonRequest(url, jsonParams, "POST");
            JSONObject jsonObj = requester.sendRequest(req);

            if (null != jsonObj)
            {
                // The inner try handles a JSONException from getInt or parseMemberIds; one thrown
                // earlier while packing reaches the outer handler, whose log names that step. Both
                // end as 174.
                try
                {
                    // 解析JSON返回数据
                    result.errorCode = jsonObj.getInt("code");
                    if (result.isSuccess())
                    {
                        result.body = responseParser.parseMemberIds(jsonObj);
                    }
                }
                catch (JSONException e)
                {
                    result.errorCode = 174;
                    LogUtil.error(TAG, "requestShareList->json exception", e);
                }
            }
            else
            {
                result.errorCode = 173;
                LogUtil.error(TAG, "requestShareList->response of jsonObj is null!");
            }
        }
        catch (JSONException e)
        {
            result.errorCode = 174;
            LogUtil.error(TAG, "requestShareList -> pack params error");
        }

        return result;
    }

    /**
     * Lists video rooms for an organisation. The body is built from a one-entry map through
     * RequestParamBuilder rather than through the packer.
     */
    public ReturnMessage getRoomListByOrgId(long orgId)
    {
        ReturnMessage result = new ReturnMessage();
        // 填充URL
        String url = Constants2.getRoomUrl("/listByOrgId");
        Map<String, Object> parameter = new HashMap<String, Object>();
        parameter.put("orgId", orgId);
        try
        {
            // 构建JSON对象
            JSONObject jsonParams = RequestParamBuilder.toJsonObject(parameter);

            // 发送请求
            JsonRequest req = new JsonRequest(url, jsonParams, "POST");
            JSONObject jsonObj = requester.sendRequest(req);

            if (null != jsonObj)
            {
                // 解析JSON返回数据
                result.errorCode = jsonObj.optInt("code", 0);
                // Failing codes are returned raw, without normalization, and body stays unset.
                if (result.isSuccess())
                {
                    result.body = responseParser.parseVideoRooms(jsonObj);
                }
            }
            else
            {
                result.errorCode = 173;
                LogUtil.error(TAG, "requestRoomList->response of jsonObj is null!");
            }
        }
        catch (JSONException e)
        {
            result.errorCode = 174;
            LogUtil.error(TAG, "requestRoomList->json exception.%s", e.toString());
        }
        catch (Exception e)
        {
            result.errorCode = 173;
            LogUtil.error(TAG, "requestRoomList->exception.%s", e.toString());
        }

        return result;
    }

    /**
     * Creates a reserved conference from conf. On success the server-assigned fields are written
     * into the caller's conf object itself, and that same object becomes the body, so the caller's
     * reference is updated in place. On failure body may instead hold a ConferenceRoomInfo
     * describing the conflicting room and equipment.
     */
    public ReturnMessage createReservConference(int createrId, Conference conf)
    {
        ReturnMessage result = new ReturnMessage();
        String requestUrl = Constants2.getUniformRsUrl("/conferencepc3/CreateReservConference_new", true);

        try
        {
            JSONObject jsonParams = paramsBuilder.packCreateConf(createrId, conf);
            JsonRequest jsonRequest = new JsonRequest(requestUrl, jsonParams, "POST");
            JSONObject jsonObj = requester.sendRequest(jsonRequest);
            if (null != jsonObj)
            {
                result.errorCode = jsonObj.optInt("code");
                if (result.isSuccess())
                {
                    // getJSONObject throws when "data" is missing, which gives 174 before any
                    // field of conf is touched. Each opt call falls back to 0 or "" for an absent
                    // key, so a partial reply still completes with zeros; groupId has no explicit
                    // default and also reads as 0.
                    JSONObject confObj = jsonObj.getJSONObject("data");
                    conf.conferenceId = confObj.optInt("conferenceid", 0);
                    conf.hosterPwd = confObj.optString("pcode1", "");
                    conf.confPwd = confObj.optString("pcode2", "");
                    conf.eventId = confObj.optLong("eventid", 0);
                    conf.billingCode = confObj.optInt("billingcode", 0);
                    conf.confHostId = confObj.optInt("confHostId", 0);
                    conf.relateDiscussionId = confObj.optInt("groupId");
                    result.body = conf;
                }
                else
                {
                    // 创建会议失败,返回冲突的会议室信息
                    JSONObject data = jsonObj.optJSONObject("data");
                    // Body is set only when the failure reply carries a "data" object; otherwise
                    // it stays unset and only the raw, unnormalized errorCode reports the failure.
                    if (data != null)
                    {
                        result.body = parseRoomInfo(data);
                    }
                    LogUtil.error(TAG, "requestCreateConf error data:-->" + jsonObj);
                }
            }
            else
            {
                result.errorCode = 173;
                LogUtil.error(TAG, "requestCreateConf->response of jsonObj is null!");
            }
        }
        catch (JSONException e)
        {
            result.errorCode = 174;
            LogUtil.error(TAG, "requestCreateConf->json exception", e);
        }
        catch (Exception e)
        {
            result.errorCode = 173;
            LogUtil.error(TAG, "requestCreateConf->exception", e);
        }

        return result;
    }

    /**
     * Fetches one summary by its id; on success body holds the result of parseConfDetail. A
     * missing code reads as 0 through optInt, and failing codes are returned raw with no log line
     * and no body.
     */
    public ReturnMessage queryConfSummaryInfo(long summaryId)
    {
        ReturnMessage result = new ReturnMessage();
        String requestUrl = Constants2.getUniformRsUrl("/confsummary/viewConfSummary", true);
        try
        {
            JSONObject jsonParams = paramsBuilder.packSummaryId(summaryId);
            JsonRequest jsonRequest = new JsonRequest(requestUrl, jsonParams, "POST");
            JSONObject jsonObj = requester.sendRequest(jsonRequest);
            if (null != jsonObj)
            {
                result.errorCode = jsonObj.optInt("code");
                if (result.isSuccess())
                {
                    result.body = responseParser.parseConfDetail(jsonObj);
                }
            }
            else
            {
                result.errorCode = 173;
                LogUtil.error(TAG, "queryConfSummaryInfo->response of jsonObj is null!");
            }
        }
        catch (JSONException e)
        {
            result.errorCode = 174;
            LogUtil.error(TAG, "queryConfSummaryInfo->json exception", e);
        }
        catch (Exception e)
        {
            result.errorCode = 173;
            LogUtil.error(TAG, "queryConfSummaryInfo->exception", e);
        }

        return result;

    }

    /**
     * 查询GNet客户端类型
     */
    public ReturnMessage getGNetClientType()
    {
        // Asks the server for a client type number, sending no body. A failing code returns at
        // once, raw and unnormalized, with no body.
        ReturnMessage result = new ReturnMessage();
        // 填充URL
        String url = Constants2.getUniformRsUrl("/conference/gnet/client/type", true);

        try
        {
            // 发送请求
            JsonRequest req = new JsonRequest(url, null, "POST");
            JSONObject jsonObj = requester.sendRequest(req);
            if (null == jsonObj)
            {
                result.errorCode = 173;
                LogUtil.error(TAG, "getGNetClientType->response of jsonObj is null!");
                return result;
            }

            // 解析JSON返回数据
            result.errorCode = jsonObj.getInt("code");
            if (!result.isSuccess())
                return result;

            // A fresh ReturnMessage(0) replaces the one holding the server code. From here on the
            // result's code comes from that constructor, not from the reply.
            result = new ReturnMessage(0);

            // data may be an object or a string holding one, since optString renders both as text.
            // A missing field gives "" and a JSON null gives the text "null", so both checks are
            // needed; either way the result keeps the fresh code and no body. For example, data
            // {"clientType": 2} gives body 2.
            String jsonStr = jsonObj.optString("data");
            if (!TextUtils.isEmpty(jsonStr) && !"null".equals(jsonStr))
            {
                // Any failure while reparsing data, a JSONException included, is rewrapped as
                // ParserException. That type is not a JSONException, so the outer handler records
                // 173 rather than 174.
                try
                {
                    JSONObject jsonVer = new JSONObject(jsonStr);
                    result.body = jsonVer.optInt("clientType");
                }
                catch (Exception e)
                {
                    throw new ParserException("", 0, e);
                }
            }

        }
        catch (JSONException e)
        {
            result.errorCode = 174;
            LogUtil.error(TAG, "getGNetClientType->json exception.%s", e.toString());
        }
        catch (Exception e)
        {
            result.errorCode = 173;
            LogUtil.error(TAG, "getGNetClientType->exception.%s", e.toString());
        }

        return result;
    }

    /**
     * Builds a ConferenceRoomInfo from a failure reply's data object: the first "room" entry
     * supplies roomId and roomStatus, and each "equip" entry becomes one DeviceInfoBean. Room
     * entries after the first are ignored. A JSONException is logged and the partly filled object
     * is still returned. A ClassCastException from an entry that is not an object is not caught
     * here and reaches the calling method's general handler.
     */
    private ConferenceRoomInfo parseRoomInfo(JSONObject jsonObj) throws JSONException
    {
        ConferenceRoomInfo invalidMeetings = new ConferenceRoomInfo();
        try
        {
            // 1.解析会议室信息
            JSONArray roomArray = jsonObj.optJSONArray("room");
            if (null != roomArray && roomArray.length() > 0)
            {
                // Only index 0 is read; the length check keeps get(0) from throwing on an empty
                // array.
                JSONObject roomObj = (JSONObject) roomArray.get(0);
                invalidMeetings.roomId = roomObj.optInt("id");
                invalidMeetings.roomStatus = roomObj.optInt("status");
            }

            // 2.解析会议设备信息
            JSONArray equArray = jsonObj.optJSONArray("equip");
            // Devices are gathered in a local list and copied over in one step after the loop. If
            // an entry fails, for example the third of five, none of this call's devices reach
            // deviceList, while roomId and roomStatus already set stay in place.
            List<ConferenceRoomInfo.DeviceInfoBean> eqouipList = new ArrayList<ConferenceRoomInfo.DeviceInfoBean>();
            if (null != equArray)
            {
                for (int i = 0; i < equArray.length(); i++)
                {
                    // The qualified new creates the bean as an inner-class instance bound to
                    // invalidMeetings, which Java requires for a non-static inner class.
                    ConferenceRoomInfo.DeviceInfoBean eqouip = invalidMeetings.new DeviceInfoBean();
                    JSONObject equObj = (JSONObject) equArray.get(i);
                    // optInt leaves id and status at 0 when an entry lacks them.
                    eqouip.id = equObj.optInt("id");
                    eqouip.status = equObj.optInt("status");
                    eqouipList.add(eqouip);
                }
                invalidMeetings.deviceList.addAll(eqouipList);
            }

        }
        catch (JSONException e)
        {
            LogUtil.error(TAG, "parseInvalidMeetingRes exception: " + e);
        }
        return invalidMeetings;
    }

    /** 根据域名获取当前环境 */
    public ReturnMessage queryCurrentEnvByShortLink(String domain)
    {
        // Looks up a cluster URL for a short-link domain. The domain is appended to the query
        // string exactly as passed, and no body is sent. Every exception, including a missing
        // code, maps to 174 here rather than 173. Failing codes are returned raw.
        ReturnMessage result = new ReturnMessage();
        String requestUrl = Constants2.getCasUrl("/auth/lookupbylink", true) + "?url=" + domain;

        try
        {
            JsonRequest jsonRequest = new JsonRequest(requestUrl, null, "POST");
            JSONObject jsonObj = requester.sendRequest(jsonRequest);
            if (null != jsonObj)
            {
                result.errorCode = jsonObj.getInt("code");
                if (result.isSuccess())
                {
                    // On success a fresh ReturnMessage(0) replaces the one holding the server
                    // code, so the returned code comes from that constructor.
                    result = new ReturnMessage(0);
                    JSONArray dataArray = jsonObj.optJSONArray("data");
                    // Only the first entry of the data array is consulted. An empty or absent
                    // array leaves body unset on a successful result; otherwise body is that
                    // entry's uc_cluster_url, or "" when the key is missing.
                    if (null != dataArray && dataArray.length() > 0)
                    {
                        JSONObject dataObj = (JSONObject) dataArray.get(0);
                        if (dataObj != null)
                        {
                            result.body = dataObj.optString("uc_cluster_url");
                        }
                    }
                }
            }
            else
            {
                result.errorCode = 173;
                LogUtil.error(TAG, "queryCurrentEnvByShortLink->response of jsonObj is null!");
            }
        }
        catch (Exception e)
        {
            result.errorCode = 174;
            LogUtil.error(TAG, "queryCurrentEnvByShortLink->exception: %s", e.toString());
        }

        return result;

    }

    /**
     * Asks for phone access numbers for a conference code, passing the three strings to
     * packPhoneAuth. On success body holds the result of parseAccessNo; failing codes are returned
     * raw with no body.
     */
    public ReturnMessage requestPhoneAccessNum(String pcode, String gprs, String extendCode)
    {
        ReturnMessage result = new ReturnMessage();
        String requestUrl = Constants2.getUniformRsUrl("/conferencepc3/getPhoneAccessNum", true);
        try
        {
            JSONObject jsonParams = paramsBuilder.packPhoneAuth(pcode, gprs, extendCode);
            JsonRequest jsonRequest = new JsonRequest(requestUrl, jsonParams, "POST");
            JSONObject jsonObj = requester.sendRequest(jsonRequest);
            if (null != jsonObj)
            {
                result.errorCode = jsonObj.getInt("code");
                if (result.isSuccess())
                {
                    result.body = responseParser.parseAccessNo(jsonObj);
                }
            }
            else
            {
                result.errorCode = 173;
                LogUtil.error(TAG, "requstAccessNum->response of jsonObj is null!");
            }
        }
        catch (JSONException e)
        {
            result.errorCode = 174;
            LogUtil.error(TAG, "requstAccessNum->json exception", e);
        }
        catch (Exception e)
        {
            result.errorCode = 173;
            LogUtil.error(TAG, "requstAccessNum->exception", e);
        }

        return result;
    }

    /**
     * Requests outbound calls to the given parties for a conference code. The body's type depends
     * on the code: the result of parseCallOutResult on success, the result of
     * parseCallOutAdvanceHours for 14700, and nothing for any other failing code.
     */
    public ReturnMessage requestCallOut(String pcode, List<ConfCallOutPart> parties, String apikey)
    {
        ReturnMessage result = new ReturnMessage();
        String requestUrl = Constants2.getUniformRsUrl("/conferencepc3/ice2pg", true);
        try
        {
            JSONObject jsonParams = paramsBuilder.packBillingParty(pcode, parties, apikey);
            JsonRequest jsonRequest = new JsonRequest(requestUrl, jsonParams, "POST");
            JSONObject jsonObj = requester.sendRequest(jsonRequest);
            if (null != jsonObj)
            {
                result.errorCode = jsonObj.getInt("code");
                if (result.isSuccess())
                {
                    result.body = responseParser.parseCallOutResult(jsonObj);
                }
                else if (result.errorCode == 14700)
                {
                    LogUtil.error(TAG, "requstCallOut->response of joinconf time limit!");
                    result.body = responseParser.parseCallOutAdvanceHours(jsonObj);
                }
            }
            else
            {
                result.errorCode = 173;
                LogUtil.error(TAG, "requstCallOut->response of jsonObj is null!");
            }
        }
        catch (JSONException e)
        {
            result.errorCode = 174;
            LogUtil.error(TAG, "requstCallOut->json exception", e);
        }
        catch (Exception e)
        {
            result.errorCode = 173;
            LogUtil.error(TAG, "requstCallOut->exception", e);
        }

        return result;
    }

    /**
     * Hangs up parties by their order ids. Only the server's code is returned, raw, and body is
     * never set.
     */
    public ReturnMessage hangUpParty(String pcode, String[] orderids)
    {
        ReturnMessage result = new ReturnMessage();
        String requestUrl = Constants2.getUniformRsUrl("/conferencepc3/hangupParty", true);
        try
        {
            JSONObject jsonParams = paramsBuilder.packBillingPartyIds(pcode, orderids);
            JsonRequest jsonRequest = new JsonRequest(requestUrl, jsonParams, "POST");
            JSONObject jsonObj = requester.sendRequest(jsonRequest);
            if (null != jsonObj)
            {
                result.errorCode = jsonObj.getInt("code");
            }
            else
            {
                result.errorCode = 173;
                LogUtil.error(TAG, "requstHangUp->response of jsonObj is null!");
            }
        }
        catch (JSONException e)
        {
            result.errorCode = 174;
            LogUtil.error(TAG, "requstHangUp->json exception", e);
        }
        catch (Exception e)
        {
            result.errorCode = 173;
            LogUtil.error(TAG, "requstHangUp->exception", e);
        }

        return result;
    }

    /**
     * Works like createReservConference but also copies updateflag into conf. The reply is used
     * without a null test, so a null reply throws NullPointerException at optInt and ends in the
     * general handler as 173. On failure, body may again hold a ConferenceRoomInfo built from
     * data.
     */
    public ReturnMessage updateReservConference(int creatorId, Conference conf, int updateFlag)
    {
        ReturnMessage result = new ReturnMessage();
        String requestUrl = Constants2.getUniformRsUrl("/conferencepc3/updateReservConference_new", true);
        try
        {
            JSONObject jsonParams = paramsBuilder.packUpdateConf(creatorId, conf, updateFlag);
            JsonRequest jsonRequest = new JsonRequest(requestUrl, jsonParams, "POST");
            JSONObject jsonObj = requester.sendRequest(jsonRequest);
            result.errorCode = jsonObj.optInt("code");
            if (result.isSuccess())
            {
                JSONObject confObj = jsonObj.getJSONObject("data");
                conf.conferenceId = confObj.optInt("conferenceid", 0);
                conf.hosterPwd = confObj.optString("pcode1", "");
                conf.confPwd = confObj.optString("pcode2", "");
                conf.eventId = confObj.optLong("eventid", 0);
                conf.billingCode = confObj.optInt("billingcode", 0);
                conf.confHostId = confObj.optInt("confHostId", 0);
                conf.relateDiscussionId = confObj.optInt("groupId");
                // updateflag defaults to 0 when absent; it is the one field that the create path
                // does not copy.
                conf.updateFlag = confObj.optInt("updateflag", 0);
                result.body = conf;
            }
            else
            {
                // 修改会议失败,返回冲突的会议室信息
                JSONObject data = jsonObj.optJSONObject("data");
                if (data != null)
                {
                    result.body = parseRoomInfo(data);
                }
                LogUtil.error(TAG, "requestCreateConf error data:-->" + jsonObj);
            }
        }
        catch (JSONException e)
        {
            result.errorCode = 174;
            LogUtil.error(TAG, "requestCreateConf->json exception", e);
        }
        catch (Exception e)
        {
            result.errorCode = 173;
            LogUtil.error(TAG, "requestCreateConf->exception", e);
        }

        return result;
    }

    /**
     * Cancels a reservation; the five arguments go to packCancelConf, and only the raw code comes
     * back, with no body.
     */
    public ReturnMessage cancelReservConference(int userId, int opteration, int sequence, long eventId, long lastUpdateTime)
    {
        ReturnMessage result = new ReturnMessage();

        String requestUrl = Constants2.getUniformRsUrl("/conferencepc3/cancelReservConference_new", true);
        try
        {
            JSONObject jsonParams = paramsBuilder.packCancelConf(userId, opteration, sequence, eventId, lastUpdateTime);
            JsonRequest jsonRequest = new JsonRequest(requestUrl, jsonParams, "POST");
            JSONObject jsonObj = requester.sendRequest(jsonRequest);
            if (null != jsonObj)
            {
                result.errorCode = jsonObj.getInt("code");
            }
            else
            {
                result.errorCode = 173;
                LogUtil.error(TAG, "joinConference->response of jsonObj is null!");
            }
        }
        catch (JSONException e)
        {
            result.errorCode = 174;
            LogUtil.error(TAG, "joinConference->json exception", e);
        }
        catch (Exception e)
        {
            result.errorCode = 173;
            LogUtil.error(TAG, "joinConference->exception", e);
        }

        return result;
    }

    /**
     * Forwards a conference to the given parties. conf is not sent; it only receives reply fields.
     * conf is filled and returned as body only when the code passes isSuccess, isUpgrade is true
     * and newEventId is non-zero. For example, a successful forward with isUpgrade false returns
     * just the code, with body unset and conf untouched.
     */
    public ReturnMessage forwardConference(int creatorId, int createrType, List<ConferencePart> parties, int oldSequence, long newEventId, long newTimestamp,
                                            boolean isUpgrade, Conference conf, boolean isConference)
    {
        ReturnMessage result = new ReturnMessage();
        String requestUrl = Constants2.getUniformRsUrl("/conference/forwardConference_new", true);
        try
        {
            JSONObject jsonParams = paramsBuilder.packForwardConf(creatorId, createrType, parties, oldSequence, newEventId, newTimestamp, isUpgrade, isConference);
            JsonRequest jsonRequest = new JsonRequest(requestUrl, jsonParams, "POST");
            JSONObject jsonObj = requester.sendRequest(jsonRequest);
            if (null != jsonObj)
            {
                result.errorCode = jsonObj.getInt("code");

                // With all three conditions met, a missing data object throws JSONException and
                // the result becomes 174 even though the server reported success.
                if (result.isSuccess() && isUpgrade && newEventId != 0)
                {
                    JSONObject confObj = jsonObj.getJSONObject("data");
                    conf.conferenceId = confObj.optInt("conferenceid", 0);
                    conf.hosterPwd = confObj.optString("pcode1", "");
                    conf.confPwd = confObj.optString("pcode2", "");
                    conf.eventId = confObj.optLong("eventid", 0);
                    conf.billingCode = confObj.optInt("billingcode", 0);
                    conf.confHostId = confObj.optInt("confHostId", 0);
                    conf.relateDiscussionId = confObj.optInt("groupId");
                    // forwardEventId is taken from the argument, not the reply, tying conf to the
                    // event id the caller asked for.
                    conf.forwardEventId = newEventId;
                    result.body = conf;
                }

            }
            else
            {
                result.errorCode = 173;
                LogUtil.error(TAG, "joinConference->response of jsonObj is null!");
            }
        }
        catch (JSONException e)
        {
            result.errorCode = 174;
            LogUtil.error(TAG, "joinConference->json exception", e);
        }
        catch (Exception e)
        {
            result.errorCode = 173;
            LogUtil.error(TAG, "joinConference->exception", e);
        }

        return result;
    }

    /**
     * Sends the user's response state for an invitation through packConfStatus; only the raw code
     * is returned.
     */
    public ReturnMessage processConferenceInvitation(int userId, int sequence, int state, long eventId, boolean currentFlag,
                                                      long lastUpdateTime)
    {
        ReturnMessage result = new ReturnMessage();
        String requestUrl = Constants2.getUniformRsUrl("/conference/processConferenceInvitation", true);
        try
        {
            JSONObject jsonParams = paramsBuilder.packConfStatus(userId, sequence, state, eventId, currentFlag, lastUpdateTime);
            JsonRequest jsonRequest = new JsonRequest(requestUrl, jsonParams, "POST");
            JSONObject jsonObj = requester.sendRequest(jsonRequest);
            if (null != jsonObj)
            {
                result.errorCode = jsonObj.getInt("code");
            }
            else
            {
                result.errorCode = 173;
                LogUtil.error(TAG, "joinConference->response of jsonObj is null!");
            }
        }
        catch (JSONException e)
        {
            result.errorCode = 174;
            LogUtil.error(TAG, "joinConference->json exception", e);
        }
        catch (Exception e)
        {
            result.errorCode = 173;
            LogUtil.error(TAG, "joinConference->exception", e);
        }

        return result;
    }

    /**
     * Fetches details for the conferences named in conflids. The code comes either from "code" or,
     * when present, from the "failed" map. Only JSONException and ParserException are caught, so
     * other exceptions reach the caller.
     */
    public ReturnMessage getConferenceInfoByIds(int requestType, long timeout, long opentime, String conflids)
    {
        ReturnMessage result = new ReturnMessage();
        // 填充URL
        String url = Constants2.getUniformRsUrl("/conference/getConferenceInfoByIds", true);
        try
        {
            // 构建JSON对象
            JSONObject jsonParams = paramsBuilder.packConfListQuery(requestType, timeout, opentime, 0, conflids);

            // 发送请求
            JsonRequest req = new JsonRequest(url, jsonParams, "POST");
            JSONObject jsonObj = requester.sendRequest(req);
            if (null != jsonObj)
            {
                // 解析JSON返回数据
                String temp = jsonObj.optString("failed");
                String test = null;
                // optString gives "" for an absent failed field and "null" for a JSON null. Both
                // mean no failures, so the top-level code is read; failed text that is not an
                // object makes the JSONObject constructor throw, giving 174.
                if (TextUtils.isEmpty(temp) == true || "null".equalsIgnoreCase(temp) == true)
                {
                    result.errorCode = jsonObj.getInt("code");
                }
                else
                {
                    // When the reply carries a non-empty "failed" object, the first non-empty key
                    // the iterator yields decides the outcome, and "code" is never read. For
                    // example, failed = {"42": 7} sets errorCode to 7. A "failed" object whose
                    // keys are all empty leaves errorCode at whatever new ReturnMessage() gave
                    // it.
                    JSONObject jsonMobileConfIdsList = new JSONObject(temp);
                    Iterator<String> iterator = jsonMobileConfIdsList.keys();
                    while (iterator.hasNext())
                    {
                        test = iterator.next();
                        if (!TextUtils.isEmpty(test))
                        {
                            break;
                        }
                    }
                    if (!TextUtils.isEmpty(test))
                    {
                        result.errorCode = jsonMobileConfIdsList.optInt(test);
                    }
                }

                // A failed entry whose value is 0, for example {"42": 0}, sets errorCode to 0, and
                // parsing then proceeds just as if code had been 0.
                if (result.isSuccess())
                {
                    // 解析JSON返回数据
                    boolean mIsOtherUser = false;
                    // requestType 0 is the only value that makes the parser treat the data as
                    // another user's; every other value passes false.
                    if (requestType == 0)
                    {
                        mIsOtherUser = true;
                    }
                    result.body = responseParser.parseConfDetailList(jsonObj, mIsOtherUser);
                }
            }
            else
            {
                result.errorCode = 173;
                LogUtil.error(TAG, "requestConferenceDetail->response of jsonObj is null!");
            }
        }
        catch (JSONException e)
        {
            result.errorCode = 174;
            LogUtil.error(TAG, "requestConferenceDetail->json exception", e);
        }
        catch (ParserException e)
        {
            result.errorCode = 179;
            LogUtil.error(TAG, "requestConferenceDetail->icalendar parse exception", e);
        }
        return result;
    }

    /* 获取所有简要会议信息 */
    public ReturnMessage getConfBriefList(int customId, long startTimestamp, long endTimestamp)
    {
        // Fetches brief conference entries for a time range. The reply is used without a null
        // test, so a null reply throws NullPointerException at getInt. That, and any other
        // non-JSON exception, lands in the general handler as 179, not 173.
        ReturnMessage result = new ReturnMessage();
        String url = Constants2.getUniformRsUrl("/conference/briefList", true);

        try
        {
            // 构造请求参数
            JSONObject jsonParams = paramsBuilder.packTimeRange(customId, startTimestamp, endTimestamp);

            // 发送请求消息
            JsonRequest req = new JsonRequest(url, jsonParams, "POST");
            JSONObject jsonObj = requester.sendRequest(req);

            // 解析返回结果
            result.errorCode = jsonObj.getInt("code");
            if (result.isSuccess())
            {
                result.body = responseParser.parseConfBriefResponse(jsonObj);
            }
            else
            {
                // The raw code is logged before normalization replaces it.
                LogUtil.error(TAG, "getConfBriefList->error status code = %d", result.errorCode);
                result.errorCode = CommonErrorHandler.normalizeErrorCode(result.errorCode);
            }
        }
        catch (JSONException e)
        {
            result.errorCode = 174;
            LogUtil.error(TAG, "getConfBriefList->json exception", e);
        }
        catch (Exception e)
        {
            result.errorCode = 179;
            LogUtil.error(TAG, "getConfBriefList->icalendar parse exception", e);
        }

        return result;
    }

    /* 获取所有变化了的会议列表 */
    public ReturnMessage getChangedConfBriefList(int customId, long startTimestamp)
    {
        // Fetches the brief entries changed since startTimestamp, built like getConfBriefList. A
        // null reply or any non-JSON exception likewise ends as 179, and on success body holds the
        // result of parseConfBriefEvents.
        ReturnMessage result = new ReturnMessage();
        String url = Constants2.getUniformRsUrl("/conference/changedBriefList", true);

        try
        {
            // 构造请求参数
            JSONObject jsonParams = paramsBuilder.packStartTime(customId, startTimestamp);

            // 发送请求消息
            JsonRequest req = new JsonRequest(url, jsonParams, "POST");
            JSONObject jsonObj = requester.sendRequest(req);

            // 解析返回结果
            result.errorCode = jsonObj.getInt("code");
            if (result.isSuccess())
            {
                result.body = responseParser.parseConfBriefEvents(jsonObj);
            }
            else
            {
                LogUtil.error(TAG, "getChangedConfBriefList->error status code = %d", result.errorCode);
                result.errorCode = CommonErrorHandler.normalizeErrorCode(result.errorCode);
            }
        }
        catch (JSONException e)
        {
            result.errorCode = 174;
            LogUtil.error(TAG, "getChangedConfBriefList->json exception", e);
        }
        catch (Exception e)
        {
            result.errorCode = 179;
            LogUtil.error(TAG, "getChangedConfBriefList->icalendar parse exception", e);
        }

        return result;
    }

    /**
     * Uploads a summary file for an event, with operation fixed at 1 and deleteWithData sent as
     * documentType. A null jsonFile leaves "data" out of the body, since put with a null value
     * removes the key. The reply is parsed by the same parseConfSummaryList used by
     * queryConfSummary and deleteSummaryFile.
     */
    public ReturnMessage uploadSummaryFile(long eventId, JSONObject jsonFile, int deleteWithData)
    {
        ReturnMessage result = new ReturnMessage();
        String requestUrl = Constants2.getUniformRsUrl("/confsummary/uploadFile", true);
        try
        {
            JSONObject jsonParams = new JSONObject();
            jsonParams.put("eventId", eventId);
            jsonParams.put("operation", 1);
            jsonParams.put("data", jsonFile);
            jsonParams.put("documentType", deleteWithData);

            JsonRequest jsonRequest = new JsonRequest(requestUrl, jsonParams, "POST");
            JSONObject jsonObj = requester.sendRequest(jsonRequest);
            if (null != jsonObj)
            {
                // A missing code reads as 0; failing codes are logged with the reply and returned
                // raw, with no body.
                result.errorCode = jsonObj.optInt("code");
                if (result.isSuccess())
                {
                    result.body = responseParser.parseConfSummaryList(jsonObj);
                }
                else
                {
                    LogUtil.error(TAG, "uploadFile back valus-->" + jsonObj);
                }
            }
            else
            {
                result.errorCode = 173;
                LogUtil.error(TAG, "uploadFile->response of jsonObj is null!");
            }
        }
        catch (JSONException e)
        {
            result.errorCode = 174;
            LogUtil.error(TAG, "uploadFile->json exception", e);
        }
        catch (Exception e)
        {
            result.errorCode = 173;
            LogUtil.error(TAG, "uploadFile->exception", e);
        }

        return result;
    }

    /**
     * Deletes a summary attachment, with removeRecord fixed at 1 and deleteAttachmentType sent as
     * deleteType. On success body holds the summary list parsed from the reply; failing codes are
     * returned raw.
     */
    public ReturnMessage deleteSummaryFile(long eventId, long summaryId, int deleteAttachmentType)
    {
        ReturnMessage result = new ReturnMessage();
        String requestUrl = Constants2.getUniformRsUrl("/confsummary/deleteFile", true);
        try
        {
            JSONObject jsonParams = new JSONObject();
            jsonParams.put("eventId", eventId);
            jsonParams.put("summaryId", summaryId);
            jsonParams.put("deleteType", deleteAttachmentType);
            jsonParams.put("removeRecord", 1);
            JsonRequest jsonRequest = new JsonRequest(requestUrl, jsonParams, "POST");
            JSONObject jsonObj = requester.sendRequest(jsonRequest);
            if (null != jsonObj)
            {
                result.errorCode = jsonObj.optInt("code");
                if (result.isSuccess())
                {
                    result.body = responseParser.parseConfSummaryList(jsonObj);
                }
                else
                {
                    LogUtil.error(TAG, "deleteFile parse failed");
                }
            }
            else
            {
                result.errorCode = 173;
                LogUtil.error(TAG, "deleteFile->response of jsonObj is null!");
            }
        }
        catch (JSONException e)
        {
            result.errorCode = 174;
            LogUtil.error(TAG, "deleteFile->json exception", e);
        }
        catch (Exception e)
        {
            result.errorCode = 173;
            LogUtil.error(TAG, "deleteFile->exception", e);
        }

        return result;
    }

    // 设置Exchange绑定信息
    public ReturnMessage setExchangeBindingInfo(boolean isBinding, int selfUserId, String exchangeAccount,
                                                 String exchangeDomain, String exchangePassword)
    {
        // Turns a binding on or off with account, domain and password, all packed by packBinding.
        // Only the code is returned, with a missing code read as 0 by optInt.
        ReturnMessage result = new ReturnMessage();
        String requestUrl = Constants2.getExchangeUrl("/setExchangeBindingInfo", true);
        try
        {
            JSONObject jsonParams = paramsBuilder.packBinding(isBinding, selfUserId, exchangeAccount, exchangeDomain, exchangePassword);
            JsonRequest jsonRequest = new JsonRequest(requestUrl, jsonParams, "POST");
            JSONObject jsonObj = requester.sendRequest(jsonRequest);
            if (null != jsonObj)
            {
                result.errorCode = jsonObj.optInt("code");
            }
            else
            {
                result.errorCode = 173;
                LogUtil.error(TAG, "requestSetExchangeBindingInfo->response of jsonObj is null!");
            }
        }
        catch (JSONException e)
        {
            result.errorCode = 174;
            LogUtil.error(TAG, "requestSetExchangeBindingInfo->json exception", e);
        }
        catch (Exception e)
        {
            result.errorCode = 173;
            LogUtil.error(TAG, "requestSetExchangeBindingInfo->exception", e);
        }

        return result;
    }

    // 查询Exchange绑定信息
    public ReturnMessage getExchangeBindingInfo(int selfUserId, String accessToken)
    {
        // Reads the user's binding for the given access token. On success body holds the result of
        // parseBindingInfo; failing codes are logged with the reply and returned raw.
        ReturnMessage result = new ReturnMessage();
        String requestUrl = Constants2.getExchangeUrl("/getExchangeBindingInfo", true);
        try
        {
            JSONObject jsonParams = paramsBuilder.packUserSession(selfUserId, accessToken);
            JsonRequest jsonRequest = new JsonRequest(requestUrl, jsonParams, "POST");
            JSONObject jsonObj = requester.sendRequest(jsonRequest);
            if (null != jsonObj)
            {
                result.errorCode = jsonObj.optInt("code");
                if (result.isSuccess())
                {
                    result.body = responseParser.parseBindingInfo(jsonObj);
                }
                else
                {
                    LogUtil.error(TAG, "requestGetExchangeBindingInfo back valus-->" + jsonObj);
                }
            }
            else
            {
                result.errorCode = 173;
                LogUtil.error(TAG, "requestGetExchangeBindingInfo->response of jsonObj is null!");
            }
        }
        catch (JSONException e)
        {
            result.errorCode = 174;
            LogUtil.error(TAG, "requestGetExchangeBindingInfo->json exception", e);
        }
        catch (Exception e)
        {
            result.errorCode = 173;
            LogUtil.error(TAG, "requestGetExchangeBindingInfo->exception", e);
        }

        return result;
    }

    // 设置外部日程同步信息
    public ReturnMessage setExchangeSyncInfo(long maxEventId, String accessToken)
    {
        // Sends the highest synced event id with the access token to the sync endpoint; only the
        // code comes back, a missing one read as 0.
        ReturnMessage result = new ReturnMessage();
        String requestUrl = Constants2.getExchangeUrl("/setExchangeSyncInfo", true);
        try
        {
            JSONObject jsonParams = paramsBuilder.packExternalSync(maxEventId, accessToken);
            JsonRequest jsonRequest = new JsonRequest(requestUrl, jsonParams, "POST");
            JSONObject jsonObj = requester.sendRequest(jsonRequest);
            if (null != jsonObj)
            {
                result.errorCode = jsonObj.optInt("code");
            }
            else
            {
                result.errorCode = 173;
                LogUtil.error(TAG, "requestSetExchangeSyncInfo->response of jsonObj is null!");
            }
        }
        catch (JSONException e)
        {
            result.errorCode = 174;
            LogUtil.error(TAG, "requestSetExchangeSyncInfo->json exception", e);
        }
        catch (Exception e)
        {
            result.errorCode = 173;
            LogUtil.error(TAG, "requestSetExchangeSyncInfo->exception", e);
        }

        return result;
    }

    // 查询外部日程同步信息
    public ReturnMessage getExchangeSyncInfo(long[] syncIds)
    {
        // Looks up sync records for the given ids. On success body holds the result of
        // parseSyncEvents; failing codes are logged with the reply and returned raw.
        ReturnMessage result = new ReturnMessage();
        String requestUrl = Constants2.getExchangeUrl("/getExchangeSyncInfo", true);
        try
        {
            JSONObject jsonParams = paramsBuilder.packEventIds(syncIds);
            JsonRequest jsonRequest = new JsonRequest(requestUrl, jsonParams, "POST");
            JSONObject jsonObj = requester.sendRequest(jsonRequest);
            if (null != jsonObj)
            {
                result.errorCode = jsonObj.optInt("code");
                if (result.isSuccess())
                {
                    result.body = responseParser.parseSyncEvents(jsonObj);
                }
                else
                {
                    LogUtil.error(TAG, "requestGetExchangeSyncInfo back valus-->" + jsonObj);
                }
            }
            else
            {
                result.errorCode = 173;
                LogUtil.error(TAG, "requestGetExchangeSyncInfo->response of jsonObj is null!");
            }
        }
        catch (JSONException e)
        {
            result.errorCode = 174;
            LogUtil.error(TAG, "requestGetExchangeSyncInfo->json exception", e);
        }
        catch (Exception e)
        {
            result.errorCode = 173;
            LogUtil.error(TAG, "requestGetExchangeSyncInfo->exception", e);
        }

        return result;
    }

    // 查询GNET日程
    public ReturnMessage getEventIdsByExternalIds(String[] externalIds)
    {
        // Maps external ids to event ids through packExternalIds.
        ReturnMessage result = new ReturnMessage();
        String requestUrl = Constants2.getExchangeUrl("/getEventIdsByExternalIds", true);
        try
        {
            JSONObject jsonParams = paramsBuilder.packExternalIds(externalIds);
            JsonRequest jsonRequest = new JsonRequest(requestUrl, jsonParams, "POST");
            JSONObject jsonObj = requester.sendRequest(jsonRequest);
            if (null != jsonObj)
            {
                result.errorCode = jsonObj.optInt("code");
                if (result.isSuccess())
                {
                    // Body is the raw data JSONArray, not a parsed model, and is null when data is
                    // absent or not an array, since optJSONArray returns null in that case.
                    result.body = jsonObj.optJSONArray("data");
                }
                else
                {
                    LogUtil.error(TAG, "requestGetEventsByExternalIds back valus-->" + jsonObj);
                }
            }
            else
            {
                result.errorCode = 173;
                LogUtil.error(TAG, "requestGetEventsByExternalIds->response of jsonObj is null!");
            }
        }
        catch (JSONException e)
        {
            result.errorCode = 174;
            LogUtil.error(TAG, "requestGetEventsByExternalIds->json exception", e);
        }
        catch (Exception e)
        {
            result.errorCode = 173;
            LogUtil.error(TAG, "requestGetEventsByExternalIds->exception", e);
        }

        return result;
    }

    /* 会议室管理 */
    public ReturnMessage checkRoom(String roomId)
    {
        // Checks a room id, sending it through a one-entry map. A reply without a code reads as 0;
        // on success body holds the result of parseRoomPermissions, and failing codes come back
        // raw with no body.
        ReturnMessage result = new ReturnMessage();
        // 填充URL
        String url = Constants2.getRoomUrl("/check");
        Map<String, Object> parameter = new HashMap<String, Object>();
        parameter.put("roomId", roomId);
        try
        {
            // 构建JSON对象
            JSONObject jsonParams = RequestParamBuilder.toJsonObject(parameter);

            // 发送请求
            JsonRequest req = new JsonRequest(url, jsonParams, "POST");
            JSONObject jsonObj = requester.sendRequest(req);

            if (null != jsonObj)
            {
                // 解析JSON返回数据
                result.errorCode = jsonObj.optInt("code", 0);
                if (result.isSuccess())
                {
                    result.body = responseParser.parseRoomPermissions(jsonObj);
                }
            }
            else
            {
                result.errorCode = 173;
                LogUtil.error(TAG, "checkRoom->response of jsonObj is null!");
            }
        }
        catch (JSONException e)
        {
            result.errorCode = 174;
            LogUtil.error(TAG, "checkRoom->json exception.%s", e.toString());
        }
        catch (Exception e)
        {
            result.errorCode = 173;
            LogUtil.error(TAG, "checkRoom->exception.%s", e.toString());
        }

        return result;
    }

    /* 会议室密码验证 */
    public ReturnMessage checkPassword(String roomId, String password)
    {
        // Verifies a room password sent with the room id in a two-entry map. On success body holds
        // the result of parseStatusCode; failing codes are returned raw with no body.
        ReturnMessage result = new ReturnMessage();
        // 填充URL
        String url = Constants2.getRoomUrl("/checkPassword");
        Map<String, Object> parameter = new HashMap<String, Object>();
        parameter.put("roomId", roomId);
        parameter.put("roomPassword", password);
        try
        {
            // 构建JSON对象
            JSONObject jsonParams = RequestParamBuilder.toJsonObject(parameter);

            // 发送请求
            JsonRequest req = new JsonRequest(url, jsonParams, "POST");
            JSONObject jsonObj = requester.sendRequest(req);

            if (null != jsonObj)
            {
                // 解析JSON返回数据
                result.errorCode = jsonObj.optInt("code", 0);
                if (result.isSuccess())
                {
                    result.body = responseParser.parseStatusCode(jsonObj);
                }
            }
            else
            {
                result.errorCode = 173;
                LogUtil.error(TAG, "checkRoom->response of jsonObj is null!");
            }
        }
        catch (JSONException e)
        {
            result.errorCode = 174;
            LogUtil.error(TAG, "checkRoom->json exception.%s", e.toString());
        }
        catch (Exception e)
        {
            result.errorCode = 173;
            LogUtil.error(TAG, "checkRoom->exception.%s", e.toString());
        }

        return result;
    }

    public ReturnMessage getAllRecurrenceConf(int shareUserId, int maxCount, int customId)
    {

        // Fetches recurring conferences, sending shareUserId as the only field of the request
        // body. A missing code gives 174 through getInt, and failing codes are normalized.
        ReturnMessage result = new ReturnMessage();
        String requestUrl = Constants2.getUniformRsUrl("/conference/recurrence/all", true);
        try
        {
            JSONObject jsonParams = new JSONObject();
            jsonParams.put("shareUserId", shareUserId);
            JsonRequest jsonRequest = new JsonRequest(requestUrl, jsonParams, "POST");
            JSONObject jsonObj = requester.sendRequest(jsonRequest);
            if (null != jsonObj)
            {
                result.errorCode = jsonObj.getInt("code");
                if (result.isSuccess())
                {
                    // On success the parser's ReturnMessage replaces this one, code included.
                    result = responseParser.parseIcalendarList(jsonObj);
                }
                else
                {
                    result.errorCode = CommonErrorHandler.normalizeErrorCode(result.errorCode);
                }

            }
            else
            {
                result.errorCode = 173;
                LogUtil.error(TAG, "getAllRecurrenceConf->response of jsonObj is null!");
            }
        }
        catch (JSONException e)
        {
            result.errorCode = 174;
            LogUtil.error(TAG, "getAllRecurrenceConf->json exception.%s", e);
        }
        catch (Exception e)
        {
            result.errorCode = 173;
            LogUtil.error(TAG, "getAllRecurrenceConf->exception.%s", e);
        }

        return result;
    }

    // /会议预约
    /* 获取会议相关的会议室信息 */
    public ReturnMessage getRoomInfoByEventId(int userId, long eventId, int[] type)
    {
        // Lists rooms or devices tied to one event; the type array goes to packRoomIds along with
        // the user and event ids. Failing codes are normalized and leave body unset.
        ReturnMessage result = new ReturnMessage();

        // 填充URL
        String url = Constants2.getUniformRsUrl("/conference/device/listbyeventid", true);
        try
        {
            // 构建JSON对象
            JSONObject jsonParams = paramsBuilder.packRoomIds(userId, eventId, type);

            // 发送请求
            JsonRequest req = new JsonRequest(url, jsonParams, "POST");
            JSONObject jsonObj = requester.sendRequest(req);

            if (null != jsonObj)
            {
                // 解析JSON返回数据
                result.errorCode = jsonObj.getInt("code");
                if (result.isSuccess())
                {
                    // On success the parser's ReturnMessage replaces this one, code included.
                    result = responseParser.parseRoomList(jsonObj);
                }
                else
                {
                    result.errorCode = CommonErrorHandler.normalizeErrorCode(result.errorCode);
                }
            }
            else
            {
                result.errorCode = 173;
                LogUtil.error(TAG, "getRoomInfoByEventId->response of jsonObj is null!");
            }
        }
        catch (JSONException e)
        {
            result.errorCode = 174;
            LogUtil.error(TAG, "getRoomInfoByEventId->json exception: " + e.getMessage());
        }
        catch (Exception e)
        {
            result.errorCode = 173;
            LogUtil.error(TAG, "getRoomInfoByEventId->exception: " + e.getMessage());
        }

        return result;
    }

    /* 会议室冲突后刷新会议室状态 */
    public ReturnMessage updateRoomInfo(int user_id, int meetingRoomid, long eventid, String sversion)
    {
        // Refreshes room state after a conflict, sending user, room, event and version through
        // packComposeRooms. On failure, as with create and update, body may hold a
        // ConferenceRoomInfo parsed from data. The failing code is not normalized, so the caller
        // sees the server's own value.
        ReturnMessage result = new ReturnMessage();
        // 填充URL
        String url = Constants2.getUniformRsUrl("/conferencepc3/updateRoom", true);
        try
        {
            // 构建JSON对象
            JSONObject jsonParams = paramsBuilder.packComposeRooms(user_id, meetingRoomid, eventid, sversion);

            // 发送请求
            JsonRequest req = new JsonRequest(url, jsonParams, "POST");
            JSONObject jsonObj = requester.sendRequest(req);

            if (null != jsonObj)
            {
                // 解析JSON返回数据
                result.errorCode = jsonObj.getInt("code");
                if (result.isSuccess())
                {
                    // On success the parser's ReturnMessage replaces this one, code included.
                    result = responseParser.parseRoomList(jsonObj);
                }
                else
                {
                    JSONObject data = jsonObj.optJSONObject("data");
                    if (data != null)
                    {
                        result.body = parseRoomInfo(data);
                    }
                }
            }
            else
            {
                result.errorCode = 173;
                LogUtil.error(TAG, "updateRoomInfo->response of jsonObj is null!");
            }
        }
        catch (JSONException e)
        {
            result.errorCode = 174;
            LogUtil.error(TAG, "updateRoomInfo->json exception: " + e.getMessage());
        }
        catch (Exception e)
        {
            result.errorCode = 173;
            LogUtil.error(TAG, "updateRoomInfo->exception: " + e.getMessage());
        }

        return result;
    }

    public ReturnMessage getAllDevice(int userId, long start, long end, long eventId)
    {

        // Lists rooms and equipment in a time range, excluding eventId. The reply is parsed by the
        // same parseRoomList used for the event-specific lookups.
        ReturnMessage result = new ReturnMessage();
        String requestUrl = Constants2.getUniformRsUrl("/conference/device/all", true);
        try
        {
            JSONObject jsonParams = new JSONObject();
            // shareUserId is sent only for a positive userId; 0 or a negative value leaves the key
            // out of the body.
            if (userId > 0)
                jsonParams.put("shareUserId", userId);
            jsonParams.put("startTime", start);
            jsonParams.put("endTime", end);
            jsonParams.put("exceptEventId", eventId);

            // typeList names both kinds on every call, so this method cannot ask for rooms alone
            // or for equipment alone.
            JSONArray array = new JSONArray();
            array.put("room");
            array.put("equip");

            jsonParams.put("typeList", array);

            JsonRequest jsonRequest = new JsonRequest(requestUrl, jsonParams, "POST");
            JSONObject jsonObj = requester.sendRequest(jsonRequest);
            if (null != jsonObj)
            {
                result.errorCode = jsonObj.getInt("code");
                if (result.isSuccess())
                {
                    // On success the parser's ReturnMessage replaces this one, code included.
                    result = responseParser.parseRoomList(jsonObj);
                }
                else
                {
                    result.errorCode = CommonErrorHandler.normalizeErrorCode(result.errorCode);
                }

            }
            else
            {
                result.errorCode = 173;
                LogUtil.error(TAG, "getAllDevice->response of jsonObj is null!");
            }
        }
        catch (JSONException e)
        {
            result.errorCode = 174;
            LogUtil.error(TAG, "getAllDevice->json exception: " + e.getMessage());
        }
        catch (Exception e)
        {
            result.errorCode = 173;
            LogUtil.error(TAG, "getAllDevice->exception: " + e.getMessage());
        }

        return result;
    }

    /**
     * Queries busy and free data for users, room events and equipment over a time range, excluding
     * eventId. On success the ReturnMessage from parseBusyInfo replaces the local one.
     */
    public ReturnMessage getConfBusyFree(int userId, long eventId, long start, long end, List<Integer> mUserList, List<Long> mRoomEventList, List<Long> mEquipList)
    {
        ReturnMessage result = new ReturnMessage();
        String requestUrl = Constants2.getUniformRsUrl("/conference/busyfree/list", true);
        try
        {
            JSONObject jsonParams = new JSONObject();
            if (userId > 0)
                jsonParams.put("shareUserId", userId);
            jsonParams.put("exceptEventId", eventId);
            jsonParams.put("startTime", start);
            jsonParams.put("endTime", end);

            // Each list is sent only when it is non-null. An empty list still goes out as an empty
            // array, which differs from leaving the key out.
            if (null != mUserList)
            {
                JSONArray array = new JSONArray();
                Iterator<Integer> iter = mUserList.iterator();
                while (iter.hasNext())
                {
                    Integer temp = iter.next();
                    array.put(temp);
                }
                jsonParams.put("userList", array);
            }

            if (null != mRoomEventList)
            {
                JSONArray array = new JSONArray();
                Iterator<Long> iter = mRoomEventList.iterator();
                while (iter.hasNext())
                {
                    Long temp = iter.next();
                    array.put(temp);
                }
                jsonParams.put("roomList", array);
            }

            if (null != mEquipList)
            {
                JSONArray array = new JSONArray();
                Iterator<Long> iter = mEquipList.iterator();
                while (iter.hasNext())
                {
                    Long temp = iter.next();
                    array.put(temp);
                }
                jsonParams.put("equipList", array);
            }

            JsonRequest jsonRequest = new JsonRequest(requestUrl, jsonParams, "POST");
            JSONObject jsonObj = requester.sendRequest(jsonRequest);
            if (null != jsonObj)
            {
                result.errorCode = jsonObj.getInt("code");
                if (result.isSuccess())
                {
                    // The same three lists that built the request are handed back to the parser
                    // along with the reply.
                    result = responseParser.parseBusyInfo(mUserList, mRoomEventList, mEquipList, jsonObj);
                }
                else
                {
                    result.errorCode = CommonErrorHandler.normalizeErrorCode(result.errorCode);
                }

            }
            else
            {
                result.errorCode = 173;
                LogUtil.error(TAG, "getConfBusyFree->response of jsonObj is null!");
            }
        }
        catch (JSONException e)
        {
            result.errorCode = 174;
            LogUtil.error(TAG, "getConfBusyFree->json exception: " + e);
        }
        catch (Exception e)
        {
            result.errorCode = 173;
            LogUtil.error(TAG, "getConfBusyFree->exception: " + e);
        }

        return result;
    }

    /* >> 待审批记录接口 */
    public ReturnMessage getRecordPage(int page)
    {
        // Fetches one page of approval records with the page size fixed at 12. page is sent
        // unchanged, so numbering follows whatever base the server uses. Every exception, JSON
        // ones included, becomes 173.
        ReturnMessage result = new ReturnMessage();
        String requestUrl = Constants2.getUniformAdminUrl("/record/list");
        try
        {
            JSONObject jsonParams = new JSONObject();
            jsonParams.put("page", page);
            jsonParams.put("count", 12);
            JsonRequest jsonRequest = new JsonRequest(requestUrl, jsonParams, "POST");
            JSONObject jsonObj = requester.sendRequest(jsonRequest);
            if (null != jsonObj)
            {
                result.errorCode = jsonObj.getInt("code");
                if (result.isSuccess())
                {
                    // On success body holds the result of parseApprovalRecords; failing codes are
                    // normalized.
                    result.body = responseParser.parseApprovalRecords(jsonObj);
                }
                else
                {
                    result.errorCode = CommonErrorHandler.normalizeErrorCode(result.errorCode);
                }

            }
            else
            {
                result.errorCode = 173;
                LogUtil.error(TAG, "getRecordList->response of jsonObj is null!");
            }
        }
        catch (Exception e)
        {
            result.errorCode = 173;
            LogUtil.error(TAG, "getRecordList->exception: " + e);
        }

        return result;
    }

    /**
     * Marks the given records as read by sending their recordIds in list order. A null list throws
     * NullPointerException in the loop and ends as 173. An empty list still sends a request with
     * an empty recordIdList, and duplicate records are sent as duplicate ids.
     */
    public ReturnMessage ackRecordRead(List<ApprovalRecord> list)
    {
        ReturnMessage result = new ReturnMessage();
        String requestUrl = Constants2.getUniformAdminUrl("/record/ackread");
        try
        {
            JSONObject jsonParams = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            for (ApprovalRecord record : list)
            {
                jsonArray.put(record.recordId);
            }

            jsonParams.put("recordIdList", jsonArray);
            JsonRequest jsonRequest = new JsonRequest(requestUrl, jsonParams, "POST");
            JSONObject jsonObj = requester.sendRequest(jsonRequest);
            if (null != jsonObj)
            {
                result.errorCode = jsonObj.getInt("code");
                if (!result.isSuccess())
                {
                    // Only failing codes are normalized; on success the result carries the code
                    // and no body.
                    result.errorCode = CommonErrorHandler.normalizeErrorCode(result.errorCode);
                }

            }
            else
            {
                result.errorCode = 173;
                LogUtil.error(TAG, "getRecordList->response of jsonObj is null!");
            }
        }
        catch (Exception e)
        {
            result.errorCode = 173;
            LogUtil.error(TAG, "getRecordList->exception: " + e);
        }

        return result;
    }

    /**
     * Reads the caller's role number from data.role. If a success reply lacks a data object,
     * optJSONObject returns null and getInt throws NullPointerException. A data object without
     * role throws JSONException instead. Both end as 173 because only Exception is caught.
     */
    public ReturnMessage getCheckRole()
    {
        ReturnMessage result = new ReturnMessage();
        String requestUrl = Constants2.getUniformAdminUrl("/checkrole");
        try
        {
            JsonRequest jsonRequest = new JsonRequest(requestUrl, null, "POST");
            JSONObject jsonObj = requester.sendRequest(jsonRequest);
            if (null != jsonObj)
            {
                result.errorCode = jsonObj.getInt("code");
                if (result.isSuccess())
                {
                    JSONObject roleObj = jsonObj.optJSONObject("data");
                    int role = roleObj.getInt("role");
                    result.body = role;
                }
                else
                {
                    result.errorCode = CommonErrorHandler.normalizeErrorCode(result.errorCode);
                }

            }
            else
            {
                result.errorCode = 173;
                LogUtil.error(TAG, "getRecordList->response of jsonObj is null!");
            }
        }
        catch (Exception e)
        {
            result.errorCode = 173;
            LogUtil.error(TAG, "getRecordList->exception: " + e);
        }

        return result;
    }

    /**
     * @param eventId :日程ID
     * @param l :地理位置
     * @return 开启行程提醒
     */
    public ReturnMessage createTripRemind(long eventId, LocationInfo l)
    {
        // Starts a trip reminder from the given origin to the event. A null location returns
        // errorCode -1 without sending any request, a code no other method in this class produces.
        ReturnMessage result = new ReturnMessage();
        if (l == null)
        {
            result.errorCode = -1;
            return result;
        }
        // 填充URL
        String url = Constants2.getUniformRsUrl("/conference/remind/create", true);

        try
        {
            // 构建JSON对象
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("eventId", eventId);
            jsonObject.put("originLat", l.latitude);
            jsonObject.put("originLng", l.longitude);
            jsonObject.put("originDesc", l.address);
            // 发送请求
            JsonRequest req = new JsonRequest(url, jsonObject, "POST");
            JSONObject jsonObj = requester.sendRequest(req);
            if (null != jsonObj)
            {
                // 解析JSON返回数据
                result.errorCode = jsonObj.getInt("code");
                if (result.isSuccess())
                {
                    // getString, unlike optString, throws JSONException when data is missing, so a
                    // success reply without data ends as 174. Otherwise duration defaults to 0 and
                    // is stored as a Long body; for example, {"duration": 900} gives 900L.
                    String temp = jsonObj.getString("data");
                    if (!TextUtils.isEmpty(temp) && !"null".equals(temp))
                    {
                        JSONObject retObject = new JSONObject(temp);
                        long duration = retObject.optLong("duration", 0);
                        result.body = duration;
                    }
                }
            }
            else
            {
                result.errorCode = 173;
                LogUtil.error(TAG, "createTripRemind->response of jsonObj is null!");
            }
        }
        catch (JSONException e)
        {
            result.errorCode = 174;
            LogUtil.error(TAG, "createTripRemind->json exception.%s", e.toString());
        }
        catch (Exception e)
        {
            result.errorCode = 173;
            LogUtil.error(TAG, "createTripRemind->exception.%s", e.toString());
        }

        return result;
    }

    /**
     * @param eventId :日程ID
     * @return 获取预计到达时间和路线详情
     */
    public ReturnMessage getTripRemindDetail(long eventId)
    {
        // Fetches route details for an event's trip reminder, sending eventId alone. A missing
        // code gives 174 through getInt.
        ReturnMessage result = new ReturnMessage();
        // 填充URL
        String url = Constants2.getUniformRsUrl("/conference/remind/detail", true);

        try
        {
            // 构建JSON对象
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("eventId", eventId);
            // 发送请求
            JsonRequest req = new JsonRequest(url, jsonObject, "POST");
            JSONObject jsonObj = requester.sendRequest(req);
            if (null != jsonObj)
            {
                // 解析JSON返回数据
                result.errorCode = jsonObj.getInt("code");
                if (result.isSuccess())
                {
                    // On success the parser's ReturnMessage replaces this one. A failing code is
                    // returned raw with a null body.
                    result = responseParser.parseRouteInfo(jsonObj);
                }
            }
            else
            {
                result.errorCode = 173;
                LogUtil.error(TAG, "removeTripRemind->response of jsonObj is null!");
            }
        }
        catch (JSONException e)
        {
            result.errorCode = 174;
            LogUtil.error(TAG, "removeTripRemind->json exception.%s", e.toString());
        }
        catch (Exception e)
        {
            result.errorCode = 173;
            LogUtil.error(TAG, "removeTripRemind->exception.%s", e.toString());
        }

        return result;
    }

    /* 查询分享链接 */
    public ReturnMessage getShareJoinUrl(int userId, long eventId, int forwechatShare, int conference)
    {
        // Fetches the share link for an event, sending the user, event and the two integer flags
        // as given. Failing codes are returned raw with no body.
        ReturnMessage result = new ReturnMessage();
        // 填充URL
        String url = Constants2.getUniformRsUrl("/conference/getlink", true);
        try
        {
            // 构建JSON对象
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userId);
            jsonObject.put("eventId", eventId);
            jsonObject.put("forWeixinShare", forwechatShare);
            jsonObject.put("conference", conference);
            // 发送请求
            JsonRequest req = new JsonRequest(url, jsonObject, "POST");
            JSONObject jsonObj = requester.sendRequest(req);
            if (null != jsonObj)
            {
                // 解析JSON返回数据
                result.errorCode = jsonObj.getInt("code");
                if (result.isSuccess())
                {
                    LogUtil.info(TAG, "getLink()---->");
                    // On success a fresh ReturnMessage(0) replaces the one holding the server
                    // code.
                    result = new ReturnMessage(0);
                    // data may be an object or a string holding one, because optString renders
                    // both as text, and new JSONObject then reparses it. Non-object text throws
                    // JSONException and gives 174. body is the url string, "" when url is missing,
                    // and unset when data is empty or null.
                    String temp = jsonObj.optString("data");
                    if (!TextUtils.isEmpty(temp) && !"null".equals(temp))
                    {
                        JSONObject retObject = new JSONObject(temp);
                        String shortUrl = retObject.optString("url");
                        result.body = shortUrl;
                    }
                }
            }
            else
            {
                result.errorCode = 173;
                LogUtil.error(TAG, "getLink->response of jsonObj is null!");
            }
        }
        catch (JSONException e)
        {
            result.errorCode = 174;
            LogUtil.error(TAG, "getShareJoinUrl->json exception.%s", e.toString());
        }
        catch (Exception e)
        {
            result.errorCode = 173;
            LogUtil.error(TAG, "getShareJoinUrl->exception.%s", e.toString());
        }

        return result;
    }

    /* 参会人通过key查询用户信息接口 */
    public ReturnMessage getConferenceInfoByKey(String key, long secret, String keyEncrypt, String timeBookUrl)
    {
        // Looks up attendee info by key. Unlike the other methods, the URL is built from the
        // timeBookUrl base the caller passes in, so a null base produces a URL beginning with
        // "null". key, secret and keyEncrypt go out as ukey, timestamp and token.
        ReturnMessage result = new ReturnMessage();
        // 填充URL
        String url = timeBookUrl + "/uniform/rs/conference/getConferenceInfoByKey";
        try
        {
            // 构建JSON对象
            JSONObject jsonParams = new JSONObject();
            jsonParams.put("ukey", key);
            jsonParams.put("timestamp", secret);
            jsonParams.put("token", keyEncrypt);
            jsonParams.put("product_type", "timebook");

            // 发送请求
            JsonRequest req = new JsonRequest(url, jsonParams, "POST");
            JSONObject jsonObj = requester.sendRequest(req);
            if (null != jsonObj)
            {
                // 解析JSON返回数据
                result.errorCode = jsonObj.getInt("code");
                if (result.isSuccess())
                {
                    // On success a fresh ReturnMessage(0) replaces the one holding the server
                    // code, and body stays unset when data is empty or null.
                    result = new ReturnMessage(0);
                    String temp = jsonObj.optString("data");
                    if (!TextUtils.isEmpty(temp) && !"null".equals(temp))
                    {
                        JSONObject retObject = new JSONObject(temp);
                        // parseAttendInfo receives only the data object, not the full reply,
                        // unlike the other parser calls in this class.
                        result.body = responseParser.parseAttendInfo(retObject);
                    }
                }
            }
            else
            {
                result.errorCode = 173;
                LogUtil.error(TAG, "getConferenceInfoByKey->response of jsonObj is null!");
            }
        }
        catch (JSONException e)
        {
            result.errorCode = 174;
            LogUtil.error(TAG, "getConferenceInfoByKey->json exception.%s", e.toString());
        }
        catch (Exception e)
        {
            result.errorCode = 173;
            LogUtil.error(TAG, "getConferenceInfoByKey->exception.%s", e.toString());
        }

        return result;
    }

    /* 会议加入检查 */
    public ReturnMessage checkJoin(long eventId, long sversion)
    {
        // Asks whether an event can be joined, sending sversion as joinTimestamp. Only the raw
        // code is returned, with no body and no normalization.
        ReturnMessage result = new ReturnMessage();
        // 填充URL
        String url = Constants2.getUniformRsUrl("/conference/checkjoin", true);
        try
        {
            // 构建JSON对象
            JSONObject jsonParams = new JSONObject();
            jsonParams.put("eventId", eventId);
            jsonParams.put("joinTimestamp", sversion);
            // 发送请求
            JsonRequest req = new JsonRequest(url, jsonParams, "POST");
            JSONObject jsonObj = requester.sendRequest(req);
            if (null != jsonObj)
            {
                // 解析JSON返回数据
                result.errorCode = jsonObj.getInt("code");
            }
            else
            {
                result.errorCode = 173;
                LogUtil.error(TAG, "errorCode->" + result.errorCode);
            }
        }
        catch (JSONException e)
        {
            result.errorCode = 174;
            LogUtil.error(TAG, "checkjoin->json exception.%s", e.toString());
        }
        catch (Exception e)
        {
            result.errorCode = 173;
            LogUtil.error(TAG, "checkjoin->exception.%s", e.toString());
        }

        return result;
    }
}
