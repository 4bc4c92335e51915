/*
 * Describes one conference participant with Gson-mapped identity, role, client type, audio and
 * media-sharing fields, plus nested constants and checks for each code family. Role and
 * media-share values are bit masks tested with AND, while audio status and client type are single
 * codes compared by equality. The update methods apply new audio state and raise the
 * AUDIO_CHANGE_OPEN bit when AudioStatus.isAudioChangeToOpen judges the move an opening. The
 * overloads taking a status object act only when its user ID matches this user's. compareTo orders
 * users by share mask, then by index.
 */
package com.FenteFen.QSShareDefinition.ShareRemoteController;

import com.ZalneTia.LogCatAdapter.CLogCatAdapter;
import com.google.gson.annotations.SerializedName;

public class CConfUserInfo implements Comparable {
	private static String TAG = CConfUserInfo.class.getSimpleName();

	/**
	 * Codes 0 to 6: 1 to 3 form the VoIP family and 4 to 6 the phone family, each with open,
	 * self-muted and muted-by-master states.
	 */
	public static class AudioStatus {
		public static final int voipOpen = 1;
		public static final int none = 0;
		public static final int voipSelfMute = 2;
		public static final int voipMasterMute = 3;
		public static final int phoneOpen = 4;
		public static final int phoneSelfMute = 5;
		public static final int phoneMasterMute = 6;

		/**
		 * False for no change, for a move to none, or for a move within one family; true from none
		 * into either family or when switching family. For example, 2 to 1 (both VoIP) is false,
		 * while 0 to 4 and 1 to 4 are true.
		 */
		public static boolean isAudioChangeToOpen(long lNowAudioStatus, long lNewAudioStatus) {
			if (lNowAudioStatus == lNewAudioStatus) {
				return false;
			}
			if (none == lNewAudioStatus) {
				return false;
			}
			if (none != lNowAudioStatus) {
				if (isAudioVoip(lNowAudioStatus) && isAudioVoip(lNewAudioStatus)) {
					return false;
				}
				if (isAudioPstn(lNowAudioStatus) && isAudioPstn(lNewAudioStatus)) {
					return false;
				}
			}
			return true;
		}

		public static boolean isAudioMute(long lAudioStatus) {
			if (voipSelfMute == lAudioStatus || voipMasterMute == lAudioStatus || phoneSelfMute == lAudioStatus
					|| phoneMasterMute == lAudioStatus) {
				return true;
			}
			return false;
		}

		public static boolean isAudioMuteByLeader(long lAudioStatus) {
			if (voipMasterMute == lAudioStatus || phoneMasterMute == lAudioStatus) {
				return true;
			}
			return false;
		}

		/**
		 * Any non-zero code counts as open, muted states included.
		 */
		public static boolean isAudioOpen(long lAudioStatus) {
			return none != lAudioStatus;
		}

		public static boolean isAudioPstn(long lAudioStatus) {
			if (phoneOpen == lAudioStatus || phoneSelfMute == lAudioStatus || phoneMasterMute == lAudioStatus) {
				return true;
			}
			return false;
		}

		public static boolean isAudioVoip(long lAudioStatus) {
			if (voipOpen == lAudioStatus || voipSelfMute == lAudioStatus || voipMasterMute == lAudioStatus) {
				return true;
			}
			return false;
		}

		public static boolean isValid(long lAudioStatus) {
			return none <= lAudioStatus && lAudioStatus <= phoneMasterMute;
		}
	}

	public static class ClientType {
		public static final int none = 0;
		public static final int pc = 2;
		public static final int phone = 6;
		public static final int hwvideo = 13;
		public static final int box = 14;

		public static boolean isBox(long lClientType) {
			return box == lClientType;
		}

		public static boolean isHWVideo(long lClientType) {
			return hwvideo == lClientType;
		}

		public static boolean isPc(long lClientType) {
			return pc == lClientType;
		}

		public static boolean isPhone(long lClientType) {
			return phone == lClientType;
		}
	}

	/**
	 * Role bits can combine, and each check tests only its own bit; for example, 0x06 is both
	 * speaker and master.
	 */
	public static class Role {
		public static final int ROLE_COMMON = 0x01;
		public static final int ROLE_SPEAKER = 0x02;
		public static final int ROLE_MASTER = 0x04;

