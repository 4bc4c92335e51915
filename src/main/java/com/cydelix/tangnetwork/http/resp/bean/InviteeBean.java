package com.cydelix.tangnetwork.http.resp.bean;

import java.io.Serializable;

/**
 * One invitee or attendee of a reserved conference (InviteeData lists).
 */
public class InviteeBean implements Serializable {
}
