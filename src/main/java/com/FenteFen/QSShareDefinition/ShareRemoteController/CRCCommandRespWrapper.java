/*
 * Wraps any command's data in a reply envelope for Gson with the keys CommandID, Rlt and
 * CommandData. The constructor sets all three, so the field defaults only matter for objects Gson
 * builds while reading.
 */
package com.FenteFen.QSShareDefinition.ShareRemoteController;

import com.google.gson.annotations.SerializedName;

public final class CRCCommandRespWrapper<CommandDataType> 
{
	@SerializedName("CommandID")
	private int							m_iCommandID = 0;
	@SerializedName("Rlt")
	private long						m_lResult = 1;
	/**
	 * The declared type is a type variable, so reading this back with the data as its real class
	 * needs a full parameterized Type, as analyzeJSONStringGT accepts.
	 */
	@SerializedName("CommandData")
	private CommandDataType 			m_clCommandData = null;
	
	public CRCCommandRespWrapper(final int iCmdID, final long lRlt, final CommandDataType clCmdData)
	{
		setCommandID(iCmdID);
		setResult(lRlt);
		setCommandData(clCmdData);
	}
	
	public final CommandDataType getCommandData()
	{
		return m_clCommandData;
	}
	
	public final int getCommandID()
	{
		return m_iCommandID;
	}
	
	public final long getResult()
	{
		return m_lResult;
	}
	
	public final void setCommandData(CommandDataType clCmdData)
	{
		m_clCommandData = clCmdData;
	}
	
	public final void setCommandID(final int iCmdID)
	{
		m_iCommandID = iCmdID;
	}
	
	public final void setResult(final long lRlt)
	{
		m_lResult = lRlt;
	}
}