		public static boolean isCommon(long lRole) {
			return (lRole & ROLE_COMMON) > 0;
		}

		public static boolean isMaster(long lRole) {
			return (lRole & ROLE_MASTER) > 0;
		}

		public static boolean isSpeaker(long lRole) {
			return (lRole & ROLE_SPEAKER) > 0;
		}
	}

	public static class UserType {
		public static final int net = 0;
		public static final int phone = 1;
	}

	/**
	 * Bit mask of active shares; 0 means nothing is shared.
	 */
	public static class MediaShareStatus {
		public static final long CLOSE_SHARE_ALL = 0;
		public static final long VIDEO_SHARE = 0x1;
		public static final long DESKTOP_SHARE = 0x2;
		public static final long MEDIA_SHARE = 0x4;
	}

	public static class CChangeMark {
		public static final long AUDIO_CHANGE_OPEN = 0x01;
		/**
		 * As in the room class, the int literal widens to -1 and sets every bit of the long.
		 */
		public static final long CHGMK_ALL = 0xffffffff;
	}

	@SerializedName("Index")
	private int m_iIndex;
	@SerializedName("UserID")
	private long m_lUserID;
	@SerializedName("UMSUserID")
	private long m_lUMSUserID;

	@SerializedName("UserType")
	private long m_lUserType;
	@SerializedName("UserClientType")
	private long m_lUserClientType;
	@SerializedName("UserRole")
	private long m_lUserRole;
	@SerializedName("AudioStatus")
	private long m_lAudioStatus;
	@SerializedName("MediaShareStatus")
	private long m_lMediaShareStatus;
	@SerializedName("UserName")
	private String m_clUserName;
	@SerializedName("EMail")
	private String m_clEMail;
	@SerializedName("MediaName")
	private String m_clMediaName;

	/**
	 * Starts as '|' until setUserNameInitial replaces it.
	 */
	private Character m_cUserNameInitial;
	/**
	 * The update methods only ever raise the AUDIO_CHANGE_OPEN bit, or every bit via
	 * updateChangeMark(null); nothing in this class lowers it.
	 */
	private long m_lChangeMark;

	public CConfUserInfo() {
		m_iIndex = 0;
		m_lUserID = 0;
		m_lUMSUserID = 0;

		m_lUserType = 0;
		m_lUserClientType = 0;
		m_lUserRole = Role.ROLE_COMMON;
		m_lAudioStatus = 0;

		m_lMediaShareStatus = 0;
		m_clUserName = new String();
		m_clEMail = new String();
		m_clMediaName = new String();

		m_cUserNameInitial = '|';
		m_lChangeMark = 0;
	}

	/**
	 * A higher media-share mask sorts first. On a tie, the larger index sorts first because the
	 * result is the other index minus this one: this 3 and other 5 gives 2, placing this after. A
	 * null argument returns -1.
	 */
	@Override
	public int compareTo(Object arg0) {
		CConfUserInfo user = (CConfUserInfo) arg0;
		if (user == null) {
			return -1;
		} else if (getMediaShareStatus() == user.getMediaShareStatus()) {
			return user.getIndex() - getIndex();
		} else if (getMediaShareStatus() > user.getMediaShareStatus()) {
			return -1;
		} else {
			return 1;
		}
	}

	public long getAudioStatus() {
		return m_lAudioStatus;
	}

	public String getEMail() {
		return m_clEMail;
	}

	public int getIndex() {
		return m_iIndex;
	}

	public String getMediaName() {
		return m_clMediaName;
	}

	public long getMediaShareStatus() {
		return m_lMediaShareStatus;
	}

	public long getUMSUserID() {
		return m_lUMSUserID;
	}

	public long getUserClientType() {
		return m_lUserClientType;
	}

	public long getUserID() {
		return m_lUserID;
	}

	public String getUserName() {
		return m_clUserName;
	}

	public Character getUserNameInitial() {
		return m_cUserNameInitial;
	}

	public long getUserRole() {
		return m_lUserRole;
	}

	public long getUserType() {
		return m_lUserType;
	}

