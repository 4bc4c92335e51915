/*
 * Sends HTTP requests described by ApiRequest objects and maps each outcome to a JSONObject whose
 * "code" field carries either the server's code or a local error code. Callers use the singleton's
 * sendRequest, which attaches session parameters and can fall back to another host, or
 * sendSingleRequest, which does neither and can add a token header. Both use openConnection2 to
 * set headers and write the body, then parseResponse and readStream to decode the reply, then
 * checkSessionExpired. Timeouts and host failures lead to a resend while the request's canRetry
 * allows it, after the request's execute runs.
 */
package app.network;

import android.text.TextUtils;

import com.sellelor.common.baselib_tmp.base.NameValuePair;
import com.sellelor.common.baselib_tmp.util.LogUtil;
import com.sellelor.common.baselib_tmp.util.NetworkUtil;
import com.sellelor.common.baselib_tmp.util.ReturnMessage;
import com.sellelor.common.baselib_tmp.util.StringUtil;
import com.sellelor.common.baselib_tmp.util.UniqueKeyUtils;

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
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.SSLException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.im.context.AppContext;
import app.im.context.UccConfig;
import app.im.session.ImSession;
import app.im.session.ImUser;

public class UcConnection {

    private UcConnection() {
    }

    /**
     * The holder class loads on the first getInstance call, so the instance is created lazily, and
     * the JVM's class initialization creates it once.
     */
    private static class InstanceHolder {
        private static UcConnection INSTANCE = new UcConnection();
    }

    public static UcConnection getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Builds a reply of the form {"code": errorCode} for local failures; put with a fixed key and
     * an int value does not throw, so the catch is not expected to run.
     */
    private JSONObject buildSimpleResponse(int errorCode) {
        JSONObject respJson = null;
        try {
            respJson = new JSONObject().put("code", errorCode);
        } catch (JSONException e) {
            LogUtil.e("UCConnection", "getSimpleRespJson->unthinkable exception!!!!");
        }
        return respJson;
    }


    /**
     * Sends without session parameters and adds a token header when isCommon is true. Failures map
     * to codes: 101 for a null request, 170 for no network, -1 when no connection opened, 102 for
     * a bad URL or method, 174 for unparsable JSON, and 171 for exhausted timeout retries or any
     * other exception. Host and SSL failures get no special case here and fall into 171.
     */
    public JSONObject sendSingleRequest(ApiRequest request, boolean isCommon) {
        if (null == request) {
            LogUtil.e("UCConnection", "sendCommonRequest->invalid param of request null");
            return buildSimpleResponse(101);
        }

        // Checked before a connection is opened, so an offline device gets 170 without a
        // connection attempt.
        if (!NetworkUtil.isNetworkAvailable(AppContext.getContext())) {
            LogUtil.w("UCConnection", "sendCommonRequest->network not available");
            return buildSimpleResponse(170);
        }

        HttpURLConnection conn = null;
        JSONObject jsonObject;
        try {
            // needSession false keeps the request's cancel from adding user_id and session_id;
            // isCommon is passed as needToken.
            conn = openConnection2(request, false, isCommon);
            if (null != conn) {
                jsonObject = parseResponse(conn);
                jsonObject = checkSessionExpired(jsonObject, request);
            } else {
                jsonObject = buildSimpleResponse(-1);
            }
        } catch (MalformedURLException e) {
            LogUtil.e("UCConnection", "sendCommonRequest->invalid pattern of url: %s, exception: %s", request.getUrl(), e.getMessage());
            jsonObject = buildSimpleResponse(102);
        } catch (ProtocolException e) {
            LogUtil.e("UCConnection", "sendCommonRequest->invalid param of method: %s, exception = %s", request.getMethod(), e.getMessage());
            jsonObject = buildSimpleResponse(102);
        } catch (SocketTimeoutException e) {
            LogUtil.e("UCConnection", "sendCommonRequest->socket timeout, exception: %s", e.getMessage());
            // Retry path: incrementRetry counts the attempt, execute strips user_id and session_id
            // from a form request, then the method recurses; the finally block still disconnects
            // this attempt's connection after the recursive call returns.
            if (request.canRetry()) {
                request.incrementRetry();
                LogUtil.i("UCConnection", "retrySendRequest->");
                request.execute();
                return sendSingleRequest(request, isCommon);
            } else {
                LogUtil.i("UCConnection", "sendCommonRequest->request resend times too often, can't retry");
                jsonObject = buildSimpleResponse(171);
            }
        } catch (JSONException e) {
            LogUtil.e("UCConnection", "sendCommonRequest->json exception", e);
            jsonObject = buildSimpleResponse(174);
        } catch (Exception e) {
            LogUtil.e("UCConnection", "sendCommonRequest->io exception", e);
            jsonObject = buildSimpleResponse(171);
        } finally {
            if (null != conn) {
                conn.disconnect();
            }
        }

        return jsonObject;
    }

