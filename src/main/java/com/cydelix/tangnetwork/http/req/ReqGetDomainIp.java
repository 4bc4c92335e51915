/*
 * Holds a list of domain names and renders it as a query-style string rather than as JSON.
 */
package com.cydelix.tangnetwork.http.req;

import java.util.List;

public class ReqGetDomainIp extends ReqBase {

    private List<String> dnl;

    public ReqGetDomainIp(List<String> domainList){
        dnl = domainList;
    }

    /**
     * Wraps each name in double quotes as is and separates the names with commas. For example,
     * ["a.com","b.com"] gives dnl=["a.com","b.com"], and an empty list gives dnl=[].
     */
    public String toGetString() {
        String str = "dnl=[";
        final int count = dnl.size();
        for (int i = 0; i < count; ++i) {
            if (i > 0) {
                str += ",";
            }
            str += "\"";
            str += dnl.get(i);
            str += "\"";
        }
        str += "]";

        return str;
    }
}
