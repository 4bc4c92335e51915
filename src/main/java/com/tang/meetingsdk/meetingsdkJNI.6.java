package com.tang.meetingsdk;

/**
 * Generated JNI bridge class. Its static director upcalls forward native calls to the Java
 * team, user, video stream and whiteboard service and event objects, wrapping raw native
 * pointers in their wrapper objects.
 */
public class meetingsdkJNI {

  /**
   * Each upcall gets the Java implementation as jself and passes the remaining arguments through
   * in order. jself is dereferenced without a check, so it must never be null.
   */
  public static boolean SwigDirector_IQSTeamService_IgnoreUserInvite(IQSTeamService jself, long jarg1) {
    return jself.IgnoreUserInvite(jarg1);
  }

  public static boolean SwigDirector_IQSTeamService_InviteUserToTeam(IQSTeamService jself, long jarg1, String jarg2) {
    return jself.InviteUserToTeam(jarg1, jarg2);
  }

  public static boolean SwigDirector_IQSTeamService_IsTeamsStart(IQSTeamService jself) {
    return jself.IsTeamsStart();
  }

  public static boolean SwigDirector_IQSTeamService_JoinTeam(IQSTeamService jself, String jarg1) {
    return jself.JoinTeam(jarg1);
  }

  public static boolean SwigDirector_IQSTeamService_LeaveTeam(IQSTeamService jself) {
    return jself.LeaveTeam();
  }

  public static boolean SwigDirector_IQSTeamService_RandomGenerateTeam(IQSTeamService jself, long jarg1, long jarg2, long jarg3) {
    // Neither vector wrapper checks for zero. A zero native address still reaches
    // RandomGenerateTeam as a non-null wrapper, so the Java side cannot detect it by testing for
    // null.
    return jself.RandomGenerateTeam(new SWIGTYPE_p_std__vectorT_unsigned_int_t(jarg1, false), jarg2,
        new SWIGTYPE_p_std__vectorT_std__vectorT_unsigned_int_t_t(jarg3, false));
  }

  public static void SwigDirector_IQSTeamService_RemoveEvent(IQSTeamService jself, long jarg1) {
    // A zero native pointer becomes null, so RemoveEvent must accept null. The false flag leaves
    // the event object owned by the native side, so the wrapper must not be used after the native
    // object goes away.
    jself.RemoveEvent(jarg1 == 0L ? null : new IQSTeamServiceEvent(jarg1, false));
  }

  public static boolean SwigDirector_IQSTeamService_RemoveTeam(IQSTeamService jself, String jarg1) {
    return jself.RemoveTeam(jarg1);
  }

  public static boolean SwigDirector_IQSTeamService_RemoveUserFromTeam(IQSTeamService jself, long jarg1, String jarg2) {
    return jself.RemoveUserFromTeam(jarg1, jarg2);
  }

  public static boolean SwigDirector_IQSTeamService_SetMainMeetingConfigDataItem(IQSTeamService jself, long jarg1, String jarg2) {
    return jself.SetMainMeetingConfigDataItem(jarg1, jarg2);
  }

  public static void SwigDirector_IQSTeamService_SetServerInfo(IQSTeamService jself, String jarg1, long jarg2, long jarg3) {
    jself.SetServerInfo(jarg1, jarg2, jarg3);
  }

  public static boolean SwigDirector_IQSTeamService_SetTeamsWaittingStop(IQSTeamService jself) {
    return jself.SetTeamsWaittingStop();
  }

  public static boolean SwigDirector_IQSTeamService_StartTeams(IQSTeamService jself, int jarg1, long jarg2, long jarg3) {
    // swigToEnum turns the native int into a TeamsType, so the int must be one of that enum's
    // values. TeamsSettings and the team vector are wrapped even at address zero, unlike the
    // nullable pointers elsewhere in this class.
    return jself.StartTeams(TeamsType.swigToEnum(jarg1), new TeamsSettings(jarg2, false),
        new SWIGTYPE_p_std__vectorT_TeamInfo_t(jarg3, false));
  }

  public static boolean SwigDirector_IQSTeamService_StopTeams(IQSTeamService jself) {
    return jself.StopTeams();
  }

