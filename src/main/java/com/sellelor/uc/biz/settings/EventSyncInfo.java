/*
 * Records how one calendar event is paired with a server conference: source type, external id,
 * sync time, server event id and local event id. It can be built from explicit values or read back
 * from a JSONObject.
 */
package com.sellelor.uc.biz.settings;

import org.json.JSONObject;

/**
 * 日程云会议之间的同步状态信息
 *
 */
public class EventSyncInfo
{
    // 事项来源，0-通讯企业，1-exchange等于
    public int sourceType = 0;

    // 事项来源，如是exchange，该字段存储ua_event_id
    public String externalId = null;

    // 同步时间
    public long syncTime;

    // 日程ID
    public long eventId = -1;

    // 本地日程ID
    public long localEventId = -1;
    
    /**
     * A literal "null" in any letter case counts as absent, the same as a null reference.
     */
    public boolean hasExternalId()
    {
        return externalId != null && !"null".equalsIgnoreCase(externalId);
    }

    public EventSyncInfo(int sourceType, long syncTime, String externalId, long eventId, long localEventId)
    {
        this.sourceType = sourceType;
        this.syncTime = syncTime;
        this.externalId = externalId;
        this.eventId = eventId;
        this.localEventId = localEventId;
    }

    /**
     * sourceType stays 0, and the local id is set equal to the server id.
     */
    public EventSyncInfo(long syncTime, String externalId, long eventId)
    {
        this.syncTime = syncTime;
        this.externalId = externalId;
        this.eventId = eventId;
        this.localEventId = eventId;
    }
    
    /**
     * A null object keeps the field defaults. A missing key gives 0 or an empty string instead,
     * not the -1 and null defaults.
     */
    public EventSyncInfo(JSONObject obj)
    {
        if (obj != null)
        {
            this.sourceType = obj.optInt("sourceType");
            this.syncTime = obj.optLong("syncTime");
            this.externalId = obj.optString("externalId");
            this.eventId = obj.optLong("eventId");
            this.localEventId = obj.optLong("localEventId");
        }
    }
}
