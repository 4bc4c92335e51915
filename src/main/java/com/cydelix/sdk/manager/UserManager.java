/*
 * Wraps the meeting SDK's user service for the app. The constructor binds to the meeting's user
 * service and registers this object as its event sink, so native user events arrive in the On*
 * overrides. Query and command methods forward to that bound service and return 0, null or false
 * when none is bound. Each event override turns the native id array into a Java list, logs it and
 * passes it to every registered UserCallBack. releaseOnQuit drops the listeners, and resetMeeting
 * rebinds to another meeting's service.
 */
package com.cydelix.sdk.manager;

import com.cydelix.sdk.callback.UserCallBack;
import com.cydelix.sdk.utils.CommonUtil;
import com.tang.meetingsdk.IMeeting;
import com.tang.meetingsdk.IMeetingGroup;
import com.tang.meetingsdk.IQSUserService;
import com.tang.meetingsdk.IQSUserServiceEvent;
import com.tang.meetingsdk.IUser;
import com.tang.meetingsdk.IUserPropertiesEvent;
import com.tang.meetingsdk.SWIGTYPE_p_std__mapT_std__string_std__string_std__lessT_std__string_t_t;
import com.tang.meetingsdk.SWIGTYPE_p_std__setT_unsigned_int_t;
import com.tang.meetingsdk.SWIGTYPE_p_unsigned_int;
import com.tang.meetingsdk.String2Map;
import com.tang.meetingsdk.UINT32Set;
import com.tang.meetingsdk.utils.TangLogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Extends the SDK event class so that the same object can be handed to SetEvent and receive the
 * service's callbacks.
 */
public class UserManager extends IQSUserServiceEvent implements IManager {

    /**
     * Set by resetMeeting. It can become null after construction if a later resetMeeting gets a
     * meeting whose GetUserService returns null, which is why every method below checks it.
     */
    private IQSUserService iUserMgr;
    private List<UserCallBack> userCallBackList = new CopyOnWriteArrayList<>();


    /**
     * Fails fast with a RuntimeException carrying the class name when the meeting is null or has
     * no user service, so a new manager always starts bound.
     */
    UserManager(IMeeting meeting) {
        if (!resetMeeting(null, meeting)) {
            throw new RuntimeException(UserManager.class.getName());
        }
    }


    /**
     * The list is created with the manager. CopyOnWriteArrayList lets a callback add or remove listeners
     * while an event is being dispatched. The loop keeps iterating its snapshot and never throws
     * ConcurrentModificationException.
     */
    private List<UserCallBack> getUserCallBackList() {
        if (userCallBackList == null) userCallBackList = new CopyOnWriteArrayList<>();
        return userCallBackList;
    }

    /**
     * The id set is built before the service check, so it is freed on the early-return path too.
     * The attribute map is copied into a native map, and both native containers are freed only
     * after the service call returns. attributeMap must be non-null; an empty map sends an empty
     * native map.
     */
    public boolean UpdateUserStoreAttributes(List<Long> idList, Map<String, String> attributeMap) {
        SWIGTYPE_p_std__setT_unsigned_int_t intSet = CommonUtil.intSet4List(idList);

        if (iUserMgr == null) {
            UINT32Set.DeleteSet(intSet);
            return false;
        }
        SWIGTYPE_p_std__mapT_std__string_std__string_std__lessT_std__string_t_t sdkMap = String2Map.CreateMap();
        for (Map.Entry<String, String> entry : attributeMap.entrySet()) {
            String2Map.MapAdd(sdkMap, entry.getKey(), entry.getValue());
        }
        boolean result = iUserMgr.UpdateUserStoreAttributes(intSet, sdkMap);
        String2Map.DeleteMap(sdkMap);
        UINT32Set.DeleteSet(intSet);
        return result;
    }