  public static boolean SwigDirector_IQSTeamService_SwitchAssignedUserToTeam(IQSTeamService jself, long jarg1, long jarg2, String jarg3, String jarg4) {
    return jself.SwitchAssignedUserToTeam(jarg1, jarg2, jarg3, jarg4);
  }

  public static boolean SwigDirector_IQSTeamService_TeamChatMessage(IQSTeamService jself, long jarg1, long jarg2, String jarg3) {
    // Only the first argument can arrive as null. The long and the string pass through unchanged,
    // and nothing here checks them against each other.
    return jself.TeamChatMessage(jarg1 == 0L ? null : new SWIGTYPE_p_unsigned_int(jarg1, false), jarg2, jarg3);
  }

  public static boolean SwigDirector_IQSTeamService_TeamSendCustomMessage(IQSTeamService jself, long jarg1, long jarg2, String jarg3) {
    return jself.TeamSendCustomMessage(jarg1 == 0L ? null : new SWIGTYPE_p_unsigned_int(jarg1, false), jarg2, jarg3);
  }

  public static boolean SwigDirector_IQSTeamService_UpdateMainMeetingSetting(IQSTeamService jself, String jarg1, String jarg2) {
    return jself.UpdateMainMeetingSetting(jarg1, jarg2);
  }

  public static boolean SwigDirector_IQSTeamService_UpdateTeamName(IQSTeamService jself, String jarg1, String jarg2) {
    return jself.UpdateTeamName(jarg1, jarg2);
  }

  public static boolean SwigDirector_IQSTeamService_UpdateTeamsInfo(IQSTeamService jself, long jarg1) {
    // The team vector is wrapped without a zero check, as in StartTeams.
    return jself.UpdateTeamsInfo(new SWIGTYPE_p_std__vectorT_TeamInfo_t(jarg1, false));
  }

  public static boolean SwigDirector_IQSTeamService_UpdateUserRawData(IQSTeamService jself, long jarg1, String jarg2) {
    return jself.UpdateUserRawData(jarg1, jarg2);
  }

  public static void SwigDirector_IQSUserServiceEvent_OnRecoverRoleFailed(IQSUserServiceEvent jself, long jarg1, long jarg2, long jarg3, long jarg4) {
    // Only the third argument is nullable. The other longs are plain values, not addresses.
    jself.OnRecoverRoleFailed(jarg1, jarg2, jarg3 == 0L ? null : new SWIGTYPE_p_unsigned_int(jarg3, false), jarg4);
  }

  public static void SwigDirector_IQSUserServiceEvent_OnRoleLost(IQSUserServiceEvent jself, long jarg1, long jarg2, long jarg3) {
    jself.OnRoleLost(jarg1, jarg2 == 0L ? null : new SWIGTYPE_p_unsigned_int(jarg2, false), jarg3);
  }

  public static void SwigDirector_IQSUserServiceEvent_OnSwitchRoleFailed(IQSUserServiceEvent jself, long jarg1, long jarg2, long jarg3, long jarg4, long jarg5) {
    jself.OnSwitchRoleFailed(jarg1, jarg2, jarg3, jarg4 == 0L ? null : new SWIGTYPE_p_unsigned_int(jarg4, false), jarg5);
  }

  public static void SwigDirector_IQSUserServiceEvent_OnUserPropertiesChanged(IQSUserServiceEvent jself, long jarg1, long jarg2) {
    // The properties event wrapper borrows the native object (false flag), and a zero address
    // arrives as null.
    jself.OnUserPropertiesChanged(jarg1, jarg2 == 0L ? null : new IUserPropertiesEvent(jarg2, false));
  }

  public static void SwigDirector_IQSUserServiceEvent_OnUsersAdded(IQSUserServiceEvent jself, long jarg1, long jarg2) {
    jself.OnUsersAdded(jarg1 == 0L ? null : new SWIGTYPE_p_unsigned_int(jarg1, false), jarg2);
  }

