/*
 * Parses a server response into returnCode, the raw resultString and StartArrangeData contents.
 * HttpBaseData reads the envelope first, and only a status of 0 leads to its result part being
 * parsed into contents.
 */
package com.cydelix.tangnetwork.http.resp;

import com.cydelix.tangnetwork.http.HttpBaseData;
import com.cydelix.tangnetwork.http.resp.bean.StartArrangeData;

import org.json.JSONException;

public class RespStartArrange
{
    private StartArrangeData contents;
    private String errorMsg;
    private String resultString;
    private int returnCode;
    
    public static RespStartArrange parseJsonString(final String resultString)
        throws JSONException
    {

        // A null envelope makes the method return null instead of an object carrying an error
        // code.
        HttpBaseData baseResult = HttpBaseData.parseJsonString(resultString);
        if (null == baseResult)
        {
            return null;
        }
        
        RespStartArrange data = new RespStartArrange();
        data.returnCode = baseResult.status;
        data.resultString = resultString;
        // A non-zero status returns early with contents left null, so getContents must be checked
        // before use.
        if (data.returnCode!= 0)
        {
            //失败
            return data;
        }else
        {
            data.contents = StartArrangeData.parseJsonString(baseResult.result);
        }
        
        return data;
    }
    
    public StartArrangeData getContents()
    {
        return contents;
    }
    
    public String getErrorMsg()
    {
        return errorMsg;
    }
    
    public String getResultString()
    {
        return resultString;
    }

    public int getReturnCode()
    {
        return returnCode;
    }


}
