/*
 * Carries a user ID and a role type for Gson under the keys UserID and RoleType. The constructor
 * overwrites the field defaults of 0 and 1, and validity depends only on the user ID.
 */
package com.FenteFen.QSShareDefinition.ShareRemoteController;

import com.google.gson.annotations.SerializedName;

public class CRoleTypeSettingJSON 
{
	/* Protected members declare */
	@SerializedName("UserID")
	protected long m_lUserID = 0;
	@SerializedName("RoleType")
	protected long m_lRoleType = 1;
	/* Construct method declare */

	public CRoleTypeSettingJSON(long lUserID, long lRoleType)
	{
		m_lUserID = lUserID;
		m_lRoleType = lRoleType;
	}

	/* Public methods declare */

	public long getRoleType()
	{
		return m_lRoleType;
	}

	public long getUserID()
	{
		return m_lUserID;
	}

	public boolean isValid()
	{
		// The role type is never checked, so any user ID of 0 or below makes the object invalid.
		return (m_lUserID > 0);
	}

	public void setRoleType(long m_lRoleType)
	{
		this.m_lRoleType = m_lRoleType;
	}

	public void setUserID(long m_lUserID)
	{
		this.m_lUserID = m_lUserID;
	}
}
