/*
 * Gson maps the fields to the keys UserID, AudioType, AudioStatus and Param. Status starts at 0
 * and is changed either by setAudioStatus, which turns values outside 0–6 into 0, or by
 * resetAudioStatus, which picks the status from the type. isValid checks the user id and Param,
 * and isValidEx adds the status range.
 */
package com.FenteFen.QSShareDefinition.ShareRemoteController;

import com.google.gson.annotations.SerializedName;

/**
 * @Description:音频选择器，用于construct音频设备的Json；
 */

public class CAudioSelectorJSON
{

	/**
	 * AudioType values; only PSTN requires a non-empty Param.
	 */
	public class CAudioType
	{
		public static final long AUDIO_TYPE_VOIP = 0;
		public static final long AUDIO_TYPE_PSTN = 1;
	};
	
	@SerializedName("UserID")
	protected long m_lUserID;
	
	@SerializedName("AudioType")
	protected long m_lAudioType;
	
	@SerializedName("AudioStatus")
	protected long m_lAudioStatus;
	
	@SerializedName("Param")
	protected String m_clParam;
	
	public CAudioSelectorJSON(long lUserID,long lAudioType,String clParam)
	{
		m_lUserID = 0;
		m_lAudioType = 0;
		m_lAudioStatus = 0;
		m_clParam = null;
		
		m_lUserID = lUserID;
		m_lAudioType = lAudioType;
		
		// setParam stores a new String with the same characters, or null.
		setParam( clParam );
	}
	
	/**
	 * @Description:获取终端音频选择器状态；
	 */
	public long getAudioStatus()
	{
		return m_lAudioStatus;
	}
	
	public long getAudioType()
	{
		return m_lAudioType;
	}
	
	public String getParam()
	{
		return m_clParam;
	}
	
	public long getUserID()
	{
		return m_lUserID;
	}
	
	public boolean isValid()
	{
		boolean bValid = true;
		// A zero or negative user id fails whatever the type.
		if( 0>= m_lUserID )
		{
			bValid = false;
		}
		else
		{
			// A VoIP entry passes with a null or empty Param.
			if( CAudioType.AUDIO_TYPE_PSTN == m_lAudioType
					&& ( null == m_clParam ||  m_clParam.isEmpty() ))
			{
				bValid = false;
			}
		}
		
		return bValid;
	}
	
	/**
	 * @Description:增强判断功能，判断相关信息是否满足标准;
	 */
	public boolean isValidEx()
	{
		boolean bValid = true;
		if( !isValid() )
		{
			bValid = false;
		}
		else
		{
			// Same 0–6 bound that setAudioStatus enforces.
			if(m_lAudioStatus < 0||m_lAudioStatus > 6)
				bValid = false;
		}
		return bValid;
	}
	
	/**
	 *@Description:按音频类型重置音频状态：VOIP设为2，PSTN设为5；
	 */
	public CAudioSelectorJSON resetAudioStatus()
	{
		// Invalid records, and types other than VoIP or PSTN, keep their status; returning this
		// lets calls chain.
		if( isValid() )
		{
			if(CAudioType.AUDIO_TYPE_VOIP == m_lAudioType)
			{
				m_lAudioStatus = 2;
			}
			else if(CAudioType.AUDIO_TYPE_PSTN == m_lAudioType)
			{
				m_lAudioStatus = 5;
			}
		}
		
		return this;
	}
	
	public void setAudioStatus(long lAudioStatus)
	{
		// For example, 7 or -1 is stored as 0, while 6 is kept.
		if(lAudioStatus < 0||lAudioStatus > 6)
			lAudioStatus = 0;
		
		m_lAudioStatus = lAudioStatus;
	}
	
	public void setAudioType(long lAudioType)
	{
		m_lAudioType = lAudioType;
	}
	
	public void setParam(String clParam)
	{
		if( null== clParam )
		{
			m_clParam = null;
		}
		else
		{
			m_clParam = new String( clParam );
		}
	}
	
	public void setUserID(long lUserID)
	{
		m_lUserID = lUserID;
	}
}
