/*
 * Serializable result of one call-out to a conference party: the role, the number, status codes
 * and call identifiers.
 */
package com.sellelor.uc.biz.conf;

import java.io.Serializable;

public class ConfCallOutResultInfo implements Serializable
{
	public String role;
    public String phoneNumber;
    public int statusResult;
    public String partyId;
    public int userId;
    public int status;
    public String callSeq;
    public String callId;
    public String advanceHours;
    public String roomCode;
	@Override
	public String toString()
	{
		// Leaves out callId, advanceHours and roomCode, and labels statusResult as "statusReslut".
		return "ConfCallOutResultInfo [role=" + role + ", phonenum=" + phoneNumber + ", statusReslut=" + statusResult
				+ ", partyId=" + partyId + ", userId=" + userId + ", status=" + status + ", callSeq=" + callSeq + "]";
	}
	
	
}
