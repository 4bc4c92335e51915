package com.cydelix.client.bean;

import java.io.Serializable;

/**
 * Extra join data a join request (MeetingReq.joinConfExtra) may carry. Nothing in the program reads
 * a member of it; it only travels with the request, so it must stay Serializable.
 */
public class JoinConfExtra implements Serializable {
}
