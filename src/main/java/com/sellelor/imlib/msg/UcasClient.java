/*
 * Keeps the app connected to a message server over HTTPS and moves messages both ways. A receive
 * thread holds a long-lived GET stream and hands each line to MessageProcessor. A deliver thread
 * batches queued outgoing messages, compresses them, POSTs them and reports a per-message ack to
 * each listener. The threads share the static fields connState, recvTask and deliverTask:
 * startUcac creates the tasks under connLock, releaseUcac stops them, and the receive task drives
 * connState through updateConnState, which on state 2 also sends presence and a heartbeat and
 * re-arms the heartbeat alarm. sendMsg queues a message only while connState is 2 and the deliver
 * task is running; otherwise it acks failure at once.
 */
package com.sellelor.imlib.msg;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Base64;

import com.sellelor.common.baselib_tmp.base.NameValuePair;
import com.sellelor.common.baselib_tmp.util.BroadcastUtil;
import com.sellelor.common.baselib_tmp.util.LogUtil;
import com.sellelor.common.baselib_tmp.util.NetworkUtil;
import com.sellelor.common.baselib_tmp.util.ReturnMessage;
import com.sellelor.imlib.mgr.listener.MessageAckListener;
import com.sellelor.imlib.mgr.listener.NetStatus;
import com.sellelor.imlib.msg.msgsender.InboundMessage;
import com.sellelor.imlib.msg.msgsender.MessageAck;
import com.sellelor.imlib.msg.msgsender.TlsSocketFactory;
import com.sellelor.imlib.thrift.PresenceType;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ConnectException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.zip.Deflater;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.im.context.AppContext;
import app.im.context.UccConfig;
import app.network.UcConnection;
import app.network.UcFormRequest;
import app.im.session.ImSession;
import app.im.session.ImUser;

/**
 * 描述：消息分发发送、接收
 */
public class UcasClient
{
    /**
     * Serializes startUcac and releaseUcac so the two task fields are never created and cleared at
     * the same time; sendMsg reads deliverTask without taking this lock.
     */
    private static Lock connLock = new ReentrantLock();

    /**
     * Each field holds the task whose thread is current; a task whose stopped flag is set has
     * left, or is leaving, its run loop, so startUcac builds a new instance instead of reusing it.
     */
    private static MessageRecvTask recvTask = null;
    private static MessageDeliverTask deliverTask = null;
    /**连接状态：0无连接，1连接中，2已建立连接*/
    private static volatile int connState = 0;
    /**最近发送心跳时间*/
    private static volatile long lastHeartbeatTime;

    /**
     * 描述：获取client连接状态
     */
    public static int getConnState()
    {
        // connState is volatile, so a caller on any thread sees the value last written by
        // updateConnState: 0, 1 or 2.
        return connState;
    }

    /**
     * 描述：释放消息服连接相关资源
     */
    public static void releaseUcac()
    {
        LogUtil.i("IMClient", "releaseUCAC->start");
        // State goes to 0 before the tasks are stopped, so NotConnected is reported first; once
        // stop() sets a task's flag, that task's notifyState no longer writes connState.
        updateConnState(0);
        connLock.lock();
        if (recvTask != null)
        {
            // stop() only sets a flag and wakes a thread waiting on the task's monitor; a receive
            // thread blocked in readLine runs on until the read returns or hits its 80 s timeout.
            recvTask.stop();
            recvTask = null;
        }

        if (deliverTask != null)
        {
            deliverTask.stop();
            deliverTask = null;
        }
        connLock.unlock();
        LogUtil.i("IMClient", "releaseUCAC->end");
    }

    public static void resetLastHeartbeat()
    {
        lastHeartbeatTime = 0;
    }

    /**
     * 描述：使用备用地址连接时，按主域名校验服务端证书
     */
    private static void verifyHostAs(HttpsURLConnection connection, final String expectedHost)
    {
        // When no expected host is given, or it equals the host actually dialed, the connection
        // keeps its default verifier; otherwise the certificate is checked against expectedHost,
        // so dialing a fallback address still requires a certificate for the primary domain.
        if (TextUtils.isEmpty(expectedHost) || expectedHost.equalsIgnoreCase(connection.getURL().getHost()))
        {
            return;
        }
        // The default verifier is read once, here, and then used by this connection's replacement
        // verifier.
        final HostnameVerifier defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
        connection.setHostnameVerifier(new HostnameVerifier()
        {
            @Override
            public boolean verify(String hostname, SSLSession session)
            {
                // The hostname argument is ignored; only expectedHost is checked against the
                // session.
                return defaultVerifier.verify(expectedHost, session);
            }
        });
    }

    /**
     * Blocking POST through UcConnection that returns the server's integer "code" in errorCode;
     * 174 is set when the JSON has no readable integer code and 173 when no JSON came back.
     * updateConnState calls it on the caller's thread, so that thread waits for this request.
     */
    public static ReturnMessage sendHeartbeat()
    {
        ReturnMessage returnMessage = new ReturnMessage();
        ArrayList<NameValuePair> params = new ArrayList<>();
        UcFormRequest request = new UcFormRequest(UccConfig.buildUrl("/message/heartbeat", true), params, "POST");
        JSONObject json = UcConnection.getInstance().sendRequest(request);
        if (json != null)
        {
            try
            {
                returnMessage.errorCode = json.getInt("code");
            }
            catch (JSONException e)
            {
                returnMessage.errorCode = 174;
                LogUtil.e("IMClient", "loginout->json exception", e);
            }
        }
        else
        {
            LogUtil.e("IMClient", "sendHeartbeat->response of jsonObj is null!");
            returnMessage.errorCode = 173;
        }
        return returnMessage;
    }