	public boolean isAudioChangeOpen() {
		return CChangeMark.AUDIO_CHANGE_OPEN == (m_lChangeMark & CChangeMark.AUDIO_CHANGE_OPEN);
	}

	public boolean isAudioMute() {
		return AudioStatus.isAudioMute(m_lAudioStatus);
	}

	public boolean isAudioMuteByLeader() {
		return AudioStatus.isAudioMuteByLeader(m_lAudioStatus);
	}

	public boolean isAudioOpen() {
		return AudioStatus.isAudioOpen(m_lAudioStatus);
	}

	public boolean isAudioPstn() {
		return AudioStatus.isAudioPstn(m_lAudioStatus);
	}

	public boolean isAudioVoip() {
		return AudioStatus.isAudioVoip(m_lAudioStatus);
	}

	/**
	 * Desktop and media sharing count only while the user holds the speaker role bit; video
	 * sharing does not require it.
	 */
	public boolean isDesktopShare() {
		return isRoleMainSpeaker() && MediaShareStatus.DESKTOP_SHARE == (m_lMediaShareStatus & MediaShareStatus.DESKTOP_SHARE);
	}

	/**
	 * True when exactly one of the two users has the master bit; null or the same object gives
	 * false.
	 */
	public boolean isMasterChange(CConfUserInfo confUserInfo) {
		if (confUserInfo == null) {
			return false;
		}
		if (this == confUserInfo) {
			return false;
		}
		return (isRoleMaster() && !confUserInfo.isRoleMaster()) || (!isRoleMaster() && confUserInfo.isRoleMaster());
	}

	public boolean isMediaShare() {
		return isRoleMainSpeaker() && (MediaShareStatus.MEDIA_SHARE == (m_lMediaShareStatus & MediaShareStatus.MEDIA_SHARE));
	}

	/**
	 * True for two different client types under the same non-zero UMS user ID, for example pc (2)
	 * and phone (6) both carrying UMS ID 42.
	 */
	public boolean isMultiClient(CConfUserInfo confUserInfo) {
		if (confUserInfo == null) {
			return false;
		}
		if (this == confUserInfo) {
			return false;
		}
		if (m_lUserClientType == confUserInfo.m_lUserClientType) {
			return false;
		}

		return m_lUMSUserID == confUserInfo.getUMSUserID() && confUserInfo.getUMSUserID() != 0;
	}

	public boolean isRoleCommon() {
		return Role.isCommon(m_lUserRole);
	}

	public boolean isRoleMainSpeaker() {
		return Role.isSpeaker(m_lUserRole);
	}

	public boolean isRoleMaster() {
		return Role.isMaster(m_lUserRole);
	}

	/**
	 * Same exclusive test as isMasterChange, applied to the speaker bit.
	 */
	public boolean isSpeakerChange(CConfUserInfo confUserInfo) {
		if (confUserInfo == null) {
			return false;
		}
		if (this == confUserInfo) {
			return false;
		}
		return (isRoleMainSpeaker() && !confUserInfo.isRoleMainSpeaker())
				|| (!isRoleMainSpeaker() && confUserInfo.isRoleMainSpeaker());
	}

	public boolean isVideoShare() {
		return MediaShareStatus.VIDEO_SHARE == (m_lMediaShareStatus & MediaShareStatus.VIDEO_SHARE);
	}

	public void setAudioStatus(long m_lAudioStatus) {
		this.m_lAudioStatus = m_lAudioStatus;
	}

	/**
	 * A null argument stores null, replacing the empty-string default; otherwise a new String copy
	 * is stored.
	 */
	public void setEMail(String clEMail) {
		if (clEMail == null) {
			m_clEMail = null;
		} else {
			m_clEMail = new String(clEMail);
		}
	}

	public void setIndex(int m_iIndex) {
		this.m_iIndex = m_iIndex;
	}

	public void setMediaName(String mediaName) {
		if (mediaName == null) {
			m_clMediaName = null;
		} else {
			m_clMediaName = new String(mediaName);
		}

	}

	public void setUMSUserID(long m_lUMSUserID) {
		this.m_lUMSUserID = m_lUMSUserID;
	}