  public static void SwigDirector_IQSUserServiceEvent_OnUsersRemoved(IQSUserServiceEvent jself, long jarg1, long jarg2) {
    jself.OnUsersRemoved(jarg1 == 0L ? null : new SWIGTYPE_p_unsigned_int(jarg1, false), jarg2);
  }

  public static void SwigDirector_IQSUserServiceEvent_OnWaitingRoomUsersAdded(IQSUserServiceEvent jself, long jarg1, long jarg2) {
    jself.OnWaitingRoomUsersAdded(jarg1 == 0L ? null : new SWIGTYPE_p_unsigned_int(jarg1, false), jarg2);
  }

  public static void SwigDirector_IQSUserServiceEvent_OnWaitingRoomUsersRemoved(IQSUserServiceEvent jself, long jarg1, long jarg2) {
    jself.OnWaitingRoomUsersRemoved(jarg1 == 0L ? null : new SWIGTYPE_p_unsigned_int(jarg1, false), jarg2);
  }

  public static boolean SwigDirector_IQSUserService_AddPowers(IQSUserService jself, long jarg1, long jarg2, long jarg3) {
    return jself.AddPowers(new SWIGTYPE_p_std__vectorT_unsigned_int_t(jarg1, false),
        jarg2 == 0L ? null : new SWIGTYPE_p_unsigned_int(jarg2, false), jarg3);
  }

  public static long SwigDirector_IQSUserService_Count(IQSUserService jself) {
    return jself.Count();
  }

  public static long SwigDirector_IQSUserService_Find(IQSUserService jself, long jarg1) {
    // getCPtr turns the IUser that Find returns back into the native address the caller expects.
    // No Java object crosses back to the native side.
    return IUser.getCPtr(jself.Find(jarg1));
  }

  public static long SwigDirector_IQSUserService_FindWaitingRoomUser(IQSUserService jself, long jarg1) {
    return IUser.getCPtr(jself.FindWaitingRoomUser(jarg1));
  }

  public static long SwigDirector_IQSUserService_GetAt(IQSUserService jself, long jarg1) {
    return IUser.getCPtr(jself.GetAt(jarg1));
  }

  public static long SwigDirector_IQSUserService_GetEvent(IQSUserService jself) {
    // Like the user lookups, GetEvent hands back a native address, not a Java reference.
    return IQSUserServiceEvent.getCPtr(jself.GetEvent());
  }

  public static void SwigDirector_IQSUserService_GetOnlineUsers(IQSUserService jself, long jarg1) {
    // There is no return value. Results reach the caller only through the vector it passed in,
    // which is wrapped without a zero check.
    jself.GetOnlineUsers(new SWIGTYPE_p_std__vectorT_IUser_p_t(jarg1, false));
  }

  public static long SwigDirector_IQSUserService_GetWaitingUserAt(IQSUserService jself, long jarg1) {
    return IUser.getCPtr(jself.GetWaitingUserAt(jarg1));
  }

  public static long SwigDirector_IQSUserService_Host(IQSUserService jself) {
    // Host returns a plain long that is forwarded as is. Self, by contrast, returns an IUser that
    // is converted to an address.
    return jself.Host();
  }

  public static boolean SwigDirector_IQSUserService_Kickout(IQSUserService jself, long jarg1) {
    return jself.Kickout(jarg1);
  }

  public static long SwigDirector_IQSUserService_OnlineUserCount(IQSUserService jself) {
    return jself.OnlineUserCount();
  }

  public static long SwigDirector_IQSUserService_PhoneUserCount(IQSUserService jself) {
    return jself.PhoneUserCount();
  }

  public static boolean SwigDirector_IQSUserService_RecoverUserPower(IQSUserService jself, long jarg1, long jarg2) {
    return jself.RecoverUserPower(jarg1, jarg2);
  }

  public static boolean SwigDirector_IQSUserService_RemovePowers(IQSUserService jself, long jarg1, long jarg2, long jarg3) {
    // This has the same argument shape as AddPowers: an unchecked vector wrapper, a nullable
    // pointer and a plain long.
    return jself.RemovePowers(new SWIGTYPE_p_std__vectorT_unsigned_int_t(jarg1, false),
        jarg2 == 0L ? null : new SWIGTYPE_p_unsigned_int(jarg2, false), jarg3);
  }

