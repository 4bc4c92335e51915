/*
 * Request body for a box's conferences; nothing here changes quantity or startTime, so they always
 * go out as 4 and an empty string.
 */
package com.cydelix.tangnetwork.http.req;

public class ReqBoxConferences extends ReqBase {

    private String boxId = "";
    private int quantity = 4;
    private String startTime = "";

    public ReqBoxConferences(String boxId) {
        this.boxId = boxId;
    }
}
