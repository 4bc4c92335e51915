package com.tang.meetingsdk;

/**
 * Static JNI entry points for the meeting SDK's native objects. The JVM binds each method to a
 * native symbol built from this package, this class name and the method name, so renaming a
 * method, the class or the package breaks that binding and the first call throws
 * UnsatisfiedLinkError. Calling any of these before the native library is loaded also throws
 * UnsatisfiedLinkError.
 */
public class meetingsdkJNI {

    /**
     * Throughout this class, the first long is the address of the native object and the matching
     * jarg1_ is its Java wrapper. Passing the wrapper keeps it reachable for the whole call, so it
     * cannot be finalized and free the native object while native code is still using it. Passing
     * an address that has already been freed, or a wrapper that does not belong to that address,
     * is undefined behaviour rather than a Java exception.
     */
    public final static native boolean IQSSpeaker_StopPlaySound(long jarg1, IQSSpeaker jarg1_);

    public final static native boolean IQSSpeaker_StopPlaySoundVolumeReport(long jarg1, IQSSpeaker jarg1_);

    public final static native boolean IQSSpeaker_StopRealtimeVolumeReport(long jarg1, IQSSpeaker jarg1_);

    /**
     * Moves ownership of the native object behind cPtr between the Java wrapper and native code,
     * as chosen by take. It must be called with the wrapper's own address; a mismatched pair can
     * leave the object freed twice or never freed.
     */
    public final static native void IQSSpeaker_change_ownership(IQSSpeaker obj, long cPtr, boolean take);

    /**
     * Links a Java subclass instance to its native director so that virtual calls made in native
     * code reach the Java overrides. mem_own says whether the wrapper owns the native memory.
     * weak_global selects a weak global reference, so the native side alone does not keep the Java
     * object alive. The wrapper must stay referenced from Java for as long as native code may call
     * back into it.
     */
    public final static native void IQSSpeaker_director_connect(IQSSpeaker obj, long cPtr, boolean mem_own,
            boolean weak_global);

    /**
     * The event entry points run the native implementation of a callback for the object at jarg1.
     * Java code that overrides a callback reaches the native behaviour through these.
     */
    public final static native void IQSStreamEvent_OnStreamAdded(long jarg1, IQSStreamEvent jarg1_, int jarg2,
            long jarg3);

    public final static native void IQSStreamEvent_OnStreamRemoved(long jarg1, IQSStreamEvent jarg1_, int jarg2,
            long jarg3);

    public final static native void IQSStreamEvent_change_ownership(IQSStreamEvent obj, long cPtr, boolean take);

    public final static native void IQSStreamEvent_director_connect(IQSStreamEvent obj, long cPtr, boolean mem_own,
            boolean weak_global);

    /**
     * The convert2 helpers return the address of the same stream viewed as a more specific stream
     * type. The long has to be wrapped in the matching class, and a null native result arrives as
     * 0.
     */
    public final static native long IQSStreamHelper_convert2IQSAudioStream(long jarg1, IQSStream jarg1_);

    public final static native long IQSStreamHelper_convert2IQSDesktopStream(long jarg1, IQSStream jarg1_);

    public final static native long IQSStreamHelper_convert2IQSVideoStream(long jarg1, IQSStream jarg1_);

    public final static native long IQSStreamHelper_convert2IQSWhiteboardStream(long jarg1, IQSStream jarg1_);

    /**
     * The listener is passed both as an address (jarg3) and as its wrapper (jarg4). The wrapper
     * argument only keeps it reachable during this call; keeping it registered afterwards still
     * needs a Java reference held elsewhere.
     */
    public final static native void IQSStreamService_AddStreamEvent(long jarg1, IQSStreamService jarg1_, int jarg2,
            long jarg3, IQSStreamEvent jarg4);

    public final static native boolean IQSStreamService_AssignVideoToHardware(long jarg1, IQSStreamService jarg1_,
            long jarg2, long jarg3);

    public final static native long IQSStreamService_CheckShare(long jarg1, IQSStreamService jarg1_, long jarg2);

    public final static native void IQSStreamService_ClearStreamEvent(long jarg1, IQSStreamService jarg1_);

    public final static native long IQSStreamService_GetStream(long jarg1, IQSStreamService jarg1_, int jarg2,
            long jarg3);

