package com.sellelor.uc.biz.conf;

import java.io.Serializable;

/**
 * A meeting-room booking that waits for, or had, an administrator's approval: who asked, for which conference and
 * room, and the outcome, as the server lists them.
 */
public class ApprovalRecord implements Serializable {

    public int recordId;

    public String initiateName;

    public int initiateUserId;

    public int userId;

    public int siteId;

    public int type;

    public int opType;

    public int status;

    public int eventId;

    public int roomId;

    public String roomName;

    public int approvalStatus;

    public int timestamp;

    /** 0 until the administrator has looked at the record. */
    public int readFlag;

    public int eventStatus;
}