    /**
     * 描述：初始化消息接收任务
     */
    public static void startUcac()
    {
        LogUtil.i("IMClient", "startUCAC->start");
        connLock.lock();
        // A live receive task is kept and only its retry counter is cleared, so a repeat call
        // during reconnect backoff gives it up to ten more attempts rather than opening a second
        // stream.
        if (recvTask == null || recvTask.isStopped())
        {
            // Each task runs on a bare thread that is not kept; the only way to end it is the
            // task's stopped flag.
            recvTask = new MessageRecvTask();
            new Thread(recvTask).start();
            LogUtil.i("IMClient", "startUCAC->start recv task");
        }
        else
        {
            recvTask.resetRetry();
        }

        // The deliver task has no retry state, so it is replaced only when absent or stopped.
        if (deliverTask == null || deliverTask.isStopped())
        {
            deliverTask = new MessageDeliverTask();
            new Thread(deliverTask).start();
            LogUtil.i("IMClient", "startUCAC->start deliver task");
        }
        connLock.unlock();
        LogUtil.i("IMClient", "startUCAC->end");
    }

    /**
     * 描述：更新client连接状态，并通知应用层
     */
    public static void updateConnState(int state)
    {
        //更新状态和通知状态实现要保证同步
        synchronized ("IMClient")
        {
            // The lock is an interned string literal, so any code in the process that synchronizes
            // on the same literal shares it. Holding it keeps the state write and the
            // notifications below in the same order as the calls.
            connState = state;
            LogUtil.i("IMClient", "updateChannelState->current ucas connection state: %d", state);
            // The broadcast carries no state; receivers read it back through getConnState.
            BroadcastUtil.sendBroadcast(new Intent("com.sellelor.uc.action.connState"));
            // On connect the order is: report Connected, send Online presence, send a heartbeat,
            // then cancel and re-arm the alarm so only one pending heartbeat alarm is left. When
            // called from the receive task, the stream is read only after all of this returns.
            if (connState == 2)
            {
                ImSession.notifyNetStatus(NetStatus.Connected);
                // 设置在线状态
                ImSession.instance.sendStatus(PresenceType.Online, "");
                sendHeartbeat();
                // 启用心跳
                Context context = AppContext.getContext().getApplicationContext();
                cancelHeartbeat(context);
                scheduleHeartbeat(context);
            }
            else if (connState == 0)
            {
                // State 1 only broadcasts; no net status is reported for it.
                ImSession.notifyNetStatus(NetStatus.NotConnected);
            }
        }
    }

    public static void sendMsg(byte[] data, int appId, int msgId, MessageAckListener ackListener)
    {
        // A message is queued only when the client is connected and the deliver thread is running;
        // its result then arrives later through the listener from the deliver thread.
        if (connState == 2 && deliverTask != null && !deliverTask.isStopped())
        {
            deliverTask.enqueue(data, appId, msgId, ackListener);
        }
        else
        {
            ImSession.instance.getUserId();
            LogUtil.w("IMClient", "sendMsg->ucas not connected, send failure, msgId = %d", msgId);
            if (ackListener != null)
            {
                // Immediate failure ack: resultCode -1, the caller's msgId, and zero for appId,
                // conversation, seq and timestamp, matching the argument order used in
                // sendCallBack.
                ackListener.onMessageAck(new MessageAck(-1, 0, msgId, 0, 0, 0));
            }
        }
    }

    /**
     * Worker that drains pendingList in batches of up to five, posts each batch as one compressed
     * body, and reports each item's result through sendCallBack. An item missing from the server's
     * success list may be reported as failed.
     */
    static class MessageDeliverTask implements Runnable
    {
        // 数据提交到ucas的接口地址
        private String deliverUrl = null;
        /**
         * The lock is static, so every deliver task instance, old or new, contends for the same
         * lock even though each has its own pendingList.
         */
        private static Lock lock = new ReentrantLock();
        /**
         * pendingList is guarded by lock; monitor is used only to park and wake the worker thread.
         */
        private List<DeliverItem> pendingList = new ArrayList<>();
        private volatile boolean stopped = false;
        private final Object monitor = new Object();

        /**
         * The notify is made under monitor. Because run checks for an empty queue and waits while
         * holding monitor, an enqueue or stop racing with that check cannot slip its notify in
         * before the wait.
         */
        private void notifyWorker()
        {
            synchronized (monitor)
            {
                try
                {
                    monitor.notify();
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }
            }
        }

        /**
         * Holds the caller's data array itself; popBatch reads it later on the worker thread, so
         * the array's contents at that time are what gets sent.
         */
        class DeliverItem
        {
            public int msgId;
            public byte[] data;
            public int appId;
            public MessageAckListener listener;

            DeliverItem(byte[] data, int appId, int msgId, MessageAckListener listener)
            {
                this.msgId = msgId;
                this.data = data;
                this.appId = appId;
                this.listener = listener;
            }
        }

        public boolean isStopped()
        {
            return stopped;
        }

        public void stop()
        {
            stopped = true;
            notifyWorker();
        }

