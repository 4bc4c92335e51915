/*
 * Pairs a user ID with an audio status code, built either from raw values or from a CConfUserInfo,
 * and checks that both values are usable.
 */
package com.FenteFen.QSShareDefinition.ShareRemoteController;

import com.google.gson.annotations.SerializedName;

public class CConfUserAudioStatus {
	@SerializedName("UserID")
	private long m_lUserID = 0;
	@SerializedName("AudioStatus")
	private long m_lAudioStatus = 0;

	public CConfUserAudioStatus(long lUserId, long lAudioStatus) {
		this.setUserID(lUserId);
		setAudioStatus(lAudioStatus);
	}

	public CConfUserAudioStatus(CConfUserInfo confUserInfo) {
		this.setUserID(confUserInfo.getUserID());
		setAudioStatus(confUserInfo.getAudioStatus());
	}

	public final long getAudioStatus() {
		return m_lAudioStatus;
	}

	public final long getUserID() {
		return m_lUserID;
	}

	/**
	 * Valid only for a positive user ID and a status within the AudioStatus range 0 to 6; for
	 * example, ID 0 fails whatever the status.
	 */
	public boolean isValid() {
		if (m_lUserID <= 0) {
			return false;
		}
		if (!CConfUserInfo.AudioStatus.isValid(m_lAudioStatus)) {
			return false;
		}

		return true;
	}

	public void setAudioStatus(long m_lAudioStatus) {
		this.m_lAudioStatus = m_lAudioStatus;
	}

	public void setUserID(long m_lUserID) {
		this.m_lUserID = m_lUserID;
	}
}
