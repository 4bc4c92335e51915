/*
 * Wraps one calendar binding whose event data is a JSON string, parsed afresh on each getter call.
 * The binding's account id is compared with this device's client id to pick its label and to
 * decide whether it is bound locally.
 */
package com.sellelor.uc.biz.settings;

import com.sellelor.uc.R;
import com.sellelor.uc.base.util.DeviceInfoUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class CalendarEventInfo
{
    public String accountId;

    public long calendarId;

    public String eventJson;

    /** The user the binding belongs to, as the binding query answers it. */
    public int userId;

    public long syncTime = -1;

    private boolean bindLocal = false;

    public CalendarEventInfo(boolean bindLocal)
    {
        this.bindLocal = bindLocal;
    }

    /**
     * Gives an empty string when the key is missing and null when eventJson does not parse.
     */
    public String getSourceId()
    {

        String sourceId = null;
        try
        {
            JSONObject object = new JSONObject(eventJson);
            sourceId = object.optString("sourceId");
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        return sourceId;
    }

    /**
     * Same parsing rules as getSourceId, read from the title key.
     */
    public String getTitle()
    {
        String title = null;
        try
        {
            JSONObject object = new JSONObject(eventJson);
            title = object.optString("title");
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        return title;
    }

    /**
     * The label depends only on the account match, not on the bindLocal flag.
     */
    public int getBindLabelRes()
    {
        int res = R.string.setting_base_calendar_setting_local_bind;

        if (matchesCurrentAccount())
        {
            res = R.string.setting_base_calendar_setting_local_bind;
        }
        else
        {
            res = R.string.setting_base_calendar_setting_remote_bind;
        }

        return res;
    }

    /**
     * A null accountId never matches.
     */
    public boolean matchesCurrentAccount()
    {
        return (accountId != null) && (accountId.equals(DeviceInfoUtil.getClientId()));
    }
    
    /**
     * 当前的这条event数据是否与本地日历界面绑定
     * @return
     */
    public boolean isBoundToLocal()
    {
        // Needs both the constructor flag and the account match. A local flag on another device's
        // binding gives false.
        return bindLocal && matchesCurrentAccount();
    }
}
