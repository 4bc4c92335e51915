/*
 * Sends BaseRequest objects over HttpURLConnection and reports each outcome as a JSONObject with a
 * numeric "code" rather than as an exception. sendRequest adds common session parameters and falls
 * back to alternate hosts on connection errors. sendRequestWithToken skips the common parameters,
 * can add a timestamped token header, and retries only on socket timeouts. Both entry points open
 * the connection through openConnection4, read it with parseResponse and pass the result to
 * handleResponse, which logs in again on session-expiry codes. Retries re-enter the same entry
 * points with the request's resend counter raised, so canRetry bounds the recursion; downloadFile
 * is a separate GET that saves a body to a file.
 */
package com.sellelor.uc.api;

import android.text.TextUtils;

import com.sellelor.uc.MyApplication;
import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DigestUtil;
import com.sellelor.uc.base.util.FileUtil;
import com.sellelor.uc.base.util.NetworkUtil2;
import com.sellelor.uc.base.util.TextHelper;
import com.sellelor.uc.biz.settings.UserInfo;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.HttpRetryException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.SSLException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpSender
{
    private static final String TAG = "UCConnection";

    /**
     * Holder idiom: the instance is created on the first getInstance call, relying on class
     * initialization running once.
     */
    private static class InstanceHolder
    {
        private static HttpSender instance = new HttpSender();
    }

    public static HttpSender getInstance()
    {
        return InstanceHolder.instance;
    }

    private HttpSender()
    {
    }

    /**
     * send request, adding the common params first
     */
    public JSONObject sendRequest(BaseRequest req)
    {
        if (req == null)
        {
            LogUtil.error(TAG, "sendCommonRequest->invalid param of request null");
            // 101 marks a null request; 170 below marks no network connection.
            return buildErrorResponse(101);
        }
        // 判断网络
        boolean networkOk = NetworkUtil2.isNetworkConnected(MyApplication.getAppContext());
        if (!networkOk)
        {
            LogUtil.warn(TAG, "sendCommonRequest->network not available");
            return buildErrorResponse(170);
        }

        JSONObject ret = null;
        HttpURLConnection conn = null;
        try
        {
            // token=true makes openConnection4 add the common parameters. A null connection comes
            // only from its own null-request or no-network checks and maps to -1.
            conn = openConnection4(req, true, false);
            ret = conn != null ? handleResponse(parseResponse(conn), req) : buildErrorResponse(-1);
        }
        catch (MalformedURLException e)
        {
            LogUtil.error(TAG, "sendCommonRequest->invalid pattern of url: %s, exception: %s", req.getUrl(), e.getMessage());
            // A bad URL and a bad method both map to 102.
            ret = buildErrorResponse(102);
        }
        catch (ProtocolException e)
        {
            // 协议错误
            LogUtil.error(TAG, "sendCommonRequest->invalid param of method: %s, exception = %s", req.getMethod(), e.getMessage());
            ret = buildErrorResponse(102);
        }
        catch (HttpRetryException e)
        {
            LogUtil.error(TAG, "sendCommonRequest->http retry, exception: %s", e.getMessage());
            // Resends the same URL through retryRequest, which strips the common parameters before
            // sendRequest adds them again.
            if (req.canRetry())
            {
                ret = retryRequest(req);
            }
            else
            {
                LogUtil.info(TAG, "sendCommonRequest->request resend times too often, can't retry");
                ret = buildErrorResponse(171);
            }
        }
        catch (UnknownHostException | SSLException | ConnectTimeoutException | SocketTimeoutException |  ConnectException e)
        {
            // Connection-level failures: while resends remain, the host is swapped for a fallback
            // and the request is resent. The new URL is stored on the request, so later retries of
            // it keep the fallback host.
            final String oldUrl = req.getUrl();
            String newUrl = null;
            LogUtil.error(TAG, "sendCommonRequest->UnknownHostException", e);
            if (req.canRetry())
            {
                // try the extra cluster url or the resolved ip of the config server
                if (oldUrl.contains(Constants2.getClusterUrl()))
                {
                    // Cluster URLs switch to the extra URL only when one is configured; otherwise
                    // newUrl stays null and no resend happens.
                    if(!TextUtils.isEmpty(Constants2.extraUrl)){
                        newUrl = oldUrl.replace(Constants2.getClusterUrl(), Constants2.extraUrl);
                    }
                }
                else if (oldUrl.contains(Constants2.getConfigServerHost()))
                {
                    // Config-server URLs ask UcApi for that host's DNS nodes. The body is read as
                    // an array of objects with dn and ip fields. The first entry whose dn matches
                    // the host, ignoring case, supplies an ip that replaces every occurrence of
                    // the host in the URL.
                    ReturnMessage rm = UcApi.getInstance().fetchDnsNodes(new String[] { Constants2.getConfigServerHost() });
                    if (rm.isSuccess() && rm.body != null)
                    {
                        JSONArray jArray = (JSONArray)rm.body;
                        for (int i = 0; i < jArray.length(); i++)
                        {
                            try
                            {
                                JSONObject jo = jArray.getJSONObject(i);
                                if (Constants2.getConfigServerHost().equalsIgnoreCase(jo.optString("dn")))
                                {
                                    String ip = jo.optString("ip");
                                    // A matching entry with an empty ip ends the search without a
                                    // fallback.
                                    if (TextUtils.isEmpty(ip))
                                        break;
                                    newUrl = oldUrl.replace(Constants2.getConfigServerHost(), ip);
                                    break;
                                }
                            }
                            catch (Exception e1)
                            {
                                // A malformed entry is skipped and the scan moves to the next one.
                                e1.printStackTrace();
                            }
                        }
                    }
                }
                if (newUrl != null)
                {
                    req.setUrl(newUrl);
                    ret = retryRequest(req);
                }
            }
            else
            {
                LogUtil.info(TAG, "sendCommonRequest->request resend times too often, can't retry");
            }
            // Reached when there is no fallback or no resends remain. An unknown host maps to 180
            // and an SSL failure to 181; timeouts and refused connections map to 171.
            if (newUrl == null)
            {
                if (e instanceof UnknownHostException)
                {
                    ret = buildErrorResponse(180);
                }
                else if (e instanceof SSLException)
                {
                    ret = buildErrorResponse(181);
                }
                else
                {
                    ret = buildErrorResponse(171);
                }
            }
        }
        catch (JSONException e)
        {
            // Can come from parseResponse, for example when adding uc_cluster_url to a redirect
            // result fails.
            LogUtil.error(TAG, "sendCommonRequest->json exception", e);
            ret = buildErrorResponse(174);
        }
        catch (Exception e)
        {
            // Any other failure, including IO errors while reading the response, maps to 171.
            LogUtil.error(TAG, "sendCommonRequest->io exception", e);
            ret = buildErrorResponse(171);
        }
        finally
        {
        	// Retries run inside the catch blocks, so this attempt's connection is closed only
        	// after any nested resend has returned.
        	if (conn != null)
        	{
        		conn.disconnect();
        	}
        }
        return ret;
    }
    
    /**
     * send a request with a JSON body (JsonRequest), adding the common params first
     */
    public JSONObject sendJsonRequest(JsonRequest req)
    {
        // Follows the same path as sendRequest; the JSON body and its Content-Type come from the
        // request's bodyType.
        return sendRequest(req);
    }

    /**
     * send request without adding the common params, optionally with a token header
     */
    public JSONObject sendRequestWithToken(BaseRequest req, boolean checkToken)
    {
        // Unlike sendRequest, no common parameters are added, so the caller's parameters go out as
        // given.
        if (req == null)
        {
            LogUtil.error(TAG, "sendCommonRequest->invalid param of request null");
            return buildErrorResponse(101);
        }
        // 判断网络
        boolean networkOk = NetworkUtil2.isNetworkConnected(MyApplication.getAppContext());
        if (!networkOk)
        {
            LogUtil.warn(TAG, "sendCommonRequest->network not available");
            return buildErrorResponse(170);
        }

        JSONObject ret = null;
        HttpURLConnection conn = null;
        try
        {
            // token=false skips addCommonParams; checkToken adds the token and random headers.
            conn = openConnection4(req, false, checkToken);
            ret = conn != null ? handleResponse(parseResponse(conn), req, false, checkToken) : buildErrorResponse(-1);
        }
        catch (MalformedURLException e)
        {
            LogUtil.error(TAG, "sendCommonRequest->invalid pattern of url: %s, exception: %s", req.getUrl(), e.getMessage());
            ret = buildErrorResponse(102);
        }
        catch (ProtocolException e)
        {
            // 协议错误
            LogUtil.error(TAG, "sendCommonRequest->invalid param of method: %s, exception = %s", req.getMethod(), e.getMessage());
            ret = buildErrorResponse(102);
        }
        catch (SocketTimeoutException e)
        {
            LogUtil.error(TAG, "sendCommonRequest->socket timeout, exception: %s", e.getMessage());
            // Only socket timeouts resend here, to the same URL. There is no host fallback, and
            // other connection errors fall through to the generic 171.
            if (req.canRetry())
            {
                ret = retryRequest(req, false, checkToken);
            }
            else
            {
                LogUtil.info(TAG, "sendCommonRequest->request resend times too often, can't retry");
                ret = buildErrorResponse(171);
            }
        }
        catch (JSONException e)
        {
            LogUtil.error(TAG, "sendCommonRequest->json exception", e);
            ret = buildErrorResponse(174);
        }
        catch (Exception e)
        {
            LogUtil.error(TAG, "sendCommonRequest->io exception", e);
            ret = buildErrorResponse(171);
        }
        finally
        {
        	if (conn != null)
        	{
        		conn.disconnect();
        	}
        }
        return ret;
    }
    
    /**
     * Builds and sends an HttpURLConnection for the request, returning it ready for reading the
     * response. It returns null when the request is null or there is no network. On failure it
     * disconnects and rethrows so the caller can map the exception type to a code.
     */
    public HttpURLConnection openConnection4(BaseRequest req, boolean token, boolean checkToken) throws Exception
    {
        if (req == null)
        {
            LogUtil.error(TAG, "sendCommonRequest->invalid param of request null");
            return null;
        }
        // 判断网络
        boolean networkOk = NetworkUtil2.isNetworkConnected(MyApplication.getAppContext());
        if (!networkOk)
        {
            LogUtil.warn(TAG, "sendCommonRequest->network not available");
            return null;
        }

        HttpURLConnection conn = null;
        try
        {
            // 填公参
            if (token)
            {
                // Added before toString and toUrl, so the log, a GET query string and a POST body
                // all include them.
                req.addCommonParams();
            }

            LogUtil.info(TAG, "sendCommonRequest->%s", req.toString());

            // 打开连接
            URL url = req.toUrl();

            // openConnection does not connect yet; the connection is made when the body is written
            // or the response is read.
            conn = (HttpURLConnection) url.openConnection();
            // 设置SSL相关
            NetworkUtil2.configureSsl(conn);
            conn.setRequestMethod(req.getMethod());// 设置请求方式
            // Timeouts are in milliseconds: 20 s to connect and 30 s per read. Exceeding them
            // raises SocketTimeoutException, which both senders may retry.
            conn.setConnectTimeout(20000);// 设置连接时间
            conn.setReadTimeout(30000);// 设置读取流的等待时间
            conn.setRequestProperty("Connection", "Keep-Alive");// 维持长连接
            // Because gzip is requested, the response may arrive compressed; parseResponse passes
            // Content-Encoding to readStream to undo it.
            conn.setRequestProperty("Accept-Encoding", "gzip");

            conn.setRequestProperty("uc_ctype", String.valueOf(2));
            // Identity headers are sent only when there is a current user; without one, uc_ctype
            // is the only custom header.
            UserInfo user = SessionManager3.getInstance().getCurrentUser();
            if (user != null)
            {
                conn.setRequestProperty("uc_uid", String.valueOf(user.userID));
                conn.setRequestProperty("uc_sid", String.valueOf(user.loginSessionId));
                conn.setRequestProperty("User-Id", String.valueOf(user.userID));
                conn.setRequestProperty("Session-Id", user.loginSessionId);
                conn.setRequestProperty("v", "1");
            }
            if (checkToken) {
                // The token is the MD5 of a fixed prefix joined to the current millisecond
                // timestamp, and the same timestamp is sent as random.
                String timestamp = String.valueOf(System.currentTimeMillis());
                String md5Str = "TOKEN_SECRET_PLACEHOLDER-" + timestamp;
                String md5 = DigestUtil.md5(md5Str);
                conn.setRequestProperty("token", md5);
                conn.setRequestProperty("random", timestamp);
            }
            conn.setDefaultUseCaches(false);
            conn.setDoInput(true);

            // Writes a body only for POST; other methods already carry their parameters in the URL
            // built by toUrl.
            writeBody(conn, req);
        }
        catch (Exception e)
        {
            LogUtil.error(TAG, "sendCommonRequest->exception", e);
            if (conn != null)
            {
            	conn.disconnect();
            }
            // Rethrowing keeps the original exception type for the caller's catch blocks.
            throw e;
        }
        return conn;
    }

    /**
     * Content-Length is taken from the same bytes that are later written, so it matches the body
     * exactly. Content-Type follows bodyType and stays unset for any other value.
     */
    private void writeBody(URLConnection con, BaseRequest req) throws IOException
    {
        if (!req.isPost())
        {
            return;
        }
        // Must be called before getOutputStream, or no request body can be written.
        con.setDoOutput(true);

        // 计算参数字节流长度
        byte[] paramBuff = req.getBodyBytes();
        int len = (paramBuff != null ? paramBuff.length : 0);
        con.setRequestProperty("Content-Length", String.valueOf(len));

        // 设置请求参数的类型
        if (req.isFormEncoded())
        {
            con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
        }
        else if (req.isJson())
        {
            con.setRequestProperty("Content-Type", "application/json");
        }
        // 输出请求参数
        DataOutputStream out = null;
        try
        {
            // getOutputStream connects, so every header must already be set by this point.
            out = new DataOutputStream(con.getOutputStream());
            if (paramBuff != null)
            {
                out.write(paramBuff);
            }
            out.flush();
        }
        finally
        {
            if (out != null)
            {
                try
                {
                    out.close();
                }
                catch (IOException e)
                {
                }
            }
        }
    }

    /**
     * Turns the HTTP status into a JSONObject: the server's JSON for a 200, or a synthesized
     * {code: ...} for anything else. handleResponse therefore gets an object from each branch.
     */
    private JSONObject parseResponse(HttpURLConnection conn) throws JSONException, IOException
    {
        JSONObject respJson = null;
        String content = null;
        // getResponseCode sends the request if it has not gone out yet, and blocks until the
        // status line arrives.
        int responseCode = conn.getResponseCode();
        if (responseCode == HttpURLConnection.HTTP_OK)
        {
            try
            {
                // On a 200, read or decode failures become 173 and unparsable text becomes 174;
                // neither propagates.
                byte[] data = readStream(conn.getInputStream(), conn.getContentEncoding());
                content = new String(data, "UTF-8");
                respJson = new JSONObject(content);
            }
            catch (JSONException e)
            {
                LogUtil.error(TAG, "parseResponse->json exception, content = %s", content);
                respJson = buildErrorResponse(174);
            }
            catch (Exception e)
            {
                LogUtil.error(TAG, "parseResponse->exception", e);
                respJson = buildErrorResponse(173);
            }
        }
        else if (responseCode == HttpURLConnection.HTTP_MOVED_PERM || responseCode == HttpURLConnection.HTTP_MOVED_TEMP)
        {
            // 301/302：永久/临时转移
            respJson = buildErrorResponse(responseCode);
            // A 301 or 302 arriving here becomes the code itself. A non-empty Location header is
            // attached as uc_cluster_url, for example {code: 302, uc_cluster_url: ...}.
            String redirectUrl = conn.getHeaderField("Location");
            if (!TextUtils.isEmpty(redirectUrl))
            {
                respJson.put("uc_cluster_url", redirectUrl);
            }
        }
        else
        {
            LogUtil.warn(TAG, "readResponse -> error, responseCode = %d", responseCode);
            // Any other status, such as 404 or 500, becomes 178, and the body is not read.
            respJson = buildErrorResponse(178);
        }
        String requestId = respJson.optString("request_id");
        try
        {
            // Logs at most the first 10000 characters. Failures while logging are caught, so they
            // do not affect the returned object.
            LogUtil.info(TAG, "readResponse->respJson = %s, requestId = %s", TextHelper.safeSubstring(respJson.toString(), 0, 10000), requestId);
        }
        catch (Throwable e)
        {
            LogUtil.error(TAG, "readResponse->respJson print error. requestId = %s", requestId);
        }
        return respJson;
    }

    /**
     * Buffers the whole stream in memory using 1 KB reads. The stream is closed after reading, and
     * close errors are ignored.
     */
    public static byte[] readStream(InputStream in, String contentEncoding) throws Exception
    {
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        // The encoding check ignores case, so "GZIP" also gets decompressed.
        if (contentEncoding != null && contentEncoding.equalsIgnoreCase("gzip"))
        {
            in = new GZIPInputStream(in);
        }

        try
        {
            byte[] buf = new byte[1024]; // 缓存
            int len = -1;

            while ((len = in.read(buf)) != -1)
            {
                bout.write(buf, 0, len);
            }
            return bout.toByteArray();
        }
        finally
        {
            if (in != null)
            {
                try
                {
                    in.close();
                }
                catch (Exception e)
                {
                }
            }
            try
            {
                bout.close();
            }
            catch (Exception e)
            {
            }
        }
    }

    /**
     * retry to send
     */
    private JSONObject retryRequest(BaseRequest req)
    {
        // Used by sendRequest's own retries, which add the common parameters again.
        return retryRequest(req, true, false);
    }

    private JSONObject retryRequest(BaseRequest req, boolean token, boolean checkToken)
    {
        if (req == null)
        {
            return buildErrorResponse(101);
        }

        // Incrementing before the resend is what makes canRetry stop the recursion after three
        // resends.
        req.incrementResendTimes();

        LogUtil.info(TAG, "retrySendRequest->");

        // Requests sent without common parameters resend through sendRequestWithToken, keeping the
        // same checkToken choice.
        if (!token)
        {
            return sendRequestWithToken(req, checkToken);
        }

        // Strips first because sendRequest calls addCommonParams again. For a form list this
        // prevents a second user_id/session_id pair, and the values are re-read from the current
        // session, such as after an auto-login.
        req.stripCommonParams();

        return sendRequest(req);
    }

    private JSONObject handleResponse(JSONObject respJson, BaseRequest req)
    {
        return handleResponse(respJson, req, true, false);
    }

    /**
     * Checks a parsed response for session-expiry codes. When one is found it tries auto-login and
     * a resend; otherwise the response passes through unchanged.
     */
    private JSONObject handleResponse(JSONObject respJson, BaseRequest req, boolean token, boolean checkToken)
    {
        int code = 0;
        // A 10100 response to a request that never carried session_id or sessionId is rewritten to
        // 10101 so the expiry path below handles it. A request that did carry one keeps 10100 and
        // is returned as is.
        if ((code = respJson.optInt("code")) == 10100
                && !(req.hasParam("session_id") || req.hasParam("sessionId")))
        {
            try
            {
                respJson.put("code", 10101);
                LogUtil.info(TAG, "sendCommonRequest->not found session_id param, return session timeout 10101");
            }
            catch (JSONException e)
            {
                LogUtil.warn(TAG, "sendCommonRequest->exception, %s", e.getMessage());
            }
        }
        code = respJson.optInt("code");
        // Both 10101 and 710102 trigger auto-login. The request is then resent in the same token
        // mode it was first sent with.
        if (code == 10101 || code == 710102)
        {
            // 如果session过期，重新登录
            LogUtil.info(TAG, "sendCommonRequest->errorCode=" + code);

            // Logout requests skip auto-login and get the expiry response back unchanged.
            if (req.getUrl().contains("/user/logout"))
            {
                return respJson;
            }
            boolean result = SessionManager2.getInstance().autoLogin();
            // Login retries share the resend counter with network retries, so a request already
            // resent after timeouts has fewer login retries left.
            if (result && req.canRetry())
            { // 重新登录成功，再次发送请求
                return retryRequest(req, token, checkToken);
            }
            else
            {
                // The expiry response itself is returned when login fails or no resends remain.
                LogUtil.info(TAG, "processResponse->request can't retry, autologinResult: %b, resend times: %d", result, req.getResendTimes());
            }
        }
        return respJson;
    }

    /**
     * Each synthetic result has this one-key shape, so buildErrorResponse(180) gives {code: 180},
     * and downloadFile uses 0 for success. If put threw, null would be returned.
     */
    private JSONObject buildErrorResponse(int errCode)
    {
        JSONObject json = null;
        try
        {
            json = (new JSONObject()).put("code", errCode);
        }
        catch (JSONException e)
        {
            LogUtil.error(TAG, "getSimpleRespJson->unthinkable exception!!!!");
        }
        return json;
    }

    /**
     * Fetches url with a plain GET, with no session headers or retries, and saves the body to
     * localSavePath. When more than zero bytes are saved it returns {code: 0, downloadFileSize:
     * n}.
     */
    public JSONObject downloadFile(String url, String localSavePath, ItemCallback<Float> itemCb)
    {
        JSONObject ret = null;
        if (url == null || localSavePath == null)
        {
            LogUtil.error(TAG, "downloadFile->invalid param of url = %s, localSavePath = %s", url, localSavePath);
            return buildErrorResponse(101);
        }
        LogUtil.info(TAG, "downloadFile->url: %s, localSavePath = %s", url, localSavePath);
        HttpURLConnection conn = null;
        try
        {
            // 打开连接
            URL u = new URL(url);
            conn = (HttpURLConnection) u.openConnection();
            // 设置SSL相关
            NetworkUtil2.configureSsl(conn);
            conn.setRequestMethod("GET");// 设置请求方式
            conn.setConnectTimeout(20000);// 设置连接时间
            conn.setReadTimeout(30000);// 设置读取流的等待时间
            conn.setUseCaches(false);
            conn.connect();
            int code = conn.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK)
            {
                long length = 0;

                int totalBytes = conn.getContentLength();
                // Progress reporting needs a known length, so the callback is used only when
                // Content-Length is positive and a callback was given. Otherwise the plain save is
                // used.
                if (totalBytes > 0 && itemCb != null)
                {
                    length = FileUtil.saveStreamToFileWithProgress(conn.getInputStream(), localSavePath, totalBytes, itemCb);
                }
                else
                {
                    length = FileUtil.saveStreamToFile(conn.getInputStream(), localSavePath);
                }
                // Saving zero bytes counts as a failure and is reported as 173, the same code as
                // an unreadable response body.
                if (length > 0)
                {
                    ret = buildErrorResponse(0);
                    ret.put("downloadFileSize", length);
                }
                else
                {
                    ret = buildErrorResponse(173);
                }
            }
            else
            {
                // Non-200 statuses become 178, matching parseResponse.
                ret = buildErrorResponse(178);
            }
        }
        catch (JSONException e)
        {
            LogUtil.error(TAG, "sendCommonRequest->json exception", e);
            ret = buildErrorResponse(174);
        }
        catch (MalformedURLException e)
        {
            LogUtil.error(TAG, "sendCommonRequest->invalid pattern of url: %s, \n exception: %s", url, e.getMessage());
            ret = buildErrorResponse(102);
        }
        catch (ProtocolException e)
        {
            // 协议错误
            LogUtil.error(TAG, "sendCommonRequest->protocol exception = %s", e.getMessage());
            ret = buildErrorResponse(102);
        }
        catch (Exception e)
        {
            LogUtil.error(TAG, "sendCommonRequest->io exception", e);
            ret = buildErrorResponse(171);
        }
        finally
        {
            if (conn != null)
            {
                conn.disconnect();
            }
        }
        return ret;
    }

}
