/*
 * Holds the command protocol version text and an RC GUID for Gson under the keys VersionCode and
 * RCGuid. The constructor stores both through setters, which keep their own String copies and keep
 * null as null.
 */
package com.FenteFen.QSShareDefinition.ShareRemoteController;

import com.google.gson.annotations.SerializedName;

public class CRCCMDVersion
{
	@SerializedName("RCGuid")
	protected String					m_clRCGuid = null;
	@SerializedName("VersionCode")
	protected String					m_clVersionCode = null;

	public CRCCMDVersion(String clVersionCode, String clRCGuid)
	{
		super();

		setVersionCode(clVersionCode);
		setRCGuid(clRCGuid);
	}

	public String getRCGuid()
	{
		return m_clRCGuid;
	}

	public String getVersionCode()
	{
		return m_clVersionCode;
	}

	public void setRCGuid(String clRCGuid)
	{
		if(clRCGuid == null)
		{
			m_clRCGuid = null;
		}
		else
		{
			m_clRCGuid = new String(clRCGuid);
		}
	}

	public void setVersionCode(String clVersionCode)
	{
		if(clVersionCode == null)
		{
			m_clVersionCode = null;
		}
		else
		{
			m_clVersionCode = new String(clVersionCode);
		}
	}
}