    /**
     * Both lists must be non-null and the same length; their shared size is passed as the element
     * count. For example, users [5, 7] with powers [1, 2] pass count 2. Any mismatch returns false
     * before the service is touched.
     */
    public boolean addPowers(List<Long> userIdList, List<Long> rolePowerList) {
        if (userIdList == null || rolePowerList == null || userIdList.size() != rolePowerList.size())
            return false;
        if (iUserMgr == null
                || !iUserMgr.AddPowers(CommonUtil.intVector4List(userIdList),
                CommonUtil.intArray4List(rolePowerList).cast(), userIdList.size()))
            return false;
        return true;
    }

    public void addUserCallBackList(UserCallBack userCallBack) {
        // Duplicates are rejected by an equals-based contains check, so a listener registered
        // twice is called once per event.
        if (!getUserCallBackList().contains(userCallBack)) getUserCallBackList().add(userCallBack);
    }

    public void clearUserCallBackList() {
        getUserCallBackList().clear();
    }

    public long count() {
        // Reports 0 when unbound, which makes loops over getAt run zero times.
        return iUserMgr == null ? 0 : iUserMgr.Count();
    }

    @Override
    public synchronized void delete() {
        // The native pointer is read before super.delete() so the log shows the address that was
        // just released.
        long cPtr = IQSUserServiceEvent.getCPtr(this);
        super.delete();
        TangLogUtil.w(String.format(Locale.getDefault(), "%s delete:ox%s",
                getClass().getSimpleName(), Long.toHexString(cPtr)), true);

    }


    @Override
    protected void finalize() {
        // Logs the native address after the superclass finalizer has run.
        super.finalize();
        TangLogUtil.w(String.format(Locale.getDefault(), "%s finalize:ox%s",
                UserManager.class.getSimpleName(), Long.toHexString(IQSUserServiceEvent.getCPtr(this))), true);
    }

    public IUser find(long uid) {
        return iUserMgr == null ? null : iUserMgr.Find(uid);
    }

    public IUser findWaitingRoomUser(long uid) {
        return iUserMgr == null ? null : iUserMgr.FindWaitingRoomUser(uid);
    }

    public IUser getAt(long index) {
        return iUserMgr == null ? null : iUserMgr.GetAt(index);
    }

    /**
     * Returns null, not an empty list, when unbound. count() is re-evaluated on every pass. A user
     * without a status property gets the -1 default and is never included.
     */
    public List<IUser> getOnLineUsers() {
        if (iUserMgr == null) return null;
        List<IUser> list = new ArrayList<>();
        IUser r;
        for (int i = 0; i < count(); ++i) {
            r = getAt(i);
            // status 1 means online
            if (getUserStatus(r) == 1L) {
                list.add(r);
            }
        }
        return list;
    }

    /**
     * 获取 User 的声音状态
     *
     * @param user User
     * @return 状态值
     */
    public long getUserAudioStatus(IUser user) {
        // -1 is passed as the default, so an absent property yields -1.
        return CommonUtil.getPropertyValue("audioStatus", user, -1L).longValue();
    }

    /**
     * 获取 user 的发言状态
     *
     * @return 是否正在发言
     */
    public boolean getUserIsSpeaking(IUser user) {
        // false is passed as the default for a user without this property.
        return CommonUtil.getPropertyValue("isSpeaking", user, false).booleanValue();
    }

    /**
     * 通过 Key 指定区获取 User 的属性值
     *
     * @param user         User
     * @param key          属性名
     * @param defaultValue 默认值
     * @return 属性值
     */
    public <T> T getUserProperty(IUser user, String key, T defaultValue) {
        // T is taken from defaultValue, so the caller chooses the result type by the type of
        // default they pass.
        return CommonUtil.getPropertyValue(key, user, defaultValue);
    }

    /**
     * 获取 User 的状态
     *
     * @param user User
     * @return 状态值
     */
    public long getUserStatus(IUser user) {
        return CommonUtil.getPropertyValue("status", user, -1L).longValue();
    }

    public IUser getWaitingUserAt(long index) {
        // Indexes the waiting-room list, separate from the main list that getAt uses.
        return iUserMgr == null ? null : iUserMgr.GetWaitingUserAt(index);
    }

    public boolean kickout(long uid) {
        return iUserMgr != null && iUserMgr.Kickout(uid);
    }

