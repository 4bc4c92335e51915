package com.tang.meetingsdk;

/**
 * Static entry points that native director code calls to hand C++ virtual calls over to Java
 * overrides. Each method forwards to the matching method on self. The name and signature of each
 * one must stay as they are, because the native side finds these methods by them over JNI.
 */
public class meetingsdkJNI {

  public static void SwigDirector_IQSMicrophoneEvent_OnDeviceRemoved(IQSMicrophoneEvent self, int devType, String guid) {
    // Native code sends the device type as a plain int. swigToEnum turns it back into the Java
    // enum, so an int with no matching constant fails here, before the override runs.
    self.OnDeviceRemoved(QSDeviceType.swigToEnum(devType), guid);
  }

  public static void SwigDirector_IQSMicrophoneEvent_OnDeviceStatusChanged(IQSMicrophoneEvent self, int devType, String guid, long deviceObject, int devState) {
    // deviceObject reaches the override as a raw native address in a long and is not wrapped.
    // devState also stays an int and is not turned into an enum.
    self.OnDeviceStatusChanged(QSDeviceType.swigToEnum(devType), guid, deviceObject, devState);
  }

  public static void SwigDirector_IQSMicrophoneEvent_OnMicrophoneErrorCodeReport(IQSMicrophoneEvent self, long code) {
    self.OnMicrophoneErrorCodeReport(code);
  }

  public static void SwigDirector_IQSMicrophoneEvent_OnMicrophoneRealtimeVolumeReport(IQSMicrophoneEvent self, long volume) {
    self.OnMicrophoneRealtimeVolumeReport(volume);
  }

  public static void SwigDirector_IQSMicrophoneEvent_OnMicrophoneVolumeReport(IQSMicrophoneEvent self, long volume) {
    self.OnMicrophoneVolumeReport(volume);
  }

  public static void SwigDirector_IQSMicrophoneEvent_OnSysCurrentMicrophoneChanged(IQSMicrophoneEvent self, String oldDevice, String newDevice) {
    self.OnSysCurrentMicrophoneChanged(oldDevice, newDevice);
  }

  public static void SwigDirector_IQSMicrophone_Destroy(IQSMicrophone self) {
    self.Destroy();
  }

  public static boolean SwigDirector_IQSMicrophone_EnableAGC(IQSMicrophone self, boolean enable) {
    return self.EnableAGC(enable);
  }

  public static String SwigDirector_IQSMicrophone_GetDeviceId(IQSMicrophone self) {
    return self.GetDeviceId();
  }

  public static int SwigDirector_IQSMicrophone_GetDeviceType(IQSMicrophone self) {
    // This goes the other way from swigToEnum: the Java enum is reduced to its int value for the
    // native caller. If the override returns null, this dereference throws.
    return self.GetDeviceType().swigValue();
  }

  public static boolean SwigDirector_IQSMicrophone_GetMicrophoneMuteStatus(IQSMicrophone self) {
    return self.GetMicrophoneMuteStatus();
  }

  public static String SwigDirector_IQSMicrophone_GetName(IQSMicrophone self) {
    return self.GetName();
  }

  public static String SwigDirector_IQSMicrophone_GetSysCurrentDevice(IQSMicrophone self) {
    return self.GetSysCurrentDevice();
  }

  public static String SwigDirector_IQSMicrophone_GetTopologyId(IQSMicrophone self) {
    return self.GetTopologyId();
  }

  public static long SwigDirector_IQSMicrophone_GetVolume(IQSMicrophone self) {
    return self.GetVolume();
  }

  public static boolean SwigDirector_IQSMicrophone_IsAGCEnable(IQSMicrophone self) {
    return self.IsAGCEnable();
  }

  public static boolean SwigDirector_IQSMicrophone_IsAvailable(IQSMicrophone self) {
    return self.IsAvailable();
  }

  public static boolean SwigDirector_IQSMicrophone_IsDefault(IQSMicrophone self) {
    return self.IsDefault();
  }

  public static boolean SwigDirector_IQSMicrophone_IsStereoMix(IQSMicrophone self) {
    return self.IsStereoMix();
  }

  public static boolean SwigDirector_IQSMicrophone_SetAec3Level(IQSMicrophone self, int level) {
    return self.SetAec3Level(level);
  }

  public static boolean SwigDirector_IQSMicrophone_SetDefault(IQSMicrophone self) {
    return self.SetDefault();
  }

