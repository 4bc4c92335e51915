/*
 * Connects the meeting SDK's native hand-raise manager to Java listeners: resetMeeting fetches the
 * IHandsupMgr from an IMeeting and registers this object as its event sink, so every native event
 * arrives in one of the On* overrides and is passed to each non-null registered HandsupCallBack.
 * Native member vectors are copied into Java lists before dispatch. Outgoing actions (allow
 * speaking, invite, request or cancel a hand-raise, read the list) are forwarded directly to
 * iHandsupMgr, with null strings passed on as empty strings. A rejoin rebinds through
 * resetMeeting, and releaseOnQuit drops every listener while keeping the native binding.
 */
package com.cydelix.sdk.manager;

import com.cydelix.sdk.callback.HandsupCallBack;
import com.cydelix.sdk.utils.CommonUtil;
import com.tang.meetingsdk.IHandsupMember;
import com.tang.meetingsdk.IHandsupMemberVector;
import com.tang.meetingsdk.IHandsupMgr;
import com.tang.meetingsdk.IHandsupMgrEvent;
import com.tang.meetingsdk.IMeeting;
import com.tang.meetingsdk.IMeetingGroup;
import com.tang.meetingsdk.SWIGTYPE_p_std__vectorT_IHandsupMember_p_t;
import com.tang.meetingsdk.SWIGTYPE_p_std__vectorT_std__string_t;
import com.tang.meetingsdk.SWIGTYPE_p_std__vectorT_unsigned_int_t;
import com.tang.meetingsdk.StringVector;
import com.tang.meetingsdk.utils.TangLogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 举手相关处理类
 */
public class HandsupManager extends IHandsupMgrEvent implements IManager {

    /**
     * Listener registry shared by every dispatch method; null entries can sit here but are skipped
     * during each dispatch.
     */
    private List<HandsupCallBack> handsupCallBackList = new CopyOnWriteArrayList<>();
    /**
     * Assigned only in resetMeeting; the forwarding methods dereference it without a null check.
     */
    private IHandsupMgr iHandsupMgr;

    /**
     * Package-private, so instances are built by the meeting-group code when a join succeeds.
     */
    HandsupManager(IMeeting iMeeting) {
        // Binding has to succeed at construction: a null meeting, or a meeting with no hand-raise
        // manager, fails with a RuntimeException whose message is this class name.
        if (!resetMeeting(null, iMeeting)) {
            throw new RuntimeException(HandsupManager.class.getName());
        }
    }

    /**
     * Created with the manager. A CopyOnWriteArrayList lets a callback add or remove listeners while a
     * dispatch loop runs, because each loop walks a snapshot and never throws
     * ConcurrentModificationException.
     */
    private List<HandsupCallBack> getHandsupCallBackList() {
        if (handsupCallBackList == null) {
            handsupCallBackList = new CopyOnWriteArrayList<>();
        }
        return handsupCallBackList;
    }

    @Override
    public void OnAllowToSpeakErr(IHandsupMember iHandsupMember, long l) {
        // Every event override follows this pattern: walk the snapshot in registration order and
        // forward the arguments unchanged to each non-null listener.
        for (HandsupCallBack handsupCallBack : getHandsupCallBackList()) {
            if (handsupCallBack != null ) {
                handsupCallBack.onAllowToSpeakErr(iHandsupMember, l);
            }
        }
    }

    @Override
    public void OnAllowToSpeakNotify(IHandsupMember iHandsupMember) {
        for (HandsupCallBack handsupCallBack : getHandsupCallBackList()) {
            if (handsupCallBack != null ) {
                handsupCallBack.onAllowToSpeakNotify(iHandsupMember);
            }
        }
    }

    @Override
    public void OnCancelHandsup(SWIGTYPE_p_std__vectorT_IHandsupMember_p_t pIHandsupMembers) {
        // One list is built per event and the same instance goes to every listener, so a listener
        // that changes it changes what later listeners see.
        List<IHandsupMember> iHandsupMemberList = new ArrayList<>();
        long size = IHandsupMemberVector.Size(pIHandsupMembers);
        // The long size is compared against an int index; for a size of 3, Get is called with 0, 1
        // and 2.
        for (int i = 0; i < size; i++) {
            iHandsupMemberList.add(IHandsupMemberVector.Get(pIHandsupMembers, i));
        }
        for (HandsupCallBack handsupCallBack : getHandsupCallBackList()) {
            if (handsupCallBack != null ) {
                handsupCallBack.onCancelHandsup(iHandsupMemberList);
            }
        }
    }