  public static long SwigDirector_IQSUserService_Self(IQSUserService jself) {
    return IUser.getCPtr(jself.Self());
  }

  public static void SwigDirector_IQSUserService_SetEvent(IQSUserService jself, long jarg1) {
    // A zero address becomes null, so SetEvent must handle null. The wrapper borrows the native
    // event object.
    jself.SetEvent(jarg1 == 0L ? null : new IQSUserServiceEvent(jarg1, false));
  }

  public static boolean SwigDirector_IQSUserService_SetPowers(IQSUserService jself, long jarg1, long jarg2, long jarg3) {
    return jself.SetPowers(jarg1, jarg2 == 0L ? null : new SWIGTYPE_p_unsigned_int(jarg2, false), jarg3);
  }

  public static boolean SwigDirector_IQSUserService_SwitchUserPower(IQSUserService jself, long jarg1, long jarg2, long jarg3) {
    return jself.SwitchUserPower(jarg1, jarg2, jarg3);
  }

  public static boolean SwigDirector_IQSUserService_UpdateUserCustomStr(IQSUserService jself, String jarg1, long jarg2) {
    return jself.UpdateUserCustomStr(jarg1, jarg2);
  }

  public static boolean SwigDirector_IQSUserService_UpdateUserRawData(IQSUserService jself, long jarg1, String jarg2) {
    return jself.UpdateUserRawData(jarg1, jarg2);
  }

  public static boolean SwigDirector_IQSUserService_UpdateUserStoreAttribute(IQSUserService jself, long jarg1, String jarg2, String jarg3) {
    return jself.UpdateUserStoreAttribute(jarg1, jarg2, jarg3);
  }

  public static boolean SwigDirector_IQSUserService_UpdateUserStoreAttributes(IQSUserService jself, long jarg1, long jarg2) {
    // Apart from StopShare's callback, the set wrapper is the only argument in this class built
    // with true. The map beside it uses false. In SWIG the second constructor argument marks
    // whether the wrapper counts as owner of the native memory, so the two flags are not
    // interchangeable.
    return jself.UpdateUserStoreAttributes(new SWIGTYPE_p_std__setT_unsigned_int_t(jarg1, true),
        new SWIGTYPE_p_std__mapT_std__string_std__string_std__lessT_std__string_t_t(jarg2, false));
  }

  public static long SwigDirector_IQSUserService_WaitingRoomUserCount(IQSUserService jself) {
    return jself.WaitingRoomUserCount();
  }

  public static void SwigDirector_IQSVideoStreamEvent_OnAssignVideoToHardwareResult(IQSVideoStreamEvent jself, long jarg1, long jarg2) {
    jself.OnAssignVideoToHardwareResult(jarg1, jarg2);
  }

  public static void SwigDirector_IQSVideoStreamEvent_OnQueryCarouselStatusResult(IQSVideoStreamEvent jself, long jarg1, long jarg2) {
    jself.OnQueryCarouselStatusResult(jarg1, jarg2);
  }

  public static void SwigDirector_IQSVideoStreamEvent_OnQueryVideoAssignedToHardwareResult(IQSVideoStreamEvent jself, long jarg1, long jarg2) {
    jself.OnQueryVideoAssignedToHardwareResult(jarg1, jarg2);
  }

  public static void SwigDirector_IQSVideoStreamEvent_OnStartCarouselResult(IQSVideoStreamEvent jself, long jarg1) {
    jself.OnStartCarouselResult(jarg1);
  }

  public static void SwigDirector_IQSVideoStreamEvent_OnStopCarouselResult(IQSVideoStreamEvent jself, long jarg1) {
    jself.OnStopCarouselResult(jarg1);
  }

  public static void SwigDirector_IQSVideoStreamEvent_OnStreamAdded(IQSVideoStreamEvent jself, int jarg1, long jarg2) {
    // The stream type crosses as an int and must match a QSStreamType value. The whiteboard stream
    // events use the same enum.
    jself.OnStreamAdded(QSStreamType.swigToEnum(jarg1), jarg2);
  }