  public static boolean SwigDirector_IQSMicrophone_SetMicrophoneMuteStatus(IQSMicrophone self, boolean mute) {
    return self.SetMicrophoneMuteStatus(mute);
  }

  public static boolean SwigDirector_IQSMicrophone_SetVolume(IQSMicrophone self, long volume) {
    return self.SetVolume(volume);
  }

  public static boolean SwigDirector_IQSMicrophone_StartRealtimeVolumeReport(IQSMicrophone self) {
    return self.StartRealtimeVolumeReport();
  }

  public static boolean SwigDirector_IQSMicrophone_StopRealtimeVolumeReport(IQSMicrophone self) {
    return self.StopRealtimeVolumeReport();
  }

  public static void SwigDirector_IQSShareEvent_OnRobShareStatus(IQSShareEvent self, long rc) {
    self.OnRobShareStatus(rc);
  }

  public static void SwigDirector_IQSShareEvent_OnStreamAdded(IQSShareEvent self, int streamType, long streamId) {
    self.OnStreamAdded(QSStreamType.swigToEnum(streamType), streamId);
  }

  public static void SwigDirector_IQSShareEvent_OnStreamRemoved(IQSShareEvent self, int streamType, long streamId) {
    self.OnStreamRemoved(QSStreamType.swigToEnum(streamType), streamId);
  }

  public static void SwigDirector_IQSSpeakerEvent_OnDeviceAdded(IQSSpeakerEvent self, int devType, String guid) {
    self.OnDeviceAdded(QSDeviceType.swigToEnum(devType), guid);
  }

  public static void SwigDirector_IQSSpeakerEvent_OnDeviceRemoved(IQSSpeakerEvent self, int devType, String guid) {
    self.OnDeviceRemoved(QSDeviceType.swigToEnum(devType), guid);
  }

  public static void SwigDirector_IQSSpeakerEvent_OnDeviceStatusChanged(IQSSpeakerEvent self, int devType, String guid, long deviceObject, int devState) {
    self.OnDeviceStatusChanged(QSDeviceType.swigToEnum(devType), guid, deviceObject, devState);
  }

  public static void SwigDirector_IQSSpeakerEvent_OnSpeakerErrorCodeReport(IQSSpeakerEvent self, long code) {
    self.OnSpeakerErrorCodeReport(code);
  }

  public static void SwigDirector_IQSSpeakerEvent_OnSpeakerRealtimeVolumeReport(IQSSpeakerEvent self, long volume) {
    self.OnSpeakerRealtimeVolumeReport(volume);
  }

  public static void SwigDirector_IQSSpeakerEvent_OnSpeakerVolumeReport(IQSSpeakerEvent self, long volume) {
    self.OnSpeakerVolumeReport(volume);
  }

  public static void SwigDirector_IQSSpeakerEvent_OnSysCurrentSpeakerChanged(IQSSpeakerEvent self, String oldDevice, String newDevice) {
    self.OnSysCurrentSpeakerChanged(oldDevice, newDevice);
  }

  public static void SwigDirector_IQSSpeaker_Destroy(IQSSpeaker self) {
    self.Destroy();
  }

  public static String SwigDirector_IQSSpeaker_GetDeviceId(IQSSpeaker self) {
    return self.GetDeviceId();
  }

  public static int SwigDirector_IQSSpeaker_GetDeviceType(IQSSpeaker self) {
    return self.GetDeviceType().swigValue();
  }

  public static boolean SwigDirector_IQSSpeaker_GetLoudspeakerStatus(IQSSpeaker self, long enable) {
    // The long is the address of a native bool, and the wrapper made here points at it. The
    // override reports its answer by writing through that pointer as well as returning a boolean.
    // The false flag keeps this wrapper from taking ownership of the pointed-to memory.
    return self.GetLoudspeakerStatus(new SWIGTYPE_p_bool(enable, false));
  }

  public static String SwigDirector_IQSSpeaker_GetName(IQSSpeaker self) {
    return self.GetName();
  }

  public static String SwigDirector_IQSSpeaker_GetSysCurrentDevice(IQSSpeaker self) {
    return self.GetSysCurrentDevice();
  }

