/*
 * Parses a server-list response into two lists of non-empty strings, taken from the optional
 * ServerList and ServerUrl arrays, and offers them as lists or as comma-joined strings. Each call
 * to onGetResponseString clears both lists first, so results never carry over from an earlier
 * response. A malformed body is logged and keeps whatever entries were added before the failure.
 */
package com.cydelix.tangnetwork.callbackBean;

import com.ZalneTia.LogCatAdapter.CLogCatAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CbRemoteServerList extends CbHttpBase {
    private static final String TAG = "CbRemoteServerList";

    /**
     * getAddrList and getSrvUrlList return these same list objects, so changes made by callers
     * show up here.
     */
    private ArrayList<String> m_addrList = new ArrayList<String>();
    private ArrayList<String> m_srvUrlList = new ArrayList<String>();

    public ArrayList<String> getAddrList() {
        return m_addrList;
    }

    public String getAddrListString() {
        // Example: entries a and b give "a,b"; an empty list gives the empty string.
        String result = "";
        for (int i = 0; i < m_addrList.size(); ++i) {
            if (0 < i) {
                result+=",";
            }
            result+=m_addrList.get(i);
        }
        return result;
    }

    public ArrayList<String> getSrvUrlList() {
        return m_srvUrlList;
    }

    public String getSrvUrlListString() {
        // The early return gives the same empty string the loop would produce for an empty list.
        if (isSrvUrlListEmpty()) {
            return "";
        }

        String result = "";
        for (int i = 0; i < m_srvUrlList.size(); ++i) {
            if (0 < i) {
                result+=",";
            }
            result+=m_srvUrlList.get(i);
        }
        return result;
    }

    public boolean isAddrListEmpty() {
        return m_addrList.isEmpty();
    }

    public boolean isListEmpty() {
        return isAddrListEmpty() && isSrvUrlListEmpty();
    }

    public boolean isSrvUrlListEmpty() {
        return m_srvUrlList.isEmpty();
    }

    @Override
    public void onGetResponseString(String responseString) {
        m_addrList.clear();
        m_srvUrlList.clear();
        try {
            JSONObject json = new JSONObject(responseString);

            if (json.has("ServerList")) {
                JSONArray arryAddr = json.getJSONArray("ServerList");
                for (int i = 0; i < arryAddr.length(); ++i) {
                    String addr = arryAddr.getString(i);
                    // Empty strings are skipped, so the list can end up shorter than the JSON
                    // array.
                    if (0 < addr.length()) {
                        m_addrList.add(addr);
                    }
                }
                CLogCatAdapter.verbose(TAG, "m_addrList.size()=" + m_addrList.size());
            }

            if (json.has("ServerUrl")) {
                JSONArray arryUrl = json.getJSONArray("ServerUrl");
                for (int i = 0; i < arryUrl.length(); ++i) {
                    String url = arryUrl.getString(i);
                    if (0 < url.length()) {
                        m_srvUrlList.add(url);
                    }
                }
                CLogCatAdapter.verbose(TAG, "m_srvUrlList.size()=" + m_srvUrlList.size());
            }
        } catch(JSONException e) {
            CLogCatAdapter.verbose(TAG, "onGetResponseString() JSON exception");
            e.printStackTrace();
        }
    }
}