    public final static native long IQSStreamService_LoadStreamList(long jarg1, IQSStreamService jarg1_);

    public final static native boolean IQSStreamService_QueryCarouselStatus(long jarg1, IQSStreamService jarg1_);

    public final static native boolean IQSStreamService_QueryVideoAssignedToHardware(long jarg1,
            IQSStreamService jarg1_);

    public final static native void IQSStreamService_RemoveStreamEvent(long jarg1, IQSStreamService jarg1_, int jarg2,
            long jarg3, IQSStreamEvent jarg4);

    public final static native boolean IQSStreamService_StartCarousel(long jarg1, IQSStreamService jarg1_);

    /**
     * The render target is passed as address plus wrapper for the same reachability reason as
     * jarg1_.
     */
    public final static native boolean IQSStreamService_StartIphonePreview(long jarg1, IQSStreamService jarg1_,
            String jarg2, long jarg3, IMemeoryRender jarg3_);

    public final static native boolean IQSStreamService_StopCarousel(long jarg1, IQSStreamService jarg1_);

    public final static native boolean IQSStreamService_StopIphonePreview(long jarg1, IQSStreamService jarg1_,
            String jarg2);

    public final static native void IQSStreamService_change_ownership(IQSStreamService obj, long cPtr, boolean take);

    public final static native void IQSStreamService_director_connect(IQSStreamService obj, long cPtr,
            boolean mem_own, boolean weak_global);

    /**
     * Counts and indexes for native vectors travel as long because Java has no unsigned integer
     * type.
     */
    public final static native long IQSStreamVector_Count(long jarg1, IQSStreamVector jarg1_);

    /**
     * Destroy releases the native vector. Its address and wrapper must not be passed to any method
     * here afterwards.
     */
    public final static native void IQSStreamVector_Destroy(long jarg1, IQSStreamVector jarg1_);

    /**
     * The returned long is the address of an element owned by the vector; it is only valid while
     * that vector has not been destroyed.
     */
    public final static native long IQSStreamVector_GetAt(long jarg1, IQSStreamVector jarg1_, long jarg2);

    public final static native void IQSStreamVector_change_ownership(IQSStreamVector obj, long cPtr, boolean take);

    public final static native void IQSStreamVector_director_connect(IQSStreamVector obj, long cPtr, boolean mem_own,
            boolean weak_global);

    public final static native long IQSStream_GetSourceId(long jarg1, IQSStream jarg1_);

    public final static native long IQSStream_GetStreamId(long jarg1, IQSStream jarg1_);

    public final static native int IQSStream_GetStreamType(long jarg1, IQSStream jarg1_);

    public final static native void IQSStream_change_ownership(IQSStream obj, long cPtr, boolean take);

    public final static native void IQSStream_director_connect(IQSStream obj, long cPtr, boolean mem_own,
            boolean weak_global);

    public final static native String IQSSttService_GetSourceLang(long jarg1, IQSSttService jarg1_);

    public final static native boolean IQSSttService_StartSubtitle(long jarg1, IQSSttService jarg1_,
            boolean jarg2);

    public final static native boolean IQSSttService_StartTranslate(long jarg1, IQSSttService jarg1_,
            String jarg2);

    public final static native boolean IQSSttService_StopSubtitle(long jarg1, IQSSttService jarg1_);

    public final static native boolean IQSSttService_StopTranslate(long jarg1, IQSSttService jarg1_);

    public final static native boolean IQSSttService_UpdateSourceLang(long jarg1, IQSSttService jarg1_,
            String jarg2);

    public final static native void IQSSttService_change_ownership(IQSSttService obj, long cPtr, boolean take);

    public final static native void IQSSttService_director_connect(IQSSttService obj, long cPtr, boolean mem_own,
            boolean weak_global);

    public final static native void IQSTeamServiceEvent_OnAcceptUserInviteReceived(long jarg1,
            IQSTeamServiceEvent jarg1_, long jarg2);

    public final static native void IQSTeamServiceEvent_OnAssignUserToTeamReceived(long jarg1,
            IQSTeamServiceEvent jarg1_, long jarg2, String jarg3);

    public final static native void IQSTeamServiceEvent_OnIgnoreUserInviteReceived(long jarg1,
            IQSTeamServiceEvent jarg1_, long jarg2);