    /**
     * Main entry for session requests: openConnection2 gets needSession true, so a form request
     * carries the current user_id and session_id, and no token header is added. Unlike
     * sendSingleRequest, it also handles HttpRetryException and host, SSL and connect failures,
     * and it retries through retrySendRequest, which calls back into this method.
     */
    public JSONObject sendRequest(ApiRequest request) {
        // Set only when a replacement URL is found after a host failure; null means no fallback
        // retry.
        String requestUrl = null;
        if (null == request) {
            LogUtil.e("UCConnection", "sendCommonRequest->invalid param of request null");
            return buildSimpleResponse(101);
        }

        if (!NetworkUtil.isNetworkAvailable(AppContext.getContext())) {
            LogUtil.w("UCConnection", "sendCommonRequest->network not available");
            return buildSimpleResponse(170);
        }

        HttpURLConnection conn = null;
        JSONObject jsonObject;
        try {
            conn = openConnection2(request, true, false);
            if (null != conn) {
                jsonObject = parseResponse(conn);
                jsonObject = checkSessionExpired(jsonObject, request);
            } else {
                jsonObject = buildSimpleResponse(-1);
            }
        } catch (MalformedURLException e) {
            LogUtil.e("UCConnection", "sendCommonRequest->invalid pattern of url: %s, exception: %s", request.getUrl(), e.getMessage());
            jsonObject = buildSimpleResponse(102);
        } catch (ProtocolException e) {
            LogUtil.e("UCConnection", "sendCommonRequest->invalid param of method: %s, exception = %s", request.getMethod(), e.getMessage());
            jsonObject = buildSimpleResponse(102);
        } catch (SocketTimeoutException e) {
            LogUtil.e("UCConnection", "sendCommonRequest->socket timeout, exception: %s", e.getMessage());
            if (request.canRetry()) {
                return retrySendRequest(request);
            } else {
                LogUtil.i("UCConnection", "sendCommonRequest->request resend times too often, can't retry");
                jsonObject = buildSimpleResponse(171);
            }
        } catch (HttpRetryException e) {
            LogUtil.e("UCConnection", "sendCommonRequest->http retry, exception: %s", e.getMessage());
            if (request.canRetry()) {
                return retrySendRequest(request);
            } else {
                LogUtil.i("UCConnection", "sendCommonRequest->request resend times too often, can't retry");
                jsonObject = buildSimpleResponse(171);
            }
        } catch (UnknownHostException | SSLException | ConnectException | ConnectTimeoutException e) {
            // Host, SSL and connect failures first look for a fallback host; the exception type
            // picks the final code when no replacement is found or retries are used up.
            LogUtil.e("UCConnection", "sendCommonRequest->UnknownHostException", e);
            if (request.canRetry()) {
                // There are two sources of a replacement: overrideHost for base-URL requests, or a
                // resolved IP for requests to the CAS server. For example, with base URL B and
                // overrideHost O, a request to B/uccserver/uccapi/p is retried as
                // O/uccserver/uccapi/p.
                if (request.getUrl().contains(UccConfig.getBaseUrl())) {
                    if (!TextUtils.isEmpty(UccConfig.overrideHost)) {
                        requestUrl = request.getUrl().replace(UccConfig.getBaseUrl(), UccConfig.overrideHost);
                    }
                } else if (request.getUrl().contains(ImSession.getCasServerUrl())) {
                    // Resolve the host through the HTTP DNS service and retry with its IP
                    ReturnMessage msg = requestIpAddresses(new String[]{ImSession.getCasServerUrl()});
                    // Scans the returned array for the first object whose "dn" equals the CAS
                    // server URL, ignoring case, and uses its "ip". The loop stops at that match
                    // even when "ip" is empty, and entries that fail to read are skipped.
                    if (msg.isSuccessFul() && msg.body != null) {
                        JSONArray ipJsonArray = (JSONArray) msg.body;
                        for (int i = 0; i < ipJsonArray.length(); i++) {
                            try {
                                JSONObject jsonObj = ipJsonArray.getJSONObject(i);
                                if (ImSession.getCasServerUrl().equalsIgnoreCase(jsonObj.optString("dn"))) {
                                    String ip = jsonObj.optString("ip");
                                    if (!TextUtils.isEmpty(ip)) {
                                        requestUrl = request.getUrl().replace(ImSession.getCasServerUrl(), ip);
                                    }
                                    break;
                                }
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                    }
                }
                // Without a replacement, no retry is made and control falls through to the error
                // codes below.
                if (requestUrl != null) {
                    request.setUrl(requestUrl);
                    return retrySendRequest(request);
                }
            } else {
                LogUtil.i("UCConnection", "sendCommonRequest->request resend times too often, can't retry");
            }
            // Final codes when no fallback retry ran: 180 for an unknown host, 181 for SSL, and
            // 171 for connect and connect-timeout failures.
            if (e instanceof UnknownHostException) {
                jsonObject = buildSimpleResponse(180);
            } else if (e instanceof SSLException) {
                jsonObject = buildSimpleResponse(181);
            } else {
                jsonObject = buildSimpleResponse(171);
            }
        } catch (JSONException e) {
            LogUtil.e("UCConnection", "sendCommonRequest->json exception", e);
            jsonObject = buildSimpleResponse(174);
        } catch (Exception e) {
            LogUtil.e("UCConnection", "sendCommonRequest->io exception", e);
            jsonObject = buildSimpleResponse(171);
        } finally {
            if (null != conn) {
                conn.disconnect();
            }
        }

        return jsonObject;
    }

    /**
     * Retry step for sendRequest: it counts the attempt and lets execute run, which removes
     * user_id and session_id from a form request. It then resends through sendRequest, whose
     * openConnection2 adds the current values again. Each pass can recurse again until canRetry
     * returns false.
     */
    private JSONObject retrySendRequest(ApiRequest request) {
        if (request == null) {
            return buildSimpleResponse(101);
        }
        request.incrementRetry();
        LogUtil.i("UCConnection", "retrySendRequest->");
        request.execute();
        return sendRequest(request);
    }


    /**
     * Writes a body only when isPost is true. Content-Length is the byte count of getBodyBytes, or
     * 0 when that is null. Content-Type is form-encoded for isModeNone, JSON for isModeOne, and
     * left unset otherwise.
     */
    private void writeRequestBody(URLConnection conn, ApiRequest request) throws IOException {
        if (!request.isPost()) {
            return;
        }

        // setDoOutput must precede getOutputStream, which otherwise throws, and the headers above
        // are set first because request properties can't change once output has started.
        conn.setDoOutput(true);
        byte[] body = request.getBodyBytes();
        int bodyLength = (body != null) ? body.length : 0;
        conn.setRequestProperty("Content-Length", String.valueOf(bodyLength));
        if (request.isModeNone()) {
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
        } else if (request.isModeOne()) {
            conn.setRequestProperty("Content-Type", "application/json");
        }

        DataOutputStream out = null;
        try {
            out = new DataOutputStream(conn.getOutputStream());
            if (body != null) {
                out.write(body);
            }
            out.flush();
        } finally {
            if (null != out) {
                try {
                    out.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Turns code 10100 into 10101 when the request carries no session id,
     * and logs the codes 10101 and 710102.
     */
    private JSONObject checkSessionExpired(JSONObject resp, ApiRequest request) {
        // optInt returns 0 when "code" is missing, so such replies pass through unchanged.
        if (10100 == resp.optInt("code")) {
            if (!request.isValidResponse("session_id") && !request.isValidResponse("sessionId")) {
                try {
                    resp.put("code", 10101);
                    LogUtil.i("UCConnection", "sendCommonRequest->not found session_id param, return session timeout 10101");
                } catch (JSONException e) {
                    LogUtil.w("UCConnection", "sendCommonRequest->exception, %s", e.getMessage());
                }
            }
        }

        int code = resp.optInt("code");
        if (code == 10101 || code == 710102) {
            LogUtil.i("UCConnection", "sendCommonRequest->errorCode=" + code);
            request.getUrl().contains("/user/logout");
        }

        return resp;
    }

    /**
     * Maps the HTTP status to a JSON reply. Status 200 parses the body, giving 174 if it is not
     * JSON and 173 for other read errors. Statuses 301 and 302 return the status itself as the
     * code, plus the Location header as uc_cluster_url. Any other status gives 178.
     * getResponseCode can throw IOException, which the callers catch.
     */
    private JSONObject parseResponse(HttpURLConnection conn) throws JSONException, IOException {
        int responseCode = conn.getResponseCode();

        JSONObject responseJson;
        if (responseCode == HttpURLConnection.HTTP_OK) {
            String respString = null;
            try {
                byte[] bytes;
                // The content encoding is passed so that gzip replies, asked for by
                // openConnection2's Accept-Encoding header, are inflated.
                bytes = readStream(conn.getInputStream(), conn.getContentEncoding());
                respString = new String(bytes, "UTF-8");
                responseJson = new JSONObject(respString);
            } catch (JSONException e1) {
                LogUtil.e("UCConnection", "parseResponse->json exception, content = %s", respString);
                responseJson = buildSimpleResponse(174);
            } catch (Exception e2) {
                LogUtil.e("UCConnection", "parseResponse->exception", e2);
                responseJson = buildSimpleResponse(173);
            }
        } else if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP || responseCode == HttpURLConnection.HTTP_MOVED_PERM) {
            responseJson = buildSimpleResponse(responseCode);
            String location = conn.getHeaderField("Location");
            if (!TextUtils.isEmpty(location)) {
                responseJson.put("uc_cluster_url", location);
            }
        } else {
            LogUtil.w("UCConnection", "readResponse -> error, responseCode = %d", responseCode);
            responseJson = buildSimpleResponse(178);
        }

        // Logs the reply through StringUtil.subString with the range 0 to 10000; any Throwable
        // from logging is caught so it can't fail the request.
        String requestId = responseJson.optString("request_id");
        try {
            LogUtil.i("UCConnection", "readResponse->respJson = %s, requestId = %s", StringUtil.subString(responseJson.toString(), 0, 10000), requestId);
        } catch (Throwable e) {
            LogUtil.e("UCConnection", "readResponse->respJson print error. requestId = %s", requestId);
        }

        return responseJson;
    }

    /**
     * Reads the whole stream into memory in 1024-byte chunks; for example, a 2500-byte body takes
     * reads of 1024, 1024 and 452 bytes. Both streams are closed in finally with close errors
     * ignored, while read errors propagate.
     */
    public static byte[] readStream(InputStream is, String contentEncoding) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (contentEncoding != null && contentEncoding.equalsIgnoreCase("gzip")) {
            is = new GZIPInputStream(is);
        }
        try {
            byte[] buffer = new byte[1024];
            int length = 0;
            while ((length = is.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
        } finally {
            if (null != is) {
                try {
                    is.close();
                } catch (Exception e) {

                }
            }
            try {
                out.close();
            } catch (Exception e) {

            }
        }
        byte[] bytes = out.toByteArray();
        return bytes;
    }



    /**
     * Asks a fixed endpoint for the IP addresses of the given domains, sent as a JSON array in the
     * "dnl" form parameter of a GET request with no session or token. A reply code of 0 puts its
     * "data" array in the message body; a missing "code" gives 174, and a null reply gives 173.
     */
    public ReturnMessage requestIpAddresses(String... domains) {
        ReturnMessage resultMessage = new ReturnMessage();
        JSONObject responseObj = null;
        List<NameValuePair> formDataParams = new ArrayList<>(1);
        JSONArray jsonArray = new JSONArray();
        for (String domain : domains) {
            jsonArray.put(domain);
        }
        formDataParams.add(new NameValuePair("dnl", jsonArray.toString()));
        String url = "http://203.0.113.1/d";
        UcFormRequest req = new UcFormRequest(url, formDataParams, "GET");
        responseObj = sendSingleRequest(req, false);
        if (responseObj != null) {
            try {
                resultMessage.errorCode = responseObj.getInt("code");
                if (resultMessage.errorCode == 0) {
                    resultMessage.body = responseObj.optJSONArray("data");
                }
            } catch (Exception e) {
                resultMessage.errorCode = 174;
                LogUtil.e("UCConnection", "requestIP->json exception", e);
            }
        } else {
            LogUtil.e("UCConnection", "requestIP->response of jsonObj is null!");
            resultMessage.errorCode = 173;
        }
        return resultMessage;
    }

    /**
     * Opens and prepares a connection: the request method, a 20 s connect and 30 s read timeout,
     * gzip acceptance, user headers when getUser is non-null, the optional token, then the body.
     * It returns null for a null request or no network. On any other failure it disconnects and
     * rethrows, so the caller maps the exception to a code and its own conn stays null.
     */
    public HttpURLConnection openConnection2(ApiRequest request, boolean needSession, boolean needToken) throws Exception {
        if (null == request) {
            LogUtil.e("UCConnection", "sendCommonRequest->invalid param of request null");
            return null;
        }

        if (!NetworkUtil.isNetworkAvailable(AppContext.getContext())) {
            LogUtil.w("UCConnection", "sendCommonRequest->network not available");
            return null;
        }

        HttpURLConnection conn = null;
        try {
            // cancel appends the current user_id and session_id to a form request; retries call
            // execute first to remove the previous pair, so one copy is kept.
            if (needSession) {
                request.cancel();
            }
            LogUtil.i("UCConnection", "sendCommonRequest->%s", request.toString());
            URL url = request.buildUrl();
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod(request.getMethod());
            conn.setConnectTimeout(20000);
            conn.setReadTimeout(30000);
            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.setRequestProperty("Accept-Encoding", "gzip");
            conn.setRequestProperty("uc_ctype", String.valueOf(2));
            ImUser user = ImSession.instance.getUser();
            if (null != user) {
                conn.setRequestProperty("uc_uid", String.valueOf(user.getUserId()));
                conn.setRequestProperty("uc_sid", String.valueOf(user.getSiteId()));
                conn.setRequestProperty("User-Id", String.valueOf(user.getUserId()));
                conn.setRequestProperty("Session-Id", user.getLoginSessionID());
                conn.setRequestProperty("v", "1");
            }
            if (needToken) {
                // token is the MD5 of the shared secret and the timestamp sent as "random"
                String random = String.valueOf(System.currentTimeMillis());
                conn.setRequestProperty("token", UniqueKeyUtils.generateMD5("YOUR_TOKEN_SECRET" + "-" + random));
                conn.setRequestProperty("random", random);
            }
            // setDefaultUseCaches sets the default for connections created later as well, not only
            // this one.
            conn.setDefaultUseCaches(false);
            conn.setDoInput(true);
            writeRequestBody(conn, request);
        } catch (Exception e) {
            LogUtil.e("UCConnection", "sendCommonRequest->exception", e);
            if (conn != null) {
                conn.disconnect();
            }
            throw e;
        }
        return conn;
    }
}
