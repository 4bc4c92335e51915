/*
 * Request body that holds one pcode value for JSON serialization.
 */
package com.cydelix.tangnetwork.http.req;

public class ReqCheckPcode extends ReqBase {

    private String pcode;

    public ReqCheckPcode(String pcode) {
        this.pcode = pcode;
    }
}
