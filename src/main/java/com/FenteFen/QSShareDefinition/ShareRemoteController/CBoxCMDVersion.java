/*
 * Gson-mapped version record with the keys VersionCode, BoxSN and RCDownloadURL. The constructor
 * goes through the setters, so construction and later updates store values the same way: a new
 * String with the same characters, or null.
 */
package com.FenteFen.QSShareDefinition.ShareRemoteController;

import com.google.gson.annotations.SerializedName;

/**
 * @Description:终端获取Controler有关APP的版本信息；
 */
public class CBoxCMDVersion
{
	@SerializedName("VersionCode")
	protected String m_clVersionCode;
	
	@SerializedName("BoxSN")
	protected String m_clBoxSN;

	@SerializedName("RCDownloadURL")
	protected String m_clRCDownloadURL;
	/**
	 * Any of the three arguments may be null.
	 */
	public CBoxCMDVersion(String clVersionCode,String clBoxSN,String clRCDownloadURL)
	{
		setVersionCode(clVersionCode);
		setBoxSN(clBoxSN);
		
		setRCDownloadURL(clRCDownloadURL);
	}
	
	
	
	public String getBoxSN()
	{
		return m_clBoxSN;
	}

	public String getRCDownloadURL()
	{
		return m_clRCDownloadURL;
	}

	public String getVersionCode()
	{
		return m_clVersionCode;
	}
	
	/**
	 * A null argument clears the field instead of failing; the other two setters behave the same
	 * way.
	 */
	public void setBoxSN(String clBoxSN)
	{
		if( null== clBoxSN )
		{
			m_clBoxSN = null;
		}
		else
		{
			m_clBoxSN = new String( clBoxSN );
		}
	}
	
	
	
	public void setRCDownloadURL(String clRCDownloadURL)
	{
		if( null== clRCDownloadURL )
		{
			m_clRCDownloadURL = null;
		}
		else
		{
			m_clRCDownloadURL = new String( clRCDownloadURL );
		}
	}
	
	public void setVersionCode(String clVersionCode)
	{
		if( null== clVersionCode )
		{
			m_clVersionCode = null;
		}
		else
		{
			m_clVersionCode = new String( clVersionCode );
		}
	}
}
