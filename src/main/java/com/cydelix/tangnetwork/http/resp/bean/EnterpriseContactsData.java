/*
 * Holds the nodes value of a JSON reply, read by Gson into a NodesData object. nodes is null when
 * the key is missing, and decodeUnicode leaves it as read.
 */
package com.cydelix.tangnetwork.http.resp.bean;

import com.google.gson.Gson;

public class EnterpriseContactsData {

    private NodesData nodes;

    public static EnterpriseContactsData parseJsonString(String result) {
        Gson gson = new Gson();
        EnterpriseContactsData enterpriseContactsData = gson.fromJson(result, EnterpriseContactsData.class);
        enterpriseContactsData.decodeUnicode();
        return enterpriseContactsData;
    }

    public NodesData getNodes() {
        return nodes;
    }

    public void setNodes(NodesData nodes) {
        this.nodes = nodes;
    }

    public void decodeUnicode() {

    }
}
