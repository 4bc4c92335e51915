/*
 * Request body that pairs a user id with an integer client type, which the base class serializes
 * to JSON.
 */
package com.cydelix.tangnetwork.http.req;

public class ReqCheckUserInConference extends ReqBase {

    private String userId;
    private int clientType;

    public ReqCheckUserInConference(String userId, int clientType) {
        this.userId = userId;
        this.clientType = clientType;
    }
}
