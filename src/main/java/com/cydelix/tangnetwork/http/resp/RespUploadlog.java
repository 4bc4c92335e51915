/*
 * Parses a log-upload response: HttpBaseData reads the envelope, its status becomes returnCode,
 * and only a status of 0 replaces contents with an Uploadlog parsed from the result part.
 */
package com.cydelix.tangnetwork.http.resp;

import com.cydelix.tangnetwork.http.HttpBaseData;
import com.cydelix.tangnetwork.http.resp.bean.Uploadlog;

import org.json.JSONException;

/**
 * 上传日志http通信响应
 * 
 */
public class RespUploadlog
{
	/**
	 * Starts as an empty Uploadlog, so getContents is non-null even after a non-zero status.
	 */
	private Uploadlog contents = new Uploadlog();

	private String errorMsg;

	private String resultString;

	private int returnCode;

	/**
	 * 解析返回值
	 */
	public static RespUploadlog parseJsonString(final String resultString)
			throws JSONException
	{

		// Null from HttpBaseData is returned as null rather than wrapped with an error code.
		HttpBaseData baseResult = HttpBaseData.parseJsonString(resultString);
		if (null == baseResult)
		{
			return null;
		}

		RespUploadlog result = new RespUploadlog();
		result.returnCode = baseResult.status;
		result.resultString = resultString;
		if (result.returnCode != 0)
		{
			//失败
			return result;
		}

		result.contents = Uploadlog.parseJsonString(baseResult.result);
		return result;
	}

	public Uploadlog getContents()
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
