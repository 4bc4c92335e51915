/*
 * Holds a conference room's state (mute, mode, sync, monitor, overrun, video sharing and related
 * flags) under Gson key names, and records in a bit mask which of mute, mode, sync and monitor
 * changed on the last update. The nested classes supply the bit values and range checks that the
 * setters use, and the setters silently ignore out-of-range mode, sync or monitor values. The
 * preSet methods write a value ahead of confirmation and raise a pre-mark bit. While that bit is
 * up, the next matching set call inverts its comparison, then lowers the bit. updateConfRoomInfo
 * and preUpdateConfRoomInfo copy another instance through the same setters, so the change bits
 * reflect that copy.
 */
package com.FenteFen.QSShareDefinition.ShareRemoteController;

import com.google.gson.annotations.SerializedName;

public class CConfRoomInfo {
	/**
	 * Bits of m_lChangeMark, one per tracked setting; each isXxxChanged masks only its own bit, so
	 * 0x6 reports mode and sync changed but not mute.
	 */
	public static class CChangeMark {
		public static final long CGM_CONF_MUTE = 0x1;
		public static final long CGM_CONF_MODE = 0x2;
		public static final long CGM_CONF_SYNC = 0x4;
		public static final long CGM_CONF_MONITOR = 0x8;

		/**
		 * The int literal 0xffffffff is -1, so once widened to long it sets every bit, not only
		 * the low 32.
		 */
		public static final long CGM_ALL = 0xffffffff;

		public static final boolean isConfModeChanged(long lChangeMark) {
			return CGM_CONF_MODE == (lChangeMark & CGM_CONF_MODE);
		}

		public static final boolean isConfMonitorChanged(long lChangeMark) {
			return CGM_CONF_MONITOR == (lChangeMark & CGM_CONF_MONITOR);
		}

		public static final boolean isConfMuteChanged(long lChangeMark) {
			return CGM_CONF_MUTE == (lChangeMark & CGM_CONF_MUTE);
		}

		public static final boolean isConfSyncChanged(long lChangeMark) {
			return CGM_CONF_SYNC == (lChangeMark & CGM_CONF_SYNC);
		}
	}

	/**
	 * Only 0 and 1 pass isValideConfMode, so setConfMode and preSetConfMode drop any other mode
	 * value.
	 */
	public static class CConferenceMode {
		public static final long CONFMD_LARGE = 1;
		public static final long CONFMD_SMALL = 0;

		public static final boolean isLargeConfMode(long lConfMode) {
			return CONFMD_LARGE == lConfMode;
		}

		public static final boolean isSmallConfMode(long lConfMode) {
			return CONFMD_SMALL == lConfMode;
		}

		public static final boolean isValideConfMode(long lConfMode) {
			return CONFMD_SMALL <= lConfMode && lConfMode <= CONFMD_LARGE;
		}
	}

	/**
	 * Monitor states 0 to 2; isMonitor is true for any value other than NON_MONITOR, including
	 * values outside that range.
	 */
	public static class CConferenceMonitorStatus {
		public static final long NON_MONITOR = 0;
		public static final long AUTO_MONITOR = 1;
		public static final long MANUL_MONITOR = 2;

		public static final boolean isAutoMonitor(long lRemoteMonitor) {
			return AUTO_MONITOR == lRemoteMonitor;
		}

		public static final boolean isManulMonitor(long lRemoteMonitor) {
			return MANUL_MONITOR == lRemoteMonitor;
		}

		public static final boolean isMonitor(long lRemoteMonitor) {
			return !isNonMonitor(lRemoteMonitor);
		}

		public static final boolean isNonMonitor(long lRemoteMonitor) {
			return NON_MONITOR == lRemoteMonitor;
		}

		public static final boolean isValidMonitor(long lRemoteMonitor) {
			return NON_MONITOR <= lRemoteMonitor && lRemoteMonitor <= MANUL_MONITOR;
		}
	}

	/**
	 * 0 and 1 are the only sync values the sync setters accept.
	 */
	public static class CConferenceSyncStatus {
		public static final long NON_SYNC = 0;
		public static final long PREVIEW_SYNC = 1;