    @Override
    public void OnCancelHandsupErr(SWIGTYPE_p_std__vectorT_IHandsupMember_p_t pIHandsupMembers, long errorCode) {
        // Same vector-to-list copy as OnCancelHandsup, with the native error code passed
        // alongside.
        List<IHandsupMember> iHandsupMemberList = new ArrayList<>();
        long size = IHandsupMemberVector.Size(pIHandsupMembers);
        for (int i = 0; i < size; i++) {
            iHandsupMemberList.add(IHandsupMemberVector.Get(pIHandsupMembers, i));
        }
        for (HandsupCallBack handsupCallBack : getHandsupCallBackList()) {
            if (handsupCallBack != null ) {
                handsupCallBack.onCancelHandsupErr(iHandsupMemberList, errorCode);
            }
        }
    }

    @Override
    public void OnHandsupUserListFailed(long l) {
        // Reports failure to fetch the hand-raise user list, passing the native code through.
        for (HandsupCallBack handsupCallBack : getHandsupCallBackList()) {
            if (handsupCallBack != null ) {
                handsupCallBack.onHandsupUserListFailed(l);
            }
        }
    }

    @Override
    public void OnHandsupUserListSucceed() {
        // Counterpart of OnHandsupUserListFailed; it carries no data, so listeners read the list
        // through count() and getAt().
        for (HandsupCallBack handsupCallBack : getHandsupCallBackList()) {
            if (handsupCallBack != null ) {
                handsupCallBack.onHandsupUserListSucceed();
            }
        }
    }

    @Override
    public void OnInviteToSpeakErr(long memberId, long lErrorCode) {
        for (HandsupCallBack handsupCallBack : getHandsupCallBackList()) {
            if (handsupCallBack != null ) {
                handsupCallBack.onInviteToSpeakErr(memberId, lErrorCode);
            }
        }
    }

    @Override
    public void OnInviteToSpeakNotify(long memberId, long lTimeout) {
        // The timeout value is forwarded exactly as the native layer supplies it.
        for (HandsupCallBack handsupCallBack : getHandsupCallBackList()) {
            if (handsupCallBack != null ) {
                handsupCallBack.onInviteToSpeakNotify(memberId, lTimeout);
            }
        }
    }

    @Override
    public void OnRequestHandsupErr(IHandsupMember iHandsupMember, long errorCode) {
        for (HandsupCallBack handsupCallBack : getHandsupCallBackList()) {
            if (handsupCallBack != null ) {
                handsupCallBack.onRequestHandsupErr(iHandsupMember, errorCode);
            }
        }
    }

    @Override
    public void OnRequestHandsupNotify(IHandsupMember iHandsupMember, boolean b) {
        // The boolean flag is forwarded unchanged.
        for (HandsupCallBack handsupCallBack : getHandsupCallBackList()) {
            if (handsupCallBack != null ) {
                handsupCallBack.onRequestHandsupNotify(iHandsupMember, b);
            }
        }
    }

    public void addHandsupCallBackList(HandsupCallBack handsupCallBack) {
        // Registering the same instance twice leaves a single entry; null passes this check and is
        // added, then skipped at dispatch.
        if (!getHandsupCallBackList().contains(handsupCallBack)) {
            getHandsupCallBackList().add(handsupCallBack);
        }
    }

    /**
     * Web client voice.
     *
     * @param memberId the member id
     * @return the boolean
     */
    public boolean allowClientMemberSpeak(long memberId) {
        return iHandsupMgr.AllowClientMemberSpeak(memberId);
    }

    /**
     * App client voice.
     *
     * @param userId the user id
     * @return the boolean
     */
    public boolean allowLiveMemberSpeak(String userId) {
        // The native call takes a non-null string, so a null user id is sent as an empty string.
        return iHandsupMgr.AllowLiveMemberSpeak(userId != null ? userId : "");
    }

    /**
     * Phone client voice.
     *
     * @param strPhone the str phone
     * @return the boolean
     */
    public boolean allowPhoneMemberSpeak(String strPhone) {
        // Null phone numbers are converted the same way as in allowLiveMemberSpeak.
        return iHandsupMgr.AllowPhoneMemberSpeak(strPhone != null ? strPhone : "");
    }

