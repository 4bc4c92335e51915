/*
 * Wraps one HttpURLConnection behind a handle-style API that mostly reports results as numeric
 * codes. connect only records the scheme, host and port. openRequest builds the URL from them and
 * opens and configures the connection. writeData then streams the body, and closeRequest ends it.
 * getResponseHeader and readData fetch the response, and disconnect releases everything. The
 * connection and both streams are instance fields shared by these calls, so one instance must be
 * driven in that order, and the streams are created lazily on the first write or read. init and
 * unInit only log.
 */
package com.sellelor.uc.base.file;

import android.text.TextUtils;
import android.util.Pair;

import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.NetworkUtil2;
import com.sellelor.uc.base.util.TextHelper;

import java.io.BufferedInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.List;

public class HttpFuncHelper
{
    private final static String TAG = HttpFuncHelper.class.getSimpleName();

    private static final String HEADER_CONTENT_LENGTH = "Content-Length";

    private static final String HEADER_RESPONSE_CODE = "Status-Code";

    /**
     * Set by openRequest and cleared by disconnect; getResponseHeader, readData and writeData
     * dereference it without a null check, so openRequest must have succeeded first.
     */
    private HttpURLConnection conn;

    /**
     * Created on the first readData call and reused by later calls, so successive reads continue
     * through the same response body until disconnect closes it.
     */
    private BufferedInputStream inStream;

    /**
     * Created on the first writeData call so successive writes append to one request body;
     * closeRequest or disconnect closes it and resets it to null.
     */
    private DataOutputStream outStream;

    private static final boolean DEBUG = true;

    /**
     * Stays "http" unless connect is given a non-empty scheme.
     */
    private String scheme = "http";
    
    private String serverHost;
    
    /**
     * A value of zero or less leaves the port out of the URL built by openRequest.
     */
    private int serverPort;
    
    private int getContentLength()
    {
        return conn.getContentLength();
    }

    /**
     * Joins the pairs as name=value separated by '&', appending names and values as given; for
     * [(a,1),(b,2)] the builder holds "a=1&b=2&" and the substring drops the final '&' to give
     * "a=1&b=2". A null or empty list returns null rather than an empty string.
     */
    public static String getRequestParamStr(List<Pair<String, String>> headers)
    {
        if (headers != null && headers.size() > 0)
        {
            StringBuilder url = new StringBuilder();
            for (Pair<String, String> item : headers)
            {
                url.append(item.first);
                url.append("=");
                url.append(item.second);
                url.append('&');
            }

            return url.substring(0, url.length() - 1);
        }

        return null;
    }

    /**
     * Yields 0 when the status cannot be read, so getResponseHeader reports "0" instead of
     * throwing.
     */
    private int getResponseCode()
    {
        int responseCode = 0;

        try
        {
            responseCode = conn.getResponseCode();
            if (DEBUG)
            {
                LogUtil.debug(TAG, "getResponseCode->responseCode = %d", responseCode);
            }
        }
        catch (Exception e)
        {
            LogUtil.error(TAG, "getResponseCode->exception", e);
        }

        return responseCode;
    }

    public static HttpFuncHelper newInstance()
    {
        LogUtil.debug(TAG, "newInstance->");
        
        HttpFuncHelper helper = new HttpFuncHelper();
        
        return helper;
    }

    /**
     * Must run before the connection is connected, which openRequest ensures by calling it before
     * connect or any stream is opened. Entries with a null or empty name are skipped.
     */
    private void setRequestHeader(List<Pair<String, String>> headers)
    {
        if (headers != null)
        {
            for (Pair<String, String> item : headers)
            {
                if (HEADER_CONTENT_LENGTH.equals(item.first))
                {
                    // Content-Length switches the connection to fixed-length streaming
                    long contentLength = TextHelper.parseLongOrDefault(item.second, -1);
                    if (contentLength >= 0)
                    {
                        conn.setFixedLengthStreamingMode(contentLength);
                        LogUtil.info(TAG, "setRequestHeader->fixed length = %d", contentLength);
                    }
                    else
                    {
                        LogUtil.warn(TAG, "setRequestHeader->invalid length = %s", item.second);
                    }
                }
                else if (!TextUtils.isEmpty(item.first))
                {
                    conn.setRequestProperty(item.first, item.second);
                    LogUtil.info(TAG, "setRequestHeader->name = %s, value = %s", item.first, item.second);
                }
            }
        }
    }