		public static final boolean isConfSync(long lRemoteSync) {
			return PREVIEW_SYNC == lRemoteSync;
		}

		public static final boolean isValideConfSync(long lRemoteSync) {
			return NON_SYNC <= lRemoteSync && lRemoteSync <= PREVIEW_SYNC;
		}
	}

	/**
	 * Bits of m_lPreMark, with the same values as the matching change bits; monitor has no pre
	 * bit, so setConfMonitor always compares directly.
	 */
	public static class CPreMark {
		public static final long CGM_CONF_MUTE = 0x1;
		public static final long CGM_CONF_MODE = 0x2;
		public static final long CGM_CONF_SYNC = 0x4;

		public static final long CGM_ALL = 0xffffffff;

		public static final boolean isPreConfMode(long lChangeMark) {
			return CGM_CONF_MODE == (lChangeMark & CGM_CONF_MODE);
		}

		public static final boolean isPreConfMute(long lChangeMark) {
			return CGM_CONF_MUTE == (lChangeMark & CGM_CONF_MUTE);
		}

		public static final boolean isPreConfSync(long lChangeMark) {
			return CGM_CONF_SYNC == (lChangeMark & CGM_CONF_SYNC);
		}
	}

	@SerializedName("ConfMute")
	protected boolean m_bConfMute;
	@SerializedName("ConfOverrun")
	protected boolean m_bConfOverruned;

	@SerializedName("RecvConfig")
	protected boolean m_bRecvConfig;
	@SerializedName("ConfMode")
	protected long m_lConfMode;
	@SerializedName("ConfSync")
	protected long m_lConfSync;

	@SerializedName("ConfMonitor")
	protected long m_lConfMonitor;

	/**
	 * Starts true; the constructor and clear() also reset it to true.
	 */
	@SerializedName("AllowShareVideo")
	protected boolean m_bAllowShareVideo = true;

	@SerializedName("MaxMode")
	protected boolean m_bMaxMode;

	/**
	 * Starts true; clear() leaves it unchanged, and of the two copy methods only
	 * updateConfRoomInfo copies it.
	 */
	@SerializedName("EnableRelieveMute")
	protected boolean m_bEnableRelieveMute = true;

	/**
	 * Change bits from CChangeMark, written by the setters and read by the isXxxChanged methods; 0
	 * after the no-argument constructor and clear().
	 */
	protected long m_lChangeMark;
	/**
	 * Pending pre-set bits from CPreMark; a preSet call raises one, and the matching set call
	 * lowers it.
	 */
	protected long m_lPreMark;

	public CConfRoomInfo() {
		m_bConfMute = false;
		m_bConfOverruned = false;
		m_bRecvConfig = false;

		m_bMaxMode = false;

		m_lConfMode = CConferenceMode.CONFMD_SMALL;
		m_lConfSync = CConferenceSyncStatus.NON_SYNC;
		m_lConfMonitor = CConferenceMonitorStatus.NON_MONITOR;

		m_bAllowShareVideo = true;
		m_lChangeMark = 0;
		m_lPreMark = 0;

		m_bEnableRelieveMute = true;
	}

	/**
	 * Fields start at Java defaults, so mode is already CONFMD_SMALL and setConfMode leaves the
	 * mode bit clear, while passing true sets the mute change bit because it differs from the
	 * default false.
	 */
	public CConfRoomInfo(boolean bConfMute) {
		setConfMute(bConfMute);
		setConfMode(CConferenceMode.CONFMD_SMALL);
	}

	public CConfRoomInfo(boolean bConfMute, long lConfMode) {
		setConfMute(bConfMute);
		setConfMode(lConfMode);
	}

	public CConfRoomInfo(boolean bConfMute, boolean bConfOverruned, boolean bRecvConfig, long lConfMode) {
		setConfMute(bConfMute);
		setConfOverruned(bConfOverruned);
		setRecvConfig(bRecvConfig);
		setConfMode(lConfMode);
	}

	public CConfRoomInfo(boolean bConfMute, boolean bConfOverruned, long lConfMode) {
		setConfMute(bConfMute);
		setConfOverruned(bConfOverruned);
		setConfMode(lConfMode);
	}