        @Override
		public void run() {
            // The three lists are reused across rounds and cleared at the top of each; listeners
            // receive copies made in sendCallBack.
            List<DeliverItem> itemList = new ArrayList<DeliverItem>();
            List<MessageAck> succeedList = new ArrayList<MessageAck>();
            List<MessageAck> failedList = new ArrayList<MessageAck>();
            while (!stopped) {
                itemList.clear();
                // A null batch means nothing could be taken. The worker then parks for up to
                // 300000 ms (five minutes) unless enqueue or stop wakes it; if items are still
                // pending it loops again at once.
                byte[] batchData = popBatch(itemList);
                if (batchData == null) {
                    synchronized (monitor) {
                        try {
                            lock.lock();
                            // The emptiness check runs under monitor, and enqueue's notify also
                            // needs monitor. An item added after this check therefore notifies
                            // only after wait has released monitor, so the wakeup is not lost.
                            boolean empty = pendingList.isEmpty();
                            lock.unlock();
                            if (empty && !stopped) {
                                monitor.wait(300000);
                            }
                        } catch (InterruptedException ex) {
                        }
                        // An interrupt is swallowed; the loop condition re-checks stopped before
                        // going on.
                        continue;
                    }
                }

                succeedList.clear();
                failedList.clear();
                // postData returns null when every attempt failed, and "" when the network is down
                // or no user is logged in. An empty string fails JSON parsing below, and the
                // finally block then marks every item of the batch failed.
                String response = postData(batchData);
                // With no response, each item of the batch is acked with resultCode -1 and its own
                // msgId.
                if (response == null) {
                    // 超过了最大重试次数
                    for (int i = 0; i < itemList.size(); i++) {
                        failedList.add(new MessageAck(-1, 0, itemList.get(i).msgId, 0, 0, 0));
                    }
                    sendCallBack(succeedList, failedList, itemList);
                    continue;
                }

                LogUtil.i("IMClient", "send->response: %s", response);
                try {
                    // The expected reply is an object with arrays "success_data" and
                    // "failed_data", each entry holding code, app_id, msg_id, conversation, seq
                    // and timestamp.
                    JSONObject object = new JSONObject(response);
                    JSONArray json = object.getJSONArray("success_data");
                    parseAckList(json, succeedList);
                    json = object.getJSONArray("failed_data");
                    parseAckList(json, failedList);
                } catch (Exception e) {
                    LogUtil.e("IMClient", "MessageDeliverTask->getResponseList error: %s", e.getMessage());
                } finally {
                    // If the server's lists don't account for every item, the failed list is
                    // rebuilt from the items absent from the success list. Example: items 1..5,
                    // success [1,2], failed [3] gives 3 ≠ 5, so failed becomes 3,4,5 with code -1,
                    // and the server's own code for 3 is dropped.
                    if (succeedList.size() + failedList.size() != itemList.size()) {
                        LogUtil.e("IMClient", "MessageDeliverTask->Response decod error: %s", response);
                        failedList.clear();
                        for (int i = 0; i < itemList.size(); i++) {
                            // 应答数据中缺少的msgid认为失败
                            boolean includeFlag = false;
                            int msgId = itemList.get(i).msgId;
                            for (int k = 0; k < succeedList.size(); k++) {
                                if (succeedList.get(k).msgId == msgId) {
                                    includeFlag = true;
                                    break;
                                }
                            }
                            if (!includeFlag) {
                                failedList.add(new MessageAck(-1, 0, msgId, 0, 0, 0));
                            }
                        }
                    }

                    // 回调应答信息给应用程序
                    sendCallBack(succeedList, failedList, itemList);
                }
            }

            stopped = true;
        }

        /**
         * Clears resultList and then appends one ack per entry, with -1 for any missing field. A
         * non-object entry ends parsing with the earlier entries kept; the smaller count then
         * triggers the rebuild in run.
         */
        private void parseAckList(JSONArray json, List<MessageAck> resultList)
        {
            try
            {
                resultList.clear();
                for (int i = 0; i < json.length(); ++i)
                {
                    JSONObject object = json.getJSONObject(i);
                    MessageAck msgAck = new MessageAck();
                    msgAck.resultCode = object.optInt("code", -1);
                    msgAck.appId = object.optInt("app_id", -1);
                    msgAck.msgId = object.optInt("msg_id", -1);
                    msgAck.conversation = object.optInt("conversation", -1);
                    msgAck.seq = object.optLong("seq", -1);
                    msgAck.timestamp = object.optLong("timestamp", -1);
                    resultList.add(msgAck);
                }
            }
            catch (Exception e)
            {
                LogUtil.e("IMClient", "MessageDeliverTask->json decode error: %s", e.getMessage());
            }
        }

        /**
         * Appends under lock, with no size limit, and then wakes the worker. The notify happens
         * after the unlock, so the worker may already have taken the item.
         */
        public void enqueue(byte[] data, int appId, int msgId, MessageAckListener listener)
        {
            lock.lock();
            pendingList.add(new DeliverItem(data, appId, msgId, listener));
            lock.unlock();
            notifyWorker();
        }