    public long myUid() {
        // Returns 0 when unbound or when Self() is null; Self() is called a second time to read
        // the ID.
        return iUserMgr == null || iUserMgr.Self() == null ? 0 : iUserMgr.Self().ID();
    }

    public long onlineUserCount() {
        return iUserMgr == null ? 0 : iUserMgr.OnlineUserCount();
    }

    public long phoneUserCount() {
        return iUserMgr == null ? 0 : iUserMgr.PhoneUserCount();
    }

    public boolean recoverUserPower(long uid, long rolePower) {
        return iUserMgr != null && iUserMgr.RecoverUserPower(uid, rolePower);
    }

    @Override
    public boolean releaseOnQuit() {
        TangLogUtil.d("UserManager releaseOnQuit", true);
        clearUserCallBackList();
        return true;
    }

    /**
     * Same contract as addPowers: non-null, equal-length lists, with the size sent as the element
     * count.
     */
    public boolean removePowers(List<Long> userIdList, List<Long> rolePowerList) {
        if (userIdList == null || rolePowerList == null || userIdList.size() != rolePowerList.size())
            return false;
        if (iUserMgr == null
                || !iUserMgr.RemovePowers(CommonUtil.intVector4List(userIdList),
                CommonUtil.intArray4List(rolePowerList).cast(), userIdList.size()))
            return false;
        return true;
    }

    public void removeUserCallBackList(UserCallBack userCallBack) {
        // Removal uses equals, matching how addUserCallBackList detects duplicates.
        if (getUserCallBackList().contains(userCallBack)) getUserCallBackList().remove(userCallBack);
    }

    @Override
    public boolean resetMeeting(IMeetingGroup group, IMeeting meeting) {

        if (meeting == null || (iUserMgr = meeting.GetUserService()) == null) return false;
        iUserMgr.SetEvent(this);
        return true;
    }

    public IUser self() {
        return iUserMgr == null ? null : iUserMgr.Self();
    }

    /**
     * meetingId is not read. The call only re-registers this object as the event sink and logs the
     * caller's own uid, which is 0 if Self() is null.
     */
    public void setMeetingId(long meetingId) {
        if (iUserMgr == null) return;
        iUserMgr.SetEvent(this);
        TangLogUtil.i(String.format(Locale.getDefault(), "find me:%d online.", myUid()), true);
    }

    /**
     * Unlike addPowers, an empty list is rejected here as well as a null one. For example, []
     * returns false without calling the service.
     */
    public boolean setPowers(long uid, List<Long> rolePowerList) {
        return !(rolePowerList == null || rolePowerList.size() == 0
                || iUserMgr == null
                || !iUserMgr.SetPowers(uid, CommonUtil.intArray4List(rolePowerList).cast(), rolePowerList.size())
        );
    }

    public boolean switchUserPower(long uid, long source, long dest) {
        return iUserMgr != null && iUserMgr.SwitchUserPower(uid, source, dest);
    }

    public boolean updateUserCustomStr(String customStr, long uid) {
        return iUserMgr != null && iUserMgr.UpdateUserCustomStr(customStr, uid);
    }

    public boolean updateUserRawData(long uid, String rawData) {
        return iUserMgr != null && iUserMgr.UpdateUserRawData(uid, rawData);
    }

    public boolean updateUserStoreAttribute(long uid, String name, String attribute) {
        return iUserMgr != null && iUserMgr.UpdateUserStoreAttribute(uid, name, attribute);
    }

    public long waitingRoomUserCount() {
        return iUserMgr == null ? 0 : iUserMgr.WaitingRoomUserCount();
    }

    //-------------------------------------------------- Observer -----------------------------------------------

    @Override
    public void OnRecoverRoleFailed(long l, long l1, SWIGTYPE_p_unsigned_int swigtype_p_unsigned_int, long l2) {

    }

    /**
     * l1 is the element count used to read the native id array; for example, a count of 2 yields a
     * two-element list. Null entries in the listener list are skipped.
     */
    @Override
    public void OnRoleLost(long l, SWIGTYPE_p_unsigned_int swigtype_p_unsigned_int, long l1) {
        List<Long> longList = CommonUtil.vector2List(swigtype_p_unsigned_int, l1);
        TangLogUtil.i(String.format(Locale.getDefault(), "OnRoleLost:[%s].", longList), true);
        for (UserCallBack callBack : getUserCallBackList()) {
            if (callBack == null) continue;
            callBack.onRoleLost(longList);
        }
    }

