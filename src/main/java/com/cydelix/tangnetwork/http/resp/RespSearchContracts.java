/*
 * Parses a search response in two stages: HttpBaseData reads the shared envelope, then, only when
 * its status is 0, SearchContactsData parses the envelope's result part into contents. returnCode
 * and the raw resultString are set in both outcomes.
 */
package com.cydelix.tangnetwork.http.resp;

import com.cydelix.tangnetwork.http.HttpBaseData;
import com.cydelix.tangnetwork.http.resp.bean.SearchContactsData;

import org.json.JSONException;

public class RespSearchContracts
{
    private SearchContactsData contents;
    private String errorMsg;
    private String resultString;
    private int returnCode;
    
    public static RespSearchContracts parseJsonString(final String resultString)
        throws JSONException
    {

        // Returns null, not an object with an error code, when HttpBaseData yields null.
        HttpBaseData baseResult = HttpBaseData.parseJsonString(resultString);
        if (null == baseResult)
        {
            return null;
        }
        
        RespSearchContracts result = new RespSearchContracts();
        result.returnCode = baseResult.status;
        result.resultString = resultString;
        // A non-zero status leaves contents null, so the value from getContents must be checked
        // before use.
        if (result.returnCode != 0)
        {
            //失败
            return result;
        }else
        {
            result.contents = SearchContactsData.parseJsonString(baseResult.result);            
        }
        
        return result;
    }
    
    public SearchContactsData getContents()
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
