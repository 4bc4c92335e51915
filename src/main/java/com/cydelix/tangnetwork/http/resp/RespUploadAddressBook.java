/*
 * Reads an upload response envelope through HttpBaseData and keeps just its status as returnCode
 * and the raw text as resultString. No result payload is parsed for any status, so callers decide
 * success from returnCode alone.
 */
package com.cydelix.tangnetwork.http.resp;

import com.cydelix.tangnetwork.http.HttpBaseData;

import org.json.JSONException;

public class RespUploadAddressBook
{
    private String errorMsg;
    private String resultString;
    private int returnCode;
    
    public static RespUploadAddressBook parseJsonString(final String resultString)
        throws JSONException
    {

        // A null envelope gives a null return, so check for it before reading returnCode.
        HttpBaseData baseResult = HttpBaseData.parseJsonString(resultString);
        if (null == baseResult)
        {
            return null;
        }
        
        RespUploadAddressBook result = new RespUploadAddressBook();
        result.returnCode = baseResult.status;
        result.resultString = resultString;
        
        return result;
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
