/*
 * Wraps a native team service taken from a meeting group and gives it a Java-facing API. Request
 * methods check that the service is present, convert Java lists to and from the native vector
 * types, and forward the call. When there is no service they return false, null or 0. The On...
 * overrides receive the service's events and pass each one to every registered TeamCallBack.
 * resetMeeting fetches the service and registers this object as its event sink, and the
 * constructor depends on that step succeeding. The listener list is shared by the add and remove
 * methods and the dispatch loops, and releaseOnQuit empties it without detaching from the service.
 */
package com.cydelix.sdk.manager;

import com.cydelix.sdk.callback.TeamCallBack;
import com.cydelix.sdk.utils.CommonUtil;
import com.tang.meetingsdk.IMeeting;
import com.tang.meetingsdk.IMeetingGroup;
import com.tang.meetingsdk.IQSTeamService;
import com.tang.meetingsdk.IQSTeamServiceEvent;
import com.tang.meetingsdk.IUser;
import com.tang.meetingsdk.IUserPropertiesEvent;
import com.tang.meetingsdk.IUserVector;
import com.tang.meetingsdk.ReferenceHelper;
import com.tang.meetingsdk.SWIGTYPE_p_std__string;
import com.tang.meetingsdk.SWIGTYPE_p_std__vectorT_IUser_p_t;
import com.tang.meetingsdk.SWIGTYPE_p_std__vectorT_TeamInfo_t;
import com.tang.meetingsdk.SWIGTYPE_p_std__vectorT_std__vectorT_unsigned_int_t_t;
import com.tang.meetingsdk.SWIGTYPE_p_std__vectorT_unsigned_int_t;
import com.tang.meetingsdk.SWIGTYPE_p_unsigned_int;
import com.tang.meetingsdk.TeamInfo;
import com.tang.meetingsdk.TeamInfoVector;
import com.tang.meetingsdk.TeamMgrError;
import com.tang.meetingsdk.TeamsInfo;
import com.tang.meetingsdk.TeamsProperty;
import com.tang.meetingsdk.TeamsSettings;
import com.tang.meetingsdk.TeamsState;
import com.tang.meetingsdk.TeamsStatus;
import com.tang.meetingsdk.TeamsType;
import com.tang.meetingsdk.UINT32Vector;
import com.tang.meetingsdk.UINT32Vector2;
import com.tang.meetingsdk.utils.TangLogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 分组模块
 */
@SuppressWarnings("SpellCheckingInspection")
public class TeamManager extends IQSTeamServiceEvent implements IManager {

    /**
     * Set only by resetMeeting. While it is null, every wrapper below short-circuits instead of
     * calling into native code, so callers see false, null or 0 rather than an exception.
     */
    private IQSTeamService iTeamMgr;

    /**
     * Holds listeners in registration order, and each event is delivered in that order.
     */
    private List<TeamCallBack> teamCallBackList = new CopyOnWriteArrayList<>();

    /**
     * Package-private, so instances are created inside this package. If the group is null or has
     * no team service, construction throws a RuntimeException whose message is this class's name,
     * so a constructed manager always starts with a service and is already registered for its
     * events.
     */
    TeamManager(IMeetingGroup iMeetingGroup) {
        if (!resetMeeting(iMeetingGroup, null)) {
            throw new RuntimeException(TeamManager.class.getName());
        }
    }

    /**
     * The list is created with the manager. CopyOnWriteArrayList lets a callback add or remove
     * listeners while an event is being dispatched without a ConcurrentModificationException. Each
     * dispatch loop iterates over the snapshot taken when it began.
     */
    private List<TeamCallBack> getTeamCallBackList() {
        // The field is initialised at declaration, so this branch only recreates the list if the
        // field has been set to null.
        if (teamCallBackList == null) {
            teamCallBackList = new CopyOnWriteArrayList<>();
        }
        return teamCallBackList;
    }

    /**
     * Each On... override below follows the same pattern: it relays the native event with
     * unchanged arguments to every listener and skips null entries. addUserCallBackList does not
     * reject null, so the list can hold one null entry.
     */
    @Override
    public void OnAcceptUserInviteReceived(long userID) {
        // The list is fetched once, so a listener removed during this loop still receives the
        // current event.
        for (TeamCallBack callBack : getTeamCallBackList()) {
            if (callBack == null)
                continue;
            callBack.onAcceptUserInviteReceived(userID);
        }
    }