  public static boolean SwigDirector_IQSSpeaker_GetSystemOutputMute(IQSSpeaker self, long bMute) {
    // This is the same out-parameter pattern: the mute state is written through the native bool
    // pointer that bMute addresses.
    return self.GetSystemOutputMute(new SWIGTYPE_p_bool(bMute, false));
  }

  public static String SwigDirector_IQSSpeaker_GetTopologyId(IQSSpeaker self) {
    return self.GetTopologyId();
  }

  public static long SwigDirector_IQSSpeaker_GetVolume(IQSSpeaker self) {
    return self.GetVolume();
  }

  public static boolean SwigDirector_IQSSpeaker_IsAvailable(IQSSpeaker self) {
    return self.IsAvailable();
  }

  public static boolean SwigDirector_IQSSpeaker_IsDefault(IQSSpeaker self) {
    return self.IsDefault();
  }

  public static boolean SwigDirector_IQSSpeaker_SetDefault(IQSSpeaker self) {
    return self.SetDefault();
  }

  public static boolean SwigDirector_IQSSpeaker_SetLoudspeakerStatus(IQSSpeaker self, boolean enable) {
    return self.SetLoudspeakerStatus(enable);
  }

  public static boolean SwigDirector_IQSSpeaker_SetSystemOutputMute(IQSSpeaker self, boolean bMute) {
    return self.SetSystemOutputMute(bMute);
  }

  public static boolean SwigDirector_IQSSpeaker_SetVolume(IQSSpeaker self, long volume) {
    return self.SetVolume(volume);
  }

  public static boolean SwigDirector_IQSSpeaker_StartPlaySound(IQSSpeaker self, String szFilePath, boolean bLoop) {
    return self.StartPlaySound(szFilePath, bLoop);
  }

  public static boolean SwigDirector_IQSSpeaker_StartPlaySoundVolumeReport(IQSSpeaker self) {
    return self.StartPlaySoundVolumeReport();
  }

  public static boolean SwigDirector_IQSSpeaker_StartRealtimeVolumeReport(IQSSpeaker self) {
    return self.StartRealtimeVolumeReport();
  }

  public static boolean SwigDirector_IQSSpeaker_StopPlaySound(IQSSpeaker self) {
    return self.StopPlaySound();
  }

  public static boolean SwigDirector_IQSSpeaker_StopPlaySoundVolumeReport(IQSSpeaker self) {
    return self.StopPlaySoundVolumeReport();
  }

  public static boolean SwigDirector_IQSSpeaker_StopRealtimeVolumeReport(IQSSpeaker self) {
    return self.StopRealtimeVolumeReport();
  }

  public static void SwigDirector_IQSStreamEvent_OnStreamAdded(IQSStreamEvent self, int streamType, long streamId) {
    self.OnStreamAdded(QSStreamType.swigToEnum(streamType), streamId);
  }

  public static void SwigDirector_IQSStreamEvent_OnStreamRemoved(IQSStreamEvent self, int streamType, long streamId) {
    self.OnStreamRemoved(QSStreamType.swigToEnum(streamType), streamId);
  }

  public static void SwigDirector_IQSStreamService_AddStreamEvent(IQSStreamService self, int streamType, long ev) {
    // A zero address means the native side passed no event object, so the override receives null
    // rather than a wrapper around address zero. A non-zero address gets a wrapper that does not
    // own the native event.
    self.AddStreamEvent(QSStreamType.swigToEnum(streamType), (IQSStreamEvent)((ev == 0)?null:new IQSStreamEvent(ev, false)));
  }

  public static boolean SwigDirector_IQSStreamService_AssignVideoToHardware(IQSStreamService self, long streamUuid, long hwstreamUuid) {
    return self.AssignVideoToHardware(streamUuid, hwstreamUuid);
  }

  public static long SwigDirector_IQSStreamService_CheckShare(IQSStreamService self, long type) {
    // type is the address of a native unsigned int that the override may write to. The long it
    // returns is a separate result.
    return self.CheckShare(new SWIGTYPE_p_unsigned_int(type, false));
  }

  public static void SwigDirector_IQSStreamService_ClearStreamEvent(IQSStreamService self) {
    self.ClearStreamEvent();
  }

  public static long SwigDirector_IQSStreamService_GetStream(IQSStreamService self, int streamType, long streamId) {
    // getCPtr gives the native address behind the returned stream, and SWIG's getCPtr yields 0 for
    // null. A missing stream therefore reaches native code as a null pointer.
    return IQSStream.getCPtr(self.GetStream(QSStreamType.swigToEnum(streamType), streamId));
  }