        /**
         * Compresses the framed batch at BEST_COMPRESSION. A Deflater built with the no-argument
         * constructor writes zlib-wrapped output, unlike the raw stream that decodeData inflates.
         * Returns null if any step throws.
         */
        private byte[] compressData(byte[] data)
        {
            byte output[] = null;
            ByteArrayOutputStream outputStream = null;
            Deflater decompresser = new Deflater();
            try
            {
                decompresser.setLevel(Deflater.BEST_COMPRESSION);
                decompresser.setInput(data, 0, data.length);
                decompresser.finish();
                byte[] buf = new byte[1024];
                outputStream = new ByteArrayOutputStream();
                // After finish(), deflate is called until the stream is done; each call writes up
                // to 1024 bytes into buf and returns how many were written.
                while (!decompresser.finished())
                {
                    int i = decompresser.deflate(buf);
                    outputStream.write(buf, 0, i);
                }
                output = outputStream.toByteArray();
            }
            catch (Exception e)
            {
                LogUtil.e("IMClient", "MessageDeliverTask->compressData error: %s", e.getMessage());
                output = null;
            }
            finally
            {
                // end() frees the Deflater's native memory; it is in finally so that this happens
                // on the error path as well.
                decompresser.end();
                if (outputStream != null)
                {
                    try
                    {
                        outputStream.close();
                    }
                    catch (Exception e2)
                    {
                        e2.printStackTrace();
                    }
                }
            }
            return output;
        }

        /**
         * Takes up to five items from the head of pendingList, in queue order, and frames each as
         * a 4-byte little-endian length followed by its bytes before compressing the whole buffer.
         * The lock is held during compression, so enqueue waits until it finishes.
         */
        private byte[] popBatch(List<DeliverItem> itemList)
        {
            byte[] result = null;
            try
            {
                lock.lock();
                // On an empty queue this returns null with itemList untouched; the finally block
                // still releases the lock.
                if (pendingList.size() <= 0)
                {
                    return null;
                }

                int messageCount = 0;
                int bufferLen = 0;
                Iterator<DeliverItem> it = pendingList.iterator();
                // 每次最大上传5条消息
                while (it.hasNext() && messageCount < 5)
                {
                    messageCount++;
                    DeliverItem item = it.next();
                    itemList.add(item);
                    // Four extra bytes per item for the length prefix. Items of 300 and 10 bytes
                    // give bufferLen = 304 + 14 = 318.
                    bufferLen += (item.data.length + 4);
                    it.remove();
                }

                byte[] buffer = new byte[bufferLen];
                int index = 0;
                // 组织小结构数据为一个整体数据
                for (int i = 0; i < itemList.size(); i++) {
                    DeliverItem item = itemList.get(i);
                    int len = item.data.length;
                    // Least significant byte first: a length of 300 (0x12C) is written as 0x2C,
                    // 0x01, 0x00, 0x00.
                    buffer[index++] = (byte) (len & 0xFF);
                    buffer[index++] = (byte) (len >> 8 & 0xFF);
                    buffer[index++] = (byte) (len >> 16 & 0xFF);
                    buffer[index++] = (byte) (len >> 24 & 0xFF);
                    System.arraycopy(item.data, 0, buffer, index, item.data.length);
                    index += item.data.length;
                }
                result = compressData(buffer);
            } catch (Exception ex) {
                LogUtil.e("IMClient", "MessageDeliverTask->popDeliverData error: %s", ex.getMessage());
                result = null;
            } finally {
                lock.unlock();
            }

            return result;
        }