    public final static native void IQSTeamServiceEvent_OnInviteUserToTeamReceived(long jarg1,
            IQSTeamServiceEvent jarg1_, long jarg2, String jarg3);

    public final static native void IQSTeamServiceEvent_OnJoinTeamFailed(long jarg1, IQSTeamServiceEvent jarg1_,
            long jarg2);

    public final static native void IQSTeamServiceEvent_OnJoinTeamSucceed(long jarg1, IQSTeamServiceEvent jarg1_);

    public final static native void IQSTeamServiceEvent_OnLeaveTeamFailed(long jarg1, IQSTeamServiceEvent jarg1_,
            long jarg2);

    public final static native void IQSTeamServiceEvent_OnLeaveTeamSucceed(long jarg1, IQSTeamServiceEvent jarg1_);

    public final static native void IQSTeamServiceEvent_OnMainUserPropertiesChanged(long jarg1,
            IQSTeamServiceEvent jarg1_, long jarg2, long jarg3, IUserPropertiesEvent jarg4);

    public final static native void IQSTeamServiceEvent_OnRemoveUserFromTeamReceived(long jarg1,
            IQSTeamServiceEvent jarg1_, long jarg2, String jarg3);

    public final static native void IQSTeamServiceEvent_OnStartTeamsFailed(long jarg1, IQSTeamServiceEvent jarg1_,
            int jarg2);

    public final static native void IQSTeamServiceEvent_OnStartTeamsSucceed(long jarg1, IQSTeamServiceEvent jarg1_);

    public final static native void IQSTeamServiceEvent_OnStopTeamsFailed(long jarg1, IQSTeamServiceEvent jarg1_);

    public final static native void IQSTeamServiceEvent_OnStopTeamsSucceed(long jarg1, IQSTeamServiceEvent jarg1_);

    public final static native void IQSTeamServiceEvent_OnSwitchAssignedUserToTeamReceived(long jarg1,
            IQSTeamServiceEvent jarg1_, long jarg2, String jarg3, String jarg4);

    public final static native void IQSTeamServiceEvent_OnTeamChatMessageReceived(long jarg1,
            IQSTeamServiceEvent jarg1_, long jarg2, String jarg3);

    /**
     * TeamsInfo arrives both as an address and as a wrapper, so the wrapper stays alive while
     * native code reads it.
     */
    public final static native void IQSTeamServiceEvent_OnTeamsInfoChanged(long jarg1, IQSTeamServiceEvent jarg1_,
            long jarg2, TeamsInfo jarg3);

    public final static native void IQSTeamServiceEvent_OnTeamsStatusChanged(long jarg1,
            IQSTeamServiceEvent jarg1_, int jarg2);

    public final static native void IQSTeamServiceEvent_OnUserJoinedTeam(long jarg1, IQSTeamServiceEvent jarg1_,
            long jarg2, IUser jarg3, String jarg4);

    public final static native void IQSTeamServiceEvent_OnUserLeaveMeeting(long jarg1, IQSTeamServiceEvent jarg1_,
            long jarg2);

    public final static native void IQSTeamServiceEvent_OnUserLeftTeam(long jarg1, IQSTeamServiceEvent jarg1_,
            long jarg2, String jarg3);

    public final static native void IQSTeamServiceEvent_change_ownership(IQSTeamServiceEvent obj, long cPtr,
            boolean take);

    public final static native void IQSTeamServiceEvent_director_connect(IQSTeamServiceEvent obj, long cPtr,
            boolean mem_own, boolean weak_global);

    public final static native boolean IQSTeamService_AcceptUserInvite(long jarg1, IQSTeamService jarg1_,
            long jarg2);

    public final static native void IQSTeamService_AddEvent(long jarg1, IQSTeamService jarg1_, long jarg2,
            IQSTeamServiceEvent jarg3);

    public final static native boolean IQSTeamService_AddTeam(long jarg1, IQSTeamService jarg1_, String jarg2,
            String jarg3);

    public final static native boolean IQSTeamService_AssignUserToTeam(long jarg1, IQSTeamService jarg1_,
            long jarg2, String jarg3);

    public final static native boolean IQSTeamService_GetCurrentTeamInfo(long jarg1, IQSTeamService jarg1_,
            long jarg2, TeamInfo jarg3);