	public CConfRoomInfo(boolean bConfMute, boolean bConfOverruned, long lConfMode, long lConfSync, long lConfMonitor,
			boolean bAllowShareVideo) {
		setConfMute(bConfMute);
		setConfOverruned(bConfOverruned);
		setConfMode(lConfMode);

		setConfSync(lConfSync);
		setConfMonitor(lConfMonitor);
		setAllowShareVideo(bAllowShareVideo);
	}

	/**
	 * Maps the boolean to PREVIEW_SYNC or NON_SYNC, applies monitor and video sharing through
	 * their setters, and returns this so calls can chain.
	 */
	public CConfRoomInfo addSGState(boolean bConfSync, long lConfMonitor, boolean bAllowShareVideo) {
		if (bConfSync) {
			setConfSync(CConferenceSyncStatus.PREVIEW_SYNC);
		} else {
			setConfSync(CConferenceSyncStatus.NON_SYNC);
		}
		setConfMonitor(lConfMonitor);
		setAllowShareVideo(bAllowShareVideo);
		return this;
	}

	/**
	 * Resets to the no-argument constructor's values, writing mode as 0 (CONFMD_SMALL), and leaves
	 * m_bEnableRelieveMute as it is.
	 */
	public void clear() {
		m_bConfMute = false;
		m_bConfOverruned = false;
		m_bRecvConfig = false;

		m_bMaxMode = false;

		m_lConfMode = 0;
		m_lConfSync = CConferenceSyncStatus.NON_SYNC;
		m_lConfMonitor = CConferenceMonitorStatus.NON_MONITOR;

		m_bAllowShareVideo = true;
		m_lChangeMark = 0;
		m_lPreMark = 0;
	}

	public long getConfMode() {
		return m_lConfMode;
	}

	public long getConfMonitor() {
		return m_lConfMonitor;
	}

	public final boolean isAllowShareVideo() {
		return m_bAllowShareVideo;
	}

	/**
	 * The isXxxChanged accessors only read the mask; reading does not clear any bit.
	 */
	public final boolean isConfModeChanged() {
		return CChangeMark.isConfModeChanged(m_lChangeMark);
	}

	/**
	 * True for AUTO_MONITOR, MANUL_MONITOR and any other non-zero value.
	 */
	public final boolean isConfMonitor() {
		return CConferenceMonitorStatus.isMonitor(m_lConfMonitor);
	}

	public final boolean isConfMonitorChanged() {
		return CChangeMark.isConfMonitorChanged(m_lChangeMark);
	}

	public final boolean isConfMute() {
		return m_bConfMute;
	}

	public final boolean isConfMuteChanged() {
		return CChangeMark.isConfMuteChanged(m_lChangeMark);
	}

	public final boolean isConfOverruned() {
		return m_bConfOverruned;
	}

	public final boolean isConfSync() {
		return CConferenceSyncStatus.isConfSync(m_lConfSync);
	}

	public final boolean isConfSyncChanged() {
		return CChangeMark.isConfSyncChanged(m_lChangeMark);
	}

	public final boolean isLargeConfMode(long lConfMode) {
		return CConferenceMode.isLargeConfMode(m_lConfMode);
	}

	public boolean isM_bEnableRelieveMute() {
		return m_bEnableRelieveMute;
	}

	public boolean isMaxMode() {
		return m_bMaxMode;
	}

	public final boolean isRecvConfig() {
		return m_bRecvConfig;
	}

	public final boolean isSmallConfMode() {
		return CConferenceMode.isSmallConfMode(m_lConfMode);
	}

	/**
	 * Writes a valid mode before confirmation. The change bit records whether it differs from the
	 * current mode, and the pre bit is raised so the next setConfMode inverts its test.
	 */
	public void preSetConfMode(long lConfMode) {
		if (CConferenceMode.isValideConfMode(lConfMode)) {
			if (m_lConfMode != lConfMode) {
				m_lChangeMark = CChangeMark.CGM_CONF_MODE | m_lChangeMark;
			} else {
				m_lChangeMark = (~CChangeMark.CGM_CONF_MODE) & m_lChangeMark;
			}
			m_lConfMode = lConfMode;
			m_lPreMark = CPreMark.CGM_CONF_MODE | m_lPreMark;
		}
	}

