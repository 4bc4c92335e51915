/*
 * Drives a remote control's session with a TV box through an ITVBoxRemoteCenter. Public calls
 * check a numeric status level, wrap a command ID and payload, serialize it to JSON and send it.
 * Box replies and notifications reach the inner listener, which routes them by command ID, updates
 * the cached conference state and forwards them to one registered outer listener. The status
 * climbs from 0 through init, startModel, box found, box connected, conference entered and user
 * list synced, and each query tests a minimum level. Conference users live in one map that the
 * outer class shares with the inner group manager, which files them into multi-client groups or
 * initial-letter groups.
 */
package com.FenteFen.RemoteControllerModel.RCComponents;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.FenteFen.QSShareDefinition.ShareRemoteController.CAudioSelectorJSON;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CBoxConfigInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CBoxPreviewInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CBoxSMEvent;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfRoomInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfUserAudioStatus;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfUserInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfUserMediaStatus;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CJSONIOStream;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CPTZInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CPtzPositionInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CRCCommandDefinition;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CRCCommandRespWrapper;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CRCCommandWrapper;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CRoleTypeSettingJSON;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CUserLoginJSON;
import com.FenteFen.RemoteControllerModel.IRemoteControllerModelListener;
import com.FenteFen.RemoteControllerModel.RCCommonBase.CChineseUtil;
import com.ZalneTia.LogCatAdapter.CLogCatAdapter;
import com.google.gson.reflect.TypeToken;
import com.qs.tvboxremote.ITVBoxRemoteCenter;
import com.qs.tvboxremote.ITVBoxRemoteCenterLitener;
import com.qs.tvboxremote.impl.TVBoxRemoteCenterImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 *<p>
 *功能：
 *RC稳态（连接到box后）组件。
 *</p>
 */
public class CSteadyRCCom extends CRCComBase {
	private static final String TAG = "CSteadyRCCom";
	