    public final static native boolean IQSTeamService_GetHostCurrentTeamId(long jarg1, IQSTeamService jarg1_,
            long jarg2);

    public final static native long IQSTeamService_GetHostUserID(long jarg1, IQSTeamService jarg1_);

    public final static native long IQSTeamService_GetMainMeetingHost(long jarg1, IQSTeamService jarg1_);

    public final static native long IQSTeamService_GetMainMeetingSelf(long jarg1, IQSTeamService jarg1_);

    public final static native String IQSTeamService_GetMainMeetingSetting(long jarg1, IQSTeamService jarg1_);

    public final static native boolean IQSTeamService_GetSelfPresetTeamId(long jarg1, IQSTeamService jarg1_,
            long jarg2);

    public final static native boolean IQSTeamService_GetTeamMembers(long jarg1, IQSTeamService jarg1_, long jarg2);

    public final static native boolean IQSTeamService_GetTeamName(long jarg1, IQSTeamService jarg1_, String jarg2,
            long jarg3);

    public final static native boolean IQSTeamService_GetTeamsInfo(long jarg1, IQSTeamService jarg1_, long jarg2);

    public final static native boolean IQSTeamService_GetTeamsProperty(long jarg1, IQSTeamService jarg1_,
            long jarg2, TeamsProperty jarg3);

    public final static native boolean IQSTeamService_GetTeamsStatus(long jarg1, IQSTeamService jarg1_,
            long jarg2, TeamsStatus jarg3);

    public final static native boolean IQSTeamService_IgnoreUserInvite(long jarg1, IQSTeamService jarg1_,
            long jarg2);

    public final static native boolean IQSTeamService_InviteUserToTeam(long jarg1, IQSTeamService jarg1_,
            long jarg2, String jarg3);

    public final static native boolean IQSTeamService_IsTeamsStart(long jarg1, IQSTeamService jarg1_);

    public final static native boolean IQSTeamService_JoinTeam(long jarg1, IQSTeamService jarg1_, String jarg2);

    public final static native boolean IQSTeamService_LeaveTeam(long jarg1, IQSTeamService jarg1_);

    public final static native boolean IQSTeamService_RandomGenerateTeam(long jarg1, IQSTeamService jarg1_,
            long jarg2, long jarg3, long jarg4);

    public final static native void IQSTeamService_RemoveEvent(long jarg1, IQSTeamService jarg1_, long jarg2,
            IQSTeamServiceEvent jarg3);

    public final static native boolean IQSTeamService_RemoveTeam(long jarg1, IQSTeamService jarg1_, String jarg2);

    public final static native boolean IQSTeamService_RemoveUserFromTeam(long jarg1, IQSTeamService jarg1_,
            long jarg2, String jarg3);

    public final static native boolean IQSTeamService_SetMainMeetingConfigDataItem(long jarg1,
            IQSTeamService jarg1_, long jarg2, String jarg3);

    public final static native void IQSTeamService_SetServerInfo(long jarg1, IQSTeamService jarg1_, String jarg2,
            long jarg3, long jarg4);

    public final static native boolean IQSTeamService_SetTeamsWaittingStop(long jarg1, IQSTeamService jarg1_);

    /**
     * The settings object is passed as address plus wrapper (jarg3 and jarg4); the trailing long
     * is a separate argument.
     */
    public final static native boolean IQSTeamService_StartTeams(long jarg1, IQSTeamService jarg1_, int jarg2,
            long jarg3, TeamsSettings jarg4, long jarg5);

    public final static native boolean IQSTeamService_StopTeams(long jarg1, IQSTeamService jarg1_);

    public final static native boolean IQSTeamService_SwitchAssignedUserToTeam(long jarg1, IQSTeamService jarg1_,
            long jarg2, long jarg3, String jarg4, String jarg5);

    public final static native boolean IQSTeamService_TeamChatMessage(long jarg1, IQSTeamService jarg1_, long jarg2,
            long jarg3, String jarg4);

    public final static native boolean IQSTeamService_TeamSendCustomMessage(long jarg1, IQSTeamService jarg1_,
            long jarg2, long jarg3, String jarg4);

    public final static native boolean IQSTeamService_UpdateMainMeetingSetting(long jarg1, IQSTeamService jarg1_,
            String jarg2, String jarg3);

