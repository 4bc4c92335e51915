/*
 * Describes a camera's pan-tilt-zoom settings for Gson: a zoom ratio, two switches, a control type
 * and a list of preset positions. The type is one of the three constants below, TYPE_NORMAL by
 * default. The list constructor sets TYPE_ONLYLIST together with the list. updatePTZInfo copies
 * every field from another instance while keeping this instance's own list object.
 */
package com.FenteFen.QSShareDefinition.ShareRemoteController;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;
import java.util.List;

public class CPTZInfo 
{
	public static final int TYPE_NORMAL = 0;	//正常控制方式
	public static final int TYPE_ONLYLIST = 1;	//只使用预置位
	public static final int TYPE_ALL = 2;	//两者一起使用
	
	@SerializedName("ZoomRatio")
	protected long 							m_lZoomRatio = 0;
	@SerializedName("TurnLimit")
	protected boolean						m_bTurnLimit		= false;
	@SerializedName("PTZEnable")
	protected boolean						m_bPTZEnable		= false;
	@SerializedName("Type")
	protected int							m_iType				= TYPE_NORMAL;
	/**
	 * Starts as an empty LinkedList; setPositionList replaces it with the caller's list itself,
	 * not a copy.
	 */
	@SerializedName("PositionList")
	protected List<CPtzPositionInfo>	 	m_positionList		= new LinkedList<CPtzPositionInfo>();

	public CPTZInfo()
	{
	}
	
	/**
	 * A list given here makes the object preset-only, so its type is TYPE_ONLYLIST instead of the
	 * default TYPE_NORMAL.
	 */
	public CPTZInfo(List<CPtzPositionInfo> lis)
	{
		setPositionList(lis);
		setType(TYPE_ONLYLIST);
	}

	public List<CPtzPositionInfo> getPositionList()
	{
		return m_positionList;
	}

	public int getType()
	{
		return m_iType;
	}

	public long getZoomRatio()
	{
		return m_lZoomRatio;
	}

	public boolean isPTZEnable()
	{
		return m_bPTZEnable;
	}

	public boolean isTurnLimit()
	{
		return m_bTurnLimit;
	}

	public void setPTZEnable(boolean m_bPTZEnable)
	{
		this.m_bPTZEnable = m_bPTZEnable;
	}

	public void setPositionList(List<CPtzPositionInfo> m_positionList)
	{
		this.m_positionList = m_positionList;
	}

	public void setTurnLimit(boolean m_bTurnLimit)
	{
		this.m_bTurnLimit = m_bTurnLimit;
	}

	public void setType(int iType)
	{
		this.m_iType = iType;
	}

	public void setZoomRatio(long m_lZoomRatoo)
	{
		this.m_lZoomRatio = m_lZoomRatoo;
	}
	
	/**
	 * The position list is written in order, separated by commas, using each element's own
	 * toString.
	 */
	public String toString()
	{
		StringBuffer sbuf = new StringBuffer(200);
		sbuf.append("CPTZInfo{");
		sbuf.append("m_lZoomRatio=");
		sbuf.append(m_lZoomRatio);
		sbuf.append(", m_bTurnLimit=");
		sbuf.append(m_bTurnLimit);
		sbuf.append(", m_bPTZEnable=");
		sbuf.append(m_bPTZEnable);
		sbuf.append(", type=");
		sbuf.append(m_iType);
		sbuf.append(", posiList=[");
		for(int i = 0; i < m_positionList.size(); ++i)
		{
			if(i > 0)
			{
				sbuf.append(",");
			}
			
			sbuf.append(m_positionList.get(i).toString());
		}
		sbuf.append("]}");
		return sbuf.toString();
	}
	
	/**
	 * A null argument leaves this object unchanged.
	 */
	public void updatePTZInfo(CPTZInfo clPTZInfo)
	{
		do
		{
			if( clPTZInfo == null )
			{
				break;
			}
			
			m_lZoomRatio = clPTZInfo.m_lZoomRatio;
			m_bTurnLimit = clPTZInfo.m_bTurnLimit;
			m_bPTZEnable = clPTZInfo.m_bPTZEnable;
			m_iType = clPTZInfo.m_iType;
			// Clears and refills the list in place rather than taking the other object's list, so
			// the two objects never share a list, and anyone already holding this list sees the
			// new positions.
			m_positionList.clear();
			m_positionList.addAll(clPTZInfo.m_positionList);
		}
		while( false );
		
		return;
	}
}
