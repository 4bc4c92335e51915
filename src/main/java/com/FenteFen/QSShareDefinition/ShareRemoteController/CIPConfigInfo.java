/*
 * Holds one network configuration as five strings, serialized by Gson under the keys IP, Mark,
 * Gateway, DNS and MAC. Each setter stores its own String copy, and clone goes through the
 * setters, so a copy shares no String objects with its source. isValid accepts a configuration
 * only when all five values are present.
 */
package com.FenteFen.QSShareDefinition.ShareRemoteController;

import com.google.gson.annotations.SerializedName;

public class CIPConfigInfo implements Cloneable
{
	@SerializedName("IP")
	protected String					m_clIP = null;
	@SerializedName("Mark")
	protected String					m_clMark = null;
	@SerializedName("Gateway")
	protected String					m_clGateway = null;
	@SerializedName("DNS")
	protected String					m_clDNS = null;
	@SerializedName("MAC")
	protected String					m_clMAC = null;
	
	public CIPConfigInfo()
	{
		super();
	}

	/**
	 * Object.clone copies the field references; calling each setter afterwards replaces them with
	 * fresh String copies, and null values stay null.
	 */
	public Object clone() throws CloneNotSupportedException
	{
		CIPConfigInfo clIPConfigInfo = (CIPConfigInfo)( super.clone() );
		
		do
		{
			if( clIPConfigInfo == null )
			{
				break;
			}
			
			clIPConfigInfo.setIP( this.getIP() );
			clIPConfigInfo.setMAC( this.getMAC() );
			clIPConfigInfo.setGateway( this.getGateway() );
			clIPConfigInfo.setDNS( this.getDNS() );
			clIPConfigInfo.setMark( this.getMark() );
		}
		while( false );
		
		return clIPConfigInfo;
	}

	public String getDNS()
	{
		return m_clDNS;
	}

	public String getGateway()
	{
		return m_clGateway;
	}

	public String getIP()
	{
		return m_clIP;
	}

	public String getMAC()
	{
		return m_clMAC;
	}

	public String getMark()
	{
		return m_clMark;
	}

	/**
	 * Checks the fields in a fixed order and stops at the first one that is null or empty, so one
	 * missing value is enough to return false.
	 */
	public boolean isValid()
	{
		boolean bResult;

		bResult = false;

		do
		{
			if((m_clIP == null) ||
					(m_clIP.isEmpty() == true))
			{
				break;
			}

			if((m_clMark == null) ||
					(m_clMark.isEmpty() == true))
			{
				break;
			}

			if((m_clGateway == null) ||
					(m_clGateway.isEmpty() == true))
			{
				break;
			}

			if((m_clDNS == null) ||
					(m_clDNS.isEmpty() == true))
			{
				break;
			}

			if((m_clMAC == null) ||
					(m_clMAC.isEmpty() == true))
			{
				break;
			}

			bResult = true;
		}
		while(false);

		return bResult;
	}

	/**
	 * Every setter in this class follows the same rule: null is stored as null, anything else as a
	 * new String copy.
	 */
	public void setDNS(String clDNS)
	{
		if(clDNS == null)
		{
			m_clDNS = null;
		}
		else
		{
			m_clDNS = new String(clDNS);
		}
	}

	public void setGateway(String clGateway)
	{
		if(clGateway == null)
		{
			m_clGateway = null;
		}
		else
		{
			m_clGateway = new String(clGateway);
		}
	}

	public void setIP(String clIP)
	{
		if(clIP == null)
		{
			m_clIP = null;
		}
		else
		{
			m_clIP = new String(clIP);
		}
	}

	public void setMAC(String clMAC)
	{
		if(clMAC == null)
		{
			m_clMAC = null;
		}
		else
		{
			m_clMAC = new String(clMAC);
		}
	}

	public void setMark(String clMark)
	{
		if(clMark == null)
		{
			m_clMark = null;
		}
		else
		{
			m_clMark = new String(clMark);
		}
	}
}
