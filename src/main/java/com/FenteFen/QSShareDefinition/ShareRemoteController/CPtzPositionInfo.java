package com.FenteFen.QSShareDefinition.ShareRemoteController;

import com.google.gson.annotations.SerializedName;

/**
 * One stored camera position (preset) of the box, an element of CPTZInfo's "PositionList": its preset index and the
 * name the user gave it.
 */
public class CPtzPositionInfo
{
	@SerializedName("Id")
	protected int		m_iId		= 0;
	@SerializedName("Name")
	protected String	m_strName	= "";

	public CPtzPositionInfo()
	{
	}

	public CPtzPositionInfo(int iId, String strName)
	{
		m_iId = iId;
		m_strName = strName;
	}

	public int getId()
	{
		return m_iId;
	}

	public String getName()
	{
		return m_strName;
	}

	public String toString()
	{
		return "CPtzPositionInfo{id=" + m_iId + ", name=" + m_strName + "}";
	}
}
