/*
 * Request body that carries one box identifier, which the base class serializes as JSON.
 */
package com.cydelix.tangnetwork.http.req;

public class ReqBoxAccountStatus extends ReqBase {

    private String boxId;

    public ReqBoxAccountStatus(String boxId) {
        this.boxId = boxId;
    }
}