	/**
	 * Same pattern as preSetConfMode, applied to mute, with no range check.
	 */
	public void preSetConfMute(boolean bConfMute) {
		if (m_bConfMute != bConfMute) {
			m_lChangeMark = CChangeMark.CGM_CONF_MUTE | m_lChangeMark;
		} else {
			m_lChangeMark = (~CChangeMark.CGM_CONF_MUTE) & m_lChangeMark;
		}
		m_bConfMute = bConfMute;
		m_lPreMark = CPreMark.CGM_CONF_MUTE | m_lPreMark;
	}

	public void preSetConfSync(long lConfSync) {
		if (CConferenceSyncStatus.isValideConfSync(lConfSync)) {
			if (m_lConfSync != lConfSync) {
				m_lChangeMark = CChangeMark.CGM_CONF_SYNC | m_lChangeMark;
			} else {
				m_lChangeMark = (~CChangeMark.CGM_CONF_SYNC) & m_lChangeMark;
			}
			m_lConfSync = lConfSync;
			m_lPreMark = CPreMark.CGM_CONF_SYNC | m_lPreMark;
		}
	}

	/**
	 * The setters compute change bits with whatever pre-mark is in force before this call.
	 * Afterwards every pre bit is raised, so the next setConfMute, setConfMode and setConfSync
	 * each use the inverted test. m_bEnableRelieveMute is not copied; null does nothing.
	 */
	public void preUpdateConfRoomInfo(CConfRoomInfo confRoomInfo) {
		if (confRoomInfo != null) {
			setConfMute(confRoomInfo.m_bConfMute);
			setConfOverruned(confRoomInfo.m_bConfOverruned);
			setRecvConfig(confRoomInfo.m_bRecvConfig);
			setConfMode(confRoomInfo.m_lConfMode);
			setConfSync(confRoomInfo.m_lConfSync);
			setConfMonitor(confRoomInfo.m_lConfMonitor);
			setAllowShareVideo(confRoomInfo.m_bAllowShareVideo);

			setMaxMode(confRoomInfo.isMaxMode());

			setPreMark(CPreMark.CGM_ALL);
		}
	}

	public void setAllowShareVideo(boolean bAllowShareVideo) {
		m_bAllowShareVideo = bAllowShareVideo;
	}

	/**
	 * Overwrites the whole change mask; passing 0 clears every bit.
	 */
	public void setChangeMark(long lChangeMark) {
		m_lChangeMark = lChangeMark;
	}

	/**
	 * With a pre-set pending, the change bit is set when the confirmed value equals the pre-set
	 * one and cleared when it differs; with none pending, it is set when the value differs from
	 * the current one. Example: mode 0, then preSetConfMode(1) raises both mode bits;
	 * setConfMode(1) keeps the change bit and lowers the pre bit, while setConfMode(0) would clear
	 * the change bit.
	 */
	public void setConfMode(long lConfMode) {
		if (CConferenceMode.isValideConfMode(lConfMode)) {
			if (CPreMark.isPreConfMode(m_lPreMark)) {
				if (m_lConfMode == lConfMode) {
					m_lChangeMark = CChangeMark.CGM_CONF_MODE | m_lChangeMark;
				} else {
					m_lChangeMark = (~CChangeMark.CGM_CONF_MODE) & m_lChangeMark;
				}
			} else {
				if (m_lConfMode != lConfMode) {
					m_lChangeMark = CChangeMark.CGM_CONF_MODE | m_lChangeMark;
				} else {
					m_lChangeMark = (~CChangeMark.CGM_CONF_MODE) & m_lChangeMark;
				}
			}
			// An invalid value skips this block, leaving the value, change bit and pre bit
			// untouched; a valid one always ends the pending pre-set.
			m_lConfMode = lConfMode;
			m_lPreMark = (~CPreMark.CGM_CONF_MODE) & m_lPreMark;
		}
	}