    /**
     * Closing the output stream ends the request body but leaves conn open so the response can
     * still be read; close failures are ignored and the result is always 0.
     */
    public long closeRequest()
    {
        LogUtil.info(TAG, "closeRequest->start");
        
        if (outStream != null)
        {
            try
            {
                outStream.close();
            }
            catch (Exception uex)
            {
            }

            outStream = null;
        }
        
        LogUtil.info(TAG, "closeRequest->end");
        
        return 0;
    }
    
    /**
     * Stores settings only; no network traffic happens until openRequest.
     */
    public long connect(String scheme, String serverHost, int port)
    {
        LogUtil.info(TAG, "connect->start scheme = %s, serverHost = %s, port = %d", scheme, serverHost, port);
        if (!TextUtils.isEmpty(scheme))
        {
            this.scheme = scheme;
        }
        this.serverHost = serverHost;
        this.serverPort = port;
        LogUtil.info(TAG, "connect->end");
        return 0;
    }

    /**
     * Each stream field is reset in finally, so a failing close still leaves the instance cleared;
     * a second call finds everything null and only logs.
     */
    public long disconnect()
    {
        LogUtil.info(TAG, "disconnect->start");
        
        if (inStream != null)
        {
            try
            {
                inStream.close();
            }
            catch (IOException e)
            {
                LogUtil.error(TAG, "disconnect->inStream exception: %s", e.getMessage());
            }
            finally
            {
                inStream = null;
            }
        }

        if (outStream != null)
        {
            try
            {
                outStream.close();
            }
            catch (IOException e)
            {
                LogUtil.error(TAG, "disconnect->outStream exception: %s", e.getMessage());
            }
            finally
            {
                outStream = null;
            }
        }

        if (conn != null)
        {
            conn.disconnect();
            conn = null;
        }
        
        LogUtil.info(TAG, "disconnect->end");
        
        return 0;
    }

    /**
     * "Status-Code" and "Content-Length" are answered from the connection's status and length
     * accessors rather than from header fields. Any other key is looked up as a header and may
     * come back null. Reading these makes HttpURLConnection send the request if it has not been
     * sent yet.
     */
    public String getResponseHeader(String key)
    {
        String value = null;
        LogUtil.info(TAG, "getResponseHeader->start key = %s", key);
        
        if (HEADER_RESPONSE_CODE.equals(key))
        {
            value = String.valueOf(getResponseCode());
        }
        else if (HEADER_CONTENT_LENGTH.equals(key))
        {
            value = String.valueOf(getContentLength());
        }
        else
        {
            value = conn.getHeaderField(key);
        }
        
        LogUtil.info(TAG, "getResponseHeader->end key = %s, value = %s", key, value);
        
        return value;
    }

    public long init()
    {
        LogUtil.debug(TAG, "init->");
        return 0;
    }

