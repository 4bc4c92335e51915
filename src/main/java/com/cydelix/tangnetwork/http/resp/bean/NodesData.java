package com.cydelix.tangnetwork.http.resp.bean;

/**
 * Node tree of the enterprise address book (EnterpriseContactsData "nodes").
 */
public class NodesData {
}
