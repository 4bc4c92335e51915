/*
 * Maps domain names to IP strings so that, when the IP mode flag is on, addresses can be rewritten
 * to use an IP instead of a host name. A single lazily created instance holds the name-to-IP map.
 * initIps supplies that map, and translateAddr consults it. On a miss, translateAddr falls back to
 * a host-extracting rewrite and caches the result under the input string. When the flag is off,
 * addresses are returned as given.
 */
package com.cydelix.tangnetwork.http;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class DomainMgr {

    public static final String tag = "CbGetDomainIp";

    
    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile DomainMgr instance = null;
    
    Map<String,  String> m_dnipMap;
    
    boolean m_useIpFlag;
    
    private DomainMgr() {
        m_dnipMap = new HashMap<String, String>();
        m_useIpFlag = false;
    }
    
    public static DomainMgr getInstance() {
        if (null == instance) {
            synchronized (DomainMgr.class) {
                if (null == instance) {
                    instance = new DomainMgr();
                }
            }
        }
        return instance;
    }
    
    public final static String MEETNOW_DOMAIN = "meetnow.conference.example";
    public final static String MEETSRV_DOMAIN = "meetservice.conference.example";
    public final static String WWW_DOMAIN = "www.conference.example";
    public final static String UNIFORM_DOMAIN = "uniform.conference.example";
    public final static String OTA_DOMAIN = "download.ota.example";
    
    
    // Replaces the host part of an address with its mapped IP, keeping scheme and path
    private String translateAddrPrivate(String srcAddr) {
        if (false == isUseIp()) {
            return srcAddr;
        }
        int pos = srcAddr.indexOf("//");
        int start_pos = 0;
        if (pos < 0) {
            start_pos = 0;
        } else {
            start_pos = pos + 2;
        }
        
        String domain = "";
        int end_pos = srcAddr.indexOf("/", start_pos);
        boolean onlyDomain = false;
        // With neither "//" nor a later slash, the whole input is the host and a mapped host
        // yields just the IP; with "//" but no later slash, the host runs to the end of the
        // string.
        if (end_pos < 0) {
            if (0 == start_pos) {
                domain = srcAddr;
                onlyDomain = true;
            } else {
                end_pos = srcAddr.length();
                domain = srcAddr.substring(start_pos);
            }
        } else {
            domain = srcAddr.substring(start_pos, end_pos);
        }

        String ip = getIpByName(domain);
        if (null != ip && 0 != ip.length()) {
            if (false == onlyDomain) {
                ip = srcAddr.substring(0, start_pos) 
                        + ip 
                        + srcAddr.substring(end_pos, srcAddr.length());
            }
            return ip;
        }
        return srcAddr;
    }
    
    
    public String getIpByName(String domain) {
        if (null == m_dnipMap) {
            return "";
        }
        if (m_dnipMap.containsKey(domain)) {
            return m_dnipMap.get(domain);
        }
        return "";
    }
    
    
    /**
     * Empties the previous map, then stores the given one by reference, so later translateAddr
     * entries are written into the caller's map.
     */
    public void initIps(Map<String, String> map) {
        m_dnipMap.clear();
        m_dnipMap = map;
    }
    
    public boolean isUseIp() {
        Log.i(tag, "-isUseIp="+m_useIpFlag);
        return m_useIpFlag;
    }
    
    
    public void setUseIpFlag(boolean flag) {
        Log.i(tag, "-setUseIpFlag=" + flag);
    }
    
    public String translateAddr(String domain) {
        if (false == isUseIp()) {
            Log.i(tag, "-translateAddr=" + domain);
            return domain;
        }
        
        String ip = "";
        ip = getIpByName(domain);
        // On a miss, the rewritten address is cached under the input so the next call hits the map
        // directly; if the host is unmapped, the input itself is what gets cached.
        if (null == ip || 0 == ip.length()) {
            ip = translateAddrPrivate(domain);
            m_dnipMap.put(domain, ip);
        }
        
        Log.i(tag , "translateAddr=" + ip);
        return ip;
    }
    
}
