/*
 * Coordinates conference work across the remote conference API, the local session database and
 * contact lookups. Create, update, forward, cancel, accept and reject each follow the same order:
 * build or adjust the Conference in memory, send it through ConferenceApiClient, and only after a
 * successful reply write the result locally through ConferenceManager or SessionManager2. The
 * helpers above them turn ConferencePart lists into contacts, strings or JSON, parse and serialize
 * the address stored in extrasInfo, and compare conferences. Recurring conferences are shifted to
 * their next occurrence by RecurrentConfCalculator before being sent, and single-occurrence edits
 * detach a standalone copy linked back through parentEventId.
 */
package com.sellelor.uc.biz.conf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;

import com.sellelor.uc.MyApplication;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.conf.ConferenceMsgActivity;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.CalendarSync;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.TextHelper;
import com.sellelor.uc.biz.conf.recurrent.RecurrentConfCalculator;
import com.sellelor.uc.biz.conf.recurrent.RecurrentConfExclude;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.ContacterManager;
import com.sellelor.uc.biz.contact.Discussion;
import com.sellelor.uc.biz.contact.ExternalContact;
import com.sellelor.uc.biz.contact.PhoneContacter;
import com.sellelor.uc.chat.processor.IMEventDispatcher;
import com.sellelor.uc.conf.parser.ConferenceApiClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide singleton reached through getInstance; the instance is built when
 * ConferenceManagerHolder is first initialized, which the JVM does lazily and only once.
 */
public class ConferenceManager2 implements ConferenceAction {
    public static final String TAG = "n";
    private int selectedId;
    private SparseArray<Object> cache = new SparseArray<Object>();

    public static ConferenceManager2 getInstance() {
        return ConferenceManagerHolder.instance;
    }

    private static class ConferenceManagerHolder {
        private static ConferenceManager2 instance = new ConferenceManager2();
    }

    private ConferenceManager2() {}

    /**
     * Floors startTime to a multiple of 86400 and stores it in confDate, treating the value as
     * seconds; for example startTime 90000 gives confDate 86400. A negative startTime yields a
     * negative remainder, so it rounds toward zero rather than down.
     */
    public void truncateToDayStart(Conference conf) {
        if (conf == null) {
            return;
        }
        long startTime = conf.startTime;
        conf.confDate = startTime - (startTime % 86400L);
    }

    /**
     * Joins the parts with ';', using userId for type 1 and name for type 2; any other type adds
     * only the separator. The trailing separator is cut off, so ids 7 and "x@y" give "7;x@y". Null
     * or empty input returns "".
     */
    public String getConferencePartString(List<ConferencePart> partList) {
        StringBuilder res = new StringBuilder();
        if (partList == null || partList.size() <= 0) {
            LogUtil.warn(TAG, "getConferencePartString -> partList is empty !!!");
            return res.toString();
        }
        for (ConferencePart part : partList) {
            switch (part.type) {
                case 1:
                    res.append(part.userId);
                    break;
                case 2:
                    res.append(part.name);
                    break;
            }

            res.append(";");
        }
        String content = res.substring(0, res.length() - 1);
        LogUtil.info(TAG, String.format("ConferencePart : %s", content));

        return content;
    }

    /**
     * Resolves every type 1 part through ContacterManager in list order and adds the lookup result
     * without filtering; never returns null, only an empty list.
     */
    public List<Contacter> getContacters(List<ConferencePart> parts) {
        List<Contacter> contacters = new ArrayList<Contacter>();
        if (parts != null && parts.size() > 0) {
            for (ConferencePart part : parts) {
                if (part.type == 1) {
                    Contacter c = ContacterManager.getInstance().findContacter(part.userId);
                    contacters.add(c);
                }
            }
        }
        return contacters;
    }

    /**
     * Unlike getExternalContactsIfAny, this always returns a list, empty for null or empty input,
     * and passes the part's own type value into each ExternalContact.
     */
    public List<ExternalContact> getExternalContacts(List<ConferencePart> parts) {
        List<ExternalContact> externalContacts = new ArrayList<ExternalContact>(0);
        if (parts != null && parts.size() > 0) {
            for (ConferencePart part : parts) {
                if (part.type == 2) {
                    externalContacts.add(new ExternalContact(part.type, part.name));
                }
            }
        }
        return externalContacts;
    }