        /**
         * Makes up to two passes. Each pass posts to deliverUrl, and on a connection-level error
         * posts once more to UccConfig.overrideHost. Returns the body of the first 200 reply; ""
         * when the network is down or no user is logged in; otherwise null, including when the
         * task is already stopped.
         */
        private String postData(byte[] data) {
            // 多次尝试读取的内容会累加
            String response = "";
            // Each non-200 reply or other failure uses up one of the two passes; the finally
            // blocks run before the next pass.
            int retry = 2;
            while (!stopped && retry > 0) {
                retry--;
                HttpsURLConnection httpsConnection = null;
                DataOutputStream outStream = null;
                BufferedReader reader = null;
                try {
                    // Network availability is checked again on every pass, so a drop between
                    // passes ends the call with "".
                    if (!NetworkUtil.isNetworkAvailable(AppContext.getContext().getApplicationContext()))
                    {
                        // cancel connect task
                        LogUtil.i("IMClient", "MessageDeliverTask->network not available, cancel connect task");
                        return "";
                    }
                    // deliverUrl is built once per task and cached. After the fallback branch
                    // overwrites it, every later batch of this task goes to the fallback address.
                    if (deliverUrl == null) {
                        ImUser user = ImSession.instance.getUser();
                        if (user == null) {
                            LogUtil.e("IMClient", "MessageDeliverTask->not login user info exist");
                            return "";
                        }
                        Uri uri = Uri.parse(UccConfig.getBaseUrl());
                        String protocol = uri.getScheme();
                        String domain = uri.getHost();
                        int port = uri.getPort();
                        // A path from ImSession takes precedence; otherwise the default path
                        // carries the user id and token in its query.
                        String path = ImSession.getSendMsgpath();
                        if (path == null) {
                            path = new StringBuilder()
                                    .append("/uccserver/uccapi/v2/message/send?user_id=")
                                    .append(user.getUserId())
                                    .append("&session_id=")
                                    .append(user.getToken())
                                    .toString();
                        }

                        deliverUrl = new StringBuilder().append(protocol).append("://")
                                .append(domain).append((port > 0 ? ":" + port : ""))
                                .append(path).toString();
                    }

                    LogUtil.i("IMClient", "send->msg send host: %s, datalength: %d, retry: %d", Uri.parse(deliverUrl).getHost(), data.length, retry);
                    URL url = new URL(deliverUrl);
                    httpsConnection = openConnection3(url);
                    outStream = new DataOutputStream(httpsConnection.getOutputStream());
                    // The body is written and the stream closed before getResponseCode, which is
                    // the call that waits for the server's reply.
                    outStream.write(data, 0, data.length);
                    try {
                        outStream.close();
                    } catch (IOException e) {
                        LogUtil.e("IMClient", "MessageDeliverTask->outStream close exception: %s", e.getMessage());
                    }
                    int responseCode = httpsConnection.getResponseCode();
                    if (responseCode != 200)
                    {
                        LogUtil.e("IMClient", "send->invalid msg send responseCode :%d", responseCode);
                        continue;
                    }

                    reader = new BufferedReader(new InputStreamReader(httpsConnection.getInputStream()));
                    while (true)
                    {
                        String line = reader.readLine();
                        if (line == null)
                        {
                            break;
                        }
                        // Lines are joined without separators, so line breaks in the body are
                        // lost; on a later pass new text is appended to whatever the earlier pass
                        // collected.
                        response += line;
                    }
                    return response;
                } catch (UnknownHostException | SSLException | ConnectException | ConnectTimeoutException e)
                {
                    try
                    {
                        LogUtil.e("IMClient", "MessageDeliverTask->openConnection error: ", e);
                        ImUser user = ImSession.instance.getUser();
                        if (user == null)
                        {
                            LogUtil.e("IMClient", "MessageDeliverTask->not login user info exist");
                            return "";
                        }
                        // With no fallback host configured, postData ends here with null even if a
                        // pass is left.
                        if (TextUtils.isEmpty(UccConfig.overrideHost))
                        {
                            return null;
                        }
                        // 如果域名不能访问，则尝试使用备用地址访问
                        Uri uri = Uri.parse(UccConfig.overrideHost);
                        String protocol = uri.getScheme();

                        String domain = uri.getHost();
                        int port = uri.getPort();
                        String path = ImSession.getSendMsgpath();
                        if (path == null) {
                            path = new StringBuilder()
                                    .append("/uccserver/uccapi/v2/message/send?user_id=")
                                    .append(user.getUserId())
                                    .append("&session_id=")
                                    .append(user.getToken())
                                    .toString();
                        }

                        deliverUrl = new StringBuilder().append(protocol).append("://")
                                .append(domain).append((port > 0 ? ":" + port : ""))
                                .append(path).toString();
                        // This log line shows the fallback domain; the fallback request follows
                        // the same steps and rules as the primary request in the try block.
                        LogUtil.i("IMClient", "send->msg send host: %s, datalength: %d, retry: %d", domain, data.length, retry);
                        URL url = new URL(deliverUrl);
                        httpsConnection = openConnection3(url);
                        outStream = new DataOutputStream(httpsConnection.getOutputStream());
                        outStream.write(data, 0, data.length);
                        try {
                            outStream.close();
                        } catch (IOException ex) {
                            LogUtil.e("IMClient", "MessageDeliverTask->outStream close exception: %s", e.getMessage());
                        }
                        int responseCode = httpsConnection.getResponseCode();
                        if (responseCode != 200) {
                            LogUtil.e("IMClient", "send->invalid msg send responseCode :%d", responseCode);
                            continue;
                        }
                        reader = new BufferedReader(new InputStreamReader(httpsConnection.getInputStream()));
                        while (true) {
                            String line = reader.readLine();
                            if (line == null) {
                                break;
                            }
                            response += line;
                        }
                        return response;
                    }
                    catch (Exception e1)
                    {
                        LogUtil.e("IMClient", "MessageDeliverTask->openConnection error: ", e1);
                        // A fallback failure moves on to the next pass; the inner and then the
                        // outer finally run before it.
                        continue;
                    } finally {
                        if (reader != null) {
                            try {
                                reader.close();
                            } catch (IOException ex) {
                                LogUtil.e("IMClient", "MessageDeliverTask->reader close exception: %s", ex.getMessage());
                            }
                        }
                        if (outStream != null) {
                            try {
                                outStream.close();
                            } catch (IOException ex) {
                                LogUtil.e("IMClient", "MessageDeliverTask->outStream close exception: %s", ex.getMessage());
                            }
                        }
                        if (httpsConnection != null) {
                            httpsConnection.disconnect();
                        }
                    }
                }
                catch (Exception e)
                {
                    // Covers failures such as reading the reply, a malformed URL, or a missing
                    // user in openConnection3; the next pass follows.
                    LogUtil.e("IMClient", "MessageDeliverTask->openConnection error: ", e);
                }
                finally
                {
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException ex) {
                            LogUtil.e("IMClient", "MessageDeliverTask->reader close exception: %s", ex.getMessage());
                        }
                    }
                    if (outStream != null) {
                        try {
                            outStream.close();
                        } catch (IOException ex) {
                            LogUtil.e("IMClient", "MessageDeliverTask->outStream close exception: %s", ex.getMessage());
                        }
                    }
                    if (httpsConnection != null) {
                        httpsConnection.disconnect();
                    }
                }
            }

