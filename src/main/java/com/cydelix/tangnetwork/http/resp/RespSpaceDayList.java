/*
 * Gathers the conference records stored under one day key of a JSON object: parseFromJson
 * remembers the key, reads the array under it and parses each entry with
 * RespSpaceData.parseJsonString into the list the constructor creates.
 */
package com.cydelix.tangnetwork.http.resp;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RespSpaceDayList
{
    private String dayString;
    private List<RespSpaceData> list;
    
    public RespSpaceDayList()
    {
        list =  new LinkedList<RespSpaceData>();
    }
    
    public String getDayString()
    {
        return dayString;
    }
    
    public List<RespSpaceData> getList()
    {
        return list;
    }
    
    public void parseFromJson(String dayString, JSONObject resultJson) throws Exception
    {
        this.dayString = dayString;
        JSONArray array = resultJson.getJSONArray(dayString);
        for(int i=0; i<array.length(); i++)
        {
            String curData = array.getString(i);
            RespSpaceData curSpaceData = RespSpaceData.parseJsonString(curData);
            // Records are appended, so a second call adds to the list while dayString keeps only
            // the latest key.
            list.add(curSpaceData);
        }
    }

   
}