    /**
     * Returns null for null or empty input, otherwise a list (possibly empty) of type 2 parts
     * wrapped with a fixed type of 2.
     */
    public List<ExternalContact> getExternalContactsIfAny(List<ConferencePart> parts) {
        List<ExternalContact> externalContacts = null;
        if (parts != null && parts.size() > 0) {
            externalContacts = new ArrayList<ExternalContact>();
            for (ConferencePart part : parts) {
                if (part.type == 2) {
                    externalContacts.add(new ExternalContact((byte) 2, part.name));
                }
            }
        }
        return externalContacts;
    }

    /**
     * Copies display name, normalized phone and email from each type 3 part into a new
     * PhoneContacter, so the returned objects are separate from those held by the parts. Type 3
     * parts with no phoneContacter are skipped; null or empty input returns null.
     */
    public List<PhoneContacter> getPhoneContacts(List<ConferencePart> parts) {
        List<PhoneContacter> phoneContacts = null;
        if (parts != null && parts.size() > 0) {
            phoneContacts = new ArrayList<PhoneContacter>();
            for (ConferencePart part : parts) {
                if (part.type == 3 && part.phoneContacter != null) {
                    PhoneContacter pc = new PhoneContacter();
                    pc.setDisplayName(part.phoneContacter.getDisplayName());
                    pc.setNormalizedPhone(part.phoneContacter.getNormalizedPhone());
                    pc.setEmail(part.phoneContacter.getEmail());
                    phoneContacts.add(pc);
                }
            }
        }
        return phoneContacts;
    }

    /**
     * Builds one {"phone","name","email"} object per type 3 part that has a phoneContacter. A
     * JSONException drops only that entry. Null or empty input returns null, whereas a non-empty
     * list with no usable phone parts returns an empty array.
     */
    public JSONArray getPhoneAttendeeArray(List<ConferencePart> parts) {
        JSONArray jsonArray = new JSONArray();
        if (parts != null && parts.size() > 0) {
            for (ConferencePart part : parts) {
                if (part.type == 3) {
                    JSONObject object = new JSONObject();
                    try {
                        if (part.phoneContacter != null) {
                            object.put("phone", part.phoneContacter.getNormalizedPhone());
                            object.put("name", part.phoneContacter.getDisplayName());
                            object.put("email", part.phoneContacter.getEmail());
                            jsonArray.put(object);
                        }
                    } catch (JSONException e) {
                        LogUtil.error(TAG, "getPhoneAttendeeArrayList json exception: " + e);
                    }
                }
            }
            return jsonArray;
        }
        LogUtil.warn(TAG, "getPhoneAttendeeArrayList->parts.len less than 0, parts = %s", parts);
        return null;
    }

    /**
     * Returns the level of the first part whose userId matches, or -1 when the list is empty or
     * has no match.
     */
    public int getPartNumber(int userId,List<ConferencePart> partList) {
        if (CollectionUtil.isEmpty(partList)) {
            LogUtil.warn(TAG, "partList is null");
            return -1;
        }
        int partNumber = -1;
        for (ConferencePart p : partList) {
            if (p.userId == userId) {
                partNumber = p.level;
                break;
            }
        }
        return partNumber;
    }

    /**
     * conf must be non-null; a null parts list counts as zero participants.
     */
    public int getPartCount(Conference conf) {
        List<ConferencePart> confParts = conf.parts;
        if (confParts != null) {
            return confParts.size();
        }
        return 0;
    }

    /**
     * Because this tests the level against zero, a matching part with a negative level is treated
     * as absent.
     */
    public boolean containsPart(int userId,List<ConferencePart> partList) {
        return getPartNumber(userId, partList) >= 0;
    }

    /**
     * extrasInfo holds URL-encoded JSON with an "address" object. conf.addressInfo is replaced only when
     * extrasInfo is non-empty; otherwise the current value is returned unchanged.
     */
    public ConfAddress parseConfAddress(Conference conf) {
        if (conf == null) {
            return null;
        }

        // Any earlier addressInfo is discarded before parsing, so a failed parse leaves it null
        // rather than restoring the old value.
        if (!TextUtils.isEmpty(conf.extrasInfo)) {
            conf.addressInfo = new ConfAddress();
            try {
                JSONObject locJson = new JSONObject(TextHelper.urlDecode(conf.extrasInfo));
                // If there is no "address" object, addr is null and the next line throws
                // NullPointerException, which the generic catch turns into a null addressInfo.
                JSONObject addr = locJson.optJSONObject("address");
                conf.addressInfo.addressType = addr.optInt("type");
                conf.addressInfo.name = addr.optString("name");
                conf.addressInfo.address = addr.optString("location");
                // Coordinates are assigned only when present, so absent keys keep ConfAddress's
                // default values.
                if (addr.has("latitude")) {
                    conf.addressInfo.latitude = addr.optDouble("latitude");
                }
                if (addr.has("longitude")) {
                    conf.addressInfo.longitude = addr.optDouble("longitude");
                }
            } catch (JSONException e) {
                LogUtil.warn(TAG, " getConfAddrFromExtraInfo->JSONException.%s", e.toString());
                conf.addressInfo = null;
            } catch (Exception e) {
                LogUtil.warn(TAG, " getConfAddrFromExtraInfo->Exception.%s", e.toString());
                conf.addressInfo = null;
            }
        }
        return conf.addressInfo;
    }