	public void setUserClientType(long m_lUserClientType) {
		this.m_lUserClientType = m_lUserClientType;
	}

	public void setUserID(long lUserID) {
		m_lUserID = lUserID;
	}

	public void setUserName(String clUserName) {
		if (clUserName == null) {
			m_clUserName = null;
		} else {
			m_clUserName = new String(clUserName);
		}
	}

	public void setUserNameInitial(char cInitial) {
		m_cUserNameInitial = new Character(cInitial);
	}

	public void setUserRole(long m_lUserRole) {
		this.m_lUserRole = m_lUserRole;
	}

	public void setUserType(long m_lUserType) {
		this.m_lUserType = m_lUserType;
	}

	/**
	 * Treats the argument as the earlier state and this object as the new one; null raises every
	 * change bit instead. The open bit is only ever added here, never removed.
	 */
	public void updateChangeMark(CConfUserInfo confUserInfo) {
		if (confUserInfo == null) {
			m_lChangeMark = CChangeMark.CHGMK_ALL;
			return;
		}
		if (AudioStatus.isAudioChangeToOpen(confUserInfo.m_lAudioStatus, m_lAudioStatus)) {
			m_lChangeMark |= CChangeMark.AUDIO_CHANGE_OPEN;
		}
	}

	/**
	 * Ignored for null or a different user ID; the open test must run against the old status
	 * before it is overwritten.
	 */
	public void updateConfUserInfo(CConfUserAudioStatus confUserAudioStatus) {
		if (confUserAudioStatus != null && m_lUserID == confUserAudioStatus.getUserID()) {
			if (AudioStatus.isAudioChangeToOpen(m_lAudioStatus, confUserAudioStatus.getAudioStatus())) {
				m_lChangeMark |= CChangeMark.AUDIO_CHANGE_OPEN;
			}
			setAudioStatus(confUserAudioStatus.getAudioStatus());
		}
	}

	/**
	 * For a matching user ID, replaces the whole share mask and media name, dropping any bits set
	 * earlier by the per-kind update methods.
	 */
	public void updateConfUserInfo(CConfUserMediaStatus confUserMediaStatus) {
		if (confUserMediaStatus != null && m_lUserID == confUserMediaStatus.getUserID()) {
			m_lMediaShareStatus = confUserMediaStatus.getMediaShareStatus();
			setMediaName(confUserMediaStatus.getMediaName());
		}
	}

	/**
	 * Applies a status with no user ID check; for example, moving from 0 to 1 raises the open bit.
	 */
	public void updateConfUserInfo(long lAudioStatus) {
		if (AudioStatus.isAudioChangeToOpen(m_lAudioStatus, lAudioStatus)) {
			m_lChangeMark |= CChangeMark.AUDIO_CHANGE_OPEN;
		}
		setAudioStatus(lAudioStatus);

	}


	/**
	 * Sets or clears only the desktop bit, leaving the video and media bits as they are.
	 */
	public void updateDesktopShareStatus(boolean bDesktopShare) {
		if (bDesktopShare) {
			m_lMediaShareStatus |= MediaShareStatus.DESKTOP_SHARE;
		} else {
			m_lMediaShareStatus &= ~MediaShareStatus.DESKTOP_SHARE;
		}
	}

	/**
	 * Same bit toggle for media sharing, logging the flag and the resulting mask.
	 */
	public void updateMediaShareStatus(boolean bMediaShare) {
		CLogCatAdapter.debug(TAG, "mediaStatus updateMediaShareStatus:" + bMediaShare);
		if (bMediaShare) {
			m_lMediaShareStatus |= MediaShareStatus.MEDIA_SHARE;
		} else {
			m_lMediaShareStatus &= ~MediaShareStatus.MEDIA_SHARE;
		}
		CLogCatAdapter.debug(TAG, "m_lMediaShareStatus:" + m_lMediaShareStatus);
	}

	public void updateVideoShareStatus(boolean bVideoShare) {
		if (bVideoShare) {
			m_lMediaShareStatus |= MediaShareStatus.VIDEO_SHARE;
		} else {
			m_lMediaShareStatus &= ~MediaShareStatus.VIDEO_SHARE;
		}
	}

}
