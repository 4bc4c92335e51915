/*
 * Gathers summary records listed under one day key: parseFromJson stores the key, takes the JSON
 * array under it and appends each entry parsed by RespSummaryData.parseJsonString to the list
 * built in the constructor.
 */
package com.cydelix.tangnetwork.http.resp;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RespSummaryDayList
{
    private String dayString;
    private List<RespSummaryData> list;
    
    public RespSummaryDayList()
    {
        list =  new LinkedList<RespSummaryData>();
    }
    
    public String getDayString()
    {
        return dayString;
    }
    
    public List<RespSummaryData> getList()
    {
        return list;
    }
    
    public void parseFromJson(String dayString, JSONObject resultJson) throws Exception
    {
        this.dayString = dayString;
        // getJSONArray throws JSONException when the key is missing or its value is not an array,
        // so the day key must come from resultJson itself.
        JSONArray array = resultJson.getJSONArray(dayString);
        for(int i=0; i<array.length(); i++)
        {
            String curData = array.getString(i);
            RespSummaryData curSpaceData = RespSummaryData.parseJsonString(curData);
            list.add(curSpaceData);
        }
    }

   
}