    @Override
    public void OnAssignUserToTeamReceived(long userID, String teamID) {
        for (TeamCallBack callBack : getTeamCallBackList()) {
            if (callBack == null)
                continue;
            callBack.onAssignUserToTeamReceived(userID, teamID);
        }
    }

    @Override
    public void OnIgnoreUserInviteReceived(long userID) {
        for (TeamCallBack callBack : getTeamCallBackList()) {
            if (callBack == null)
                continue;
            callBack.onIgnoreUserInviteReceived(userID);
        }
    }

    @Override
    public void OnInviteUserToTeamReceived(long userID, String teamID) {
        for (TeamCallBack callBack : getTeamCallBackList()) {
            if (callBack == null)
                continue;
            callBack.onInviteUserToTeamReceived(userID, teamID);
        }
    }

    /**
     * The failure code is passed through untouched and is not interpreted here.
     */
    @Override
    public void OnJoinTeamFailed(long errorCode) {
        for (TeamCallBack callBack : getTeamCallBackList()) {
            if (callBack == null)
                continue;
            callBack.onJoinTeamFailed(errorCode);
        }
    }

    @Override
    public void OnJoinTeamSucceed() {
        for (TeamCallBack callBack : getTeamCallBackList()) {
            if (callBack == null)
                continue;
            callBack.onJoinTeamSucceed();
        }
    }

    @Override
    public void OnLeaveTeamFailed(long errorCode) {
        for (TeamCallBack callBack : getTeamCallBackList()) {
            if (callBack == null)
                continue;
            callBack.onLeaveTeamFailed(errorCode);
        }
    }

    @Override
    public void OnLeaveTeamSucceed() {
        for (TeamCallBack callBack : getTeamCallBackList()) {
            if (callBack == null)
                continue;
            callBack.onLeaveTeamSucceed();
        }
    }

    @Override
    public void OnMainUserPropertiesChanged(long userid, IUserPropertiesEvent iUserPropertiesEvent) {
        for (TeamCallBack callBack : getTeamCallBackList()) {
            if (callBack == null)
                continue;
            callBack.onMainUserPropertiesChanged(userid, iUserPropertiesEvent);
        }
    }

    @Override
    public void OnRemoveUserFromTeamReceived(long userId, String teamId) {
        for (TeamCallBack callBack : getTeamCallBackList()) {
            if (callBack == null)
                continue;
            callBack.onRemoveUserFromTeamReceived(userId, teamId);
        }
    }

    /**
     * TeamMgrError is passed through as an object, unlike the long codes used for join and leave
     * failures.
     */
    @Override
    public void OnStartTeamsFailed(TeamMgrError error) {
        for (TeamCallBack callBack : getTeamCallBackList()) {
            if (callBack == null)
                continue;
            callBack.onStartTeamsFailed(error);
        }
    }

    @Override
    public void OnStartTeamsSucceed() {
        for (TeamCallBack callBack : getTeamCallBackList()) {
            if (callBack == null)
                continue;
            callBack.onStartTeamsSucceed();
        }
    }

    /**
     * Carries no error detail, unlike OnStartTeamsFailed.
     */
    @Override
    public void OnStopTeamsFailed() {
        for (TeamCallBack callBack : getTeamCallBackList()) {
            if (callBack == null)
                continue;
            callBack.onStopTeamsFailed();
        }
    }

    @Override
    public void OnStopTeamsSucceed() {
        for (TeamCallBack callBack : getTeamCallBackList()) {
            if (callBack == null)
                continue;
            callBack.onStopTeamsSucceed();
        }
    }

    /**
     * Gives both the source and destination team IDs, so listeners can update both teams from one
     * event.
     */
    @Override
    public void OnSwitchAssignedUserToTeamReceived(long userId, String fromTeamID, String toTeamID) {
        for (TeamCallBack callBack : getTeamCallBackList()) {
            if (callBack == null)
                continue;
            callBack.onSwitchAssignedUserToTeamReceived(userId, fromTeamID, toTeamID);
        }
    }