    public final static native boolean IQSTeamService_UpdateTeamName(long jarg1, IQSTeamService jarg1_,
            String jarg2, String jarg3);

    public final static native boolean IQSTeamService_UpdateTeamsInfo(long jarg1, IQSTeamService jarg1_,
            long jarg2);

    public final static native boolean IQSTeamService_UpdateUserRawData(long jarg1, IQSTeamService jarg1_,
            long jarg2, String jarg3);

    public final static native void IQSTeamService_change_ownership(IQSTeamService obj, long cPtr, boolean take);

    public final static native void IQSTeamService_director_connect(IQSTeamService obj, long cPtr, boolean mem_own,
            boolean weak_global);

    /**
     * Callback arguments here are plain longs; any of them that stand for native objects are
     * addresses and must not be kept past the call unless ownership is taken.
     */
    public final static native void IQSUserServiceEvent_OnRecoverRoleFailed(long jarg1,
            IQSUserServiceEvent jarg1_, long jarg2, long jarg3, long jarg4, long jarg5);

    public final static native void IQSUserServiceEvent_OnRoleLost(long jarg1, IQSUserServiceEvent jarg1_,
            long jarg2, long jarg3, long jarg4);

    public final static native void IQSUserServiceEvent_OnSwitchRoleFailed(long jarg1, IQSUserServiceEvent jarg1_,
            long jarg2, long jarg3, long jarg4, long jarg5, long jarg6);

    /**
     * The properties event is passed as address plus wrapper, like the other object arguments in
     * this class.
     */
    public final static native void IQSUserServiceEvent_OnUserPropertiesChanged(long jarg1,
            IQSUserServiceEvent jarg1_, long jarg2, long jarg3, IUserPropertiesEvent jarg4);

    public final static native void IQSUserServiceEvent_OnUsersAdded(long jarg1, IQSUserServiceEvent jarg1_,
            long jarg2, long jarg3);

    public final static native void IQSUserServiceEvent_OnUsersRemoved(long jarg1, IQSUserServiceEvent jarg1_,
            long jarg2, long jarg3);

    public final static native void IQSUserServiceEvent_OnWaitingRoomUsersAdded(long jarg1,
            IQSUserServiceEvent jarg1_, long jarg2, long jarg3);

    public final static native void IQSUserServiceEvent_OnWaitingRoomUsersRemoved(long jarg1,
            IQSUserServiceEvent jarg1_, long jarg2, long jarg3);

    public final static native void IQSUserServiceEvent_change_ownership(IQSUserServiceEvent obj, long cPtr,
            boolean take);

    public final static native void IQSUserServiceEvent_director_connect(IQSUserServiceEvent obj, long cPtr,
            boolean mem_own, boolean weak_global);

    public final static native boolean IQSUserService_AddPowers(long jarg1, IQSUserService jarg1_, long jarg2,
            long jarg3, long jarg4);

    public final static native long IQSUserService_Count(long jarg1, IQSUserService jarg1_);

    public final static native long IQSUserService_Find(long jarg1, IQSUserService jarg1_, long jarg2);

    public final static native long IQSUserService_FindWaitingRoomUser(long jarg1, IQSUserService jarg1_,
            long jarg2);

    public final static native long IQSUserService_GetAt(long jarg1, IQSUserService jarg1_, long jarg2);

    public final static native long IQSUserService_GetEvent(long jarg1, IQSUserService jarg1_);

    public final static native void IQSUserService_GetOnlineUsers(long jarg1, IQSUserService jarg1_, long jarg2);

    public final static native long IQSUserService_GetWaitingUserAt(long jarg1, IQSUserService jarg1_,
            long jarg2);

    public final static native long IQSUserService_Host(long jarg1, IQSUserService jarg1_);

    public final static native boolean IQSUserService_Kickout(long jarg1, IQSUserService jarg1_, long jarg2);

    public final static native long IQSUserService_OnlineUserCount(long jarg1, IQSUserService jarg1_);

    public final static native long IQSUserService_PhoneUserCount(long jarg1, IQSUserService jarg1_);

    public final static native boolean IQSUserService_RecoverUserPower(long jarg1, IQSUserService jarg1_,
            long jarg2, long jarg3);

    public final static native boolean IQSUserService_RemovePowers(long jarg1, IQSUserService jarg1_, long jarg2,
            long jarg3, long jarg4);