    /**
     * Produces the {"address":{...}} shape that parseConfAddress reads. A null conf or addressInfo
     * yields an empty JSON object rather than null.
     */
    public JSONObject toAddressJson(Conference conf) {
        JSONObject locJson = new JSONObject();
        try {
            JSONObject addr = new JSONObject();
            if (conf != null && conf.addressInfo != null) {
                addr.put("type", conf.addressInfo.addressType);
                addr.put("name", conf.addressInfo.name);
                addr.put("location", conf.addressInfo.address);
                addr.put("location", conf.addressInfo.address);
                if (conf.addressInfo.latitude >= 0) {
                    addr.put("latitude", conf.addressInfo.latitude);
                }
                if (conf.addressInfo.longitude >= 0) {
                    addr.put("longitude", conf.addressInfo.longitude);
                }
                locJson.put("address", addr);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return locJson;
    }

    /**
     * Tests bit value 4 of sequence on a recurring conference; sequence 5 (binary 101) gives true,
     * sequence 3 (binary 011) gives false.
     */
    public boolean hasRecurrentFlag(Conference conf) {
        return (conf != null && conf.isRecurrent && (conf
                .sequence & 4) != 0);
    }

    /**
     * Rejects null, empty, the literal "0" and "null" in any letter case.
     */
    public boolean isMeaningfulText(String text) {
        return !TextUtils.isEmpty(text) && !"0".equals(text) && !"null".equalsIgnoreCase(text);
    }

    /**
     * The checks run in order: a null conference or confState 5 is invalid even for the host, and
     * the host is valid even when absent from parts. Any other user is valid only if containsPart
     * finds them.
     */
    public boolean isConfInvalidFor(int userId, Conference conf) {
        if (conf == null) {
            return true;
        } else if (5 == conf.confState) {
            return true;
        } else if (conf.hosterId == userId) {
            return false;
        } else if (!containsPart(userId, conf.parts)) {
            return true;
        }
        return false;
    }

    public boolean isSameId(int id1, int id2) {
        return id1 == id2;
    }

    /**
     * Requires both to be recurring with identical start and end times, non-null equal timezones,
     * non-null equal recurrentProp and the same repeatEndTime; any null among those gives false.
     */
    public boolean isSameRecurrence(Conference conference1, Conference conference2) {
        boolean isSame = false;
        if (conference1 != null && conference2 != null && conference1.isRecurrent && conference2.isRecurrent
                && conference1.startTime == conference2.startTime && conference1.endTime == conference2.endTime) {
            if (conference1.timezone == null || conference2.timezone == null || !conference1.timezone.equals(conference2.timezone))
                return false;
            if (conference1.recurrentProp == null || conference2.recurrentProp == null
                    || !conference1.recurrentProp.equals(conference2.recurrentProp)
                    || conference1.recurrentProp.repeatEndTime != conference2.recurrentProp.repeatEndTime)
                return false;
            isSame = true;
        }

        return isSame;
    }

    /**
     * Returns 0 for null. For a recurring conference the calculator's next occurrence is returned,
     * and createConf and updateConf treat a result of 0 or less as having no occurrence left.
     */
    public long getActualStartTime(Conference conference) {
        if (conference == null) {
            return 0L;
        }

        if (conference.isRecurrent) {
            return RecurrentConfCalculator.getInstance().getNextOccurrence(conference);
        } else {
            return conference.startTime;
        }
    }

    /**
     * conference itself must be non-null. Name, description, address text and both times must
     * match, and participant counts may differ by at most one: 4 versus 5 can still match, 4
     * versus 6 cannot.
     */
    public boolean isSameMeeting(Conference conference, Conference localConference) {
        if (localConference == null) {
            return false;
        }

        boolean isSame = TextHelper.isEqualNullable(conference.confAddressText, localConference.confAddressText)
                && TextHelper.isEqualNullable(conference.confDesc, localConference.confDesc)
                && TextHelper.isEqualNullable(conference.confName, localConference.confName)
                && conference.endTime == localConference.endTime
                && conference.startTime == localConference.startTime;
        if (Math.abs(getPartCount(conference) - getPartCount(localConference)) > 1) {
            return false;
        }

        return isSame;
    }

    /**
     * The body is always a list whose first entry is the current user. Favorite ids follow in
     * stored order, with the user's own id skipped and ids missing from the local contact store
     * logged and left out. If reading favorites fails, only the user is returned; errorCode is
     * never set here.
     */
    public ReturnMessage getParticipantsWithSelf() {
        ReturnMessage rm = new ReturnMessage();
        int selfId = SessionManager3.getInstance().getUserId();
        List<Contacter> cs = new ArrayList<Contacter>(0);
        cs.add(SessionManager3.getInstance().getUser());

        ReturnMessage recontacts = SessionManager2.getInstance().getFavoriteContacterIds();
        if (recontacts.isSuccess()) {
            List<Integer> favoriteContacts = (List<Integer>) recontacts.body;
            if (!CollectionUtil.isEmpty(favoriteContacts)) {
                for (Integer id : favoriteContacts) {
                    if (id == selfId) continue;
                    Contacter c = ContacterManager.getInstance().findContacter(id);
                    if (c != null) {
                        cs.add(c);
                    } else {
                        LogUtil.warn(TAG, "not foud contacter detail in db.id=%d", id);
                    }
                }
            }
        }

        rm.body = cs;
        return rm;
    }

    /**
     * True for whatever CollectionUtil treats as empty text and for the literal "null" in any
     * letter case.
     */
    public boolean isEmptyOrNullString(String value) {
        if (CollectionUtil.isEmptyText(value)) {
            return true;
        }
        return ("null".equalsIgnoreCase(value));
    }

    /**
     * Does not parse. conf.addressInfo must already be set, for example by parseConfAddress, and must
     * report isPreset().
     */
    public boolean hasValidAddress(Conference conf) {
        if (conf == null) {
            return false;
        }

        // A non-empty location text is required in addition to a preset addressInfo.
        if (TextUtils.isEmpty(conf.location)) {
            return false;
        }

        if (conf.addressInfo == null) {
            return false;
        }
        return conf.addressInfo.isPreset();
    }

    /**
     * Keeps the stored last sync time from being later than the last connection time. If sync is
     * 1000 and the connection was at 900, sync becomes 899; values at or before the connection
     * time are left alone. A failed read changes nothing.
     */
    public void clampLastSyncTime() {
        ReturnMessage rm = SessionManager2.getInstance().getLastSyncTime();
        if (rm.isSuccess()) {
            long lastSyncTime = (Long) rm.body;
            long lastConnTime = IMEventDispatcher.getLastConnectTime();
            if (lastSyncTime <= lastConnTime) {
                return;
            }

            SessionManager2.getInstance().setLastSyncTime(lastConnTime - 1);
        }
    }

    public void startConferenceMsgActivity(Context context, int shareID, long confStartTime, long eventID) {

        Intent intent = new Intent(context, ConferenceMsgActivity.class);
        // Android needs FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context such as a service or the application.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("extra_share_id", shareID);
        intent.putExtra("extra_event_id", eventID);
        intent.putExtra("extra_conference_start_time", confStartTime);
        context.startActivity(intent);
    }

    @Override
    public ReturnMessage cancelConf(int mUserID, int mTerminalType, final Conference conf, final int cMode) {
        ReturnMessage rm = new ReturnMessage();
        long oldStartTime = 0L;
        if (cMode == 1) {// 是否是取消未来重复会议中的某一场
            oldStartTime = conf.startTime;
        } else {
            conf.updateTime = 0L;
        }
        ReturnMessage retConfCancelResult = ConferenceApiClient.getInstance().cancelReservConference(mTerminalType, conf.subState, conf.subState, oldStartTime, conf.eventId);
        if (!retConfCancelResult.isSuccess()) {
            rm.errorCode = retConfCancelResult.errorCode;
            return rm;
        }

        LogUtil.info(TAG, "Cancel conf: " + conf.eventId + " , " + conf.confName + " success ,start delete local conf");

        ReturnMessage result = ConferenceManager.getInstance().deleteConference(mTerminalType, conf);

        return result;
    }

    @Override
    public ReturnMessage rejectConf(int mUserID, int mTerminalType, final Conference conf) {
        // hostID is mTerminalType when that is non-zero, otherwise mUserID, and it keys the local
        // state update below.
        int hostID = (mTerminalType != 0) ? mTerminalType : mUserID;
        // 终端类型为0，则userId真实的用户ID
        LogUtil.info(TAG, "start reject conf: " + conf.toString());
        // Response code 0 is sent for a rejection, and acceptConf sends 1. ret is returned as is
        // in both branches, including null.
        ReturnMessage ret = ConferenceApiClient.getInstance().processConferenceInvitation(mTerminalType, conf.hosterId,
                0, conf.eventId, conf.isRecurrent, 0L);
        if (null != ret && ret.isSuccess()) {
            // The local state is set to 2 only after the server confirms, and the calendar copy is
            // resubmitted only when mTerminalType is 0 or negative.
            SessionManager2.getInstance().updateConferenceState(conf.eventId, hostID, 2);
            if (mTerminalType <= 0) {
                CalendarSync.submitConference(conf);
            }
            return ret;
        }

        return ret;
    }

    public synchronized void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    @Override
    public ReturnMessage acceptConf(int mUserID, int mTerminalType, final Conference conf) {
        ReturnMessage ret = new ReturnMessage();
        ReturnMessage retConfAcceptResult = ConferenceApiClient.getInstance().processConferenceInvitation(mTerminalType,
                conf.hosterId, 1, conf.eventId, conf.isRecurrent, 0L);
        int hostID = (mTerminalType != 0) ? mTerminalType : mUserID;
        // 终端类型为0时，会议邀请者ID为本人ID

        if (retConfAcceptResult.isSuccess()) {
            LogUtil.info(TAG, "acceptConf success from ucc server , begin update db");
            SessionManager2.getInstance().updateConferenceState(conf.eventId, hostID, 1);
        } else {
            LogUtil.error(TAG, "acceptConf failed from ucc server");
            ret.errorCode = retConfAcceptResult.errorCode;
        }
        return ret;
    }

    /**
     * attendees must be non-null and mWCCreateConf.confName must be non-null, since it is trimmed
     * before the check. The host is looked up first so a blank name can default to a subject built
     * from the host's real name. The host lookup uses mTerminalType when non-zero, else mUserID.
     */
    public ReturnMessage createConf(int mUserID, int mTerminalType, final Conference mWCCreateConf,
            final Map<Integer, Contacter> attendees, final Discussion discussion, final List<ExternalContact> externalContacts
            , final List<PhoneContacter> phoneContacts) {
        LogUtil.info(TAG, "createConf-> start.");
        int actualID = (mTerminalType != 0) ? mTerminalType : mUserID;
        ReturnMessage contacterRet = ContacterManager.getInstance().requestContacter(actualID);
        Contacter hostInfo = null;
        if (null != contacterRet && contacterRet.isSuccess()) {
            hostInfo = (Contacter) contacterRet.body;
        }
        if (TextUtils.isEmpty(mWCCreateConf.confName.trim()) && null != hostInfo) {
            mWCCreateConf.confName = MyApplication.getAppContext().getString(R.string.add_confrence_default_subject,
                    hostInfo.realName);
        }

        // parts is rebuilt from scratch, so whatever the caller put there is lost.
        if (null == mWCCreateConf.parts) {
            mWCCreateConf.parts = new ArrayList<ConferencePart>();
        } else {
            mWCCreateConf.parts.clear();
        }
        for (Contacter member : attendees.values()) {
            // Only attendees with a positive userID become participants.
            if (member.userID > 0) {
                ConferencePart cp = ConferencePart.fromContacter(member);
                mWCCreateConf.parts.add(cp);
            }
        }
        if (externalContacts != null && externalContacts.size() > 0) {
            Application appContext = MyApplication.getAppContext();
            for (ExternalContact externalContact : externalContacts) {
                // External contacts are kept only when checkContactFormat returns 0.
                if (CollectionUtil.checkContactFormat(appContext, externalContact.getContent()) == 0) {
                    mWCCreateConf.parts.add(ConferencePart.fromExternalContact(externalContact));
                }
            }
        }
        if (phoneContacts != null && phoneContacts.size() > 0) {
            for (PhoneContacter phoneContact : phoneContacts) {
                // Each phone contact is stored as a part whose second value is a JSON string
                // {"tel","email"} using the primary phone; a JSON failure still adds the part,
                // with whatever fields were written.
                JSONObject object = new JSONObject();
                try {
                    object.put("tel", phoneContact.getPrimaryPhone());
                    object.put("email",phoneContact.getEmail());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mWCCreateConf.parts.add(ConferencePart.fromPhone(phoneContact.getDisplayName(), object.toString()));
            }
        }
        // Keeps the duration and moves the meeting to its next occurrence. For start 1000 and end
        // 4600 the duration is 3600; if the next occurrence is 90000, end becomes 93600.
        // repeatStartTime follows the new start and sequence resets to 0.
        if (mWCCreateConf.isRecurrent) {
            long duration = mWCCreateConf.endTime - mWCCreateConf.startTime;
            mWCCreateConf.startTime = getActualStartTime(mWCCreateConf);
            if (mWCCreateConf.startTime <= 0) {
                // No remaining occurrence aborts before any server call, returning error code
                // 100000.
                return new ReturnMessage(100000);
            }
            mWCCreateConf.endTime = mWCCreateConf.startTime + duration;

            if (mWCCreateConf.recurrentProp != null) {
                mWCCreateConf.recurrentProp.repeatStartTime = mWCCreateConf.startTime;
            }
            mWCCreateConf.sequence = 0;
        }

        ReturnMessage ret = ConferenceApiClient.getInstance().createReservConference(mTerminalType, mWCCreateConf);
        if (ret.isSuccess()) {
            // The host is added to parts only after the server call, so the request itself does
            // not list the host but the local copy does. The local save result is what the caller
            // receives.
            mWCCreateConf.hosterId = actualID;
            if (hostInfo != null) {
                mWCCreateConf.hosterName = hostInfo.realName;
                ConferencePart hostPart = ConferencePart.fromContacter(hostInfo);
                mWCCreateConf.parts.add(hostPart);
            }
            ReturnMessage dbRet = ConferenceManager.getInstance().saveOrUpdateConference(mTerminalType, mWCCreateConf, null);
            LogUtil.info(TAG, "createConf->create success ->" + mWCCreateConf.toString());
            return dbRet;
        }

        LogUtil.info(TAG, "create failed ->" + mWCCreateConf.toString());
        return ret;
    }

    /**
     * Like createConf, but the host comes from the local contact store only, a null confName is
     * accepted, null external entries are skipped, and phone parts prefer the normalized number
     * over the primary one. mUpdateType 1 edits one occurrence, 0 edits the whole series.
     */
    public ReturnMessage updateConf(int mUserID, int mTerminalType, final Conference mUpdateConf,
            final Map<Integer, Contacter> attendees, final List<ExternalContact> externalContacts, final List<PhoneContacter> phoneContacts, final int mUpdateType) {
        int actualID = (mTerminalType != 0) ? mTerminalType : mUserID;
        Contacter hostInfo = ContacterManager.getInstance().findContacter(actualID);

        if (TextUtils.isEmpty(mUpdateConf.confName) && null != hostInfo) {
            // 会议主题为空时重置为默认主题
            mUpdateConf.confName = MyApplication.getAppContext().getString(R.string.add_confrence_default_subject,
                    hostInfo.realName);
        }

        if (null == mUpdateConf.parts) {
            mUpdateConf.parts = new ArrayList<ConferencePart>();
        } else {
            mUpdateConf.parts.clear();
        }

        for (Contacter member : attendees.values()) {
            if (member.userID > 0) {
                ConferencePart cp = ConferencePart.fromContacter(member);
                mUpdateConf.parts.add(cp);
            }
        }
        if (externalContacts != null && externalContacts.size() > 0) {
            Application appContext = MyApplication.getAppContext();
            for (ExternalContact externalContact : externalContacts) {

                if (externalContact == null)
                    continue;

                if (CollectionUtil.checkContactFormat(appContext, externalContact.getContent()) == 0) {
                    mUpdateConf.parts.add(ConferencePart.fromExternalContact(externalContact));
                }
            }
        }
        if (phoneContacts != null && phoneContacts.size() > 0) {
            for (PhoneContacter phoneContact : phoneContacts) {
                JSONObject object = new JSONObject();
                try {
                    if (phoneContact.getNormalizedPhone() != null) {
                        object.put("tel", phoneContact.getNormalizedPhone());
                    } else {
                        object.put("tel", phoneContact.getPrimaryPhone());
                    }
                    object.put("email",phoneContact.getEmail());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mUpdateConf.parts.add(ConferencePart.fromPhone(phoneContact.getDisplayName(), object.toString()));
            }
        }

        // sequence is reset before any branch, so every update is sent with sequence 0.
        mUpdateConf.sequence = 0;

        //如果是本次修改，这个重复会议变为普通会议
        if (mUpdateType == 1) {
            // The edited occurrence becomes a standalone conference; its old eventId is kept as
            // parentEventId so the series can exclude it later.
            mUpdateConf.isRecurrent = false;
            mUpdateConf.recurrentProp = null;
            mUpdateConf.excludeList = null;
            mUpdateConf.recurrentTimeList = null;
            mUpdateConf.parentEventId = mUpdateConf.eventId;
        } else if (mUpdateConf.isRecurrent && mUpdateType == 0) {
            // Same duration-preserving shift as in createConf; recurrentProp must be non-null here
            // because it is updated without a check.
            long duration = mUpdateConf.endTime - mUpdateConf.startTime;
            mUpdateConf.startTime = getActualStartTime(mUpdateConf);

            if (mUpdateConf.startTime <= 0) {
                return new ReturnMessage(100000);
            }
            mUpdateConf.endTime = mUpdateConf.startTime + duration;
            mUpdateConf.recurrentProp.repeatStartTime = mUpdateConf.startTime;
        }

        ReturnMessage ret = ConferenceApiClient.getInstance().updateReservConference(mTerminalType, mUpdateConf, mUpdateType);

        if (ret.isSuccess()) {
            if (hostInfo != null) {
                mUpdateConf.parts.add(ConferencePart.fromContacter(hostInfo));
            }
            Conference localConf = null;
            // Local-only fields are copied from the stored conference, found by eventId and
            // updateTime, so the save below does not overwrite them; this lookup runs only when
            // externalId is empty.
            if (TextUtils.isEmpty(mUpdateConf.externalId)) {
                ReturnMessage conferenceRet = SessionManager2.getInstance().queryConference(mUpdateConf.eventId, mUpdateConf.updateTime);
                if (null != conferenceRet && conferenceRet.isSuccess()) {
                    localConf = (Conference) conferenceRet.body;
                }
            }

            if (localConf != null) {
                mUpdateConf.eventSource = localConf.eventSource;
                mUpdateConf.externalId = localConf.externalId;
                mUpdateConf.lastSyncDate = localConf.lastSyncDate;
            }

            RecurrentConfExclude mExclude = null;
            // For a single-occurrence edit, an exclusion keyed by parent eventId and updateTime is
            // saved with the new conference; for a whole-series edit with the sequence bit set,
            // excludeList is cleared.
            if (mUpdateType == 1) {
                // 此次操作只改变当前一场
                mExclude = new RecurrentConfExclude(mUpdateConf.parentEventId, mUpdateConf.updateTime);
            } else if (mUpdateConf.isRecurrent && mUpdateType == 0
                    && hasRecurrentFlag(mUpdateConf)) {
                mUpdateConf.excludeList = null;
            }
            ret = ConferenceManager.getInstance().saveOrUpdateConference(mTerminalType, mUpdateConf, mExclude);
            LogUtil.info(TAG, "update success ->" + mUpdateConf.toString());
            // On a successful save the body carries the updated conference back to the caller.
            if (null != ret && ret.isSuccess()) {
                ret.body = mUpdateConf;
            }

            return ret;
        }

        LogUtil.info(TAG, "update fialed ->" + mUpdateConf.toString());
        return ret;
    }

    /**
     * A confId of 0 or less returns null without querying; otherwise the stored conference is
     * returned, or null if the query fails.
     */
    public Conference getConferenceFromLocal(int confId, long eventId) {
        if (confId <= 0) {
            LogUtil.error(TAG, "getConferenceFromLocal->param of confID less or equal than 0");
            return null;
        }

        ReturnMessage conferenceRet = SessionManager2.getInstance().queryConference(confId, eventId);
        if (conferenceRet.isSuccess()) {
            return (Conference) conferenceRet.body;
        } else {
            return null;
        }
    }

    /**
     * Reads only the local database for the time window; serverUrl is not used by this code.
     */
    public ReturnMessage queryConf(long startTime, long endTime, String serverUrl) {
        ReturnMessage ret = SessionManager2.getInstance().queryConference(startTime, endTime);
        LogUtil.info(TAG, " getConf->Query from DAO ret: " + ret.errorCode);
        return ret;
    }

    /**
     * Builds parts from a mixed list: ExternalContact keeps its own type and content, Contacter
     * becomes type 1 unless it is the acting user, PhoneContacter becomes type 3, and any other
     * object is ignored. The acting id uses mTerminalType only when positive, unlike the non-zero
     * test elsewhere.
     */
    public ReturnMessage forwardConf(int mUserID, int mTerminalType, List<Object> transportList,
            final Conference conference, final int forwardMode, boolean notifyMember) {
        List<ConferencePart> parts = new ArrayList<ConferencePart>(transportList.size());

        LogUtil.info(TAG, "forward size: " + transportList.size());
        int actualID = mTerminalType > 0 ? mTerminalType : mUserID;

        for (int i = 0; i < transportList.size(); i++) {
            Object item = transportList.get(i);
            ConferencePart part = new ConferencePart();
            if (item instanceof ExternalContact) {
                ExternalContact ec = (ExternalContact) item;
                part.type = ec.getType();
                part.name = ec.getContent();
                parts.add(part);
            } else if (item instanceof Contacter) {
                Contacter mSelectedForwardItem = (Contacter) item;
                if (mSelectedForwardItem.userID == actualID)
                    continue;
                part.type = 1;
                part.userId = mSelectedForwardItem.userID;
                part.contacterName = mSelectedForwardItem.realName;
                part.productStatus = mSelectedForwardItem.openProductStatus;
                parts.add(part);
            } else if (item instanceof PhoneContacter) {
                part.type = 3;
                part.phoneContacter = (PhoneContacter) item;
                parts.add(part);
            }
        }
        LogUtil.info(TAG, "parts size: " + parts.size());

        long oldStartTime = 0L;
        // forwardMode 1 forwards one occurrence and sends its startTime; other modes send 0 for
        // the whole conference.
        if (forwardMode == 1) {
            oldStartTime = conference.startTime;
        }

        long eventId = conference.eventId;

        ReturnMessage ret = ConferenceApiClient.getInstance().forwardConference(2, mTerminalType, parts,
                1, oldStartTime, conference.eventId, conference.isRecurrent, conference,notifyMember);
        // Error code 4051 is handled the same as success for the local update. The returned ret is
        // the server reply; the local save results are not checked.
        if (ret.isSuccess() || ret.errorCode == 4051) {
            // The local conference object is turned into a standalone copy with the forwarded
            // parts added, parentEventId set to the original eventId, and an exclusion at the old
            // start time saved with it. conference.parts must be non-null here.
            if (forwardMode == 1) {
                conference.updateTime = 0L;
                conference.isRecurrent = false;
                conference.recurrentProp = null;
                conference.excludeList = null;
                conference.recurrentTimeList = null;
                conference.parentEventId = eventId;
                conference.parts.addAll(parts);
                RecurrentConfExclude mExclude = new RecurrentConfExclude(eventId, oldStartTime);
                ConferenceManager.getInstance().saveOrUpdateConference(mTerminalType, conference, mExclude);
            } else {
                // Whole-conference forwarding stores only the new participant list under the
                // existing eventId.
                SessionManager2.getConfDao().saveConfPartList(conference.eventId, parts);
            }
        }

        return ret;
    }

    /**
     * Passes its arguments unchanged to ConferenceApiClient.getShareJoinUrl and returns that
     * reply.
     */
    public ReturnMessage queryConfRecords(int mUserID, long oldUpdateDateTime, int eventId,
            int eventSource) {
        ReturnMessage ret = ConferenceApiClient.getInstance().getShareJoinUrl(mUserID, oldUpdateDateTime, eventId, eventSource);
        return ret;
    }

    /**
     * Passes the three id strings to requestPhoneAccessNum and returns its reply.
     */
    public ReturnMessage queryConfByIds(String eventIds, String shareIds, String joinCodes) {
        ReturnMessage ret = ConferenceApiClient.getInstance().requestPhoneAccessNum(eventIds, shareIds, joinCodes);
        return ret;
    }

    /**
     * Passes its arguments to requestCallOut and returns its reply unchanged.
     */
    public ReturnMessage queryConfWithContacts(String shareId, List<ConfCallOutPart> callOutParts,
            String sign) {
        ReturnMessage ret = ConferenceApiClient.getInstance().requestCallOut(shareId, callOutParts, sign);
        return ret;
    }

    /**
     * Passes its arguments to hangUpParty and returns its reply unchanged.
     */
    public ReturnMessage queryConfByNames(String shareId, String[] terminalNos) {
        ReturnMessage ret = ConferenceApiClient.getInstance().hangUpParty(shareId, terminalNos);
        return ret;
    }

    public ReturnMessage queryConfSummary(long mEventID, long oldUpdateDateTime) {
        LogUtil.info(TAG, "query conf summary eventId = %d", mEventID);
        ReturnMessage ret = ConferenceApiClient.getInstance().queryConfSummary(mEventID, oldUpdateDateTime);
        return ret;
    }

    public ReturnMessage queryConfByEvent(long eventId) {
        ReturnMessage ret = ConferenceApiClient.getInstance().queryConfSummaryInfo(eventId);
        return ret;
    }

    /**
     * A failed favorites read returns false; on success the body is assumed to be a list of
     * Integer ids.
     */
    public boolean isInFavoriteList(int mTargetId) {
        ReturnMessage rm = SessionManager2.getInstance().getFavoriteContacterIds();
        if (rm.isSuccess()) {
            return ((List<Integer>) rm.body).contains(mTargetId);
        }
        return false;
    }
}