  public static void SwigDirector_IQSVideoStreamEvent_OnStreamRemoved(IQSVideoStreamEvent jself, int jarg1, long jarg2) {
    jself.OnStreamRemoved(QSStreamType.swigToEnum(jarg1), jarg2);
  }

  public static void SwigDirector_IQSVideoStreamEvent_OnVideoCommentClosed(IQSVideoStreamEvent jself, long jarg1) {
    jself.OnVideoCommentClosed(jarg1);
  }

  public static void SwigDirector_IQSVideoStreamEvent_OnVideoCommentOpened(IQSVideoStreamEvent jself, long jarg1, long jarg2, long jarg3, long jarg4, long jarg5) {
    jself.OnVideoCommentOpened(jarg1, jarg2, jarg3, jarg4, jarg5);
  }

  public static void SwigDirector_IQSVideoStreamEvent_OnVideoShareStarted(IQSVideoStreamEvent jself, String jarg1, long jarg2, boolean jarg3) {
    jself.OnVideoShareStarted(jarg1, jarg2, jarg3);
  }

  public static void SwigDirector_IQSVideoStreamEvent_OnVideoShareStopped(IQSVideoStreamEvent jself, long jarg1, boolean jarg2) {
    jself.OnVideoShareStopped(jarg1, jarg2);
  }

  public static void SwigDirector_IQSVideoStreamEvent_OnVideoViewStarted(IQSVideoStreamEvent jself, long jarg1, boolean jarg2) {
    jself.OnVideoViewStarted(jarg1, jarg2);
  }

  public static void SwigDirector_IQSVideoStreamEvent_OnViewResolutionChangedResult(IQSVideoStreamEvent jself, long jarg1, boolean jarg2) {
    jself.OnViewResolutionChangedResult(jarg1, jarg2);
  }

  public static boolean SwigDirector_IQSVideoStream_ChangeShareDevice(IQSVideoStream jself, String jarg1) {
    return jself.ChangeShareDevice(jarg1);
  }

  public static boolean SwigDirector_IQSVideoStream_ChangeViewResolution(IQSVideoStream jself, long jarg1, long jarg2) {
    // Both pointer wrappers are built without a zero check, unlike the nullable unsigned-int
    // pointers elsewhere. ChangeViewResolution therefore always receives non-null wrappers.
    return jself.ChangeViewResolution(new SWIGTYPE_p_unsigned_int(jarg1, false),
        new SWIGTYPE_p_unsigned_int(jarg2, false));
  }

  public static boolean SwigDirector_IQSVideoStream_CloseComment(IQSVideoStream jself) {
    return jself.CloseComment();
  }

  public static String SwigDirector_IQSVideoStream_GetDeviceId(IQSVideoStream jself) {
    return jself.GetDeviceId();
  }

  public static long SwigDirector_IQSVideoStream_GetSourceId(IQSVideoStream jself) {
    return jself.GetSourceId();
  }

  public static long SwigDirector_IQSVideoStream_GetStreamId(IQSVideoStream jself) {
    return jself.GetStreamId();
  }

  public static int SwigDirector_IQSVideoStream_GetStreamType(IQSVideoStream jself) {
    // swigValue converts the enum back to the native int. If GetStreamType returns null, a
    // NullPointerException is thrown here before anything reaches the native caller.
    return jself.GetStreamType().swigValue();
  }

  public static boolean SwigDirector_IQSVideoStream_OpenComment(IQSVideoStream jself, long jarg1) {
    // The render target is borrowed (false flag), and a zero address arrives as null.
    return jself.OpenComment(jarg1 == 0L ? null : new IMemeoryRender(jarg1, false));
  }

  public static boolean SwigDirector_IQSVideoStream_SetVideoQualityLevelSupport(IQSVideoStream jself, long jarg1) {
    return jself.SetVideoQualityLevelSupport(jarg1);
  }

  public static boolean SwigDirector_IQSVideoStream_StartShare(IQSVideoStream jself, String jarg1) {
    return jself.StartShare(jarg1);
  }