  public static long SwigDirector_IQSStreamService_LoadStreamList(IQSStreamService self) {
    // Only the native address of the vector goes back. The Java wrapper is not kept here, so what
    // happens to the native vector afterwards depends on how that wrapper was created.
    return IQSStreamVector.getCPtr(self.LoadStreamList());
  }

  public static boolean SwigDirector_IQSStreamService_QueryCarouselStatus(IQSStreamService self) {
    return self.QueryCarouselStatus();
  }

  public static boolean SwigDirector_IQSStreamService_QueryVideoAssignedToHardware(IQSStreamService self) {
    return self.QueryVideoAssignedToHardware();
  }

  public static void SwigDirector_IQSStreamService_RemoveStreamEvent(IQSStreamService self, int streamType, long ev) {
    // Removal follows the same zero-to-null rule as AddStreamEvent. The wrapper is new on each
    // call, so any matching against a stored listener cannot rely on Java object identity.
    self.RemoveStreamEvent(QSStreamType.swigToEnum(streamType), (IQSStreamEvent)((ev == 0)?null:new IQSStreamEvent(ev, false)));
  }

  public static boolean SwigDirector_IQSStreamService_StartCarousel(IQSStreamService self) {
    return self.StartCarousel();
  }

  public static boolean SwigDirector_IQSStreamService_StartIphonePreview(IQSStreamService self, String deviceName, long render) {
    // A zero render address becomes null for the override. A non-zero one gets a non-owning
    // wrapper, so the renderer stays under native control.
    return self.StartIphonePreview(deviceName, (IMemeoryRender)((render == 0)?null:new IMemeoryRender(render, false)));
  }

  public static boolean SwigDirector_IQSStreamService_StopCarousel(IQSStreamService self) {
    return self.StopCarousel();
  }

  public static boolean SwigDirector_IQSStreamService_StopIphonePreview(IQSStreamService self, String deviceName) {
    return self.StopIphonePreview(deviceName);
  }

  public static long SwigDirector_IQSStreamVector_Count(IQSStreamVector self) {
    return self.Count();
  }

  public static void SwigDirector_IQSStreamVector_Destroy(IQSStreamVector self) {
    self.Destroy();
  }

  public static long SwigDirector_IQSStreamVector_GetAt(IQSStreamVector self, long index) {
    // The index comes straight from native code with no range check here, so bounds handling is
    // left to the override. A null result goes back as address 0.
    return IQSStream.getCPtr(self.GetAt(index));
  }

  public static long SwigDirector_IQSStream_GetSourceId(IQSStream self) {
    return self.GetSourceId();
  }

  public static long SwigDirector_IQSStream_GetStreamId(IQSStream self) {
    return self.GetStreamId();
  }

  public static int SwigDirector_IQSStream_GetStreamType(IQSStream self) {
    return self.GetStreamType().swigValue();
  }

  public static String SwigDirector_IQSSttService_GetSourceLang(IQSSttService self) {
    return self.GetSourceLang();
  }

  public static boolean SwigDirector_IQSSttService_StartSubtitle(IQSSttService self, boolean isManual) {
    return self.StartSubtitle(isManual);
  }

  public static boolean SwigDirector_IQSSttService_StartTranslate(IQSSttService self, String toLang) {
    return self.StartTranslate(toLang);
  }

  public static boolean SwigDirector_IQSSttService_StopSubtitle(IQSSttService self) {
    return self.StopSubtitle();
  }

  public static boolean SwigDirector_IQSSttService_StopTranslate(IQSSttService self) {
    return self.StopTranslate();
  }

  public static boolean SwigDirector_IQSSttService_UpdateSourceLang(IQSSttService self, String lang) {
    return self.UpdateSourceLang(lang);
  }

  public static void SwigDirector_IQSTeamServiceEvent_OnAcceptUserInviteReceived(IQSTeamServiceEvent self, long userId) {
    self.OnAcceptUserInviteReceived(userId);
  }

  public static void SwigDirector_IQSTeamServiceEvent_OnAssignUserToTeamReceived(IQSTeamServiceEvent self, long userId, String teamId) {
    self.OnAssignUserToTeamReceived(userId, teamId);
  }