    @Override
    public void OnTeamChatMessageReceived(long senderid, String chatMsg) {
        for (TeamCallBack callBack : getTeamCallBackList()) {
            if (callBack == null)
                continue;
            callBack.onTeamChatMessageReceived(senderid, chatMsg);
        }
    }

    @Override
    public void OnTeamsInfoChanged(TeamsInfo teamsInfo) {
        for (TeamCallBack callBack : getTeamCallBackList()) {
            if (callBack == null)
                continue;
            callBack.onTeamsInfoChanged(teamsInfo);
        }
    }

    @Override
    public void OnTeamsStatusChanged(TeamsState newStatus) {
        for (TeamCallBack callBack : getTeamCallBackList()) {
            if (callBack == null)
                continue;
            callBack.onTeamsStatusChanged(newStatus);
        }
    }

    @Override
    public void OnUserJoinedTeam(IUser user, String teamID) {
        for (TeamCallBack callBack : getTeamCallBackList()) {
            if (callBack == null)
                continue;
            callBack.onUserJoinedTeam(user, teamID);
        }
    }

    @Override
    public void OnUserLeaveMeeting(long userID) {
        for (TeamCallBack callBack : getTeamCallBackList()) {
            if (callBack == null)
                continue;
            callBack.onUserLeaveMeeting(userID);
        }
    }

    @Override
    public void OnUserLeftTeam(long userID, String teamID) {
        for (TeamCallBack callBack : getTeamCallBackList()) {
            if (callBack == null)
                continue;
            callBack.onUserLeftTeam(userID, teamID);
        }
    }

    /**
     * Each one-line wrapper below returns false when there is no service, and otherwise returns
     * the native call's boolean.
     */
    public boolean acceptUserInvite(long senderId) {
        return iTeamMgr != null && iTeamMgr.AcceptUserInvite(senderId);
    }

    public boolean addTeam(String teamID, String teamName) {
        return iTeamMgr != null && iTeamMgr.AddTeam(teamID, teamName);
    }

    /**
     * 添加分组事件回调接口。
     *
     * @param teamCallBack TeamCallBack实例对象
     */
    public void addUserCallBackList(TeamCallBack teamCallBack) {
        // The contains check uses equals, so registering the same instance twice leaves a single
        // entry and that listener gets each event once.
        if (!getTeamCallBackList().contains(teamCallBack)) {
            getTeamCallBackList().add(teamCallBack);
        }
    }

    public boolean assignUserToTeam(long userID, String teamID) {
        return iTeamMgr != null && iTeamMgr.AssignUserToTeam(userID, teamID);
    }

    /**
     * Used by releaseOnQuit. Only listeners are dropped, and this object stays registered with the
     * native service.
     */
    public void clearTeamCallBackList() {
        getTeamCallBackList().clear();
    }

    /**
     * super.delete() releases the native side of this event object. The log line records the
     * pointer value read before it.
     */
    @Override
    public synchronized void delete() {
        long cPtr = IQSTeamServiceEvent.getCPtr(this);
        super.delete();
        TangLogUtil.w(String.format(Locale.getDefault(), "%s delete:ox%s", getClass().getSimpleName(), Long.toHexString(cPtr)), true);
    }

    /**
     * The log names TeamManager directly rather than getClass(), so a subclass instance is also
     * logged as TeamManager.
     */
    @Override
    protected void finalize() {
        super.finalize();
        // The pointer is read after super.finalize() has run.
        TangLogUtil.w(String.format(Locale.getDefault(), "%s finalize:ox%s", TeamManager.class.getSimpleName(), Long.toHexString(IQSTeamServiceEvent.getCPtr(this))), true);

    }

    /**
     * The native call fills a freshly allocated TeamInfo. The object is returned only when the
     * call reports success, so callers never get a half-filled instance.
     */
    public com.tang.meetingsdk.TeamInfo getCurrentTeamInfo() {
        if (iTeamMgr == null)
            return null;
        TeamInfo info = new TeamInfo();
        if (iTeamMgr.GetCurrentTeamInfo(info))
            return info;
        return null;
    }

    public String getHostCurrentTeamId() {
        // A native string is allocated to receive the ID. It is freed on every path, even when
        // there is no service, after its value has been read into a Java String.
        SWIGTYPE_p_std__string str = ReferenceHelper.CreateString();
        String temp = null;
        if (iTeamMgr != null) {
            // The value is read only on success, so a failed lookup returns null.
            if (iTeamMgr.GetHostCurrentTeamId(str))
                temp = ReferenceHelper.Value4String(str);
        }
        ReferenceHelper.DeleteString(str);
        return temp;
    }