    public final static native long IQSUserService_Self(long jarg1, IQSUserService jarg1_);

    /**
     * The listener is passed as address plus wrapper. Native code keeps only the address, so the
     * Java side must keep the wrapper referenced for as long as it stays set.
     */
    public final static native void IQSUserService_SetEvent(long jarg1, IQSUserService jarg1_, long jarg2,
            IQSUserServiceEvent jarg3);

    public final static native boolean IQSUserService_SetPowers(long jarg1, IQSUserService jarg1_, long jarg2,
            long jarg3, long jarg4);

    public final static native boolean IQSUserService_SwitchUserPower(long jarg1, IQSUserService jarg1_,
            long jarg2, long jarg3, long jarg4);

    public final static native boolean IQSUserService_UpdateUserCustomStr(long jarg1, IQSUserService jarg1_,
            String jarg2, long jarg3);

    public final static native boolean IQSUserService_UpdateUserRawData(long jarg1, IQSUserService jarg1_,
            long jarg2, String jarg3);

    public final static native boolean IQSUserService_UpdateUserStoreAttribute(long jarg1, IQSUserService jarg1_,
            long jarg2, String jarg3, String jarg4);

    public final static native boolean IQSUserService_UpdateUserStoreAttributes(long jarg1, IQSUserService jarg1_,
            long jarg2, long jarg3);

    public final static native long IQSUserService_WaitingRoomUserCount(long jarg1, IQSUserService jarg1_);

    public final static native void IQSUserService_change_ownership(IQSUserService obj, long cPtr, boolean take);

    public final static native void IQSUserService_director_connect(IQSUserService obj, long cPtr, boolean mem_own,
            boolean weak_global);

    public final static native void IQSVideoStreamEvent_OnAssignVideoToHardwareResult(long jarg1,
            IQSVideoStreamEvent jarg1_, long jarg2, long jarg3);

    public final static native void IQSVideoStreamEvent_OnQueryCarouselStatusResult(long jarg1,
            IQSVideoStreamEvent jarg1_, long jarg2, long jarg3);

    public final static native void IQSVideoStreamEvent_OnQueryVideoAssignedToHardwareResult(long jarg1,
            IQSVideoStreamEvent jarg1_, long jarg2, long jarg3);

    public final static native void IQSVideoStreamEvent_OnStartCarouselResult(long jarg1,
            IQSVideoStreamEvent jarg1_, long jarg2);

    public final static native void IQSVideoStreamEvent_OnStopCarouselResult(long jarg1,
            IQSVideoStreamEvent jarg1_, long jarg2);

    public final static native void IQSVideoStreamEvent_OnVideoCommentClosed(long jarg1,
            IQSVideoStreamEvent jarg1_, long jarg2);

    public final static native void IQSVideoStreamEvent_OnVideoCommentOpened(long jarg1,
            IQSVideoStreamEvent jarg1_, long jarg2, long jarg3, long jarg4, long jarg5, long jarg6);

    public final static native void IQSVideoStreamEvent_OnVideoShareStarted(long jarg1, IQSVideoStreamEvent jarg1_,
            String jarg2, long jarg3, boolean jarg4);

    public final static native void IQSVideoStreamEvent_OnVideoShareStopped(long jarg1, IQSVideoStreamEvent jarg1_,
            long jarg2, boolean jarg3);

    public final static native void IQSVideoStreamEvent_OnVideoViewStarted(long jarg1, IQSVideoStreamEvent jarg1_,
            long jarg2, boolean jarg3);

    public final static native void IQSVideoStreamEvent_OnViewResolutionChangedResult(long jarg1,
            IQSVideoStreamEvent jarg1_, long jarg2, boolean jarg3);

    /**
     * Converts the address of an IQSVideoStreamEvent to the address of its base class. The two
     * addresses are not guaranteed to be equal, for example under multiple inheritance, so casting
     * the long directly would point at the wrong object.
     */
    public final static native long IQSVideoStreamEvent_SWIGUpcast(long jarg1);

    public final static native void IQSVideoStreamEvent_change_ownership(IQSVideoStreamEvent obj, long cPtr,
            boolean take);

    public final static native void IQSVideoStreamEvent_director_connect(IQSVideoStreamEvent obj, long cPtr,
            boolean mem_own, boolean weak_global);