	/**
	 * No pre-mark handling here: the change bit only tracks whether the new valid value differs
	 * from the current one.
	 */
	public void setConfMonitor(long lConfMonitor) {
		if (CConferenceMonitorStatus.isValidMonitor(lConfMonitor)) {
			if (m_lConfMonitor != lConfMonitor) {
				m_lChangeMark = CChangeMark.CGM_CONF_MONITOR | m_lChangeMark;
			} else {
				m_lChangeMark = (~CChangeMark.CGM_CONF_MONITOR) & m_lChangeMark;
			}
			m_lConfMonitor = lConfMonitor;
		}
	}

	/**
	 * Uses the same inverted test as setConfMode while a mute pre-set is pending; since any
	 * boolean is accepted, this always writes the value and lowers the pre bit.
	 */
	public void setConfMute(boolean bConfMute) {
		if (CPreMark.isPreConfMute(m_lPreMark)) {
			if (m_bConfMute == bConfMute) {
				m_lChangeMark = CChangeMark.CGM_CONF_MUTE | m_lChangeMark;
			} else {
				m_lChangeMark = (~CChangeMark.CGM_CONF_MUTE) & m_lChangeMark;
			}
		} else {
			if (m_bConfMute != bConfMute) {
				m_lChangeMark = CChangeMark.CGM_CONF_MUTE | m_lChangeMark;
			} else {
				m_lChangeMark = (~CChangeMark.CGM_CONF_MUTE) & m_lChangeMark;
			}
		}
		m_bConfMute = bConfMute;
		m_lPreMark = (~CPreMark.CGM_CONF_MUTE) & m_lPreMark;
	}

	public void setConfOverruned(boolean bConfOverruned) {
		m_bConfOverruned = bConfOverruned;
	}

	/**
	 * Sync counterpart of setConfMode; values other than 0 and 1 are ignored.
	 */
	public void setConfSync(long lConfSync) {
		if (CConferenceSyncStatus.isValideConfSync(lConfSync)) {
			if (CPreMark.isPreConfSync(m_lPreMark)) {
				if (m_lConfSync == lConfSync) {
					m_lChangeMark = CChangeMark.CGM_CONF_SYNC | m_lChangeMark;
				} else {
					m_lChangeMark = (~CChangeMark.CGM_CONF_SYNC) & m_lChangeMark;
				}
			} else {
				if (m_lConfSync != lConfSync) {
					m_lChangeMark = CChangeMark.CGM_CONF_SYNC | m_lChangeMark;
				} else {
					m_lChangeMark = (~CChangeMark.CGM_CONF_SYNC) & m_lChangeMark;
				}
			}
			m_lConfSync = lConfSync;
			m_lPreMark = (~CPreMark.CGM_CONF_SYNC) & m_lPreMark;
		}
	}

	public void setM_bEnableRelieveMute(boolean m_bEnableRelieveMute) {
		this.m_bEnableRelieveMute = m_bEnableRelieveMute;
	}

	public void setMaxMode(boolean m_bMaxMode) {
		this.m_bMaxMode = m_bMaxMode;
	}

	/**
	 * Overwrites every pre bit; CPreMark.CGM_ALL raises all of them.
	 */
	public void setPreMark(long lPreMark) {
		m_lPreMark = lPreMark;
	}

	public void setRecvConfig(boolean bRecvConfig) {
		m_bRecvConfig = bRecvConfig;
	}

	/**
	 * Copies every field, including m_bEnableRelieveMute, through the setters without touching the
	 * pre-mark first, so any pending pre-set decides how the mute, mode and sync change bits are
	 * computed; null does nothing.
	 */
	public void updateConfRoomInfo(CConfRoomInfo confRoomInfo) {
		if (confRoomInfo != null) {
			setConfMute(confRoomInfo.m_bConfMute);
			setConfOverruned(confRoomInfo.m_bConfOverruned);
			setRecvConfig(confRoomInfo.m_bRecvConfig);
			setConfMode(confRoomInfo.m_lConfMode);
			setConfSync(confRoomInfo.m_lConfSync);
			setConfMonitor(confRoomInfo.m_lConfMonitor);
			setAllowShareVideo(confRoomInfo.m_bAllowShareVideo);

			setMaxMode(confRoomInfo.isMaxMode());
			setM_bEnableRelieveMute(confRoomInfo.isM_bEnableRelieveMute());
		}
	}
}