    /**
     * Returns 0 when there is no service, so callers cannot tell that case apart from a host ID of
     * 0.
     */
    public long getHostUserID() {
        if (iTeamMgr != null) {
            return iTeamMgr.GetHostUserID();
        }
        return 0;
    }

    public IUser getMainMeetingHost() {
        if (iTeamMgr != null) {
            return iTeamMgr.GetMainMeetingHost();
        }
        return null;
    }

    public IUser getMainMeetingSelf() {
        if (iTeamMgr != null) {
            return iTeamMgr.GetMainMeetingSelf();
        }
        return null;
    }

    /**
     * Hands back the native setting string unchanged; null means only that there is no service.
     */
    public String getMainMeetingSetting() {
        if (iTeamMgr != null) {
            return iTeamMgr.GetMainMeetingSetting();
        }
        return null;
    }

    /**
     * Uses the same allocate, read-on-success, free sequence as getHostCurrentTeamId.
     */
    public String getSelfPresetTeamId() {
        SWIGTYPE_p_std__string str = ReferenceHelper.CreateString();
        String temp = null;
        if (iTeamMgr != null) {
            if (iTeamMgr.GetSelfPresetTeamId(str))
                temp = ReferenceHelper.Value4String(str);
        }
        ReferenceHelper.DeleteString(str);
        return temp;
    }

    /**
     * 获取属于自己小组的成员
     */
    public List<IUser> getTeamMembers() {
        SWIGTYPE_p_std__vectorT_IUser_p_t vector = IUserVector.CreateVector();
        // Stays null when there is no service, the call fails or it finds no members, so callers
        // must check for null rather than for an empty list.
        List<IUser> iUserList = null;
        if (iTeamMgr != null) {
            if (iTeamMgr.GetTeamMembers(vector)) {
                long size = IUserVector.Size(vector);
                if (size > 0) {
                    iUserList = new ArrayList<>();
                    // The int index is compared with a long size. The IUser objects are added in
                    // native order.
                    for (int i = 0; i < size; i++) {
                        iUserList.add(IUserVector.Get(vector, i));
                    }
                }
            }
        }
        return iUserList;
    }

    public String getTeamName(String teamID) {
        SWIGTYPE_p_std__string str = ReferenceHelper.CreateString();
        String temp = null;
        if (iTeamMgr != null) {
            // Unlike the other string getters, this ignores the native boolean. With a service
            // present, whatever the string holds is returned, and null is returned only when there
            // is no service.
            iTeamMgr.GetTeamName(teamID, str);
            temp = ReferenceHelper.Value4String(str);
        }
        ReferenceHelper.DeleteString(str);
        return temp;
    }

    public List<TeamInfo> getTeamsInfo() {
        if (iTeamMgr == null)
            return null;
        List<TeamInfo> teamInfoList = null;
        SWIGTYPE_p_std__vectorT_TeamInfo_t vector = TeamInfoVector.CreateVector();
        if (iTeamMgr.GetTeamsInfo(vector)) {
            // A successful call with zero teams still yields null. Size is queried again on each
            // loop iteration.
            if (TeamInfoVector.Size(vector) > 0) {
                teamInfoList = new ArrayList<>();
                for (int i = 0; i < TeamInfoVector.Size(vector); i++) {
                    teamInfoList.add(TeamInfoVector.Get(vector, i));
                }
            }
        }
        return teamInfoList;
    }

    public TeamsProperty getTeamsProperty() {
        // The object is allocated before the service check, and null is returned when there is no
        // service or the native call fails.
        TeamsProperty teamsProperty = new TeamsProperty();
        if (iTeamMgr == null || !iTeamMgr.GetTeamsProperty(teamsProperty))
            return null;
        return teamsProperty;
    }

    /**
     * Same contract as getTeamsProperty: a filled object on success, null otherwise.
     */
    public TeamsStatus getTeamsStatus() {
        TeamsStatus teamsStatus = new TeamsStatus();
        if (iTeamMgr != null && iTeamMgr.GetTeamsStatus(teamsStatus))
            return teamsStatus;
        return null;
    }