    public final static native boolean IQSVideoStream_ChangeShareDevice(long jarg1, IQSVideoStream jarg1_,
            String jarg2);

    public final static native boolean IQSVideoStream_ChangeViewResolution(long jarg1, IQSVideoStream jarg1_,
            long jarg2, long jarg3);

    public final static native boolean IQSVideoStream_CloseComment(long jarg1, IQSVideoStream jarg1_);

    public final static native String IQSVideoStream_GetDeviceId(long jarg1, IQSVideoStream jarg1_);

    /**
     * The comment renderer is passed as address plus wrapper so it cannot be collected during the
     * call.
     */
    public final static native boolean IQSVideoStream_OpenComment(long jarg1, IQSVideoStream jarg1_, long jarg2,
            IMemeoryRender jarg2_);

    /**
     * Gives the base-class address for an IQSVideoStream. Always use this rather than reusing the
     * derived address for base-class calls.
     */
    public final static native long IQSVideoStream_SWIGUpcast(long jarg1);

    public final static native boolean IQSVideoStream_SetVideoQualityLevelSupport(long jarg1, IQSVideoStream jarg1_,
            long jarg2);

    public final static native boolean IQSVideoStream_StartShare(long jarg1, IQSVideoStream jarg1_, String jarg2);

    /**
     * The three StartView variants differ only in trailing arguments. _0 passes both longs after
     * the renderer, _1 drops the last one and _2 drops both, so the native defaults apply to
     * whatever is left out. A Java overload has to call the variant whose argument count it
     * matches.
     */
    public final static native boolean IQSVideoStream_StartView__SWIG_0(long jarg1, IQSVideoStream jarg1_,
            long jarg2, IMemeoryRender jarg2_, long jarg3, long jarg4);

    public final static native boolean IQSVideoStream_StartView__SWIG_1(long jarg1, IQSVideoStream jarg1_,
            long jarg2, IMemeoryRender jarg2_, long jarg3);

    public final static native boolean IQSVideoStream_StartView__SWIG_2(long jarg1, IQSVideoStream jarg1_,
            long jarg2, IMemeoryRender jarg2_);

    /**
     * _0 takes no extra argument and _1 takes one long, so the native default is used only when _0
     * is called.
     */
    public final static native boolean IQSVideoStream_StopShare__SWIG_0(long jarg1, IQSVideoStream jarg1_);

    public final static native boolean IQSVideoStream_StopShare__SWIG_1(long jarg1, IQSVideoStream jarg1_,
            long jarg2);

    public final static native boolean IQSVideoStream_StopView(long jarg1, IQSVideoStream jarg1_);

    public final static native boolean IQSVideoStream_UpdateRecordingVideo(long jarg1, IQSVideoStream jarg1_,
            long jarg2, long jarg3);

    public final static native void IQSVideoStream_change_ownership(IQSVideoStream obj, long cPtr, boolean take);

    public final static native void IQSVideoStream_director_connect(IQSVideoStream obj, long cPtr, boolean mem_own,
            boolean weak_global);

    /**
     * jarg6 and jarg6_ are the address and wrapper of the same IComment. The wrapper keeps it
     * reachable only during the call; holding it longer needs a Java reference.
     */
    public final static native void IQSWhiteboardStreamEvent_OnWhiteboardInstanceAdded(long jarg1,
            IQSWhiteboardStreamEvent jarg1_, long jarg2, long jarg3, long jarg4, long jarg5, long jarg6,
            IComment jarg6_);

    public final static native void IQSWhiteboardStreamEvent_OnWhiteboardInstanceRemoved(long jarg1,
            IQSWhiteboardStreamEvent jarg1_, long jarg2);

    /**
     * Gives the base-class address for an IQSWhiteboardStreamEvent, for the same reason as the
     * video event upcast.
     */
    public final static native long IQSWhiteboardStreamEvent_SWIGUpcast(long jarg1);

    public final static native void IQSWhiteboardStreamEvent_change_ownership(IQSWhiteboardStreamEvent obj,
            long cPtr, boolean take);

    public final static native void IQSWhiteboardStreamEvent_director_connect(IQSWhiteboardStreamEvent obj,
            long cPtr, boolean mem_own, boolean weak_global);
}
