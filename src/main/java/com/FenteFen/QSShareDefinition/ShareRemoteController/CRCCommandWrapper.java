/*
 * Pairs an integer command ID with a payload of any type, so that Gson writes them under the JSON
 * keys CommandID and CommandData. The constructor passes both values through the setters. Nothing
 * here checks the ID or the payload.
 */
package com.FenteFen.QSShareDefinition.ShareRemoteController;

import com.google.gson.annotations.SerializedName;

public final class CRCCommandWrapper<CommandDataType>
{
	/* Private members declare */
	@SerializedName("CommandID")
	private int m_iCommandID;
	@SerializedName("CommandData")
	private CommandDataType m_clCommandData;
	
	/* Construct method declare */
	public CRCCommandWrapper(int iCommandID, CommandDataType clCommandData)
	{
		m_iCommandID = 0;
		m_clCommandData = null;
		
		setCommandID(iCommandID);
		setCommandData(clCommandData);
	}

	/* Public methods declare */
	public final CommandDataType getCommandData()
	{
		return m_clCommandData;
	}
	
	public final int getCommandID()
	{
		return m_iCommandID;
	}
	
	public final void setCommandData(CommandDataType clCommandData)
	{
		m_clCommandData = clCommandData;
	}
	
	public final void setCommandID(int iCommandID)
	{
		m_iCommandID = iCommandID;
	}
}