	/**
	 * Lifecycle level read by the is* checks. The levels are: 0 not initialized, 1 after init or
	 * stopModel, 2 after startModel or unbinding, 3 once the box is found, 4 once connected or
	 * after a quit notification, 5 after a successful enter reply, and 6 after the full user list
	 * sync. Each check compares against a minimum, so a higher level passes every lower check.
	 */
	protected long m_lStatus = 0;
	/**
	 * User ID from the enter-conference reply; 0 means none. The group manager compares every
	 * user's ID with it to pick out the self entry.
	 */
	protected long m_lSelfUserID = 0;
	protected long m_lCurConfID = 0;
	protected long m_lAllowUserVideo = 0;
	protected long m_lLastLeaveConfReason = 0;
	protected int m_iLoudSpeakerVolume = 0;
	/**
	 * Identity from the enter-conference reply; clearConfCache restores this initial value of 1.
	 */
	protected int m_iIdentity = 1;
	protected ITVBoxRemoteCenter m_clTVBosRemote = new TVBoxRemoteCenterImpl();
	/**
	 * Single listener instance, attached to the remote center in init and detached in unInit. It
	 * also owns the main-thread handler for delayed events, and the argument sizes its command-ID
	 * table.
	 */
	protected CTVBoxRemoteListener m_clTVBoxRemoteListener = new CTVBoxRemoteListener(20);
	/**
	 * Only one outer listener is held, and registering replaces it. Every callback reads this
	 * field at call time and skips forwarding while it is null.
	 */
	protected IRemoteControllerModelListener m_clListener = null;
	/**
	 * Serial of the box being bound. setBoxSN copies it and tryToConnectToBox uses it; it is null
	 * whenever no binding is in progress.
	 */
	protected String m_clBoxSN = null;
	/**
	 * Every known conference user, keyed by user ID. The group manager keeps only IDs and
	 * references into these entries, so removing or replacing a value here must be mirrored there.
	 */
	protected HashMap<Long, CConfUserInfo> m_clConfUserInfosMap = new HashMap<Long, CConfUserInfo >();
	protected CConfUserGroupMgr m_clConfUserGroupMgr = new CConfUserGroupMgr();
	protected CPTZInfo m_clPTZInfo = new CPTZInfo();
	protected ConnectivityManager m_clConnectivityMgr = null;
	protected CBoxPreviewInfo m_clBoxPreviewInfo = null;
	protected CConfRoomInfo m_clConfRoomInfo = new CConfRoomInfo();
	/**
	 * Set while the remote center reports an automatic reconnect. It stops onFindTVBox from
	 * issuing its own connect and changes how a failed connect is reported.
	 */
	protected boolean m_bReConnecting = false;
	@Override
	public boolean adjustBoxPreviewInfo(CBoxPreviewInfo clAdjustBoxPreInfo) {
		boolean bRltValue = false;
		if (this.isBindedToBox() && this.m_clTVBosRemote != null) {
			// Sends command ID 7 with the requested settings. The reply, ID 8, reaches
			// onAdjustBoxPreviewInfoCommandRlt, which stores whatever preview info the box
			// returns. The return value only says the command was handed over.
			bRltValue = this.sendCommandToBox(new CRCCommandWrapper<CBoxPreviewInfo>(7,
					clAdjustBoxPreInfo));	
		} //end if.
		return bRltValue;
	}
	@Override
	public boolean bindToBox(String strBoxSN) {
		boolean bRltValue = false;
		// Binding is asynchronous: findTVBox only starts a search and the status does not change
		// here. onFindTVBox later moves to level 3 and connects. A null or empty serial, a model
		// below level 2, or a nonzero search result returns false and leaves all state untouched.
		if (this.isStarted() && this.m_clTVBosRemote != null && strBoxSN != null && !strBoxSN.isEmpty()
				&& this.m_clTVBosRemote.findTVBox(strBoxSN) == 0 ) {
			bRltValue = true;
			// A fresh bind is never treated as a reconnect, so onFindTVBox will issue its own
			// connect.
			this.setReConnecting(false);
			this.setBoxSN(strBoxSN);
			this.clearConfCache();
		} //end if.
		return bRltValue;
	}
	/**
	 * Resets every per-conference value to its starting state and leaves the status as it is. It
	 * runs on each lifecycle change and after the quit, end or enter commands are sent, so
	 * conference data never carries over into another binding or conference.
	 */
	protected void clearConfCache() {
		this.setSelfUserID(0);
		this.setCurConfID(0);
		this.setIdentity(1);
		this.setAUV(0);
		this.clearConfRoomInfo();
		this.clearConfUserInfos();
	}
	protected void clearConfRoomInfo() {
		if (this.m_clConfRoomInfo != null) {
			this.m_clConfRoomInfo.clear();
		} //end if.
	}
	/**
	 * Clears the user map and the group manager together, so no group keeps IDs of users that are
	 * gone from the map.
	 */
	protected void clearConfUserInfos() {
		if (this.m_clConfUserInfosMap != null) {
			this.m_clConfUserInfosMap.clear();
		} //end if.
		//清理子组.
		if (this.m_clConfUserGroupMgr != null) {
			this.m_clConfUserGroupMgr.clear();
		} //end if.
	}
	@Override
	public boolean closeAudio(long lUserID) {
		boolean bRltValue = false;
		if (this.isBindedToBox() && this.m_clTVBosRemote != null) {
			// Command ID 11 carries only the target user ID. Cached user state is left unchanged;
			// user audio fields change only when the listener handles a reply or notification.
			bRltValue = this.sendCommandToBox(new CRCCommandWrapper<Long>(11,
					new Long(lUserID)));
		} //end if.
		return bRltValue;
	}
	@Override
	public boolean controlPTZ(String strPTZJSON) {
		boolean bRltValue = false;
		if (this.isBindedToBox() && this.m_clTVBosRemote != null) {
			bRltValue = this.sendCommandToBox(new CRCCommandWrapper<String>(19, strPTZJSON));
		} //end if.
		return bRltValue;
	}
	@Override
	public boolean endConference() {
		boolean bRltValue = false;
		// Only the master may end the conference, as decided by selfIsConfMaster, which needs
		// level 6. Otherwise nothing is sent and false is returned.
		if (this.isBindedToBox() && this.selfIsConfMaster()&& this.m_clTVBosRemote != null) {
			bRltValue = this.sendCommandToBox(new CRCCommandWrapper<String>(31, ""));
			if (bRltValue) {
				// The cache is cleared right after sending, without waiting for a quit
				// notification; the status stays at its current level.
				this.clearConfCache();
			} //end if.
		} //end if.
		return bRltValue;
	}
	@Override
	public boolean enterConference(CUserLoginJSON clUserLoginInfo) {
		boolean bRltValue = false;
		//只要求连接到Box.
		if (this.isBindedToBox() && this.m_clTVBosRemote != null) {
			// clUserLoginInfo must be non-null because it is dereferenced here. adjustLoginInfo
			// supplies the payload sent as command ID 2.
			bRltValue = this.sendCommandToBox(new CRCCommandWrapper<>(2,
					clUserLoginInfo.adjustLoginInfo()));
			if (bRltValue) {
				//此时进入会议还未成功.
				this.setLastLeaveConfReason(0);
				this.clearConfCache();
			} //end if.
		} //end if.
		return bRltValue;
	}
	@Override
	public long getAllowUserVideo() {
		return this.m_lAllowUserVideo;
	}
	@Override
	public CBoxPreviewInfo getBoxPreviewInfoClone() {
		CBoxPreviewInfo clBoxPreviewInfoClone = null;
		// Returns null when no preview info has arrived yet or when cloning throws. Otherwise the
		// caller gets a separate object from the cached one, unlike getBoxPreviewInfoRef.
		if (this.m_clBoxPreviewInfo != null) {
			try {
				clBoxPreviewInfoClone = (CBoxPreviewInfo)this.m_clBoxPreviewInfo.clone();
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			} //end try-catch.
		} //end if.
		return clBoxPreviewInfoClone;
	}
	@Override
	public CBoxPreviewInfo getBoxPreviewInfoRef() {
		// Returns the cached instance itself. The listener replaces this reference whenever new
		// preview info arrives, so a reference held by a caller may no longer be the cached one.
		return this.m_clBoxPreviewInfo;
	}
	protected String getBoxSN() {
		return this.m_clBoxSN;
	}
	@Override
	public long getConfMode() {
		long lConfMode = 0;
		if (this.m_clConfRoomInfo != null) {
			lConfMode = this.m_clConfRoomInfo.getConfMode();
		} //end if.
		return lConfMode;
	}
	@Override
	public long getConfMonitor() {
		long lConfMonitor = 0;
		if (this.m_clConfRoomInfo != null) {
			lConfMonitor = this.m_clConfRoomInfo.getConfMonitor();
		} //end if.
		return lConfMonitor;
	}
	@Override
	public CConfRoomInfo getConfRoomInfo() {
		// The other room getters read the cached room info at any level, but this one returns null
		// until the user list sync has reached level 6.
		if (this.isConferenceDataReady()) {
			return this.m_clConfRoomInfo;
		} //end if.
		return null;
	}
	@Override
	public HashMap<Character, SparseArray<Long>> getConferenceUserGroup() {
		if (this.m_clConfUserGroupMgr != null) {
			// Returns the manager's live map of initial to (index to user ID), not a copy, so it
			// changes as users join, leave or change role.
			return this.m_clConfUserGroupMgr.getConfUserGroupMap();
		} //end if.
		return null;
	}
	@Override
	public Character[] getConferenceUserGroupIndex() {
		if (this.m_clConfUserGroupMgr != null) {
			// Sorted initials rebuilt by resetConfUserGroupIndex; null when no letter group
			// exists.
			return this.m_clConfUserGroupMgr.getConfUserGroupIndex();
		} //end if.
		return null;
	}
	@Override
	public CConfUserInfo getConferenceUserInfo(long lUserID) {
		CConfUserInfo clConfUserInfo = null;
		// IDs of 0 or below, and any lookup before level 6, give null even if the map already
		// holds entries.
		if (lUserID > 0 && this.isConferenceDataReady() && this.m_clConfUserInfosMap != null) {
			clConfUserInfo = this.m_clConfUserInfosMap.get(new Long(lUserID));
		} //end if.
		return clConfUserInfo;
	}
	@Override
	public HashMap<Long, CConfUserInfo> getConferenceUserInfos() {
		// Returns the live map without a status check, so before level 6 it may hold a partly
		// synced list.
		return this.m_clConfUserInfosMap;
	}
	@Override
	public SparseArray<Long> getConferenceUserSubGroup(Character clChar) {
		if (this.m_clConfUserGroupMgr != null) {
			return this.m_clConfUserGroupMgr.getConferenceUserSubGroup(clChar);
		} //end if.
		return null;
	}
	@Override
	public long getCurConferenceID() {
		return this.m_lCurConfID;
	}
	@Override
	public int getIdentity() {
		return this.m_iIdentity;
	}
	@Override
	public long getLastLeaveConfReason() {
		return m_lLastLeaveConfReason;
	}
	@Override
	public int getLoudSpeakerVolume() {
		return this.m_iLoudSpeakerVolume;
	}
	@Override
	public long getMasterUserID() {
		// Gives 0 until updateSpecial or insert has recorded a user with the master role.
		long lMasterUserID = 0;
		if (this.m_clConfUserGroupMgr != null) {
			CConfUserInfo clMasterUserInfo = this.m_clConfUserGroupMgr.getMasterInfo();
			if (clMasterUserInfo != null) {
				lMasterUserID = clMasterUserInfo.getUserID();
			} //end if.
		} //end if.
		return lMasterUserID;
	}
	@Override
	public long getPTZZoomRatio() {
		long lPTZZoomRatio = 0;
		if (this.m_clPTZInfo != null) {
			lPTZZoomRatio = this.m_clPTZInfo.getZoomRatio();
		} //end if.
		return lPTZZoomRatio;
	}
	protected CConfUserInfo getSelfConfUserInfo() {
		CConfUserInfo clSelfConfUserInfo = null;
		// Looks up m_lSelfUserID; gives null before level 6 or when the self entry has not been
		// synced.
		if (this.isConferenceDataReady() && this.m_clConfUserInfosMap != null) {
			clSelfConfUserInfo = this.m_clConfUserInfosMap.get(this.m_lSelfUserID);
		} //end if.
		return clSelfConfUserInfo;
	}
	@Override
	public long getSelfUserID() {
		return this.m_lSelfUserID;
	}
	@Override
	public long getSpeakerUserID() {
		long lSpeakerUserID = 0;
		if (this.m_clConfUserGroupMgr != null) {
			CConfUserInfo clSpeakerUserInfo = this.m_clConfUserGroupMgr.getSpeakerInfo();
			if (clSpeakerUserInfo != null) {
				lSpeakerUserID = clSpeakerUserInfo.getUserID();
			} //end if.
		} //end if.
		return lSpeakerUserID;
	}
	@Override
	public HashMap<Long, Long> getSpecialMultiGroup(long lUserID) {
		// Returns the live member map of the owner (member ID to client type), or null when
		// lUserID owns no group.
		if (this.m_clConfUserGroupMgr != null) {
			return this.m_clConfUserGroupMgr.getSpecialMultiGroup(lUserID);
		} //end if.
		return null;
	}
	@Override
	public CConfUserInfo getSpecialUserInfos(long lUserID, long lClientType) {
		CConfUserInfo clConfUserInfo = null;
		if (lUserID > 0 && this.isConferenceDataReady() && this.m_clConfUserInfosMap != null
				&& this.m_clConfUserGroupMgr != null) {
			// Finds, inside lUserID's multi-client group, the member whose client type equals
			// lClientType, and returns that member's cached entry. Example: self 100 has group
			// {205→2, 207→6}. A call with (100, 6) resolves ID 207 and returns its entry; (100,
			// 13) gets 0 and returns null.
			long lSpecialUserID = this.m_clConfUserGroupMgr.getSpecialUserID(lUserID, lClientType);
			if (lSpecialUserID > 0) {
				clConfUserInfo = this.m_clConfUserInfosMap.get(new Long(lSpecialUserID));
			} //end if.
		} //end if.
		return clConfUserInfo;
	}
	@Override
	public long getUserCount() {
		long lUserCount = 0;
		// Counts every map entry, including each linked client of one person, and reads 0 before
		// level 6.
		if (this.isConferenceDataReady() && this.m_clConfUserInfosMap != null) {
			lUserCount = this.m_clConfUserInfosMap.size();
		} //end if.
		return lUserCount;
	}
	@Override
	public boolean init(Context clContext, String strAppID) {
		boolean bRltValue = false;
		// Initialization happens once, since any nonzero status blocks a repeat until unInit. The
		// remote center must start successfully before any state is touched.
		if (this.m_clTVBosRemote != null && this.m_clTVBoxRemoteListener != null
				&& !this.isInited() && this.m_clTVBosRemote.start(clContext, strAppID)) {
			bRltValue = true;
			// isLocalConnectValid reads this manager when failure codes are mapped, and it returns
			// false while the manager is null.
			this.initConnectivityManager(clContext);
			this.updateStatus(1);
			this.setBoxSN(null);
			this.clearConfCache();
			// The box listener is attached last, after the status and caches are reset, so its
			// first callback finds a freshly initialized model.
			this.m_clTVBosRemote.addListener(this.m_clTVBoxRemoteListener);
		} //end if.
		return bRltValue;
	}
	protected void initConnectivityManager(Context clContext) {
		if (clContext != null) {
			this.m_clConnectivityMgr = (ConnectivityManager)clContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		} //end if.
	}
	@Override
	public boolean isAllowShareVideo() {
		boolean bAllowShareVideo = false;
		if (this.m_clConfRoomInfo != null) {
			bAllowShareVideo = this.m_clConfRoomInfo.isAllowShareVideo();
		} //end if.
		return bAllowShareVideo;
	}
	@Override
	public boolean isBindedToBox() {
		boolean bRltValue = false;
		if (4 <= this.m_lStatus) {
			bRltValue = true;
		} //end if.
		return bRltValue;
	}
	protected boolean isChangeToSpeaker(CConfUserInfo clConfUserInfo) {
		boolean bChangeToSpeaker = false;
		// Compares the cached entry with an incoming one, so it must run before the incoming entry
		// replaces the cached one. A user not yet cached never counts as a change. Example: a
		// cached speaker flag of false and an incoming true give true; true followed by true gives
		// false.
		if (this.m_clConfUserInfosMap != null && clConfUserInfo != null) {
			CConfUserInfo clOldConfUserInfo = this.m_clConfUserInfosMap.get(clConfUserInfo.getUserID());
			if (clOldConfUserInfo != null) {
				if (!clOldConfUserInfo.isRoleMainSpeaker() && clConfUserInfo.isRoleMainSpeaker()) {
					bChangeToSpeaker = true;
				} //end if.
			} //end if.
		} //end if.
		return bChangeToSpeaker;
	}
	@Override
	public boolean isConfUserOverruned() {
		boolean bConfUserOverruned = false;
		if (this.m_clConfRoomInfo != null) {
			bConfUserOverruned = this.m_clConfRoomInfo.isConfOverruned();
		} //end if.
		return bConfUserOverruned;
	}
	@Override
	public boolean isConferenceDataReady() {
		boolean bRltValue = false;
		if (6 <= this.m_lStatus) {
			bRltValue = true;
		} //end if.
		return bRltValue;
	}
	@Override
	public boolean isConferenceEntered() {
		boolean bRltValue = false;
		if (5 <= this.m_lStatus) {
			bRltValue = true;
		} //end if.
		return bRltValue;
	}
	@Override
	public boolean isConferenceRoomMonitor() {
		boolean bConferenceRoomMonitor = false;
		if (this.m_clConfRoomInfo != null) {
			bConferenceRoomMonitor = this.m_clConfRoomInfo.isConfMonitor();
		} //end if.
		return bConferenceRoomMonitor;
	}
	@Override
	public boolean isConferenceRoomMute() {
		boolean bConferenceRoomMute = false;
		if (this.m_clConfRoomInfo != null) {
			bConferenceRoomMute = this.m_clConfRoomInfo.isConfMute();
		} //end if.
		return bConferenceRoomMute;
	}
	@Override
	public boolean isConferenceRoomSync() {
		boolean bConferenceRoomSync = false;
		if (this.m_clConfRoomInfo != null) {
			bConferenceRoomSync = this.m_clConfRoomInfo.isConfSync();
		} //end if.
		return bConferenceRoomSync;
	}
	protected boolean isExistConfUser(long lUserID) {
		boolean bIsExistConfUser = false;
		if (this.m_clConfUserInfosMap != null) {
			bIsExistConfUser = this.m_clConfUserInfosMap.containsKey(lUserID);
		} //end if.
		return bIsExistConfUser;
	}
	@Override
	public boolean isExistMasterMultiGroup() {
		boolean bRltValue = false;
		if (this.m_clConfUserGroupMgr != null) {
			bRltValue = this.m_clConfUserGroupMgr.isExistMasterMultiGroup();
		} //end if.
		return bRltValue;
	}
	@Override
	public boolean isExistSelfMultiGroup() {
		boolean bRltValue = false;
		if (this.m_clConfUserGroupMgr != null) {
			bRltValue = this.m_clConfUserGroupMgr.isExistSelfMultiGroup();
		} //end if.
		return bRltValue;
	}
	@Override
	public boolean isExistSpeakerMultiGroup() {
		boolean bRltValue = false;
		if (this.m_clConfUserGroupMgr != null) {
			bRltValue = this.m_clConfUserGroupMgr.isExistSpeakerMultiGroup();
		} //end if.
		return bRltValue;
	}
	protected boolean isInited() {
		boolean bRltValue = false;
		if (0 != this.m_lStatus) {
			bRltValue = true;
		} //end if.
		return bRltValue;
	}
	@Override
	public boolean isLargeMeeting() {
		boolean bLargeMeeting = false;
		if (this.m_clConfRoomInfo != null) {
			bLargeMeeting = this.m_clConfRoomInfo.isMaxMode();
		} //end if.
		return bLargeMeeting;
	}
	protected boolean isLocalConnectValid() {
		boolean bLocalConnectValid = false;
		// False before init and after unInit, because the manager is null then. Otherwise it is
		// true only when Android reports an active network that is connected.
		if (this.m_clConnectivityMgr != null) {
			NetworkInfo clNetworkInfo = this.m_clConnectivityMgr.getActiveNetworkInfo();
			if (clNetworkInfo != null && clNetworkInfo.isConnected()) {
				bLocalConnectValid = true;
			} //end if.
		} //end if.
		return bLocalConnectValid;
	}
	@Override
	public boolean isMultiAudioOpen() {
		boolean bIsMultiStreamOpen = false;
		// Checks self's linked clients of types 2, 6 and 13; any one of them with open audio makes
		// the result true. The result is false before level 6 or when self has none of these
		// linked clients.
		if (this.isConferenceDataReady()) {
			//自己的任一特殊客户端开启了音频.
			if (this.isSpecialClientAudioOpen(this.getSelfUserID(), 2)
					|| this.isSpecialClientAudioOpen(this.getSelfUserID(), 6)
					|| this.isSpecialClientAudioOpen(this.getSelfUserID(), 13)){
				bIsMultiStreamOpen = true;
			} //end if.
		} //end if.
		return bIsMultiStreamOpen;
	}
	@Override
	public boolean isPTZEnable() {
		boolean bPTZEnable = false;
		if (this.m_clPTZInfo != null) {
			bPTZEnable = this.m_clPTZInfo.isPTZEnable();
		} //end if.
		return bPTZEnable;
	}
	@Override
	public boolean isRCServerConnected() {
		boolean bRltValue = false;
		if (3 <= this.m_lStatus) {
			bRltValue = true;
		} //end if.
		return bRltValue;
	}
	protected boolean isReConnecting() {
		boolean bRltValue = false;
		bRltValue = this.m_bReConnecting;
		return bRltValue;
	}
	@Override
	public boolean isReconnectingToBox() {
		return this.isReConnecting();
	}
	protected boolean isSmallConfMode() {
		// Defaults to true when no room info object exists, so the user-count events in
		// onConferenceUserChanged can still fire.
		boolean bIsSmallConfMode = true;
		if (this.m_clConfRoomInfo != null) {
			bIsSmallConfMode = this.m_clConfRoomInfo.isSmallConfMode();
		} //end if.
		return bIsSmallConfMode;
	}
	protected boolean isSpecialClientAudioOpen(long lUserID, long lClientType) {
		boolean bIsSpecialClientAudioOpen = false;
		if (this.m_clConfUserGroupMgr != null && this.m_clConfUserInfosMap != null) {
			// A result of 0 means no linked client of that type, which gives false without a map
			// lookup.
			long lSpecialUserID = this.m_clConfUserGroupMgr.getSpecialUserID(lUserID, lClientType);
			if (lSpecialUserID > 0) {
				CConfUserInfo clConfUserInfo = this.m_clConfUserInfosMap.get(lSpecialUserID);
				if (clConfUserInfo != null && clConfUserInfo.isAudioOpen()) {
					bIsSpecialClientAudioOpen = true;
				} //end if.
			} //end if.
		} //end if.
		return bIsSpecialClientAudioOpen;
	}
	@Override
	public boolean isStarted() {
		boolean bRltValue = false;
		if (2 <= this.m_lStatus) {
			bRltValue = true;
		} //end if.
		return bRltValue;
	}
	@Override
	public boolean kickoutConfUser(long lUserID) {
		boolean bRltValue = false;
		if (this.isBindedToBox() && this.m_clTVBosRemote != null) {
			bRltValue = this.sendCommandToBox(new CRCCommandWrapper<Long>(18,
					new Long(lUserID)));
		} //end if.
		return bRltValue;
	}
	@Override
	public boolean muteAllAudio() {
		boolean bRltValue = false;
		if (this.isBindedToBox() && this.m_clTVBosRemote != null) {
			bRltValue = this.sendCommandToBox(new CRCCommandWrapper<String>(14, ""));
			//预先更新会议全体静音状态.
			if (bRltValue) {
				// The mute-all flag is set locally as soon as the command is sent. A later room
				// info notification merges over it through updateConfRoomInfo.
				this.preUpdateConfRoomMute(true);
			} //end if.
		} //end if.
		return bRltValue;
	}
	@Override
	public boolean muteAudio(long lUserID) {
		boolean bRltValue = false;
		if (this.isBindedToBox() && this.m_clTVBosRemote != null) {
			bRltValue = this.sendCommandToBox(new CRCCommandWrapper<Long>(12,
					new Long(lUserID)));
		} //end if.
		return bRltValue;
	}
	protected void onConfUserDataReady() {
		// Runs once the full list is in the map. updateSpecial rebuilds all groups first, then the
		// sorted letter index is rebuilt, because the index is read from those groups.
		if (this.isConferenceDataReady() && this.m_clConfUserGroupMgr != null) {
			this.m_clConfUserGroupMgr.updateSpecial();
			this.m_clConfUserGroupMgr.resetConfUserGroupIndex();
		} //end if.
	}
	protected void onConferenceUserChanged() {
		// Needs level 6 and small-conference mode. It posts box event 9 with the current user
		// count after 1000 ms, and only when the count lands exactly on a threshold: 15 or 50 for
		// the master, 10 or 50 for anyone else. Example: a non-master with 9 users gains a tenth,
		// so an event carrying 10 is posted; the eleventh user posts nothing.
		if (this.isConferenceDataReady() && this.isSmallConfMode()) {
			if (this.m_clConfUserInfosMap != null && this.m_clTVBoxRemoteListener != null) {
				Integer iConfUserCount = this.m_clConfUserInfosMap.size();
				if (this.selfIsConfMaster()) {
					if (15 == iConfUserCount || 50 == iConfUserCount) {
						this.m_clTVBoxRemoteListener.postBoxSMEventDelayed(
								new CBoxSMEvent(9L, iConfUserCount), 1000);
					} //end if.
				} else {
					if (10 == iConfUserCount || 50 == iConfUserCount) {
						this.m_clTVBoxRemoteListener.postBoxSMEventDelayed(
								new CBoxSMEvent(9L, iConfUserCount), 1000);
					} //end if.
				} //end if.
			} //end if.
		} //end if.
	}
	protected void onEnterConference() {
		// Posts the same event as onConferenceUserChanged, but tests ranges instead of exact
		// counts. The two ranges meet at 50, so the master is covered from 15 to 399 users and
		// anyone else from 10 to 399. Example: a non-master entering with 30 users posts event 9
		// carrying 30 after 1000 ms; with 400 or more, nothing is posted.
		if (this.isConferenceDataReady() && this.isSmallConfMode()) {
			if (this.m_clConfUserInfosMap != null && this.m_clTVBoxRemoteListener != null) {
				Integer iConfUserCount = this.m_clConfUserInfosMap.size();
				if (this.selfIsConfMaster()) {
					if ((iConfUserCount >= 15 && iConfUserCount < 50)
							|| (iConfUserCount >= 50 && iConfUserCount < 400)) {
						this.m_clTVBoxRemoteListener.postBoxSMEventDelayed(
								new CBoxSMEvent(9L, iConfUserCount), 1000);
					} //end if.
				} else {
					if ((iConfUserCount >= 10 && iConfUserCount < 50)
							|| (iConfUserCount >= 50 && iConfUserCount < 400)) {
						this.m_clTVBoxRemoteListener.postBoxSMEventDelayed(
								new CBoxSMEvent(9L, iConfUserCount), 1000);
					} //end if.
				} //end if.
			} //end if.
		} //end if.
	}
	@Override
	public boolean playTestTone() {
		boolean bRltValue = false;
		if (this.isBindedToBox() && this.m_clTVBosRemote != null) {
			bRltValue = this.sendCommandToBox(new CRCCommandWrapper<String>(25, ""));
		} //end if.
		return bRltValue;
	}
	/**
	 * Each preUpdate method writes one field of the cached room info right after its command is
	 * sent, so getters see the new value before any notification. Each does nothing when there is
	 * no room info object.
	 */
	protected void preUpdateConfMode(long lConfMode) {
		if (this.m_clConfRoomInfo != null) {
			this.m_clConfRoomInfo.preSetConfMode(lConfMode);
		} //end if.
	}
	protected void preUpdateConfRoomMute(boolean bMute) {
		if (this.m_clConfRoomInfo != null) {
			this.m_clConfRoomInfo.preSetConfMute(bMute);
		} //end if.
	}
	protected void preUpdateConfSync(long lSync) {
		if (this.m_clConfRoomInfo != null) {
			this.m_clConfRoomInfo.preSetConfSync(lSync);
		} //end if.
	}
	@Override
	public boolean queryBoxConfigInfo() {
		boolean bRltValue = false;
		if (this.isBindedToBox() && this.m_clTVBosRemote != null) {
			// ID 20. The answer arrives as ID 21 and goes to the listener without being cached
			// here.
			bRltValue = this.sendCommandToBox(new CRCCommandWrapper<String>(20, ""));
		} //end if.
		return bRltValue;
	}
	@Override
	public boolean queryBoxPreviewInfo() {
		boolean bRltValue = false;
		if (this.isBindedToBox() && this.m_clTVBosRemote != null) {
			// ID 5. Its reply, ID 6, replaces the cached preview info only when the result is 0
			// and data is present.
			bRltValue = this.sendCommandToBox(new CRCCommandWrapper<String>(5, ""));
		} //end if.
		return bRltValue;
	}
	@Override
	public boolean queryRecentUploadBoxLog() {
		boolean bRltValue = false;
		if (this.isBindedToBox() && this.m_clTVBosRemote != null) {
			// ID 28. Its reply, ID 29, forwards only the result code.
			bRltValue = this.sendCommandToBox(new CRCCommandWrapper<String>(28,""));
		} //end if.
		return bRltValue;
	}
	@Override
	public boolean quitConference() {
		boolean bRltValue = false;
		if (this.isBindedToBox() && this.m_clTVBosRemote != null) {
			// Conference data is dropped once the quit command is sent. The status is not lowered
			// here; onQuitConferenceNotify later sets it back to 4.
			bRltValue = this.sendCommandToBox(new CRCCommandWrapper<String>(4, ""));
			if (bRltValue) {
				//清空会议数据.
				this.clearConfCache();
			} //end if.
		} //end if.
		return bRltValue;
	}
	protected void removeConfUserInfo(long lUserID) {
		if (this.m_clConfUserInfosMap != null && lUserID > 0) {
			// For an unknown ID, remove returns null and the manager calls below do nothing,
			// because delete ignores null. Otherwise the user leaves the map first, then any group
			// it owns or belongs to, and then the index is rebuilt.
			CConfUserInfo clConfUserInfo = this.m_clConfUserInfosMap.remove(lUserID);
			if (this.m_clConfUserGroupMgr != null) {
				this.m_clConfUserGroupMgr.delete(clConfUserInfo);
				this.m_clConfUserGroupMgr.resetConfUserGroupIndex();
			} //end if.
		} //end if.
	}
	@Override
	public boolean selectAudio(CAudioSelectorJSON clAudioSelector) {
		boolean bRltValue = false;
		if (this.isBindedToBox() && this.m_clTVBosRemote != null) {
			bRltValue = this.sendCommandToBox(new CRCCommandWrapper<CAudioSelectorJSON>(9,
					clAudioSelector));
		} //end if.
		return bRltValue;
	}
	@Override
	public boolean selfIsConfMaster() {
		boolean bRltValue = false;
		// Self counts as master only when neither of its linked clients of types 2 and 6 holds the
		// master role and its own entry does. Example: self is flagged master, but its type-6
		// client is also flagged master, so the second check returns false. It needs level 6,
		// because getSelfConfUserInfo is null before that.
		CConfUserInfo clSelfUserInfo = this.getSelfConfUserInfo();
		if (clSelfUserInfo != null) {
			CConfUserInfo clSTSelfUserInfo = this.getSpecialUserInfos(clSelfUserInfo.getUserID(), 2);
			if (clSTSelfUserInfo != null) {
				if (clSTSelfUserInfo.isRoleMaster()) {
					return bRltValue;
				} //end if.
			} //end if.
			CConfUserInfo clSTDSelfUserInfo = this.getSpecialUserInfos(clSelfUserInfo.getUserID(), 6);
			if (clSTDSelfUserInfo != null) {
				if (clSTDSelfUserInfo.isRoleMaster()) {
					return bRltValue;
				} //end if.
			} //end if.
			bRltValue = clSelfUserInfo.isRoleMaster();
		} //end if.
		return bRltValue;
	}
	@Override
	public boolean selfIsConfSpeaker() {
		boolean bRltValue = false;
		CConfUserInfo clSelfUserInfo = this.getSelfConfUserInfo();
		if (clSelfUserInfo != null) {
			bRltValue= clSelfUserInfo.isRoleMainSpeaker();
		} //end if.
		return bRltValue;
	}
	protected <ObjectType> boolean sendCommandToBox(ObjectType clCommand) {
		boolean bRltValue = false;
		// Serializes the wrapper with CJSONIOStream and succeeds only when the JSON is non-null
		// and the remote center returns 0. m_clTVBosRemote is dereferenced without a check, so
		// every caller here tests it first. A success is logged with the full JSON and a failure
		// with the class name.
		String strJSONString = CJSONIOStream.makeJSONStringGT(clCommand);
		if (strJSONString != null && this.m_clTVBosRemote.toTVBoxCommand(strJSONString) == 0) {
			bRltValue = true;
			CLogCatAdapter.info(TAG, "CSteadyRCCom.sendCommandToBox: Successed, " + strJSONString);
		} else {
			if (clCommand != null) {
				CLogCatAdapter.info(TAG, "CSteadyRCCom.sendCommandToBox: Failed, " + clCommand.getClass().getName());
			} else {
				CLogCatAdapter.info(TAG, "CSteadyRCCom.sendCommandToBox: Failed!");
			} //end if-else.
		} //end if-else.
		return bRltValue;
	}
	protected void setAUV(long lAllowUserVideo) {
		this.m_lAllowUserVideo = lAllowUserVideo;
	}
	protected void setBoxPreviewInfo(CBoxPreviewInfo clBoxPreviewInfo) {
		this.m_clBoxPreviewInfo = clBoxPreviewInfo;
	}
	protected void setBoxSN(String strBoxSN) {
		if (strBoxSN == null) {
			this.m_clBoxSN = null;
		} else {
			this.m_clBoxSN = new String(strBoxSN);
		} //end if-else.
	}
	protected void setCurConfID(long lCurConfID) {
		this.m_lCurConfID = lCurConfID;
	}
	protected void setIdentity(int iIdentity) {
		this.m_iIdentity = iIdentity;
	}
	protected void setLastLeaveConfReason(long lReason) {
		this.m_lLastLeaveConfReason = lReason;
	}
	protected void setLoudSpeakerVolume(int iLoudSpeakerVolume) {
		this.m_iLoudSpeakerVolume = iLoudSpeakerVolume;
	}
	@Override
	public boolean setLoudspeakerVolume(int iVolume) {
		boolean bRltValue = false;
		if (this.isBindedToBox() && this.m_clTVBosRemote != null) {
			bRltValue = this.sendCommandToBox(new CRCCommandWrapper<Integer>(16,
					new Integer(iVolume)));
			// The cached volume changes only after a successful send. The protected
			// setLoudSpeakerVolume, whose name differs only in the case of one letter, is the
			// cache-only setter used by the volume notification.
			if (bRltValue) {
				this.setLoudSpeakerVolume(iVolume);
			} //end if.
		} //end if.
		return bRltValue;
	}
	protected boolean setReConnecting(boolean bReConnecting) {
		boolean bRltValue = false;
		// Refused below level 2, returning false. onDisconnectTVBox uses that result to detect a
		// reconnect report that arrives while the model is not started.
		if (this.isStarted()) {
			bRltValue = true;
			this.m_bReConnecting = bReConnecting;
		} //end if.
		return bRltValue;
	}
	@Override
	public boolean setRoleType(CRoleTypeSettingJSON clRoleTypeSetting) {
		boolean bRltValue = false;
		if (this.isBindedToBox() && this.m_clTVBosRemote != null) {
			bRltValue = this.sendCommandToBox(new CRCCommandWrapper<CRoleTypeSettingJSON>(17,
					clRoleTypeSetting));
		} //end if.
		return bRltValue;
	}
	protected void setSelfUserID(long lSelfUserID) {
		this.m_lSelfUserID = lSelfUserID;
	}
	@Override
	public boolean startConfSync() {
		boolean bRltValue = false;
		if (this.isBindedToBox() && this.m_clTVBosRemote != null) {
			// ID 36 with value 1 here, and ID 37 with 0 in stopConfSync. Each writes the same
			// value into the cached room info once sent.
			bRltValue = this.sendCommandToBox(new CRCCommandWrapper<Long>(36,
					new Long(1)));
			//预先更新会议同步状态.
			if (bRltValue) {
				this.preUpdateConfSync(1);
			} //end if.
		} //end if.
		return bRltValue;
	}
	@Override
	public boolean startModel(ArrayList<String> clRCServerList) {
		boolean bRltValue = false;
		// Allowed only at level 1, that is after init and before any start. clRCServerList must be
		// non-null. Each server is followed by a semicolon, so ["a", "b"] becomes "a;b;" and an
		// empty list becomes an empty string.
		if (this.isInited() && !this.isStarted() && this.m_clTVBosRemote != null) {
			String strAddress = new String();
			Iterator<String> clIterator = clRCServerList.iterator();
			while (clIterator.hasNext()) {
				strAddress += clIterator.next() + ";";
			} //end while.
			CLogCatAdapter.info(TAG, "startModel(ArrayList<String> clRCServerList):  " + strAddress);
			// Only a zero result from setServerAddress moves the status to 2 and clears the
			// binding and conference state.
			if (this.m_clTVBosRemote.setServerAddress(strAddress) == 0) {
				bRltValue = true;
				this.updateStatus(2);
				this.setBoxSN(null);
				this.clearConfCache();
			} //end if.
		} //end if.
		return bRltValue;
	}
	@Override
	public boolean startModel(ArrayList<String> clRCServerList, ArrayList<String> clRCServerUrlList) {
		boolean bRltValue = false;
		if (this.isInited() && !this.isStarted() && this.m_clTVBosRemote != null) {
			String strAddress = new String();
			Iterator<String> clIterator = clRCServerList.iterator();
			while (clIterator.hasNext()) {
				strAddress += clIterator.next() + ";";
			} //end while.
			String strUrlAddress = new String();
			Iterator<String> clUrlIterator = clRCServerUrlList.iterator();
			while (clUrlIterator.hasNext()) {
				strUrlAddress += clUrlIterator.next() + ";";
			} //end while.
			CLogCatAdapter.info(TAG, "ArrayList<String> clRCServerList:  " + strAddress
					+ "++++ArrayList<String> clRCServerUrlList:" + clRCServerUrlList);
			//有Url地址时一并设置.
			if (strUrlAddress.length() > 0) {
				// The URL string is non-empty exactly when the URL list has at least one element.
				// An empty URL list therefore falls back to the single-argument setServerAddress,
				// with the same state changes on success.
				if (this.m_clTVBosRemote.setServerAddress(strAddress, strUrlAddress) == 0) {
					bRltValue = true;
					this.updateStatus(2);
					this.setBoxSN(null);
					this.clearConfCache();
				} //end if.
			} else if (this.m_clTVBosRemote.setServerAddress(strAddress) == 0) {
				bRltValue = true;
				this.updateStatus(2);
				this.setBoxSN(null);
				this.clearConfCache();
			} //end if-else.
		} //end if.
		return bRltValue;
	}
	@Override
	public boolean startPlayRecord() {
		boolean bRltValue = false;
		if (this.isBindedToBox() && this.m_clTVBosRemote != null) {
			bRltValue = this.sendCommandToBox(new CRCCommandWrapper<String>(26, ""));
		} //end if.
		return bRltValue;
	}
	@Override
	public boolean stopConfSync() {
		boolean bRltValue = false;
		if (this.isBindedToBox() && this.m_clTVBosRemote != null) {
			bRltValue = this.sendCommandToBox(new CRCCommandWrapper<Long>(37,
					new Long(0)));
			//预先更新会议同步状态.
			if (bRltValue) {
				this.preUpdateConfSync(0);
			} //end if.
		} //end if.
		return bRltValue;
	}
	@Override
	public void stopModel() {
		if (this.isStarted() && this.m_clTVBosRemote != null) {
			// The result of clearing the address is not checked, so the status drops to 1 whatever
			// the remote center returns.
			this.m_clTVBosRemote.setServerAddress("");
			this.updateStatus(1);
			this.setBoxSN(null);
			this.clearConfCache();
		} //end if.
	}
	@Override
	public boolean stopPlayRecord() {
		boolean bRltValue = false;
		if (this.isBindedToBox() && this.m_clTVBosRemote != null) {
			bRltValue = this.sendCommandToBox(new CRCCommandWrapper<String>(27,""));
		} //end if.
		return bRltValue;
	}
	@Override
	public boolean switchConfMode(long lConfMode) {
		boolean bRltValue = false;
		// An invalid mode per CConferenceMode, a caller that is not master, or an unbound model
		// sends nothing and returns false. A successful send pre-sets the cached mode.
		if (CConfRoomInfo.CConferenceMode.isValideConfMode(lConfMode)
				&& this.isBindedToBox()&& this.selfIsConfMaster() && this.m_clTVBosRemote != null) {
			bRltValue = this.sendCommandToBox(new CRCCommandWrapper<Long>(30,
					new Long(lConfMode)));
			//预先更新会议模式.
			if (bRltValue) {
				this.preUpdateConfMode(lConfMode);
			} //end if.
		} //end if.
		return bRltValue;
	}
	@Override
	public boolean switchResolution(int iRID) {
		boolean bRltValue = false;
		if (this.isBindedToBox() && this.m_clTVBosRemote != null) {
			bRltValue = this.sendCommandToBox(new CRCCommandWrapper<Integer>(22,
					new Integer(iRID)));
		} //end if.
		return bRltValue;
	}
	protected void syncConfUserInfos(ArrayList<CConfUserInfo> clConfUserInfos) {
		if (this.m_clConfUserInfosMap != null && clConfUserInfos != null) {
			// Adds each non-null entry to the map only; groups are built afterwards in one pass by
			// onConfUserDataReady. onConferenceUserChanged runs after each insertion, so a
			// threshold crossed in the middle of the list still posts its event. An entry whose ID
			// is already present replaces the old one without changing the count.
			Iterator<CConfUserInfo> clIterator = clConfUserInfos.iterator();
			while (clIterator.hasNext()) {
				CConfUserInfo clConfUserInfo = clIterator.next();
				if (clConfUserInfo != null) {
					this.updateInitial(clConfUserInfo);
					this.m_clConfUserInfosMap.put(clConfUserInfo.getUserID(), clConfUserInfo);
					//会议用户发生了变化.
					this.onConferenceUserChanged();
				} //end if.
			} //end while.
		} //end if.
	}
	protected void syncConfUserInfosEx(ArrayList<CConfUserInfo> clConfUserInfos) {
		// Used for users who join later. Unlike syncConfUserInfos, it files each user into the
		// group manager before putting it in the map, and rebuilds the letter index once after the
		// loop rather than for each user.
		if (this.m_clConfUserInfosMap != null && clConfUserInfos != null) {
			Iterator<CConfUserInfo> clIterator = clConfUserInfos.iterator();
			while (clIterator.hasNext()) {
				CConfUserInfo clConfUserInfo = clIterator.next();
				if (clConfUserInfo != null) {
					this.updateInitial(clConfUserInfo);
					if (this.m_clConfUserGroupMgr != null) {
						this.m_clConfUserGroupMgr.insert(clConfUserInfo);
					} //end if.
					this.m_clConfUserInfosMap.put(clConfUserInfo.getUserID(), clConfUserInfo);
					//会议用户发生了变化.
					this.onConferenceUserChanged();
				} //end if.
			} //end while.
			if (this.m_clConfUserGroupMgr != null) {
				this.m_clConfUserGroupMgr.resetConfUserGroupIndex();
			} //end if.
		} //end if.
	}
	@Override
	public boolean syncLanguage(String strLanguageSyncJSON) {
		boolean bRltValue = false;
		if (this.isBindedToBox() && this.m_clTVBosRemote != null) {
			bRltValue = this.sendCommandToBox(new CRCCommandWrapper<String>(32,
					strLanguageSyncJSON));
		} //end if.
		return bRltValue;
	}
	@Override
	public boolean transFromPreview(long lUserID) {
		boolean bRltValue = false;
		if (this.isBindedToBox() && this.m_clTVBosRemote != null) {
			bRltValue = this.sendCommandToBox(new CRCCommandWrapper<Long>(34,
					new Long(lUserID)));
		} //end if.
		return bRltValue;
	}
	protected boolean tryToConnectToBox() {
		boolean bRltValue = false;
		// Valid only at level 3, meaning found but not connected. A start code of 0 from
		// connectTVBox counts as success, and the outcome arrives later in onConnectedTVBox.
		if (this.isRCServerConnected() && !this.isBindedToBox() && this.m_clTVBosRemote != null) {
			if (this.m_clTVBosRemote.connectTVBox(this.getBoxSN()) == 0) {
				bRltValue = true;
			} //end if.
		} //end if.
		return bRltValue;
	}
	@Override
	public void unBindFromBox(long lReason) {
		if (this.isStarted()){
			// Reason 1 quits the conference. Reason 2 tries to end it and falls back to quitting
			// when ending is refused, for example when self is not master. Any other reason sends
			// nothing. These commands need level 4, so they run before the status is lowered to 2
			// below.
			if (1 == lReason) {
				this.quitConference();
			} else if (2 == lReason ) {
				if (!this.endConference()) {
					this.quitConference();
				} //end if.
			} //end if.
			if (this.m_clTVBosRemote != null) {
				this.m_clTVBosRemote.disconnectTVBox();
			} //end if.
			this.updateStatus(2);
			this.setReConnecting(false);
			this.setBoxSN(null);
			this.clearConfCache();
		} //end if.
	}	
	@Override
	public void unInit() {
		// The outer listener is dropped before the remote center stops, so callbacks fired during
		// shutdown find m_clListener null and skip forwarding. The status reaches 0 only after the
		// remote center is stopped.
		if (this.isInited()) {
			//first.
			this.registerListener(null);
			//second.
			if (this.m_clTVBosRemote != null) {
				if (this.m_clTVBoxRemoteListener != null) {
					this.m_clTVBosRemote.removeListener(this.m_clTVBoxRemoteListener);
				} //end if.
				this.m_clTVBosRemote.stop();
			} //end if.
			//third.
			this.updateStatus(0);
			this.setBoxSN(null);
			this.clearConfCache();
			// Dropping the manager makes isLocalConnectValid false until the next init.
			this.unInitConnectivityManager();
		} //end if.
	}
	protected void unInitConnectivityManager() {
		this.m_clConnectivityMgr = null;
	}
	@Override
	public boolean unMuteAllAudio() {
		boolean bRltValue = false;
		if (this.isBindedToBox() && this.m_clTVBosRemote != null) {
			bRltValue = this.sendCommandToBox(new CRCCommandWrapper<String>(15, ""));
			//预先更新会议全体静音状态.
			if (bRltValue) {
				this.preUpdateConfRoomMute(false);
			} //end if.
		} //end if.
		return bRltValue;
	}
	@Override
	public boolean unMuteAudio(long lUserID) {
		boolean bRltValue = false;
		if (this.isBindedToBox() && this.m_clTVBosRemote != null) {
			bRltValue = this.sendCommandToBox(new CRCCommandWrapper<Long>(13,
					new Long(lUserID)));
		} //end if.
		return bRltValue;
	}
	protected void updateConfRoomInfo(CConfRoomInfo clConfRoomInfo) {
		if (this.m_clConfRoomInfo != null) {
			this.m_clConfRoomInfo.updateConfRoomInfo(clConfRoomInfo);
		} //end if.
	}
	protected void updateConfUserInfo(CConfUserInfo clConfUserInfo) {
		if (this.m_clConfUserInfosMap != null && clConfUserInfo != null) {
			this.updateInitial(clConfUserInfo);
			// put returns the previous entry. Null means a new user, who is filed into groups and
			// may trigger a count event. Otherwise the group manager compares the old and new
			// entries and moves the user only when its role or index changed.
			CConfUserInfo clOldUserInfo = this.m_clConfUserInfosMap.put(clConfUserInfo.getUserID(), clConfUserInfo);
			if (clOldUserInfo == null) {
				if (this.m_clConfUserGroupMgr != null) {
					this.m_clConfUserGroupMgr.insert(clConfUserInfo);
					this.m_clConfUserGroupMgr.resetConfUserGroupIndex();
				} //end if.
				this.onConferenceUserChanged();
			} else {
				if (this.m_clConfUserGroupMgr != null) {
					this.m_clConfUserGroupMgr.update(clOldUserInfo, clConfUserInfo);
					this.m_clConfUserGroupMgr.resetConfUserGroupIndex();
				} //end if.
			} //end if-else.
			// Runs in both branches. The new entry is given the replaced entry, or null when the
			// user appears for the first time.
			clConfUserInfo.updateChangeMark(clOldUserInfo);
		} //end if.
	}
	protected void updateInitial(CConfUserInfo clConfUserInfo) {
		//首字母可能为null.
		if (clConfUserInfo != null) {
			// The initial comes from the user name through CChineseUtil. When it returns null, the
			// entry keeps whatever initial it already had, and that initial picks the user's
			// letter group.
			Character chInitial = CChineseUtil.getChineseInitial(clConfUserInfo.getUserName());
			if (chInitial != null) {
				clConfUserInfo.setUserNameInitial(chInitial);
			} //end if.
		} //end if.
	}
	protected void updatePTZInfo(CPTZInfo clPTZInfo) {
		if (this.m_clPTZInfo != null) {
			this.m_clPTZInfo.updatePTZInfo(clPTZInfo);
		} //end if.
	}
	protected void updateStatus(long lStatus) {
		this.m_lStatus = lStatus;
	}
	@Override
	public boolean uploadBoxLog() {
		boolean bRltValue = false;
		if (this.isBindedToBox() && this.m_clTVBosRemote != null) {
			bRltValue = this.sendCommandToBox(new CRCCommandWrapper<String>(23, ""));
		} //end if.
		return bRltValue;
	}
	@Override
	public void registerListener(IRemoteControllerModelListener clListener) {
		this.m_clListener = clListener;
	}
	@Override
	public void unRegisterListener(IRemoteControllerModelListener clListener) {
		// Clears only when the same instance is passed, so a caller holding an older listener
		// cannot remove a newer one.
		if (this.m_clListener == clListener) {
			this.m_clListener = null;
		} //end if.
	}
	protected void updatePTZInfo(boolean bPTZEnable) {
		if (this.m_clPTZInfo != null) {
			this.m_clPTZInfo.setPTZEnable(bPTZEnable);
		} //end if.
	}
	protected void updateConfUserInfo(CAudioSelectorJSON clAudioSelector) {
		// Ignored unless isValidEx passes and the user is in the map. Only the audio status is
		// copied, onto the cached entry in place.
		if (this.m_clConfUserInfosMap != null && clAudioSelector != null && clAudioSelector.isValidEx()) {
			CConfUserInfo clConfUserInfo = this.m_clConfUserInfosMap.get(clAudioSelector.getUserID());
			if (clConfUserInfo != null) {
				clConfUserInfo.setAudioStatus(clAudioSelector.getAudioStatus());
			} //end if.
		} //end if.
	}
	protected CConfUserInfo updateConfUserInfo(CConfUserAudioStatus clAudioStatus) {
		CConfUserInfo clChangedConfUserInfo = null;
		// Returns the changed entry, or null for an invalid status or an unknown user. The caller
		// forwards that value to the listener as it is, null included.
		if (this.m_clConfUserInfosMap != null && clAudioStatus != null && clAudioStatus.isValid()) {
			CConfUserInfo clConfUserInfo = this.m_clConfUserInfosMap.get(clAudioStatus.getUserID());
			if (clConfUserInfo != null) {
				clConfUserInfo.updateConfUserInfo(clAudioStatus);
				clChangedConfUserInfo = clConfUserInfo;
			} //end if.
		} //end if.
		return clChangedConfUserInfo;
	}
	//按会议静音状态更新与会者音频状态,静音时主席和主讲人不受影响.
	protected void updateConfUserInfo(boolean bConfMute) {
		if (this.m_clConfUserInfosMap != null) {
			for (Map.Entry<Long, CConfUserInfo> clEntry : this.m_clConfUserInfosMap.entrySet()) {
				CConfUserInfo clConfUserInfo = clEntry.getValue();
				// Unmuting applies to everyone, while muting skips the master and the main
				// speaker. Audio statuses 1 to 3 become 3 when muted and 1 when not; statuses 4 to
				// 6 become 6 or 4; any other value stays. Example: a participant at 5 becomes 6 on
				// mute and 4 on unmute.
				if (clConfUserInfo != null && (!bConfMute
						|| (!clConfUserInfo.isRoleMaster() && !clConfUserInfo.isRoleMainSpeaker()))) {
					switch ((int) clConfUserInfo.getAudioStatus()) {
					case 1:
					case 2:
					case 3:
						clConfUserInfo.updateConfUserInfo(bConfMute ? 3L : 1L);
						break;
					case 4:
					case 5:
					case 6:
						clConfUserInfo.updateConfUserInfo(bConfMute ? 6L : 4L);
						break;
					default:
						break;
					} //end switch.
				} //end if.
			} //end for.
		} //end if.
	}
	protected CConfUserInfo updateConfUserInfo(CConfUserMediaStatus clMediaStatus) {
		CConfUserInfo clChangedConfUserInfo = null;
		// Same contract as the audio-status overload: the result is null when the status is
		// invalid or the user is not in the map.
		if (this.m_clConfUserInfosMap != null && clMediaStatus != null && clMediaStatus.isValid()) {
			CConfUserInfo clConfUserInfo = this.m_clConfUserInfosMap.get(clMediaStatus.getUserID());
			if (clConfUserInfo != null) {
				clConfUserInfo.updateConfUserInfo(clMediaStatus);
				clChangedConfUserInfo = clConfUserInfo;
			} //end if.
		} //end if.
		return clChangedConfUserInfo;
	}
	@Override
	public List<CPtzPositionInfo> getPtzPositionList() {
		// Returns null; this class keeps no position list.
		return null;
	}
	/**
	 * Receives every callback from the remote center. Connection results adjust the status level
	 * and the reconnect flag. Box commands are parsed from JSON and routed through the command-ID
	 * table to the handler methods below, and each handler updates the outer cache and notifies
	 * the outer listener.
	 */
	protected class CTVBoxRemoteListener implements ITVBoxRemoteCenterLitener {
		//主线程Handler.
		protected Handler m_clMainHandler = new Handler(Looper.getMainLooper());
		//RC->Container事件转换!
		protected CRCCommandDefinition.CRCCmdIDToEvent m_clRCCmdIDToEvent = null;
		/**
		 * Fills the table that maps incoming command IDs to handler names. Each name is one of the
		 * public methods below that takes a single String, and onFromTVBoxCommand passes this
		 * listener as the target. If no table exists, the constructor throws at once, so a
		 * listener is never built without one.
		 */
		public CTVBoxRemoteListener(int iEventQuantity) {
			//构造.
			this.m_clRCCmdIDToEvent = new CRCCommandDefinition.CRCCmdIDToEvent(iEventQuantity);
			//check.
			if (this.m_clRCCmdIDToEvent != null) {
				//初始化.
				this.m_clRCCmdIDToEvent.addCommandID(1,
						"onVersionDetectRlt");
				//初始化.
				this.m_clRCCmdIDToEvent.addCommandID(3,
						"onEnterConferenceCommandRlt");
				//初始化.
				this.m_clRCCmdIDToEvent.addCommandID(6,
						"onQueryBoxPreviewInfoCommandRlt");
				//初始化.
				this.m_clRCCmdIDToEvent.addCommandID(8,
						"onAdjustBoxPreviewInfoCommandRlt");
				//初始化.
				this.m_clRCCmdIDToEvent.addCommandID(10,
						"onSelectAudioCommandRlt");
				//初始化.
				this.m_clRCCmdIDToEvent.addCommandID(1000,
						"onSyncConferenceUserInfos");
				//初始化.
				this.m_clRCCmdIDToEvent.addCommandID(1001,
						"onSyncConferenceUserInfo");
				//初始化.
				this.m_clRCCmdIDToEvent.addCommandID(1002,
						"onSyncConfUserQuit");
				//初始化.
				this.m_clRCCmdIDToEvent.addCommandID(21,
						"onQueryBoxConfigInfoCommandRlt");
				//初始化.
				this.m_clRCCmdIDToEvent.addCommandID(29,
						"onQueryRecentUploadBoxLogCommandRlt");
				//初始化.
				this.m_clRCCmdIDToEvent.addCommandID(24,
						"onUploadBoxLogCommandRlt");
				//初始化.
				this.m_clRCCmdIDToEvent.addCommandID(1003,
						"onQuitConferenceNotify");
				//初始化.
				this.m_clRCCmdIDToEvent.addCommandID(1004,
						"onLoudSpeakerVolumeNotify");
				//初始化.
				this.m_clRCCmdIDToEvent.addCommandID(1006,
						"onPTZInfoNotify");
				//初始化.
				this.m_clRCCmdIDToEvent.addCommandID(1005,
						"onConferenceRoomInfoNotify");
				//初始化.
				this.m_clRCCmdIDToEvent.addCommandID(1007,
						"onBoxSMEventNotify");
				//初始化.
				this.m_clRCCmdIDToEvent.addCommandID(1008,
						"onBoxConfigInfoSyncNotify");
				//初始化.
				this.m_clRCCmdIDToEvent.addCommandID(1009,
						"onBoxPreviewInfoSyncNotify");
				//初始化.
				this.m_clRCCmdIDToEvent.addCommandID(1010,
						"onUserEnterConferenceNotify");
				//初始化.
				this.m_clRCCmdIDToEvent.addCommandID(1011,
						"onUserAudioStatusSyncNotify");
				//初始化.
				this.m_clRCCmdIDToEvent.addCommandID(1012,
						"onUserMediaStatusSyncNotify");
				//初始化.
				this.m_clRCCmdIDToEvent.addCommandID(33,
						"onLanguageSyncRlt");
				//初始化.
				this.m_clRCCmdIDToEvent.addCommandID(35,
						"onTranformPreviewRlt");
			} //end if.
			//check.
			if (this.m_clRCCmdIDToEvent == null) {
				throw new NullPointerException("CSteadyRCCom.CTVBoxRemoteListener : m_clRCCmdIDToEvent is null.");
			} //end if.
		}
		//延迟体.
		public void postBoxSMEventDelayed(final CBoxSMEvent clBoxSMEvent, long lDelayMillis) {
			if (clBoxSMEvent != null && this.m_clMainHandler != null) {
				// The runnable runs on the main looper after the delay. It reads the listener only
				// when it runs, so an event posted before unregistering is dropped if no listener
				// remains by then.
				this.m_clMainHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (CSteadyRCCom.this.m_clListener != null) {
							CSteadyRCCom.this.m_clListener.onBoxSMEventNotify(clBoxSMEvent);
						} //end if.
					}
				}, lDelayMillis);
			} //end if.
		}
		protected long convertToConnectStatusForConnect(int iTVBoxRemoteCode) {
			// Maps connect codes: 0 to 4, -5 to 6, -6 to 7, and anything else to the default 5.
			// onConnectedTVBox treats only 4 as success.
			long lConnectStatus = 5;
			if (iTVBoxRemoteCode == 0) {
				lConnectStatus = 4;
			} else if (iTVBoxRemoteCode == -5) {
				lConnectStatus = 6;
			} else if (iTVBoxRemoteCode == -6) {
				lConnectStatus = 7;
			} //end if.
			return lConnectStatus;
		}
		protected long convertToConnectStatusForDisc(int iTVBoxRemoteCode) {
			// Tests specific codes first: -11 or -10 give 1, -6 gives 7, -5 gives 6, -4 or -2 give
			// 2, and 0 gives 3. Any other code is decided by the local network: 2 when a connected
			// network exists and 1 when not. Example: code -3 with a connected network gives 2.
			long lConnectStatus = 0;
			if (iTVBoxRemoteCode == -11 || iTVBoxRemoteCode == -10) {
				lConnectStatus = 1;
			} else if (iTVBoxRemoteCode == -6) {
				lConnectStatus = 7;
			} else if (iTVBoxRemoteCode == -5) {
				lConnectStatus = 6;
			} else if (iTVBoxRemoteCode == -4 || iTVBoxRemoteCode == -2) {
				lConnectStatus = 2;
			} else if (iTVBoxRemoteCode == 0) {
				lConnectStatus = 3;
			} else if (CSteadyRCCom.this.isLocalConnectValid()) {
				lConnectStatus = 2;
			} else {
				lConnectStatus = 1;
			} //end if-else.
			return lConnectStatus;
		}
		protected long convertToConnectStatusForFind(int iTVBoxRemoteCode) {
			// A code of 0 gives 0, the only value onFindTVBox treats as found. -10 gives 1 and -2
			// gives 2; other codes fall back to 2 or 1 depending on the local network.
			long lConnectStatus = 0;
			if (iTVBoxRemoteCode == 0) {
				lConnectStatus = 0;
			} else if (iTVBoxRemoteCode == -10) {
				lConnectStatus = 1;
			} else if (iTVBoxRemoteCode == -2) {
				lConnectStatus = 2;
			} else if (CSteadyRCCom.this.isLocalConnectValid()) {
				lConnectStatus = 2;
			} else {
				lConnectStatus = 1;
			} //end if-else.
			return lConnectStatus;
		}
		@Override
		public void onConnectedTVBox(int iTVBoxRemoteCode) {
			long lConnectStatus = this.convertToConnectStatusForConnect(iTVBoxRemoteCode);
			// On success the status moves to 4. A connect that finishes a reconnect also clears
			// the flag and the conference cache, so data from before the drop is not reused.
			if (4 == lConnectStatus) {
				CSteadyRCCom.this.updateStatus(4);
				if (CSteadyRCCom.this.isReConnecting()) {
					CSteadyRCCom.this.setReConnecting(false);
					CSteadyRCCom.this.clearConfCache();
				} //end if.
				if (CSteadyRCCom.this.m_clListener != null) {
					CSteadyRCCom.this.m_clListener.onConnectStatusNotify(lConnectStatus);
				} //end if.
			} else {
				if (CSteadyRCCom.this.m_clListener != null) {
					// During a reconnect, the generic failure 5 is reported as the network-based 2
					// or 1 instead, while other failure values pass through unchanged. Any failure
					// then unbinds with reason 0, which sends no conference command.
					if (5 == lConnectStatus && CSteadyRCCom.this.isReConnecting()) {
						if (CSteadyRCCom.this.isLocalConnectValid()) {
							lConnectStatus = 2;
						} else {
							lConnectStatus = 1;
						} //end if-else.
					} //end if.
					CSteadyRCCom.this.m_clListener.onConnectStatusNotify(lConnectStatus);
				} //end if.
				//断开与Box的绑定.
				CSteadyRCCom.this.unBindFromBox(0);
			} //end if-else.
		}
		@Override
		public void onDisconnectTVBox(int iTVBoxRemoteCode, boolean bIsReconnecting) {
			// A drop with reconnect keeps the box serial. It steps back to level 2, sets the
			// reconnect flag and reports status 3, and onFindTVBox skips its own connect while the
			// flag stays set.
			if (bIsReconnecting) {
				if (CSteadyRCCom.this.setReConnecting(bIsReconnecting)) {
					CSteadyRCCom.this.updateStatus(2);
					//回调Status更新事件.
					if (CSteadyRCCom.this.m_clListener != null) {
						CSteadyRCCom.this.m_clListener.onConnectStatusNotify(3);
					} //end if.
				} else {
					CLogCatAdapter.error(TAG, "CTVBoxRemoteListener.onDisconnectTVBox: RCModel status error!");
				} //end if-else.
			} else {
				// A final drop lowers the status to 2 before unBindFromBox, so the reason-0 unbind
				// only disconnects and clears the serial and the conference cache.
				CSteadyRCCom.this.updateStatus(2);
				//回调Status更新事件.
				if (CSteadyRCCom.this.m_clListener != null) {
					CSteadyRCCom.this.m_clListener.onConnectStatusNotify(this.convertToConnectStatusForDisc(iTVBoxRemoteCode));
				} //end if.
				//断开与Box的绑定.
				CSteadyRCCom.this.unBindFromBox(0);
			} //end if-else.
		}
		@Override
		public void onFindTVBox(int iTVBoxRemoteCode, String strAppId) {
			long lConnectStatus = this.convertToConnectStatusForFind(iTVBoxRemoteCode);
			// Found: status 3 is set and 0 is reported. Outside a reconnect, the connect is
			// started right away, and a failure to start it unbinds. A failed search reports its
			// mapped status and then unbinds.
			if (0 == lConnectStatus) {
				CSteadyRCCom.this.updateStatus(3);
				//回调Status更新事件.
				if (CSteadyRCCom.this.m_clListener != null) {
					CSteadyRCCom.this.m_clListener.onConnectStatusNotify(lConnectStatus);
				} //end if.
				if (!CSteadyRCCom.this.isReConnecting()) {
					if (!CSteadyRCCom.this.tryToConnectToBox()) {
						CSteadyRCCom.this.unBindFromBox(0);
					} //end if.
				} //end if.
			} else {
				//回调Status更新事件.
				if (CSteadyRCCom.this.m_clListener != null) {
					CSteadyRCCom.this.m_clListener.onConnectStatusNotify(lConnectStatus);
				} //end if.
				//断开与Box的绑定.
				CSteadyRCCom.this.unBindFromBox(0);
			} //end if-else.
		}
		@Override
		public void onFromPanTiltCommand(String strPanTiltJSON) {
		}
		/**
		 * Every box command arrives here as JSON, and only IDs registered in the constructor's
		 * table map to a handler.
		 */
		@Override
		public void onFromTVBoxCommand(String strRCCommandJSON) {
			//按命令ID反射分发到对应的事件函数.
			this.m_clRCCmdIDToEvent.invokeEventFucByJSONStr(this, strRCCommandJSON);
		}
		public void onVersionDetectRlt(String strVersionDetectSet) {
		}
		public void onEnterConferenceCommandRlt(String strCRCWarpJSON) {
			CRCCommandRespWrapper<CUserLoginJSON> clRCCmdRespWrapper = CJSONIOStream.analyzeJSONStringGT(strCRCWarpJSON,
					new TypeToken<CRCCommandRespWrapper<CUserLoginJSON>>(){}.getType());
			// Result 0 means the conference was entered. The status goes to 5 and the IDs,
			// identity and AUV are stored before the listener is called, so the listener can
			// already read them. Any other result changes nothing and is only forwarded.
			if (clRCCmdRespWrapper != null) {
				if (0 == clRCCmdRespWrapper.getResult()) {
					CSteadyRCCom.this.updateStatus(5);
					//保存会议数据.
					CSteadyRCCom.this.setSelfUserID(clRCCmdRespWrapper.getCommandData().getUserID());
					CSteadyRCCom.this.setCurConfID(clRCCmdRespWrapper.getCommandData().getConfID());
					CSteadyRCCom.this.setIdentity(clRCCmdRespWrapper.getCommandData().getIdentity());
					CSteadyRCCom.this.setAUV(clRCCmdRespWrapper.getCommandData().getAUV());
				} //end if.
				if (CSteadyRCCom.this.m_clListener != null) {
					CSteadyRCCom.this.m_clListener.onEnterConferenceCommandRlt(clRCCmdRespWrapper.getResult(),
							clRCCmdRespWrapper.getCommandData());
				} //end if.
			} //end if.
		}
		public void onQueryBoxPreviewInfoCommandRlt(String strCRCWarpJSON) {
			CRCCommandRespWrapper<CBoxPreviewInfo> clRCCmdRespWrapper = CJSONIOStream.analyzeJSONStringGT(strCRCWarpJSON,
					new TypeToken<CRCCommandRespWrapper<CBoxPreviewInfo>>(){}.getType());
			if (clRCCmdRespWrapper != null) {
				// Only a successful reply with data replaces the cache; the listener gets the
				// result and data either way.
				if (clRCCmdRespWrapper.getCommandData() != null && 0 == clRCCmdRespWrapper.getResult()) {
					CSteadyRCCom.this.setBoxPreviewInfo(clRCCmdRespWrapper.getCommandData());
				} //end if.
				if (CSteadyRCCom.this.m_clListener != null) {
					CSteadyRCCom.this.m_clListener.onQueryBoxPreviewInfoCommandRlt(clRCCmdRespWrapper.getResult(),
							clRCCmdRespWrapper.getCommandData());
				} //end if.
			} //end if.
		}
		public void onAdjustBoxPreviewInfoCommandRlt(String strCRCWarpJSON) {
			CRCCommandRespWrapper<CBoxPreviewInfo> clRCCmdRespWrapper = CJSONIOStream.analyzeJSONStringGT(strCRCWarpJSON,
					new TypeToken<CRCCommandRespWrapper<CBoxPreviewInfo>>(){}.getType());
			if (clRCCmdRespWrapper != null) {
				CBoxPreviewInfo clBoxPreviewInfo = clRCCmdRespWrapper.getCommandData();
				// Any non-null data replaces the cache whatever the result code, unlike the query
				// reply.
				if (clBoxPreviewInfo != null) {
					CSteadyRCCom.this.setBoxPreviewInfo(clBoxPreviewInfo);
				} //end if.
				if (CSteadyRCCom.this.m_clListener != null) {
					CSteadyRCCom.this.m_clListener.onAdjustBoxPreviewInfoCommandRlt(clRCCmdRespWrapper.getResult(),
							clBoxPreviewInfo);
				} //end if.
			} //end if.
		}
		public void onSelectAudioCommandRlt(String strCRCWarpJSON) {
			CRCCommandRespWrapper<CAudioSelectorJSON> clRCCmdRespWrapper = CJSONIOStream.analyzeJSONStringGT(strCRCWarpJSON,
					new TypeToken<CRCCommandRespWrapper<CAudioSelectorJSON>>(){}.getType());
			if (clRCCmdRespWrapper != null) {
				CAudioSelectorJSON clAudioSelector = clRCCmdRespWrapper.getCommandData();
				// The selection reply updates the selected user's cached audio status in place
				// before being forwarded.
				if (clAudioSelector != null) {
					CSteadyRCCom.this.updateConfUserInfo(clAudioSelector);
				} //end if.
				if (CSteadyRCCom.this.m_clListener != null) {
					CSteadyRCCom.this.m_clListener.onSelectAudioCommandRlt(clRCCmdRespWrapper.getResult(),
							clRCCmdRespWrapper.getCommandData());
				} //end if.
			} //end if.
		}
		public void onSyncConferenceUserInfos(String strCRCWarpJSON) {
			CRCCommandWrapper<ArrayList<CConfUserInfo>> clRCCmdWrapper = CJSONIOStream.analyzeJSONStringGT(strCRCWarpJSON,
					new TypeToken<CRCCommandWrapper<ArrayList<CConfUserInfo>>>(){}.getType());
			if (clRCCmdWrapper != null) {
				// The status is raised to 6 before the list is stored, because the per-user count
				// checks in syncConfUserInfos and the group rebuild in onConfUserDataReady both
				// require level 6. The listener is told the data is ready only after the groups
				// and index exist.
				CSteadyRCCom.this.updateStatus(6);
				CSteadyRCCom.this.syncConfUserInfos(clRCCmdWrapper.getCommandData());
				//初始化关注列表的群组.
				CSteadyRCCom.this.onConfUserDataReady();
				if (CSteadyRCCom.this.m_clListener != null) {
					CSteadyRCCom.this.m_clListener.onConferenceDataReadyNotify();
				} //end if.
			} //end if.
		}
		public void onSyncConferenceUserInfo(String strCRCWarpJSON) {
			CRCCommandWrapper<CConfUserInfo> clRCCmdWrapper = CJSONIOStream.analyzeJSONStringGT(strCRCWarpJSON,
					new TypeToken<CRCCommandWrapper<CConfUserInfo>>(){}.getType());
			if (clRCCmdWrapper != null) {
				CConfUserInfo clConfUserInfo = clRCCmdWrapper.getCommandData();
				if (clConfUserInfo != null) {
					// Computed before updateConfUserInfo replaces the cached entry, because
					// afterwards the map would hold the incoming object and the comparison would
					// see no change.
					boolean bChangeToSpeaker = CSteadyRCCom.this.isChangeToSpeaker(clConfUserInfo);
					CSteadyRCCom.this.updateConfUserInfo(clConfUserInfo);
					if (CSteadyRCCom.this.m_clListener != null) {
						CSteadyRCCom.this.m_clListener.onConfUserInfoUpdateNotify(clConfUserInfo);
						if (bChangeToSpeaker) {
							CSteadyRCCom.this.m_clListener.onChangeToSpeakerNotify(clConfUserInfo);
						} //end if.
					} //end if.
				} else {
					CLogCatAdapter.warn(TAG, "CSteadyRCCom.onSyncConferenceUserInfo: ConfUserInfo is null!");
				} //end if-else.
			} //end if.
		}
		public void onSyncConfUserQuit(String strCRCWarpJSON) {
			CRCCommandWrapper<Long> clRCCmdWrapper = CJSONIOStream.analyzeJSONStringGT(strCRCWarpJSON,
					new TypeToken<CRCCommandWrapper<Long>>(){}.getType());
			if (clRCCmdWrapper != null) {
				// The listener is told first, while the user is still in the map and in its
				// groups, and only then is the user removed.
				if (CSteadyRCCom.this.m_clListener != null) {
					CSteadyRCCom.this.m_clListener.onConfUserQuitNotify(clRCCmdWrapper.getCommandData());
				} //end if.
				CSteadyRCCom.this.removeConfUserInfo(clRCCmdWrapper.getCommandData());
			} //end if.
		}
		public void onQueryBoxConfigInfoCommandRlt(String strCRCWarpJSON) {
			CRCCommandRespWrapper<CBoxConfigInfo> clRCCmdRespWrapper = CJSONIOStream.analyzeJSONStringGT(strCRCWarpJSON,
					new TypeToken<CRCCommandRespWrapper<CBoxConfigInfo>>(){}.getType());
			if (clRCCmdRespWrapper != null) {
				if (CSteadyRCCom.this.m_clListener != null) {
					CSteadyRCCom.this.m_clListener.onQueryBoxConfigInfoCommandRlt(clRCCmdRespWrapper.getResult(),
							clRCCmdRespWrapper.getCommandData());
				} //end if.
			} //end if.
		}
		public void onQueryRecentUploadBoxLogCommandRlt(String strCRCWarpJSON) {
			CRCCommandRespWrapper<String> clRCCmdRespWrapper = CJSONIOStream.analyzeJSONStringGT(strCRCWarpJSON,
					new TypeToken<CRCCommandRespWrapper<String>>(){}.getType());
			if (clRCCmdRespWrapper != null) {
				if (CSteadyRCCom.this.m_clListener != null) {
					CSteadyRCCom.this.m_clListener.onQueryRecentUploadBoxLogCommandRlt(clRCCmdRespWrapper.getResult());
				} //end if.
			} //end if.
		}
		public void onUploadBoxLogCommandRlt(String strCRCWarpJSON) {
			CRCCommandRespWrapper<String> clRCCmdRespWrapper = CJSONIOStream.analyzeJSONStringGT(strCRCWarpJSON,
					new TypeToken<CRCCommandRespWrapper<String>>(){}.getType());
			if (clRCCmdRespWrapper != null) {
				if (CSteadyRCCom.this.m_clListener != null) {
					CSteadyRCCom.this.m_clListener.onUploadBoxLogCommandRlt(clRCCmdRespWrapper.getResult());
				} //end if.
			} //end if.
		}
		public void onQuitConferenceNotify(String strCRCWarpJSON) {
			CRCCommandWrapper<CUserLoginJSON> clRCCmdWrapper = CJSONIOStream.analyzeJSONStringGT(strCRCWarpJSON,
											new TypeToken<CRCCommandWrapper<CUserLoginJSON>>(){}.getType());
			if (clRCCmdWrapper != null) {
				// The leave reason is kept only when a conference was entered (level 5 or above).
				// After the listener has been told, the status drops back to 4 and the conference
				// data is cleared.
				if (clRCCmdWrapper.getCommandData() != null) {
					if (CSteadyRCCom.this.isConferenceEntered()) {
						CSteadyRCCom.this.setLastLeaveConfReason(clRCCmdWrapper.getCommandData().getLeaveConfReason());
					} //end if.
				} //end if.
				if (CSteadyRCCom.this.m_clListener != null) {
					CSteadyRCCom.this.m_clListener.onQuitConferenceNotify(clRCCmdWrapper.getCommandData());
				} //end if.
				CSteadyRCCom.this.updateStatus(4);
				CSteadyRCCom.this.clearConfCache();
			} //end if.
		}
		public void onLoudSpeakerVolumeNotify(String strCRCWarpJSON) {
			CRCCommandWrapper<Integer> clRCCmdWrapper = CJSONIOStream.analyzeJSONStringGT(strCRCWarpJSON,
					new TypeToken<CRCCommandWrapper<Integer>>(){}.getType());
			if (clRCCmdWrapper != null) {
				// Only the cache is updated; no command is sent back to the box.
				CSteadyRCCom.this.setLoudSpeakerVolume(clRCCmdWrapper.getCommandData());
				if (CSteadyRCCom.this.m_clListener != null) {
					CSteadyRCCom.this.m_clListener.onLoudSpeakerVolumeNotify(clRCCmdWrapper.getCommandData());
				} //end if.
			} //end if.
		}
		public void onPTZInfoNotify(String strCRCWarpJSON) {
			CRCCommandWrapper<CPTZInfo> clRCCmdWrapper = CJSONIOStream.analyzeJSONStringGT(strCRCWarpJSON,
					new TypeToken<CRCCommandWrapper<CPTZInfo>>(){}.getType());
			if (clRCCmdWrapper != null) {
				CPTZInfo clPTZInfo = clRCCmdWrapper.getCommandData();
				if (clPTZInfo != null) {
					CSteadyRCCom.this.updatePTZInfo(clPTZInfo);
					if (CSteadyRCCom.this.m_clListener != null) {
						CSteadyRCCom.this.m_clListener.onPTZInfoNotify(clPTZInfo);
					} //end if.
				} //end if.
			} //end if.
		}
		public void onConferenceRoomInfoNotify(String strCRCWarpJSON) {
			CRCCommandWrapper<CConfRoomInfo> clRCCmdWrapper = CJSONIOStream.analyzeJSONStringGT(strCRCWarpJSON,
					new TypeToken<CRCCommandWrapper<CConfRoomInfo>>(){}.getType());
			if (clRCCmdWrapper != null) {
				CConfRoomInfo clConfRoomInfo = clRCCmdWrapper.getCommandData();
				if (clConfRoomInfo != null) {
					// User audio is adjusted from the incoming object's mute flag. The listener
					// receives getConfRoomInfo(), which is null before level 6 even though the
					// cache has already been merged.
					CSteadyRCCom.this.updateConfRoomInfo(clConfRoomInfo);
					//按会议静音状态更新与会者音频状态.
					CSteadyRCCom.this.updateConfUserInfo(clConfRoomInfo.isConfMute());
					if (CSteadyRCCom.this.m_clListener != null) {
						CSteadyRCCom.this.m_clListener.onConferenceRoomInfoNotify(
								CSteadyRCCom.this.getConfRoomInfo());
					} //end if.
				} //end if.
			} //end if.
		}
		public void onBoxSMEventNotify(String strCRCWarpJSON) {
			CRCCommandWrapper<CBoxSMEvent> clRCCmdWrapper = CJSONIOStream.analyzeJSONStringGT(strCRCWarpJSON,
					new TypeToken<CRCCommandWrapper<CBoxSMEvent>>(){}.getType());
			if (clRCCmdWrapper != null) {
				CBoxSMEvent clBoxSMEvent = clRCCmdWrapper.getCommandData();
				if (clBoxSMEvent != null) {
					// Event 1 enables PTZ, and events 2 and 18 disable it. Every non-null event,
					// handled here or not, is forwarded.
					if (1 == clBoxSMEvent.getSMEvent()) {
						CSteadyRCCom.this.updatePTZInfo(true);
					} else if (2 == clBoxSMEvent.getSMEvent()) {
						CSteadyRCCom.this.updatePTZInfo(false);
					} else if (18 == clBoxSMEvent.getSMEvent()) {
						CSteadyRCCom.this.updatePTZInfo(false);
					} //end if-else.if.
					if (CSteadyRCCom.this.m_clListener != null) {
						CSteadyRCCom.this.m_clListener.onBoxSMEventNotify(clBoxSMEvent);
					} //end if.
				} //end if.
			} //end if.
		}
		public void onBoxConfigInfoSyncNotify(String strCRCWarpJSON) {
			CRCCommandWrapper<CBoxConfigInfo> clRCCmdWrapper = CJSONIOStream.analyzeJSONStringGT(strCRCWarpJSON,
					new TypeToken<CRCCommandWrapper<CBoxConfigInfo>>(){}.getType());
			if (clRCCmdWrapper != null && clRCCmdWrapper.getCommandData() != null) {
				CBoxConfigInfo clBoxConfigInfo = clRCCmdWrapper.getCommandData();
				// An abnormal camera turns PTZ off; the config is forwarded either way without
				// being cached.
				if (clBoxConfigInfo != null && clBoxConfigInfo.isCameraAbnormal()) {
					CSteadyRCCom.this.updatePTZInfo(false);
				} //end if.
				if (CSteadyRCCom.this.m_clListener != null) {
					CSteadyRCCom.this.m_clListener.onBoxConfigInfoSyncNotify(clBoxConfigInfo);
				} //end if.
			} //end if.
		}
		public void onBoxPreviewInfoSyncNotify(String strCRCWarpJSON) {
			CRCCommandWrapper<CBoxPreviewInfo> clRCCmdWrapper = CJSONIOStream.analyzeJSONStringGT(strCRCWarpJSON,
					new TypeToken<CRCCommandWrapper<CBoxPreviewInfo>>(){}.getType());
			if (clRCCmdWrapper != null && clRCCmdWrapper.getCommandData() != null) {
				CBoxPreviewInfo clBoxPreviewInfo = clRCCmdWrapper.getCommandData();
				if (clBoxPreviewInfo != null) {
					CSteadyRCCom.this.setBoxPreviewInfo(clBoxPreviewInfo);
					if (CSteadyRCCom.this.m_clListener != null) {
						CSteadyRCCom.this.m_clListener.onBoxPreviewInfoSyncNotify(clBoxPreviewInfo);
					} //end if.
				} //end if.
			} //end if.
		}
		public void onUserEnterConferenceNotify(String strCRCWarpJSON) {
			CRCCommandWrapper<ArrayList<CConfUserInfo> > clRCCmdWrapper = CJSONIOStream.analyzeJSONStringGT(strCRCWarpJSON,
					new TypeToken<CRCCommandWrapper<ArrayList<CConfUserInfo> >>(){}.getType());
			if (clRCCmdWrapper != null) {
				//同步新进入的用户并更新群组.
				CSteadyRCCom.this.syncConfUserInfosEx(clRCCmdWrapper.getCommandData());
				// The listener is told only after the new users are in the map and the groups.
				if (CSteadyRCCom.this.m_clListener != null) {
					CSteadyRCCom.this.m_clListener.onUserEnterConferenceNotify(clRCCmdWrapper.getCommandData());
				} //end if.
			} //end if.
		}
		public void onUserAudioStatusSyncNotify(String strCRCWarpJSON) {
			CRCCommandWrapper<CConfUserAudioStatus> clRCCmdWrapper = CJSONIOStream.analyzeJSONStringGT(strCRCWarpJSON,
					new TypeToken<CRCCommandWrapper<CConfUserAudioStatus>>(){}.getType());
			if (clRCCmdWrapper != null) {
				// The listener is called even when the result is null, which happens for an
				// unknown user or an invalid status.
				CConfUserInfo clChangedConfUserInfo = CSteadyRCCom.this.updateConfUserInfo(clRCCmdWrapper.getCommandData());
				if (CSteadyRCCom.this.m_clListener != null) {
					CSteadyRCCom.this.m_clListener.onConfUserInfoUpdateNotify(clChangedConfUserInfo);
				} //end if.
			} //end if.
		}
		public void onUserMediaStatusSyncNotify(String strCRCWarpJSON) {
			CRCCommandWrapper<CConfUserMediaStatus> clRCCmdWrapper = CJSONIOStream.analyzeJSONStringGT(strCRCWarpJSON,
					new TypeToken<CRCCommandWrapper<CConfUserMediaStatus>>(){}.getType());
			if (clRCCmdWrapper != null) {
				// As with the audio notification, null is forwarded when no cached entry changed.
				CConfUserInfo clChangedConfUserInfo = CSteadyRCCom.this.updateConfUserInfo(clRCCmdWrapper.getCommandData());
				if (CSteadyRCCom.this.m_clListener != null) {
					CSteadyRCCom.this.m_clListener.onConfUserInfoUpdateNotify(clChangedConfUserInfo);
				} //end if.
			} //end if.
		}
		public void onLanguageSyncRlt(String strCRCWarpJSON) {
			CRCCommandRespWrapper<String> clRCCmdRespWrapper = CJSONIOStream.analyzeJSONStringGT(strCRCWarpJSON,
					new TypeToken<CRCCommandRespWrapper<String>>(){}.getType());
			if (clRCCmdRespWrapper != null) {
				if (CSteadyRCCom.this.m_clListener != null) {
					CSteadyRCCom.this.m_clListener.onLanguageSyncRlt(clRCCmdRespWrapper.getResult());
				} //end if.
			} //end if.
		}
		public void onTranformPreviewRlt(String strCRCWarpJSON) {
			CRCCommandRespWrapper<Long> clRCCmdRespWrapper = CJSONIOStream.analyzeJSONStringGT(strCRCWarpJSON,
					new TypeToken<CRCCommandRespWrapper<Long>>(){}.getType());
			if (clRCCmdRespWrapper != null) {
				if (CSteadyRCCom.this.m_clListener != null) {
					CSteadyRCCom.this.m_clListener.onTransformPreviewRlt(clRCCmdRespWrapper.getResult(),
							clRCCmdRespWrapper.getCommandData());
				} //end if.
			} //end if.
		}
	}
	/**
	 * Arranges conference users in two ways. Self, master and main speaker each own a multi-client
	 * group of the users that isMultiClient links to them, stored as member ID to client type.
	 * Those members and the three owners are kept out of the initial-letter groups, which hold
	 * everyone else by index. The sorted initial array must be rebuilt with
	 * resetConfUserGroupIndex after any letter-group change.
	 */
	protected class CConfUserGroupMgr {
		/**
		 * The exact map entries recorded as self, master and speaker; insertMultiClientSucc
		 * compares these by reference.
		 */
		protected CConfUserInfo m_clSelfInfo = null;
		protected CConfUserInfo m_clMasterInfo = null;
		protected CConfUserInfo m_clSpeakerInfo = null;
		//主用户ID -> (多客户端用户ID -> 客户端类型).
		protected HashMap<Long, HashMap<Long, Long> > m_clMultiClientGroupMap = new HashMap<Long, HashMap<Long,Long> >();
		//首字母 -> (索引 -> 用户ID).
		protected HashMap<Character, SparseArray<Long> > m_clConfUserGroupMap = new HashMap<Character, SparseArray<Long> >();
		//已排序的首字母索引.
		protected Character[] m_clConfUserGroupIndex = null;
		/**
		 * Empties the groups, owner slots and index; the user map itself belongs to the outer
		 * class and is cleared there.
		 */
		public void clear() {
			//清理群组.
			this.clearMultiClientGroup();
			//清理与会人分类.
			if (this.m_clConfUserGroupMap != null) {
				this.m_clConfUserGroupMap.clear();
			} //end if.
			//清理索引.
			this.m_clConfUserGroupIndex = null;
		}
		protected void clearMultiClientGroup() {
			//清理群组.
			this.m_clSelfInfo = null;
			this.m_clMasterInfo = null;
			this.m_clSpeakerInfo = null;
			//清理集合.
			if (this.m_clMultiClientGroupMap != null) {
				this.m_clMultiClientGroupMap.clear();
			} //end if.
		}
		/**
		 * Releases any group the user owned, moving its members back to their letter groups. It
		 * then removes the user from the groups of the remaining owners and from its own letter
		 * group.
		 */
		public void delete(CConfUserInfo clConfUserInfo) {
			//根据条件删除与会者：如果是多用户登录的，删除列表与其成员变量
			CConfUserGroupMgr.this.resetMultiClientMap(clConfUserInfo);
			//将其从中删除
			CConfUserGroupMgr.this.deleteConfUserFromGroupMgr(clConfUserInfo);
		}
		protected void deleteConfUser(CConfUserInfo clConfUserInfo) {
			// Removes the entry at the user's index from the group of its initial, and drops the
			// group once it is empty. Nothing happens when the user is in no letter group, and the
			// index array is not rebuilt here.
			if (clConfUserInfo != null && this.m_clConfUserGroupMap != null) {
				if (clConfUserInfo != null) {
					//按首字母获取组.
					SparseArray<Long> clConfUserInfosSparse = this.m_clConfUserGroupMap
							.get(clConfUserInfo.getUserNameInitial());		
					if (clConfUserInfosSparse != null) {
						//删除用户.
						clConfUserInfosSparse.remove(clConfUserInfo.getIndex());
						if (clConfUserInfosSparse.size() <= 0) {
							//组内无成员则移除该组.
							this.m_clConfUserGroupMap.remove(clConfUserInfo.getUserNameInitial());
						} //end if.
					} //end if-else.if.
				} //end if.
			} //end if-else.if.
		}
		protected void deleteConfUserFromGroupMgr(CConfUserInfo clConfUserInfo) {
			if (clConfUserInfo != null) {
				this.deleteMultiClientSucc(this.m_clSelfInfo, clConfUserInfo);
				this.deleteMultiClientSucc(this.m_clMasterInfo, clConfUserInfo);
				this.deleteMultiClientSucc(this.m_clSpeakerInfo, clConfUserInfo);
				//从首字母分组中删除.
				this.deleteConfUser(clConfUserInfo);
			} //end if.
		}
		/**
		 * Removal happens only when the owner exists and isMultiClient links the user to it. The
		 * result is true whenever the owner's group exists, even if the user was not in it.
		 */
		protected boolean deleteMultiClientSucc(CConfUserInfo clMasterConfUserInfo, CConfUserInfo clOtherConfUserInfo) {
			boolean bRltValue = false;
			//删除成功的条件如下:有这个长官,有被删除的目标,与此目标是多用户的关系。
			if (this.m_clMultiClientGroupMap != null && clMasterConfUserInfo != null
					&& clOtherConfUserInfo != null && clOtherConfUserInfo.isMultiClient(clMasterConfUserInfo)) {
				//获取长官的小弟们
				HashMap<Long, Long> clMultiClients = this.m_clMultiClientGroupMap.get(clMasterConfUserInfo.getUserID());
				if (clMultiClients != null) {
					clMultiClients.remove(clOtherConfUserInfo.getUserID());
					bRltValue = true;
				} //end if.
			} //end if.
			return bRltValue;
		}
		public Character[] getConfUserGroupIndex() {
			return this.m_clConfUserGroupIndex;
		}
		public HashMap<Character, SparseArray<Long> > getConfUserGroupMap() {
			return this.m_clConfUserGroupMap;
		}
		public SparseArray<Long> getConferenceUserSubGroup(Character clGroupIndex) {
			SparseArray<Long> clConfUserInfosSparse = null;
			if (this.m_clConfUserGroupMap != null && clGroupIndex != null) {
				// The lookup uses the lowercase form of the character passed in.
				clConfUserInfosSparse = this.m_clConfUserGroupMap.get(Character.toLowerCase(clGroupIndex));
			} //end if.
			return clConfUserInfosSparse;
		}
		public final CConfUserInfo getMasterInfo() {
			return this.m_clMasterInfo;
		}
		public HashMap<Long, HashMap<Long, Long> > getMultiClientGroupMap() {
			return this.m_clMultiClientGroupMap;
		}
		public final CConfUserInfo getSelfInfo() {
			return this.m_clSelfInfo;
		}
		public final CConfUserInfo getSpeakerInfo() {
			return this.m_clSpeakerInfo;
		}
		public HashMap<Long, Long> getSpecialMultiGroup(long lUserID) {
			HashMap<Long, Long> clMultiClients = null;
			if (lUserID > 0 && this.m_clMultiClientGroupMap != null) {
				clMultiClients = this.m_clMultiClientGroupMap.get(lUserID);
			} //end if.
			return clMultiClients;
		}
		public long getSpecialUserID(long lUserID, long lClientType) {
			long lSpecialUserID = 0;
			// Scans the owner's group for the first member whose client type equals lClientType
			// and returns that member's ID. It returns 0 when the owner has no group or no member
			// of that type. If two members share a type, HashMap iteration order decides which one
			// wins.
			if (lUserID > 0 && this.m_clMultiClientGroupMap != null) {
				HashMap<Long, Long> clMultiClients = this.m_clMultiClientGroupMap.get(lUserID);
				if (clMultiClients != null) {
					Iterator<Map.Entry<Long, Long> > clIterator = clMultiClients.entrySet().iterator();
					if (clIterator != null) {
						while (clIterator.hasNext()) {
							Map.Entry<Long, Long> clEntry = clIterator.next();
							if (clEntry != null) {
								if (lClientType == clEntry.getValue()) {
									lSpecialUserID = clEntry.getKey();
									break;
								} //end if.
							} //end if.
						} //end while.
					} //end if.
				} //end if.
			} //end if.
			return lSpecialUserID;
		}
		/**
		 * Used by the first pass of updateSpecial. The user is recorded as self when its ID
		 * matches, and as master or speaker by role flag, and each slot gets an empty group if
		 * none exists. A replaced master or speaker has its old group released to the letter
		 * groups. Returns true if the user filled any slot, and one user can fill several.
		 */
		protected boolean initMultiClientMap(CConfUserInfo clConfUserInfo) {
			boolean bRltValue = false;
			if (clConfUserInfo != null) {
				//Main.
				if (clConfUserInfo.getUserID() == CSteadyRCCom.this.getSelfUserID()) {
					this.m_clSelfInfo = clConfUserInfo;
					if (this.m_clMultiClientGroupMap != null && !this.m_clMultiClientGroupMap.containsKey(clConfUserInfo.getUserID())) {
						this.m_clMultiClientGroupMap.put(clConfUserInfo.getUserID(), new HashMap<Long, Long>());
					} //end if.
					bRltValue = true;
				} //end if.
				//Master.
				if (clConfUserInfo.isRoleMaster()) {
					if (this.m_clMasterInfo != null) {
						this.resetMultiClientSubGroup(this.m_clMasterInfo.getUserID());
					} //end if.
					this.m_clMasterInfo = clConfUserInfo;
					if (this.m_clMultiClientGroupMap != null && !this.m_clMultiClientGroupMap.containsKey(clConfUserInfo.getUserID())) {
						this.m_clMultiClientGroupMap.put(clConfUserInfo.getUserID(), new HashMap<Long, Long>());
					} //end if.
					bRltValue = true;
				} //end if.
				//Speaker.
				if (clConfUserInfo.isRoleMainSpeaker()) {
					if (this.m_clSpeakerInfo != null) {
						this.resetMultiClientSubGroup(this.m_clSpeakerInfo.getUserID());
					} //end if.
					this.m_clSpeakerInfo = clConfUserInfo;
					if (this.m_clMultiClientGroupMap != null && !this.m_clMultiClientGroupMap.containsKey(clConfUserInfo.getUserID())) {
						this.m_clMultiClientGroupMap.put(clConfUserInfo.getUserID(), new HashMap<Long, Long>());
					} //end if.
					bRltValue = true;
				} //end if.
			} //end if.
			return bRltValue;
		}
		/**
		 * Variant for incremental changes. A replaced master or speaker is also put back into its
		 * letter group. A group created here is filled at once by re-filing all cached users
		 * through initMultiClientSubGroup, while an owner whose group already exists is recorded
		 * without re-filing.
		 */
		protected boolean initMultiClientMapEx(CConfUserInfo clConfUserInfo) {
			boolean bRltValue = false;
			if (clConfUserInfo != null) {
				//Main.
				if (clConfUserInfo.getUserID() == CSteadyRCCom.this.getSelfUserID()) {
					this.m_clSelfInfo = clConfUserInfo;
					if (this.m_clMultiClientGroupMap != null && !this.m_clMultiClientGroupMap.containsKey(clConfUserInfo.getUserID())) {
						this.m_clMultiClientGroupMap.put(clConfUserInfo.getUserID(), new HashMap<Long, Long>());
						//初始化.
						this.initMultiClientSubGroup(this.m_clSelfInfo);
					} //end if.
					bRltValue = true;
				} //end if.
				//Master.
				if (clConfUserInfo.isRoleMaster()) {
					if (this.m_clMasterInfo != null) {
						this.resetMultiClientSubGroup(this.m_clMasterInfo.getUserID());
						// insertConfUser by ID needs level 6 and a cached entry; otherwise the
						// previous owner is not re-added.
						this.insertConfUser(this.m_clMasterInfo.getUserID());
					} //end if.
					this.m_clMasterInfo = clConfUserInfo;
					if (this.m_clMultiClientGroupMap != null && !this.m_clMultiClientGroupMap.containsKey(clConfUserInfo.getUserID())) {
						this.m_clMultiClientGroupMap.put(clConfUserInfo.getUserID(), new HashMap<Long, Long>());
						//初始化.
						this.initMultiClientSubGroup(this.m_clMasterInfo);
					} //end if.
					bRltValue = true;
				} //end if.
				//Speaker.
				if (clConfUserInfo.isRoleMainSpeaker()) {
					if (this.m_clSpeakerInfo != null) {
						this.resetMultiClientSubGroup(this.m_clSpeakerInfo.getUserID());
						this.insertConfUser(this.m_clSpeakerInfo.getUserID());
					} //end if.
					this.m_clSpeakerInfo = clConfUserInfo;
					if (this.m_clMultiClientGroupMap != null && !this.m_clMultiClientGroupMap.containsKey(clConfUserInfo.getUserID())) {
						this.m_clMultiClientGroupMap.put(clConfUserInfo.getUserID(), new HashMap<Long, Long>());
						//初始化.
						this.initMultiClientSubGroup(this.m_clSpeakerInfo);
					} //end if.
					bRltValue = true;
				} //end if.
			} //end if.
			return bRltValue;
		}
		/**
		 * The argument is only checked for null. Every cached user is re-filed through
		 * insertConfUserToGroupMgr, so each member joins whichever owner comes first in the order
		 * self, master, speaker.
		 */
		protected void initMultiClientSubGroup(CConfUserInfo clMasterUserInfo) {
			if (clMasterUserInfo != null) {
				if (CSteadyRCCom.this.m_clConfUserInfosMap != null) {
					Iterator<Map.Entry<Long, CConfUserInfo> > clIterator = CSteadyRCCom.this.m_clConfUserInfosMap.entrySet().iterator();
					if (clIterator != null) {
						while (clIterator.hasNext()) {
							Map.Entry<Long, CConfUserInfo> clEntry = clIterator.next();
							if (clEntry != null) {
								this.insertConfUserToGroupMgr(clEntry.getValue());
							} //end if.
						} //end while.
					} //end if.
				} //end if.
			} //end if.
		}
		/**
		 * Called with the new user itself. After the owner slots are updated, filing either
		 * attaches the user to a group, takes it out of the letter groups when it is an owner
		 * (same reference), or adds it to its letter group.
		 */
		public void insert(CConfUserInfo clConfUserInfo) {
			//初始化群组信息.
			this.initMultiClientMapEx(clConfUserInfo);
			//将普通用户入群.
			this.insertConfUserToGroupMgr(clConfUserInfo);
		}
		/**
		 * Resolves through the outer getConferenceUserInfo, so nothing is added for IDs of 0 or
		 * below, for unknown IDs, or before level 6.
		 */
		protected void insertConfUser(long lUserID) {
			if (lUserID > 0) {
				this.insertConfUser(CSteadyRCCom.this.getConferenceUserInfo(lUserID));
			} //end if.
		}
		protected void insertConfUserToGroupMgr(CConfUserInfo clConfUserInfo) {
			if (clConfUserInfo != null) {
				// insertMultiClientSucc is tried for self, then master, then speaker, stopping at
				// the first success, so a user linked to several owners joins only the first
				// group. On success the user is taken out of its letter group if it is there.
				if (!(this.insertMultiClientSucc(this.m_clSelfInfo, clConfUserInfo)	//优先级按此排列.
					|| this.insertMultiClientSucc(this.m_clMasterInfo, clConfUserInfo)
					|| this.insertMultiClientSucc(this.m_clSpeakerInfo, clConfUserInfo))) {
					//添加到首字母分组.
					this.insertConfUser(clConfUserInfo);
				} else {
					//此处不一定删除成功.
					this.deleteConfUser(clConfUserInfo);
				} //end if-else.if.
			} //end if.
		}
		protected boolean insertMultiClientSucc(CConfUserInfo clMasterConfUserInfo, CConfUserInfo clOtherConfUserInfo) {
			boolean bRltValue = false;
			//增加成功的条件如下:有这个长官,有被增加的目标,与此目标是多用户的关系。
			if (this.m_clMultiClientGroupMap != null && clMasterConfUserInfo != null
					&& clOtherConfUserInfo != null) {
				//同一用户视为已添加.
				if (clMasterConfUserInfo == clOtherConfUserInfo) {
					bRltValue = true;
				} else if (clOtherConfUserInfo.isMultiClient(clMasterConfUserInfo)) {
					if (!this.m_clMultiClientGroupMap.containsKey(clMasterConfUserInfo.getUserID())) {
						this.m_clMultiClientGroupMap.put(clMasterConfUserInfo.getUserID(), new HashMap<Long, Long>());
					} //end if.
					//获取长官的小弟们
					HashMap<Long, Long> clMultiClients = this.m_clMultiClientGroupMap.get(clMasterConfUserInfo.getUserID());
					if (clMultiClients != null) {
						clMultiClients.put(clOtherConfUserInfo.getUserID(), clOtherConfUserInfo.getUserClientType());
						bRltValue = true;
					} //end if.
				} //end if-else.if.
			} //end if-else.if.
			return bRltValue;
		}
		public boolean isExistMasterMultiGroup() {
			// False when there is no master, when self is the master (same entry), or when the
			// master has no group.
			if (this.m_clMasterInfo == null) {
				return false;
			}
			if (this.m_clSelfInfo == this.m_clMasterInfo) {
				return false;
			}
			if (this.getSpecialMultiGroup(this.m_clMasterInfo.getUserID()) == null) {
				return false;
			}
			return true;
		}
		public boolean isExistSelfMultiGroup() {
			return this.getSpecialMultiGroup(CSteadyRCCom.this.getSelfUserID()) != null;
		}
		public boolean isExistSpeakerMultiGroup() {
			if (this.m_clSpeakerInfo == null) {
				return false;
			}
			// Reported only for a speaker distinct from both self and master, whose groups the
			// other two checks already cover.
			if (this.m_clSelfInfo != this.m_clSpeakerInfo
					&& this.m_clMasterInfo != this.m_clSpeakerInfo
					&& this.getSpecialMultiGroup(this.m_clSpeakerInfo.getUserID()) != null) {
				return true;
			}
			return false;
		}
		public void resetConfUserGroupIndex() {
			if (this.m_clConfUserGroupMap != null) {
				this.m_clConfUserGroupIndex = null;
				// Rebuilds the index from the current keys and sorts it in Character order; with
				// no keys it stays null. Example: keys 'm', 'a', 'z' give ['a', 'm', 'z'].
				Set<Character> clKeySet = this.m_clConfUserGroupMap.keySet();
				if (clKeySet != null) {
					if (clKeySet.size() > 0) {
						this.m_clConfUserGroupIndex = new Character[clKeySet.size()];
						if (this.m_clConfUserGroupIndex != null) {
							this.m_clConfUserGroupMap.keySet().toArray(this.m_clConfUserGroupIndex);
							if (this.m_clConfUserGroupIndex == null || this.m_clConfUserGroupIndex.length <= 0) {
								this.m_clConfUserGroupIndex = null;
							} else {
								//排序.
								Arrays.sort(this.m_clConfUserGroupIndex);
							} //end if-else.if.
						} //end if.
					} //end if.
				} //end if.
			} //end if.
		}
		/**
		 * Handles a master or speaker change. The old entry either releases its groups or, if it
		 * owned none, leaves its letter group. The new entry either takes an owner slot or, if it
		 * takes none, is filed as an ordinary user.
		 */
		protected void resetMultiClient(CConfUserInfo clOldConfUserInfo, CConfUserInfo clNewConfUserInfo) {
			if (clOldConfUserInfo != null && clNewConfUserInfo != null) {
				if (!this.resetMultiClientMap(clOldConfUserInfo)) {
					this.deleteConfUser(clOldConfUserInfo);
				} //end if.
				if (!this.initMultiClientMapEx(clNewConfUserInfo)) {
					this.insert(clNewConfUserInfo);
				} //end if.
			} //end if.
		}
		/**
		 * Clears every slot the user holds: self by ID alone, master and speaker only when the
		 * role flag is set and the slot holds the same ID. Each cleared slot releases its group,
		 * and the result is true if any slot was cleared.
		 */
		protected boolean resetMultiClientMap(CConfUserInfo clConfUserInfo) {
			boolean bRltValue = false;
			if (clConfUserInfo != null) {
				//Main.
				if (clConfUserInfo.getUserID() == CSteadyRCCom.this.getSelfUserID()) {
					this.m_clSelfInfo = null;
					this.resetMultiClientSubGroup(clConfUserInfo.getUserID());
					bRltValue = true;
				}
				//Master.
				if (clConfUserInfo.isRoleMaster()) {
					if (this.m_clMasterInfo != null && this.m_clMasterInfo.getUserID() == clConfUserInfo.getUserID()) {
						this.m_clMasterInfo = null;
						this.resetMultiClientSubGroup(clConfUserInfo.getUserID());
						bRltValue = true;
					} //end if.
				} //end if.
				//Speaker.
				if (clConfUserInfo.isRoleMainSpeaker()) {
					if (this.m_clSpeakerInfo != null && this.m_clSpeakerInfo.getUserID() == clConfUserInfo.getUserID()) {
						this.m_clSpeakerInfo = null;
						this.resetMultiClientSubGroup(clConfUserInfo.getUserID());
						bRltValue = true;
					} //end if.
				} //end if.
			} //end if.
			return bRltValue;
		}
		/**
		 * Moves each member back into its letter group by ID, then removes the whole group. IDs of
		 * 0 or below and owners without a group are ignored, and members are re-added only at
		 * level 6.
		 */
		protected void resetMultiClientSubGroup(long lUserID) {
			if (lUserID > 0) {
				if (this.m_clMultiClientGroupMap != null) {
					HashMap<Long, Long> clMultiClients = this.m_clMultiClientGroupMap.get(lUserID);
					if (clMultiClients != null) {
						Iterator<Long> clIterator = clMultiClients.keySet().iterator();
						if (clIterator != null) {
							while (clIterator.hasNext()) {
								this.insertConfUser(clIterator.next());
							} //end while.
						} //end if.
						this.m_clMultiClientGroupMap.remove(lUserID);
					} //end if.
				} //end if.
			} //end if.
		}
		//主要判断有无群组变化.
		public void update(CConfUserInfo clOldConfUserInfo, CConfUserInfo clNewConfUserInfo) {
			if (clOldConfUserInfo != null && clNewConfUserInfo != null) {
				//一旦主席或主讲人变换,就需要重新布局
				if (clNewConfUserInfo.isMasterChange(clOldConfUserInfo)
						|| clNewConfUserInfo.isSpeakerChange(clOldConfUserInfo)) {
					this.resetMultiClient(clOldConfUserInfo, clNewConfUserInfo);
				} else {
					// Without a role change, only ordinary users (not self, master or speaker) are
					// moved, and only when their index changed. Example: a user whose index goes
					// from 3 to 7 is deleted from slot 3 and inserted at slot 7 of its letter
					// group.
					if (clNewConfUserInfo.getUserID() != CSteadyRCCom.this.getSelfUserID()
							&& !clNewConfUserInfo.isRoleMainSpeaker()
							&& !clNewConfUserInfo.isRoleMaster()) {
						if (clOldConfUserInfo.getIndex() != clNewConfUserInfo.getIndex()) {
							this.updateConfUser(clOldConfUserInfo, clNewConfUserInfo);
						} //end if-else.if.
					} //end if-else.if.
				} //end if-else.if.
			} //end if.
		}
		protected void updateConfUser(CConfUserInfo clOldConfUserInfo, CConfUserInfo clNewConfUserInfo) {
			this.deleteConfUser(clOldConfUserInfo);
			this.insertConfUser(clNewConfUserInfo);
		}
		//初始化.
		public void updateSpecial() {
			// Two full passes are needed because HashMap order is arbitrary. All owners must be
			// known before any member is filed, or a linked user met before its owner would land
			// in a letter group.
			if (CSteadyRCCom.this.m_clConfUserInfosMap != null) {
				//清理多客户端群组.
				this.clearMultiClientGroup();
				//识别自己、主席、主讲人,并将其从首字母分组中删除.
				Iterator<Map.Entry<Long, CConfUserInfo> > clIterator = CSteadyRCCom.this.m_clConfUserInfosMap.entrySet().iterator();
				if (clIterator != null) {
					while (clIterator.hasNext()) {
						Map.Entry<Long, CConfUserInfo> clEntry = clIterator.next();
						if (clEntry != null) {
							CConfUserInfo clConfUserInfo = clEntry.getValue();
							if (this.initMultiClientMap(clConfUserInfo)) {
								this.deleteConfUser(clConfUserInfo);
							} //end if.
						} //end if.
					} //end while.
				} //end if.
				//将所有用户归入群组.
				clIterator = CSteadyRCCom.this.m_clConfUserInfosMap.entrySet().iterator();
				if (clIterator != null) {
					while (clIterator.hasNext()) {
						Map.Entry<Long, CConfUserInfo> clEntry = clIterator.next();
						if (clEntry != null) {
							CConfUserInfo clConfUserInfo = clEntry.getValue();
							this.insertConfUserToGroupMgr(clConfUserInfo);
						} //end if.
					} //end while.
				} //end if.
			} //end if.
		}
		/**
		 * Creates the letter group on first use and stores the user ID at the user's index; an
		 * index already taken is overwritten. The index array is not rebuilt here.
		 */
		protected void insertConfUser(CConfUserInfo clConfUserInfo) {
			if (clConfUserInfo != null && this.m_clConfUserGroupMap != null) {
				//集合不存在此首字母.
				if (!this.m_clConfUserGroupMap.containsKey(clConfUserInfo.getUserNameInitial())) {
					//放置.
					this.m_clConfUserGroupMap.put(clConfUserInfo.getUserNameInitial(), new SparseArray<Long>());
				} //end if.
				//获取组(同上)
				SparseArray<Long> clConfUserInfosSparse = this.m_clConfUserGroupMap
						.get(clConfUserInfo.getUserNameInitial());		
				if (clConfUserInfosSparse != null) {
					//添加用户.
					clConfUserInfosSparse.put(clConfUserInfo.getIndex(), clConfUserInfo.getUserID());
				} //end if-else.if.
			} //end if.
		}
	}
}