  public static boolean SwigDirector_IQSVideoStream_StartView__SWIG_0(IQSVideoStream jself, long jarg1, long jarg2, long jarg3) {
    // The three StartView upcalls differ only in argument count. Each one lands on the Java
    // overload with the same number of arguments, so keep those overloads in step with these entry
    // points.
    return jself.StartView(jarg1 == 0L ? null : new IMemeoryRender(jarg1, false), jarg2, jarg3);
  }

  public static boolean SwigDirector_IQSVideoStream_StartView__SWIG_1(IQSVideoStream jself, long jarg1, long jarg2) {
    return jself.StartView(jarg1 == 0L ? null : new IMemeoryRender(jarg1, false), jarg2);
  }

  public static boolean SwigDirector_IQSVideoStream_StartView__SWIG_2(IQSVideoStream jself, long jarg1) {
    return jself.StartView(jarg1 == 0L ? null : new IMemeoryRender(jarg1, false));
  }

  public static boolean SwigDirector_IQSVideoStream_StopShare__SWIG_0(IQSVideoStream jself) {
    // The two StopShare upcalls map to the Java overloads with zero arguments and one argument.
    return jself.StopShare();
  }

  public static boolean SwigDirector_IQSVideoStream_StopShare__SWIG_1(IQSVideoStream jself, long jarg1) {
    // The callback wrapper is built with true, unlike nearly every other wrapper here. This marks
    // the wrapper differently from the borrowed arguments.
    return jself.StopShare(new SWIGTYPE_p_std__functionT_void_fF_t(jarg1, true));
  }

  public static boolean SwigDirector_IQSVideoStream_StopView(IQSVideoStream jself) {
    return jself.StopView();
  }

  public static boolean SwigDirector_IQSVideoStream_UpdateRecordingVideo(IQSVideoStream jself, long jarg1, long jarg2) {
    return jself.UpdateRecordingVideo(jarg1 == 0L ? null : new SWIGTYPE_p_unsigned_int(jarg1, false), jarg2);
  }

  public static void SwigDirector_IQSWhiteboardStreamEvent_OnAddFigure(IQSWhiteboardStreamEvent jself, long jarg1, long jarg2) {
    // The figure data is borrowed and arrives as null when the native address is zero. OnDelFigure
    // below follows the same rule.
    jself.OnAddFigure(jarg1, jarg2 == 0L ? null : new IAddGraphicsData(jarg2, false));
  }

  public static void SwigDirector_IQSWhiteboardStreamEvent_OnCanRedoChanged(IQSWhiteboardStreamEvent jself, long jarg1, boolean jarg2) {
    jself.OnCanRedoChanged(jarg1, jarg2);
  }

  public static void SwigDirector_IQSWhiteboardStreamEvent_OnCanUndoChanged(IQSWhiteboardStreamEvent jself, long jarg1, boolean jarg2) {
    jself.OnCanUndoChanged(jarg1, jarg2);
  }

  public static void SwigDirector_IQSWhiteboardStreamEvent_OnClear(IQSWhiteboardStreamEvent jself, long jarg1, long jarg2) {
    jself.OnClear(jarg1, jarg2);
  }

  public static void SwigDirector_IQSWhiteboardStreamEvent_OnDelFigure(IQSWhiteboardStreamEvent jself, long jarg1, long jarg2) {
    jself.OnDelFigure(jarg1, jarg2 == 0L ? null : new IRemoveGraphicsData(jarg2, false));
  }

  public static void SwigDirector_IQSWhiteboardStreamEvent_OnDeleteLaserPointer(IQSWhiteboardStreamEvent jself, long jarg1, long jarg2) {
    jself.OnDeleteLaserPointer(jarg1, jarg2);
  }

  public static void SwigDirector_IQSWhiteboardStreamEvent_OnPageAdd(IQSWhiteboardStreamEvent jself, long jarg1, long jarg2, long jarg3, int jarg4, int jarg5, int jarg6) {
    // The first three arguments cross as long and the last three as int. Each is forwarded
    // unchanged, so the Java signature must keep the same order and widths.
    jself.OnPageAdd(jarg1, jarg2, jarg3, jarg4, jarg5, jarg6);
  }