    public boolean ignoreUserInvite(long senderId) {
        return iTeamMgr != null && iTeamMgr.IgnoreUserInvite(senderId);
    }

    public boolean inviteUserToTeam(long userID, String teamID) {
        return iTeamMgr != null && iTeamMgr.InviteUserToTeam(userID, teamID);
    }

    public boolean isTeamsStart() {
        return iTeamMgr != null && iTeamMgr.IsTeamsStart();
    }

    /**
     * 加入分组
     *
     * @param teamId 分组 id
     */
    public boolean joinTeam(String teamId) {
        return iTeamMgr != null && iTeamMgr.JoinTeam(teamId);
    }

    /**
     * 离开分组
     */
    public boolean leaveTeam() {
        return iTeamMgr != null && iTeamMgr.LeaveTeam();
    }

    /**
     * 随机生成组
     *
     * @param userIdList 所有用户ID
     */
    public List<List<Long>> randomGenerateTeam(List<Long> userIdList) {
        // Null or empty input returns null without calling native code.
        if (iTeamMgr == null || userIdList == null || userIdList.isEmpty())
            return null;
        SWIGTYPE_p_std__vectorT_unsigned_int_t userVector = UINT32Vector.CreateVector();
        // Each ID is appended in list order. For input [10, 20, 30], the native vector holds 10,
        // 20, 30 and the count passed next is 3.
        for (Long userId : userIdList) {
            UINT32Vector.VectorAdd(userVector, userId);
        }
        SWIGTYPE_p_std__vectorT_std__vectorT_unsigned_int_t_t vector = UINT32Vector2.CreateVector();
        // The result is a vector of vectors. Each inner vector becomes one List<Long> of user IDs
        // in native order, and the outer order is kept as the team order.
        if (iTeamMgr.RandomGenerateTeam(userVector, userIdList.size(), vector)) {
            long size = UINT32Vector2.Size(vector);
            if (size > 0) {
                List<List<Long>> teamList = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    SWIGTYPE_p_std__vectorT_unsigned_int_t vector1 = UINT32Vector2.Get(vector, i);
                    long size1 = UINT32Vector.Size(vector1);
                    List<Long> users = new ArrayList<>();
                    // An inner vector of size 0 becomes an empty list; it is not skipped.
                    for (int j = 0; j < size1; j++) {
                        users.add(UINT32Vector.Get(vector1, j));
                    }
                    teamList.add(users);
                }
                return teamList;
            }
        }
        // Reached when the native call fails or returns no teams.
        return null;
    }

    /**
     * @return true：释放，预留给当前页面;false:没有执行此项操作，也预留给当前页面
     */
    @Override
    public boolean releaseOnQuit() {
        // Clears listeners only. iTeamMgr and the native event registration stay in place, so a
        // later addUserCallBackList receives events again without a reset.
        TangLogUtil.d("TeamManager releaseOnQuit", true);
        clearTeamCallBackList();
        return true;
    }

    public boolean removeTeam(String teamID) {
        return iTeamMgr != null && iTeamMgr.RemoveTeam(teamID);
    }

    /**
     * 移除分组事件回调接口。
     *
     * @param teamCallBack TeamCallBack实例对象
     */
    public void removeUserCallBackList(TeamCallBack teamCallBack) {
        // remove drops the first equal entry. Since add avoids duplicates, that is normally the
        // only one.
        if (getTeamCallBackList().contains(teamCallBack)) {
            getTeamCallBackList().remove(teamCallBack);
        }
    }

    public boolean removeUserFromTeam(long userID, String teamID) {
        return iTeamMgr != null && iTeamMgr.RemoveUserFromTeam(userID, teamID);
    }

    /**
     * 主体会议重置
     *
     * @param meetingGroup 会议组实例对象
     * @return 是否允许重置。false为不允许，多用于拦截当前不需要重置的页面
     */
    @Override
    public boolean resetMeeting(IMeetingGroup meetingGroup, IMeeting meeting) {
        // The assignment happens inside the condition. A null group leaves iTeamMgr unchanged, but
        // a group with no team service overwrites it with null, which makes every wrapper a no-op
        // until a later reset succeeds. The meeting argument is not used.
        if (meetingGroup == null || (iTeamMgr = meetingGroup.GetTeamService()) == null)
            return false;
        TangLogUtil.d("TeamManager resetMeeting " + iTeamMgr, true);
        // Registers this object as the service's event sink. Without this call, none of the On...
        // overrides would be invoked.
        iTeamMgr.AddEvent(this);
        return true;
    }

    public boolean setMainMeetingConfigDataItem(long dataItem, String value) {
        return iTeamMgr != null && iTeamMgr.SetMainMeetingConfigDataItem(dataItem, value);
    }

    /**
     * Returns nothing, so callers cannot see whether the call ran.
     */
    public void setServerInfo(String teamMgrServer, long teamMgrPort, long teamMgrKeepalive) {
        if (iTeamMgr != null)
            iTeamMgr.SetServerInfo(teamMgrServer, teamMgrPort, teamMgrKeepalive);
    }

    public boolean setTeamsWaitingStop() {
        return iTeamMgr != null && iTeamMgr.SetTeamsWaittingStop();
    }

    public boolean startTeams(TeamsType type, TeamsSettings property, List<TeamInfo> teamInfoList) {
        // teamInfoList must be non-null because the for-each dereferences it. The vector is built
        // before the service check, so it is filled even when the method then returns false.
        SWIGTYPE_p_std__vectorT_TeamInfo_t vector = TeamInfoVector.CreateVector();
        for (TeamInfo info : teamInfoList) {
            TeamInfoVector.Add(vector, info);
        }
        if (iTeamMgr == null) {
            return false;
        } else {
            return iTeamMgr.StartTeams(type, property, vector);
        }
    }

    public boolean stopTeams() {
        return iTeamMgr != null && iTeamMgr.StopTeams();
    }

    public boolean switchAssignedUserToTeam(long userID, long targetUserID, String originalTeamID, String newTeamID) {
        return iTeamMgr != null && iTeamMgr.SwitchAssignedUserToTeam(userID, targetUserID, originalTeamID, newTeamID);
    }

    public boolean teamChatMessage(List<Long> receivers, String data) {
        // The receiver list becomes a native array. If the conversion yields null, false is
        // returned before the service is touched. receivers.size() is sent as the element count.
        SWIGTYPE_p_unsigned_int user = CommonUtil.list2Vector(receivers);
        return user != null && iTeamMgr != null && iTeamMgr.TeamChatMessage(user, receivers.size(), data);
    }

    public boolean teamSendCustomMessage(List<Long> users, String data) {
        // users must be non-null because both the conversion and size() dereference it. The
        // converted array is passed through cast() with users.size() as its length.
        return iTeamMgr != null && iTeamMgr.TeamSendCustomMessage(CommonUtil.intArray4List(users).cast(), users.size(), data);
    }

    public boolean updateMainMeetingSetting(String type, String content) {
        return iTeamMgr != null && iTeamMgr.UpdateMainMeetingSetting(type, content);
    }

    public boolean updateTeamName(String teamID, String teamName) {
        return iTeamMgr != null && iTeamMgr.UpdateTeamName(teamID, teamName);
    }

    public boolean updateTeamsInfo(List<TeamInfo> teamInfoList) {
        // Null or empty input is rejected before any native vector is built or the service is
        // checked.
        if (teamInfoList == null || teamInfoList.isEmpty()) {
            return false;
        }
        SWIGTYPE_p_std__vectorT_TeamInfo_t vector = TeamInfoVector.CreateVector();
        for (TeamInfo info : teamInfoList) {
            TeamInfoVector.Add(vector, info);
        }
        return iTeamMgr != null && iTeamMgr.UpdateTeamsInfo(vector);
    }

    /**
     * Same null guard as the one-line wrappers, written as an explicit branch.
     */
    public boolean updateUserRawData(long userId, String value) {
        if (iTeamMgr != null) {
            return iTeamMgr.UpdateUserRawData(userId, value);
        }
        return false;
    }

    /**
     * True because resetMeeting obtains the team service from the meeting group alone.
     */
    @Override
    public boolean isMeetingGroupRelated() {
        return true;
    }

    /**
     * @return iTeamMgr is pure mgr, so return false ;)
     */
    @Override
    public boolean isMeetingRelated() {
        return false;
    }
}