    /**
     * Ignored like OnRecoverRoleFailed.
     */
    @Override
    public void OnSwitchRoleFailed(long l, long l1, long l2, SWIGTYPE_p_unsigned_int swigtype_p_unsigned_int, long l3) {

    }

    /**
     * The event object is passed through as received, not copied into Java values like the id
     * events.
     */
    @Override
    public void OnUserPropertiesChanged(long l, IUserPropertiesEvent iUserPropertiesEvent) {
        // With no listeners, the change is logged as a warning and dropped.
        if (getUserCallBackList() == null || getUserCallBackList().isEmpty()) {
            TangLogUtil.w("OnUserPropertiesChanged without callback, ignore changes.", true);
            return;
        }
        for (UserCallBack callBack : getUserCallBackList()) {
            if (callBack == null) continue;
            callBack.onUserPropertiesChanged(l, iUserPropertiesEvent);
        }
    }

    /**
     * Iterating a CopyOnWriteArrayList snapshot means a listener added during this loop first
     * hears the next event.
     */
    @Override
    public void OnUsersAdded(SWIGTYPE_p_unsigned_int swigtype_p_unsigned_int, long l) {
        List<Long> longList = CommonUtil.vector2List(swigtype_p_unsigned_int, l);
        TangLogUtil.i(String.format(Locale.getDefault(), "OnUsersAdded:[%s].", longList), true);
        for (UserCallBack callBack : getUserCallBackList()) {
            if (callBack == null) continue;
            callBack.onUsersAdded(longList);
        }
    }

    /**
     * Same fan-out as OnUsersAdded, to onUsersRemoved.
     */
    @Override
    public void OnUsersRemoved(SWIGTYPE_p_unsigned_int swigtype_p_unsigned_int, long l) {
        List<Long> longList = CommonUtil.vector2List(swigtype_p_unsigned_int, l);
        TangLogUtil.i(String.format(Locale.getDefault(), "OnUsersRemoved:[%s].", longList), true);
        for (UserCallBack callBack : getUserCallBackList()) {
            if (callBack == null) continue;
            callBack.onUsersRemoved(longList);
        }
    }

    /**
     * Waiting-room ids come through a separate path from main-list ids, so listeners can tell the
     * two apart.
     */
    @Override
    public void OnWaitingRoomUsersAdded(SWIGTYPE_p_unsigned_int swigtype_p_unsigned_int, long l) {
        List<Long> longList = CommonUtil.vector2List(swigtype_p_unsigned_int, l);
        TangLogUtil.i(String.format(Locale.getDefault(), "OnWaitingRoomUsersAdded:[%s].", longList), true);
        for (UserCallBack callBack : getUserCallBackList()) {
            if (callBack == null) continue;
            callBack.onWaitingRoomUsersAdded(longList);
        }
    }

    /**
     * Mirrors OnWaitingRoomUsersAdded for departures from the waiting room.
     */
    @Override
    public void OnWaitingRoomUsersRemoved(SWIGTYPE_p_unsigned_int swigtype_p_unsigned_int, long l) {
        List<Long> longList = CommonUtil.vector2List(swigtype_p_unsigned_int, l);
        TangLogUtil.i(String.format(Locale.getDefault(), "OnWaitingRoomUsersRemoved:[%s].", longList), true);
        for (UserCallBack callBack : getUserCallBackList()) {
            if (callBack == null) continue;
            callBack.onWaitingRoomUsersRemoved(longList);
        }
    }

    /**
     * Reports no group tie, which fits resetMeeting ignoring its group argument.
     */
    @Override
    public boolean isMeetingGroupRelated() {
        return false;
    }

    /**
     * Reports a tie to a single meeting, whose user service resetMeeting binds.
     */
    @Override
    public boolean isMeetingRelated() {
        return true;
    }
}