            // Reached when both passes are used up or the task was stopped.
            return null;
        }

        /**
         * Builds a POST with a 10 s connect timeout and a 20 s read timeout. verifyHostAs is given
         * the base URL's host, so the primary address keeps default checking and a fallback
         * address must present a certificate for that host.
         */
        private HttpsURLConnection openConnection3(URL url) throws IOException {
            HttpsURLConnection httpsConnection = (HttpsURLConnection) url.openConnection();
            LogUtil.i("IMClient", "openConnection");

            // 备用地址按主域名校验证书
            verifyHostAs(httpsConnection, Uri.parse(UccConfig.getBaseUrl()).getHost());

            // 设置连接时长
            httpsConnection.setConnectTimeout(10 * 1000);
            // 设置读数据超时时长
            httpsConnection.setReadTimeout(20 * 1000);
            // 设置请求类型
            httpsConnection.setRequestMethod("POST");
            httpsConnection.setRequestProperty("Content-Type", "text/html; charset=utf-8");
            httpsConnection.setRequestProperty("Accept-Encoding", "zip");
            httpsConnection.setRequestProperty("uc_ctype", String.valueOf(2));
            ImUser user = ImSession.instance.getUser();
            // Identity headers are taken from the session user at the moment of the request;
            // uc_ctype is always 2.
            httpsConnection.setRequestProperty("uc_uid", String.valueOf(user.getUserId()));
            httpsConnection.setRequestProperty("uc_sid", String.valueOf(user.getSiteId()));

            httpsConnection.setUseCaches(false);
            httpsConnection.setDoInput(true);
            httpsConnection.setDoOutput(true);
            return httpsConnection;
        }
    }

    /**
     * Runs connect, then reads the stream until it ends, then reconnects, backing off after
     * failures and giving up after too many or when no user is logged in.
     */
    static class MessageRecvTask implements Runnable
    {
        /**
         * Used only on the task's own thread: connectStream sets it, and receiveLoop and connect
         * disconnect and clear it.
         */
        private HttpsURLConnection connection;
        private volatile boolean stopped = false;
        /**
         * volatile because startUcac calls resetRetry from another thread while run reads and
         * updates the count.
         */
        private volatile int retryCount = 0;
        private final Object monitor = new Object();

        /**
         * 连接服务端
         * @return 0成功，7.网络不可用, 9.鉴权失败，没有用户信息, 16.连接错误失败
         */
        private int connect()
        {
            // Network down gives 7 and no user gives 9, both before any request. Otherwise the
            // primary address is tried first and, only after a connection-level error, the user's
            // IP address. A non-200 reply from the primary returns false and yields 16 without
            // trying the IP.
            if (!NetworkUtil.isNetworkAvailable(AppContext.getContext().getApplicationContext()))
            {
                // cancel connect task
                LogUtil.i("IMClient", "MessageRecvTask->network not available, cancel connect task");
                return 7;
            }

            ImUser user = ImSession.instance.getUser();
            if (user == null)
            {
                LogUtil.e("IMClient", "init->not login user info exist");
                return 9;
            }

            try
            {
                if (connectStream(user, Uri.parse(user.getUcasAddress())))
                {
                    return 0;
                }
            }
            catch (UnknownHostException | SSLException | ConnectException | ConnectTimeoutException e)
            {
                LogUtil.e("IMClient", "MessageRecvTask->openConnection error: %s", e.getMessage());
                try
                {
                    // The IP fallback is tried only when the user has one.
                    if (!TextUtils.isEmpty(user.getUcasAddressIP()) && connectStream(user, Uri.parse(user.getUcasAddressIP())))
                    {
                        return 0;
                    }
                }
                catch (Exception e1)
                {
                    LogUtil.e("IMClient", "MessageRecvTask->openConnection error: %s", e1.getMessage());
                }
                // Clears any half-open connection so the next attempt starts from nothing.
                if (connection != null)
                {
                    connection.disconnect();
                    connection = null;
                }
            }
            catch (Exception e)
            {
                LogUtil.e("IMClient", "MessageRecvTask->openConnection error: %s", e.getMessage());
                if (connection != null)
                {
                    connection.disconnect();
                    connection = null;
                }
            }

            return 16;
        }

        /**
         * Wakes a run loop that is sleeping in backoff, so stop() takes effect without waiting out
         * the delay.
         */
        private void notifyWaiter()
        {
            synchronized (monitor)
            {
                try
                {
                    monitor.notify();
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }
            }
        }

        /**
         * Reads newline-delimited messages until the stream ends, stop() is called, a data message
         * fails to decode, or reading throws, which includes a read timeout after 80 s with no
         * data. The connection is always disconnected and cleared afterwards.
         */
        private void receiveLoop()
        {
            HttpsURLConnection connection = this.connection;
            if (null == connection)
            {
                LogUtil.w("IMClient", "receiveMessage->invalid conn null");
                return;
            }

            BufferedReader inStream = null;
            try
            {
                inStream = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                while (true && !stopped)
                {
                    String line = inStream.readLine();
                    if (line == null)
                    {
                        break;
                    }

                    // Checked again after the blocking read, so a line that arrives after stop()
                    // is dropped unprocessed.
                    if (stopped)
                    {
                        break;
                    }

                    if (!processMessage(line))
                    {
                        LogUtil.w("IMClient", "recvRun->procRecvMessage failure, will disconnect");
                        break;
                    }
                }
            }
            catch (Exception e)
            {
                LogUtil.e("IMClient", "MessageRecvTask->run error: %s", e.getMessage());
            }
            finally
            {
                if (inStream != null)
                {
                    try
                    {
                        inStream.close();
                    }
                    catch (IOException e)
                    {
                        LogUtil.e("IMClient", "MessageRecvTask->inStream exception: %s", e.getMessage());
                    }
                }
                if (this.connection != null)
                {
                    this.connection.disconnect();
                    this.connection = null;
                }
            }
        }

        public boolean isStopped()
        {
            return stopped;
        }

        public void resetRetry()
        {
            retryCount = 0;
        }

        public void stop()
        {
            stopped = true;
            notifyWaiter();
        }

        @Override
        public void run()
        {
            // The backoff starts at 3000 ms and grows by 1000 per failed attempt. Failures 1..11
            // wait 3..13 s, 88 s in total; after the 11th, retryCount is 11 > 10, so the task
            // reports state 0 and ends.
            int reconnectionMS = 3000;
            while (!stopped)
            {
                // Each attempt first reports state 1 (connecting).
                notifyState(1);
                // create wake lock
                PowerManager pm = (PowerManager) AppContext.getContext().getSystemService(Context.POWER_SERVICE);
                // A partial wake lock keeps the CPU running through the connect attempt and the
                // backoff wait; every branch below releases it before continuing, breaking or
                // entering receiveLoop.
                PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "IMClient");
                wl.acquire();
                LogUtil.i("IMClient", "MessageRecvTask->connecting, curRetry = %d", retryCount);
                int icmpRet = connect();
                // On success the retry count and backoff are reset. State 2 triggers presence, a
                // heartbeat and the alarm through updateConnState. The thread then blocks in
                // receiveLoop; when the stream ends it reports state 0 and loops to reconnect.
                if (icmpRet == 0)
                {
                    wl.release();
                    LogUtil.i("IMClient", "MessageRecvTask->connect success, curRetry = %d", retryCount);
                    retryCount = 0;
                    reconnectionMS = 3000;
                    notifyState(2);
                    receiveLoop();
                    notifyState(0);
                    continue;
                }
                else
                {
                    // 没有登录用户信息
                    if (icmpRet == 9)
                    {
                        wl.release();
                        notifyState(0);
                        ImSession.notifyNetStatus(NetStatus.SessionTimeOut);
                    }
                    else
                    {
                        synchronized (monitor)
                        {
                            try
                            {
                                monitor.wait(reconnectionMS);
                            }
                            catch (Exception e)
                            {
                                LogUtil.i("IMClient", "MessageRecvTask startUCAC->interrupt exception when ucac wait for net connect: %s",
                                        e.getMessage());
                            }
                        }
                        retryCount++;
                        reconnectionMS += 1000; // 下次重连时增加1秒延时
                        // check exit connect loop
                        if (retryCount <= 10)
                        {
                            wl.release();
                            continue;
                        }
                        wl.release();
                        notifyState(0);
                    }

                    // Reached after code 9 or too many retries; the loop is left without stop()
                    // being called.
                    break;
                }
            }

            // Marks the task stopped after it gives up on its own, so startUcac will start a new
            // one instead of only resetting the retries.
            stopped = true;
        }

        /**
         * Skips updates once stopped, so a task shut down by releaseUcac does not overwrite the
         * state set there.
         */
        private void notifyState(int state)
        {
            if (!isStopped())
            {
                updateConnState(state);
            }
        }

        /**
         * Each line is JSON with a "type". For "data" the "content" is decoded into bytes; any
         * other type is passed on with null data and length 0. Returns false only when data
         * content fails to decode, which closes the stream; a JSON error is logged and the line
         * skipped.
         */
        private boolean processMessage(String message)
        {
            try
            {
                byte[] data = null;
                JSONObject jsonObj = new JSONObject(message);
                String type = jsonObj.getString("type");
                if (type.compareToIgnoreCase("data") == 0)
                {
                    String content = jsonObj.getString("content");
                    data = decodeData(content);
                    if (data == null)
                    {
                        LogUtil.e("IMClient", "procRecvMessage->not found data in ucas msg : %s", message);
                        return false;
                    }
                }
                else
                {
                    LogUtil.i("IMClient", "procRecvMessage->not data msg from ucas: %s", message);
                }

                int dataLen = data != null ? data.length : 0;
                InboundMessage recvedMessage = new InboundMessage(data, dataLen, type);
                List<InboundMessage> messageList = new ArrayList<InboundMessage>();
                messageList.add(recvedMessage);
                // 通知IMSession线程处理推送消息数据

                MessageProcessor.processMessages(messageList);
            }
            catch (Exception e)
            {
                LogUtil.e("IMClient", "MessageRecvTask->procRecvMessage error: %s", e.getMessage());
            }
            return true;
        }

        /**
         * 连接服务端
         * @param user imuser
         * @param uri uri
         * @return true success is false
         */
        private boolean connectStream(ImUser user, Uri uri) throws IOException
        {
            // Opens GET /stream with the channel name and token in the query, on the scheme, host
            // and port of the given Uri. The 80 s read timeout bounds how long the stream may stay
            // silent before receiveLoop ends.
            String domain = uri.getHost();
            String protocol = uri.getScheme();
            int port = uri.getPort();
            String path = "/stream?cname=" + user.getChannelName() + "&token=" + user.getToken();
            String url = protocol + "://" + domain + (port > 0 ? ":" + port : "") + path;
            LogUtil.i("IMClient", "connect->ucas host: %s", protocol + "://" + domain + (port > 0 ? ":" + port : ""));
            connection = (HttpsURLConnection) (new URL(url)).openConnection();
            // The host comes from the user's main ucas address, so the IP fallback must present a
            // certificate for that domain.
            verifyHostAs(connection, Uri.parse(user.getUcasAddress()).getHost());
            connection.setConnectTimeout(10 * 1000); // 设置连接时长
            connection.setReadTimeout(80 * 1000);
            // The connection's SSL sockets come from a TlsSocketFactory built over NetworkUtil's
            // default factory.
            TlsSocketFactory tlsSocketFactory = new TlsSocketFactory(NetworkUtil.getDefaultSSLSocketFactory());
            connection.setSSLSocketFactory(tlsSocketFactory);

            connection.setRequestMethod("GET");
            connection.setRequestProperty("Content-Type", "text/html; charset=utf-8");
            connection.setRequestProperty("Accept-Encoding", "zip");
            connection.setRequestProperty("Connection", "Keep-Alive");
            connection.setRequestProperty("uc_ctype", String.valueOf(2));
            ImUser imUser = ImSession.instance.getUser();
            connection.setRequestProperty("uc_uid", String.valueOf(imUser.getUserId()));
            connection.setRequestProperty("uc_sid", String.valueOf(imUser.getSiteId()));
            connection.setDoInput(true);

            connection.connect();
            // getResponseCode sends the request. A non-200 reply disconnects and returns false;
            // exceptions reach connect, which picks the fallback or failure path by exception
            // type.
            int responseCode = connection.getResponseCode();
            if (responseCode == 200)
            {
                return true;
            }

            LogUtil.e("IMClient", "connect->invalid responseCode : %d", responseCode);
            connection.disconnect();
            connection = null;
            return false;
        }

        /**
         * 描述：解析从服务端接受到的消息数据
         * @param recvData Base64编码的压缩推送消息
         * @return byte数组形式的消息
         */
        private byte[] decodeData(String recvData)
        {
            // Base64-decodes the content, then inflates it as a raw deflate stream
            // (Inflater(true), no zlib header); returns the bytes, or null on any error.
            ByteArrayOutputStream byteOut = null;
            InflaterInputStream gzipIn = null;
            Inflater decompresser = null;
            int count;
            try
            {
                byte[] input = Base64.decode(recvData, Base64.DEFAULT);
                decompresser = new Inflater(true);
                gzipIn = new InflaterInputStream(new ByteArrayInputStream(input), decompresser);
                byteOut = new ByteArrayOutputStream();

                byte[] buf = new byte[1024];
                // Copies 1024-byte chunks until read returns -1 at the end of the stream.
                while ((count = gzipIn.read(buf)) > 0)
                {
                    byteOut.write(buf, 0, count);
                }

                byte[] output = byteOut.toByteArray();
                decompresser.end();
                return output;
            }
            catch (Exception ex)
            {
                LogUtil.e("IMClient", "decodeData->decode error: %s", ex.getMessage());
                return null;
            }
            finally
            {
                try
                {
                    if (gzipIn != null)
                    {
                        gzipIn.close();
                    }
                    if (byteOut != null)
                    {
                        byteOut.close();
                    }
                }
                catch (Exception e)
                {
                    LogUtil.e("IMClient", "decodeData->close stream error: %s", e.getMessage());
                }
                // InflaterInputStream.close does not end an Inflater supplied by the caller, so it
                // is ended here on both the success and error paths.
                if (decompresser != null)
                {
                    decompresser.end();
                }
            }
        }
    }

    /**
     * For each ack, success list first, then failed, every batch item with the same msgId has its
     * listener called; an ack that matches no item is dropped. The caller in run always passes
     * both lists non-null.
     */
    public static void sendCallBack(List<MessageAck> succeedList, List<MessageAck> failedList, List<MessageDeliverTask.DeliverItem> msgList)
    {
        if (succeedList == null && failedList == null) {
            return;
        }
        LogUtil.i("IMClient", "sendCallBack->receive successList->count = %d, failList->count = %d",
                succeedList == null ? 0 : succeedList.size(), failedList == null ? 0 : failedList.size());

        List<MessageAck> tmpList = new ArrayList<MessageAck>();
        tmpList.addAll(succeedList);
        tmpList.addAll(failedList);
        for (MessageAck ack : tmpList)
        {
            //使用复制对象进行回调发送
            MessageAck msgAck = new MessageAck(ack.resultCode, ack.appId, ack.msgId, ack.conversation, ack.seq, ack.timestamp);
            for (MessageDeliverTask.DeliverItem msg : msgList) {
                if (msgAck.msgId == msg.msgId) {
                    if (msg.listener != null) {
                        msg.listener.onMessageAck(msgAck);
                    }
                }
            }
        }
    }

    /**
     * Builds a PendingIntent with the same action, package and request code 0 as
     * scheduleHeartbeat, so it matches that alarm and cancel removes it.
     */
    public static void cancelHeartbeat(Context context)
    {
        Intent i = new Intent("com.sellelor.imlib.action.heartbeat");
        i.setPackage(AppContext.getContext().getPackageName());
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, i, 0);
        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmMgr.cancel(pi);
    }

    /**
     * Arms a wake-up alarm 270000 ms (4.5 minutes) from now. Below KitKat it repeats every 270 s;
     * from KitKat on only one exact alarm is set, so each later heartbeat needs scheduleHeartbeat
     * to be called again.
     */
    public static void scheduleHeartbeat(Context context)
    {
        Intent i = new Intent("com.sellelor.imlib.action.heartbeat");
        i.setPackage(AppContext.getContext().getPackageName());
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, i, 0);
        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Set the alarm to start at first
        long startTimeMS = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
        {
            alarmMgr.setRepeating(AlarmManager.RTC_WAKEUP, startTimeMS + 270 * 1000, 270 * 1000, pi);
        }
        else
        {
            // Removes any earlier alarm for the same PendingIntent before setting the exact one.
            alarmMgr.cancel(pi);
            alarmMgr.setExact(AlarmManager.RTC_WAKEUP, startTimeMS + 270 * 1000, pi);
        }
    }

}