    public long openRequest(String uri, String method, List<Pair<String, String>> headers)
    {
        // Stays 11 for a malformed URL or a rejected request method, becomes 33 for any other
        // exception, and becomes 0 only when every setup step succeeds.
        int errorCode = 11;
        String port = "";
        URL p;

        if(serverPort > 0)
        {
            port = ":"+serverPort;
        }
        
        String serverURL = scheme + "://" + this.serverHost + port + uri;
        LogUtil.info(TAG, "openRequest->start serverURL = %s", serverURL);
        
        try
        {
            p = new URL(serverURL);
            conn = (HttpURLConnection) p.openConnection();
            NetworkUtil2.configureSsl(conn);
            // Reads time out after 20 seconds; the connect timeout is left at the connection's
            // default.
            conn.setReadTimeout(20000);
            conn.setUseCaches(false);
            conn.setRequestMethod(method);
            setRequestHeader(headers);
            // GET connects at once, and POST only enables output so writeData can open the body
            // stream. Any other method is configured but not connected here.
            if ("GET".equals(method))
            {
                conn.connect();
            }
            else if ("POST".equals(method))
            {
                conn.setDoInput(true);
                conn.setDoOutput(true);
            }
            
            LogUtil.info(TAG, "openRequest-> success, serverURL = %s, method = %s", serverURL, method);
            errorCode = 0;
        }
        catch (MalformedURLException e)
        {
            LogUtil.warn(TAG, "openRequest->create URL instance error, the pattern of url(%s) not valid!", serverURL);
        }
        catch (ProtocolException e)
        {
            LogUtil.warn(TAG, "openRequest->set Request Method error", e);
        }
        catch (Exception e)
        {
            LogUtil.warn(TAG, "openRequest->openConnection error", e);
            errorCode = 33;
        }
        LogUtil.info(TAG, "openRequest->end, errorCode = %d", errorCode);
        return errorCode;
    }

    /**
     * Fills buffer from offset 0, looping until dataLength bytes arrive or the stream ends, and
     * returns the count read. It returns 0 at end of stream with nothing read and -1 on an
     * exception. For dataLength 100, reads of 60 then 40 return 100, while 60 followed by end of
     * stream returns 60. dataLength must not exceed buffer.length.
     */
    public int readData(byte[] buffer, int dataLength)
    {
        LogUtil.info(TAG, "readData->start dataLength = %d", dataLength);
        
        int totalRead = -1;

        try
        {
            if (inStream == null)
            {
                inStream = new BufferedInputStream(conn.getInputStream());
            }
            
            int read = 0;
            int readLength = 0;
            do 
            {
                // Each pass asks only for the bytes still missing and writes them after those
                // already read, since a single read may return fewer than requested.
                read  = inStream.read(buffer, readLength, (dataLength - readLength));
                
                if (read == -1)
                {
                    break;
                }
                
                LogUtil.debug(TAG, "readData->process len = %d, left = %d", read, (dataLength - readLength));
                
                readLength += read;
            } while ((readLength != dataLength));

            if ((read == -1) && (readLength == 0))
            {
                readLength = 0;
            }
            
            LogUtil.debug(TAG, "readData->success, readlength = %d", readLength);
            totalRead = readLength;
        }
        catch (Exception e)
        {
            LogUtil.error(TAG, "readData->exception: ", e);
        }
        
        LogUtil.info(TAG, "readData->end read length = %d", totalRead);
        
        return totalRead;
    }

    public long unInit()
    {
        LogUtil.debug(TAG, "unInit");
        return 0;
    }

    /**
     * Writes the first dataLength bytes of buffer and returns 0, or 1 if opening the stream or
     * writing fails. When Content-Length set fixed-length mode, the total written across calls has
     * to match that length.
     */
    public long writeData(byte[] buffer, int dataLength)
    {
        LogUtil.info(TAG, "writeData->start, dataLength = %d", dataLength);
        
        int errorCode;
        try
        {
            if (outStream == null)
            {
                outStream = new DataOutputStream(conn.getOutputStream());
            }
            
            outStream.write(buffer, 0, dataLength);
            if (DEBUG)
            {
                LogUtil.debug(TAG, "writeData->write data. dataLength = %d", dataLength);
            }
            
            errorCode = 0;
        }
        catch (Exception e)
        {
            LogUtil.error(TAG, "writeData->exception:", e);
            errorCode = 1;
        }
        
        LogUtil.info(TAG, "writeData->end, errorCode = %d", errorCode);
        
        return errorCode;
    }
}