  public static void SwigDirector_IQSTeamServiceEvent_OnIgnoreUserInviteReceived(IQSTeamServiceEvent self, long userId) {
    self.OnIgnoreUserInviteReceived(userId);
  }

  public static void SwigDirector_IQSTeamServiceEvent_OnInviteUserToTeamReceived(IQSTeamServiceEvent self, long userId, String teamId) {
    self.OnInviteUserToTeamReceived(userId, teamId);
  }

  public static void SwigDirector_IQSTeamServiceEvent_OnJoinTeamFailed(IQSTeamServiceEvent self, long reason) {
    self.OnJoinTeamFailed(reason);
  }

  public static void SwigDirector_IQSTeamServiceEvent_OnJoinTeamSucceed(IQSTeamServiceEvent self) {
    self.OnJoinTeamSucceed();
  }

  public static void SwigDirector_IQSTeamServiceEvent_OnLeaveTeamFailed(IQSTeamServiceEvent self, long reason) {
    self.OnLeaveTeamFailed(reason);
  }

  public static void SwigDirector_IQSTeamServiceEvent_OnLeaveTeamSucceed(IQSTeamServiceEvent self) {
    self.OnLeaveTeamSucceed();
  }

  public static void SwigDirector_IQSTeamServiceEvent_OnMainUserPropertiesChanged(IQSTeamServiceEvent self, long userId, long e) {
    // A zero event pointer arrives as null. Otherwise the override gets a wrapper over the native
    // event that does not own it.
    self.OnMainUserPropertiesChanged(userId, (IUserPropertiesEvent)((e == 0)?null:new IUserPropertiesEvent(e, false)));
  }

  public static void SwigDirector_IQSTeamServiceEvent_OnRemoveUserFromTeamReceived(IQSTeamServiceEvent self, long userId, String teamId) {
    self.OnRemoveUserFromTeamReceived(userId, teamId);
  }

  public static void SwigDirector_IQSTeamServiceEvent_OnStartTeamsFailed(IQSTeamServiceEvent self, int reason) {
    self.OnStartTeamsFailed(TeamMgrError.swigToEnum(reason));
  }

  public static void SwigDirector_IQSTeamServiceEvent_OnStartTeamsSucceed(IQSTeamServiceEvent self) {
    self.OnStartTeamsSucceed();
  }

  public static void SwigDirector_IQSTeamServiceEvent_OnStopTeamsFailed(IQSTeamServiceEvent self) {
    self.OnStopTeamsFailed();
  }

  public static void SwigDirector_IQSTeamServiceEvent_OnStopTeamsSucceed(IQSTeamServiceEvent self) {
    self.OnStopTeamsSucceed();
  }

  public static void SwigDirector_IQSTeamServiceEvent_OnSwitchAssignedUserToTeamReceived(IQSTeamServiceEvent self, long userId, String fromTeamId, String toTeamId) {
    self.OnSwitchAssignedUserToTeamReceived(userId, fromTeamId, toTeamId);
  }

  public static void SwigDirector_IQSTeamServiceEvent_OnTeamChatMessageReceived(IQSTeamServiceEvent self, long userId, String teamId) {
    self.OnTeamChatMessageReceived(userId, teamId);
  }

  public static void SwigDirector_IQSTeamServiceEvent_OnTeamsInfoChanged(IQSTeamServiceEvent self, long teamsInfo) {
    // teamsInfo arrives as an address, and 0 becomes null. The wrapper does not own the native
    // TeamsInfo.
    self.OnTeamsInfoChanged((TeamsInfo)((teamsInfo == 0)?null:new TeamsInfo(teamsInfo, false)));
  }

  public static void SwigDirector_IQSTeamServiceEvent_OnTeamsStatusChanged(IQSTeamServiceEvent self, int teamsState) {
    self.OnTeamsStatusChanged(TeamsState.swigToEnum(teamsState));
  }

  public static void SwigDirector_IQSTeamServiceEvent_OnUserJoinedTeam(IQSTeamServiceEvent self, long user, String teamId) {
    // The user is passed as a pointer, not as an id like the other team events. The same
    // zero-to-null rule applies.
    self.OnUserJoinedTeam((IUser)((user == 0)?null:new IUser(user, false)), teamId);
  }

  public static void SwigDirector_IQSTeamServiceEvent_OnUserLeaveMeeting(IQSTeamServiceEvent self, long userId) {
    self.OnUserLeaveMeeting(userId);
  }

