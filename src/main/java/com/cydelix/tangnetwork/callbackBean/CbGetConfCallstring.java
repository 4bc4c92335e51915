/*
 * Parses a call-string response. When its status is 0 and its result is non-empty, the result is
 * split into /key:value entries that set the user id, conference id, video allowance, max mode and
 * mute-release flag. onGetResponseString runs the checks, then initCallStringData, and only after
 * that publishes both the HttpBaseData and this object to CacheData, so a failed response leaves
 * the cache unchanged. Getters return their defaults (null ids, 0, false, true) until a response
 * has been parsed.
 */
package com.cydelix.tangnetwork.callbackBean;

import com.ZalneTia.LogCatAdapter.CLogCatAdapter;
import com.cydelix.tangnetwork.http.CacheData;
import com.cydelix.tangnetwork.http.HttpBaseData;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CbGetConfCallstring extends CbHttpBase {
    private HttpBaseData data;
    private String user_id;
    public String conf_id;

    /**
     * Set from the auv entry and copied into CacheData.m_lAllowUserVideo; stays 0 when no auv
     * entry has been seen.
     */
    private long lAllowUserVideo = 0L;
    private boolean isMaxMode = false;

    public String getConf_id() {
        return conf_id;
    }

    public long getAllowUserVide(){
        return lAllowUserVideo;
    }
    public void setConf_id(String conf_id) {
        this.conf_id = conf_id;
    }

    /**
     * Defaults to true, so a call string without an aaum entry keeps mute release enabled.
     */
    private boolean enableRelieveMute = true;

    public boolean isEnableRelieveMute() {
        return enableRelieveMute;
    }

    public void setEnableRelieveMute(boolean enableRelieveMute) {
        this.enableRelieveMute = enableRelieveMute;
    }

    private void initCallStringData() {

        if (data == null || data.result == null || data.result.length() == 0) {
            CLogCatAdapter.error(tag, "initCallStringData() data==null");
            return;
        }
        String commandStr = data.result;
        CLogCatAdapter.error(tag, "callstr commandStr" + commandStr);
        // Double quotes are removed before matching, so quoted values are stored without them.
        commandStr = commandStr.replaceAll("\"", "");

        // entries of the form /key:value
        Pattern p = Pattern.compile("/([_\\w]+):(.*?)(?=(/([_\\w]+):)|$)");
        // Each match takes a key of word characters after a slash and before a colon, and a value
        // that runs lazily up to the next /key: or the end. For example, /user_id:42/isMax:1
        // yields user_id=42 and isMax=1. A slash inside a value stays part of it unless a key and
        // a colon follow it.
        Matcher m = p.matcher(commandStr);

        String key = null;
        String value = null;
        while (m.find()) {
            key = m.group(1);
            value = m.group(2);

            // Keys other than the five handled here are ignored.
            if (key != null && key.length() > 0) {
                if (key.equals("user_id")) {
                    this.user_id = value;
                } else if (key.equals("auv")) {

                    // A value such as abc, or an empty value, throws NumberFormatException and
                    // resets the allowance to 0.
                    try {
                        lAllowUserVideo = Long.valueOf(value);
                    } catch (NumberFormatException e) {
                        lAllowUserVideo = 0;
                    }

                    CacheData.m_lAllowUserVideo = lAllowUserVideo;
                } else if (key.equals("isMax")) {
                    // Only the exact value 1 turns max mode on; any other value, including true,
                    // turns it off.
                    if (value.equals("1")) {
                        isMaxMode = true;
                    } else {
                        isMaxMode = false;
                    }
                } else if (key.equals("conf_id")) {
                    conf_id = value;
                } else if (key.equals("aaum")) {
                    if (value.equals("1")) {
                        enableRelieveMute = true;
                    }else {
                        enableRelieveMute = false;
                    }
                }
            }
        }
    }

    public String getUser_id() {
        return user_id;
    }

    public HttpBaseData getData() {
        return data;
    }

    public boolean isMaxMode() {
        return isMaxMode;
    }

    @Override
    public void onGetResponseString(String responseString) throws Exception {
        CLogCatAdapter.debug(tag, "responseString:" + responseString);
        data = HttpBaseData.parseJsonString(responseString);

        // Each of the three failure checks reports 1004 and returns before the call string is
        // parsed, so the fields and the cache keep their earlier values.
        if (data == null) {
            CLogCatAdapter.error(tag, "null == data");
            initError(1004);
            return;
        }

        if (data.status != 0) {
            CLogCatAdapter.error(tag, "data.status!=0");
            initError(1004);
            return;
        }
        if (data.result == null || data.result.length() <= 0) {
            CLogCatAdapter.error(tag, "data.result is null");
            initError(1004);
            return;
        }
        initCallStringData();
        // 更新缓存
        CacheData.confCallStringData = data;
        CacheData.confCallStringDataEx = this;
    }

}