    /**
     * Cancel handsup boolean.
     *
     * @param clientMemberList the client member list
     * @param liveMemberList   the live member list
     * @param phoneMemberList  the phone member list
     * @return the boolean
     */
    public boolean cancelHandsup(List<Long> clientMemberList, List<String> liveMemberList, List<String> phoneMemberList) {
        // Client ids become an unsigned-int vector through CommonUtil, while live and phone
        // identifiers go into string vectors created here.
        SWIGTYPE_p_std__vectorT_unsigned_int_t clientMemberVector = CommonUtil.intVector4List(clientMemberList);
        SWIGTYPE_p_std__vectorT_std__string_t liveMemberVector = StringVector.CreateVector();
        SWIGTYPE_p_std__vectorT_std__string_t phoneMemberVector = StringVector.CreateVector();
        CommonUtil.stringList2Vector(liveMemberList, liveMemberVector);
        CommonUtil.stringList2Vector(phoneMemberList, phoneMemberVector);
        // The result comes from this call; the two string vectors must stay alive until it
        // returns.
        boolean ret = iHandsupMgr.CancelHandsup(clientMemberVector, liveMemberVector, phoneMemberVector);
        // The string vectors created above are deleted only after CancelHandsup has read them.
        StringVector.DeleteVector(liveMemberVector);
        StringVector.DeleteVector(phoneMemberVector);
        return ret;
    }

    /**
     * Clear handsup call back list.
     */
    public void clearHandsupCallBackList() {
        // Also called from releaseOnQuit when the meeting is quit.
        getHandsupCallBackList().clear();
    }

    /**
     * 获取举手列表中的用户人数.
     *
     * @return 举手列表中的用户人数 user count
     */
    public long count() {
        return iHandsupMgr.Count();
    }

    @Override
    public synchronized void delete() {
        // The native pointer is read before super.delete(), which in SWIG-generated classes resets
        // it, so the log shows the address that was released.
        long cPtr = IHandsupMgrEvent.getCPtr(this);
        super.delete();
        TangLogUtil.w(String.format(Locale.getDefault(), "%s delete:ox%s",
                getClass().getSimpleName(), Long.toHexString(cPtr)), true);
    }

    @Override
    protected void finalize() {
        // Runs the SWIG finalizer first and then logs the pointer value read after it.
        super.finalize();
        TangLogUtil.w(String.format(Locale.getDefault(), "%s finalize:ox%s",
                HandsupManager.class.getSimpleName(), Long.toHexString(IHandsupMgrEvent.getCPtr(this))), true);
    }

    /**
     * 获取举手列表中的用户根据顺序.
     *
     * @param nIndex the n index
     * @return the at
     */
    public IHandsupMember getAt(long nIndex) {
        return iHandsupMgr.GetAt(nIndex);
    }

    /**
     * Invite member to speak boolean.
     *
     * @param memberId the member id
     * @return the boolean
     */
    public boolean inviteMemberToSpeak(long memberId) {
        return iHandsupMgr.InviteMemberToSpeak(memberId);
    }

    @Override
    public boolean isMeetingRelated() {
        // Meeting-related managers are removed by MeetingGroupManager.releaseMeetingManagers and
        // rebuilt on a join whose notify flag is true.
        return true;
    }

    @Override
    public boolean isMeetingGroupRelated() {
        return false;
    }

    @Override
    public boolean releaseOnQuit() {
        // Only the listeners are released here; iHandsupMgr and the event registration stay in
        // place.
        TangLogUtil.d("UserManager releaseOnQuit", true);
        clearHandsupCallBackList();
        return true;
    }

    /**
     * Remove handsup call back list.
     *
     * @param handsupCallBack the handsup call back
     */
    public void removeHandsupCallBackList(HandsupCallBack handsupCallBack) {
        // Removes the single entry that addHandsupCallBackList allows; an instance that is not
        // registered is ignored.
        if (getHandsupCallBackList().contains(handsupCallBack)) {
            getHandsupCallBackList().remove(handsupCallBack);
        }
    }

    /**
     * 发起举手.
     *
     * @param url 显示举手用户时的url userlist url
     * @return 请求结果 boolean
     */
    public boolean requestHandsup(String url) {
        // A null url is sent as an empty string.
        return iHandsupMgr.RequestHandsup(url != null ? url : "");
    }

    @Override
    public boolean resetMeeting(IMeetingGroup iMeetingGroup, IMeeting iMeeting) {
        // The assignment sits inside the condition, so iHandsupMgr takes the lookup result before
        // the null test; the group argument is ignored.
        if ((iMeeting != null) && ((iHandsupMgr = iMeeting.GetHandsupMgr()) != null)) {
            // Registering this object makes the native manager deliver its events to the On*
            // overrides above.
            iHandsupMgr.SetEvent(this);
            return true;
        }
        return false;
    }
}
