/*
 * Holds one user's media-sharing state for Gson: a user ID, a bit set of sharing flags and a media
 * name. The boolean constructor starts from a zero status and sets or clears one bit per flag
 * through the three update methods. The other two constructors copy a whole status value as it
 * stands and leave the name at its empty default. isValid looks only at the user ID.
 */
package com.FenteFen.QSShareDefinition.ShareRemoteController;

import com.ZalneTia.LogCatAdapter.CLogCatAdapter;
import com.google.gson.annotations.SerializedName;

public class CConfUserMediaStatus
{
	private static String TAG = "CConfUserMediaStatus";

	@SerializedName("UserID")
	private long m_lUserID = 0;
	/**
	 * Bit set written by the update methods: updateVideoShareStatus owns 0x01,
	 * updateDesktopShareStatus owns 0x02 and updateMediaShareStatus owns 0x04; setMediaShareStatus
	 * replaces all bits at once.
	 */
	@SerializedName("MediaShareStatus")
	private long  	m_lMediaShareStatus = 0;
	@SerializedName("MediaName")
	private String 	m_clMediaName = new String();

	/**
	 * Each flag maps to its own bit, so bVideo true, bDesktop false and bMedia true give 0x01 |
	 * 0x04 = 5.
	 */
	public CConfUserMediaStatus(long lUserID, boolean bVideo, boolean bDesktop, boolean bMedia, String clMedia)
	{
		super();

		setUserID(lUserID);
		updateVideoShareStatus(bVideo);
		updateDesktopShareStatus(bDesktop);
		updateMediaShareStatus(bMedia);
		setMediaName(clMedia);
	}

	public CConfUserMediaStatus(long lUserID, long lMediaStatus)
	{
		super();

		setUserID(lUserID);
		setMediaShareStatus(lMediaStatus);
	}

	public CConfUserMediaStatus(CConfUserInfo conf)
	{
		super();

		setUserID(conf.getUserID());
		setMediaShareStatus(conf.getMediaShareStatus());
	}

	public String getMediaName()
	{
		return m_clMediaName;
	}

	public long getMediaShareStatus()
	{
		return m_lMediaShareStatus;
	}

	public long getUserID()
	{
		return m_lUserID;
	}

	/**
	 * True only for a user ID above zero; zero, the field default, and negative IDs fail.
	 */
	public boolean isValid()
	{
		boolean bResult;
		
		bResult = false;
		
		do
		{
			if(m_lUserID <= 0)
			{
				break;
			}

			bResult = true;
		}
		while(false);
		
		return bResult;
	}

	/**
	 * A non-null name is stored as a new String copy; null is kept as null.
	 */
	public void setMediaName(String clMediaName)
	{
		if(clMediaName == null)
		{
			m_clMediaName = null;
		}
		else
		{
			m_clMediaName = new String(clMediaName);
		}
	}

	public void setMediaShareStatus(long lMediaShareStatus)
	{
		m_lMediaShareStatus = lMediaShareStatus;
	}

	public void setUserID(long lUserID)
	{
		m_lUserID = lUserID;
	}

	public void updateDesktopShareStatus(boolean bEnable)
	{
		if(bEnable)
		{
			m_lMediaShareStatus |= 0x02;
		}
		else
		{
			// Clears only bit 0x02 and keeps the rest, so status 7 becomes 5.
			m_lMediaShareStatus &= (~0x02);
		}
	}

	public void updateMediaShareStatus(boolean bEnable)
	{
		// Logs the flag and then the resulting status value.
		CLogCatAdapter.verbose(TAG, "media updateMediaShareStatus:" + bEnable);
		if(bEnable)
		{
			m_lMediaShareStatus |= 0x04;
		}
		else
		{
			m_lMediaShareStatus &= (~0x04);
		}
		CLogCatAdapter.verbose(TAG, "m_lMediaShareStatus:" + m_lMediaShareStatus);
	}
	
	public void updateVideoShareStatus(boolean bEnable)
	{
		if(bEnable)
		{
			m_lMediaShareStatus |= 0x01;
		}
		else
		{
			m_lMediaShareStatus &= (~0x01);
		}
	}
}