  public static void SwigDirector_IQSTeamServiceEvent_OnUserLeftTeam(IQSTeamServiceEvent self, long userId, String teamId) {
    self.OnUserLeftTeam(userId, teamId);
  }

  public static boolean SwigDirector_IQSTeamService_AcceptUserInvite(IQSTeamService self, long userId) {
    return self.AcceptUserInvite(userId);
  }

  public static void SwigDirector_IQSTeamService_AddEvent(IQSTeamService self, long e) {
    // A zero address registers null, not a wrapper. Because the wrapper is created per call, two
    // calls with the same address give different Java objects.
    self.AddEvent((IQSTeamServiceEvent)((e == 0)?null:new IQSTeamServiceEvent(e, false)));
  }

  public static boolean SwigDirector_IQSTeamService_AddTeam(IQSTeamService self, String teamName, String presetId) {
    return self.AddTeam(teamName, presetId);
  }

  public static boolean SwigDirector_IQSTeamService_AssignUserToTeam(IQSTeamService self, long userId, String teamId) {
    return self.AssignUserToTeam(userId, teamId);
  }

  public static boolean SwigDirector_IQSTeamService_GetCurrentTeamInfo(IQSTeamService self, long teamInfo) {
    // The wrapper points at a native TeamInfo for the override to fill in. It is non-owning, so
    // the caller's storage is written directly and is not freed by Java.
    return self.GetCurrentTeamInfo(new TeamInfo(teamInfo, false));
  }

  public static boolean SwigDirector_IQSTeamService_GetHostCurrentTeamId(IQSTeamService self, long teamId) {
    // teamId is the address of a native std::string the override is expected to fill. A Java
    // String cannot be used here because it is immutable.
    return self.GetHostCurrentTeamId(new SWIGTYPE_p_std__string(teamId, false));
  }

  public static long SwigDirector_IQSTeamService_GetHostUserID(IQSTeamService self) {
    return self.GetHostUserID();
  }

  public static long SwigDirector_IQSTeamService_GetMainMeetingHost(IQSTeamService self) {
    return IUser.getCPtr(self.GetMainMeetingHost());
  }

  public static long SwigDirector_IQSTeamService_GetMainMeetingSelf(IQSTeamService self) {
    return IUser.getCPtr(self.GetMainMeetingSelf());
  }

  public static String SwigDirector_IQSTeamService_GetMainMeetingSetting(IQSTeamService self) {
    return self.GetMainMeetingSetting();
  }

  public static boolean SwigDirector_IQSTeamService_GetSelfPresetTeamId(IQSTeamService self, long teamId) {
    return self.GetSelfPresetTeamId(new SWIGTYPE_p_std__string(teamId, false));
  }

  public static boolean SwigDirector_IQSTeamService_GetTeamMembers(IQSTeamService self, long users) {
    // The wrapper exposes a native vector of user pointers for the override to fill. The boolean
    // return is separate from the contents written into it.
    return self.GetTeamMembers(new SWIGTYPE_p_std__vectorT_IUser_p_t(users, false));
  }

  public static boolean SwigDirector_IQSTeamService_GetTeamName(IQSTeamService self, String teamId, long teamName) {
    // The team id goes in as a Java String, and the name comes back through the native string at
    // teamName.
    return self.GetTeamName(teamId, new SWIGTYPE_p_std__string(teamName, false));
  }

  public static boolean SwigDirector_IQSTeamService_GetTeamsInfo(IQSTeamService self, long teamsInfo) {
    // This is the same out-parameter pattern as GetTeamMembers, except that the vector holds
    // TeamInfo values rather than pointers.
    return self.GetTeamsInfo(new SWIGTYPE_p_std__vectorT_TeamInfo_t(teamsInfo, false));
  }

  public static boolean SwigDirector_IQSTeamService_GetTeamsProperty(IQSTeamService self, long property) {
    // The property is written into the native TeamsProperty behind this non-owning wrapper.
    return self.GetTeamsProperty(new TeamsProperty(property, false));
  }

  public static boolean SwigDirector_IQSTeamService_GetTeamsStatus(IQSTeamService self, long status) {
    // The status is written into the native TeamsStatus behind this non-owning wrapper, and the
    // boolean return is separate.
    return self.GetTeamsStatus(new TeamsStatus(status, false));
  }

}