  public static void SwigDirector_IQSWhiteboardStreamEvent_OnPageRemove(IQSWhiteboardStreamEvent jself, long jarg1, long jarg2, long jarg3, int jarg4) {
    jself.OnPageRemove(jarg1, jarg2, jarg3, jarg4);
  }

  public static void SwigDirector_IQSWhiteboardStreamEvent_OnResize(IQSWhiteboardStreamEvent jself, long jarg1, int jarg2, int jarg3, int jarg4) {
    // The three ints pass straight through without conversion or range checks.
    jself.OnResize(jarg1, jarg2, jarg3, jarg4);
  }

  public static void SwigDirector_IQSWhiteboardStreamEvent_OnStreamAdded(IQSWhiteboardStreamEvent jself, int jarg1, long jarg2) {
    jself.OnStreamAdded(QSStreamType.swigToEnum(jarg1), jarg2);
  }

  public static void SwigDirector_IQSWhiteboardStreamEvent_OnStreamRemoved(IQSWhiteboardStreamEvent jself, int jarg1, long jarg2) {
    jself.OnStreamRemoved(QSStreamType.swigToEnum(jarg1), jarg2);
  }

  public static void SwigDirector_IQSWhiteboardStreamEvent_OnTurnToPage(IQSWhiteboardStreamEvent jself, long jarg1, long jarg2, long jarg3, int jarg4) {
    jself.OnTurnToPage(jarg1, jarg2, jarg3, jarg4);
  }

  public static void SwigDirector_IQSWhiteboardStreamEvent_OnUpdateLaserPointer(IQSWhiteboardStreamEvent jself, long jarg1, long jarg2, int jarg3, int jarg4) {
    jself.OnUpdateLaserPointer(jarg1, jarg2, jarg3, jarg4);
  }

  public static void SwigDirector_IQSWhiteboardStreamEvent_OnWhiteboardInstanceAdded(IQSWhiteboardStreamEvent jself, long jarg1, long jarg2, long jarg3, long jarg4, long jarg5) {
    // Only the comment argument is nullable. The first four longs are plain values.
    jself.OnWhiteboardInstanceAdded(jarg1, jarg2, jarg3, jarg4, jarg5 == 0L ? null : new IComment(jarg5, false));
  }

  public static void SwigDirector_IQSWhiteboardStreamEvent_OnWhiteboardInstanceRemoved(IQSWhiteboardStreamEvent jself, long jarg1) {
    jself.OnWhiteboardInstanceRemoved(jarg1);
  }

  public static boolean SwigDirector_IQSWhiteboardStream_AddFigure(IQSWhiteboardStream jself, long jarg1, String jarg2) {
    return jself.AddFigure(jarg1, jarg2);
  }

  public static boolean SwigDirector_IQSWhiteboardStream_AddPage(IQSWhiteboardStream jself, int jarg1, int jarg2) {
    return jself.AddPage(jarg1, jarg2);
  }

  public static boolean SwigDirector_IQSWhiteboardStream_ClearPage(IQSWhiteboardStream jself, int jarg1, int jarg2) {
    return jself.ClearPage(jarg1, jarg2);
  }

  public static boolean SwigDirector_IQSWhiteboardStream_DelFigure(IQSWhiteboardStream jself, long jarg1) {
    return jself.DelFigure(jarg1);
  }

  public static long SwigDirector_IQSWhiteboardStream_GetComment__SWIG_0(IQSWhiteboardStream jself) {
    // Both GetComment overloads return a native address taken from the Java IComment via getCPtr.
    return IComment.getCPtr(jself.GetComment());
  }

  public static long SwigDirector_IQSWhiteboardStream_GetComment__SWIG_1(IQSWhiteboardStream jself, long jarg1) {
    return IComment.getCPtr(jself.GetComment(jarg1));
  }

  public static long SwigDirector_IQSWhiteboardStream_GetCurrentPageIndex(IQSWhiteboardStream jself) {
    return jself.GetCurrentPageIndex();
  }

  public static long SwigDirector_IQSWhiteboardStream_GetNextSerial(IQSWhiteboardStream jself) {
    return jself.GetNextSerial();
  }
}
