/*
 * Converts a voice message to text and keeps the message's conversion state in step in both the
 * list and the message store. Mode 0 converts: the background step reuses stored text or locates
 * the voice file, downloading it first when needed, and startRecognition then decodes the file and
 * feeds the recognizer through the helper callbacks. Recognition results and failures come back
 * through reportProgress to onProgressUpdate. That method updates the message and releases the
 * recognizer on the final result or on a failure. Mode 1 resets the message to state 0. The
 * recognizer, decoder, listener and message fields are shared with those callbacks in the same
 * package.
 */
package com.sellelor.uc.activity.chat.task;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.sellelor.imlib.thrift.MediaContent;
import com.sellelor.uc.MyApplication;
import com.sellelor.uc.adapter.MessageListAdapter;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.db.MessageDAO;
import com.sellelor.uc.base.file.FileTransportManager;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.AmrDecoder;
import com.sellelor.uc.base.util.BroadcastHelper;
import com.sellelor.uc.base.util.FileUtil;
import com.sellelor.uc.base.util.VoiceUtils;
import com.sellelor.uc.base.util.ViewUtil2;
import com.sellelor.uc.biz.msgmgr.Message;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class VoiceToTextTask extends AsyncTask<Void, ReturnMessage, ReturnMessage> {
    // 语音识别句柄
    SpeechRecognizer recognizer;
    /**
     * Assigned only when decoding starts. onPostExecute checks whether it is set to tell that
     * recognition may still be running, and then leaves the recognizer alone.
     */
    AmrDecoder amrReader;
    /**
     * Maps each result's sn to that segment's text. The LinkedHashMap keeps insertion order, so
     * the joined text follows arrival order, and a repeated sn replaces its earlier text in place.
     */
    private HashMap<String, String> resultMap = new LinkedHashMap<>();
    /**
     * Created with the task so that the decode callback can pass this same listener to
     * startListening.
     */
    RecognizerListener listener = new SpeechResultListener(this);
    private int mode;
    /**
     * Held weakly so the task does not keep a finished activity alive. A cleared reference makes
     * startRecognition fail.
     */
    private WeakReference<Context> contextRef;
    private MessageListAdapter adapter;
    /**
     * Replaced in onProgressUpdate by the adapter's current copy, and may become null there.
     */
    Message message;

    public VoiceToTextTask(int mode, Context context, MessageListAdapter adapter, Message message) {
        this.mode = mode;
        this.contextRef = new WeakReference<>(context);
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    protected void onPreExecute() {
        // The speech SDK is set up before the checks, so this runs even when the task then cancels
        // itself.
        SpeechUtility.createUtility(MyApplication.getAppContext(), "appid=YOUR_IFLYTEK_APP_ID");
        if (adapter == null || message == null) {
            // Cancelling this early means AsyncTask calls onCancelled instead of onPostExecute.
            this.cancel(true);
            LogUtil.warn("VoiceToTxtTask", "onPreExecute -> invalid adapter or msg");
            return;
        }
        // conversion states: 0 none, 1 converting, 2 done, 3 failed
        if (mode == 0) {
            // Mode 0 shows the message as converting (state 1) at once. Mode 1 shows it as none
            // (state 0).
            message.fileTransferState = 1;
            adapter.notifyDataSetChanged();
        } else if (mode == 1) {
            message.fileTransferState = 0;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Records this segment's text under its sn and returns the text of all segments stored since
     * startRecognition cleared the map. For example, sn 1 "ab" and then sn 2 "cd" give "abcd". If
     * the result string cannot be parsed, sn stays null, nothing is stored and only the earlier
     * segments are returned.
     */
    String parseResult(RecognizerResult result) {
        String text = extractText(result.getResultString());
        String sn = null;
        try {
            JSONObject resultJson = new JSONObject(result.getResultString());
            sn = resultJson.optString("sn");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (sn != null) {
            resultMap.put(sn, text);
        }
        StringBuffer resultBuffer = new StringBuffer();
        for (String key : resultMap.keySet()) {
            resultBuffer.append(resultMap.get(key));
        }
        LogUtil.info("VoiceToTxtTask", "parseResult -> %s", resultBuffer.toString());
        return resultBuffer.toString();
    }

    // Lets the listener classes of this package publish progress, which AsyncTask only allows subclasses to do.
    void reportProgress(ReturnMessage result) {
        publishProgress(result);
    }

    final void startRecognition(String localPath) {
        // Each failure before decoding starts is published as a -1 result, so onProgressUpdate
        // handles it like a recognition failure.
        if (TextUtils.isEmpty(localPath) || !FileUtil.fileExists(localPath)) {
            LogUtil.warn("VoiceToTxtTask", "voice2txt -> invalid param: localPath");
            publishProgress(new ReturnMessage(-1));
            return;
        }
        // The recognizer needs a live context. A context already cleared from the weak reference
        // counts as a failure.
        if (contextRef == null || contextRef.get() == null) {
            LogUtil.warn("VoiceToTxtTask", "voice2txt -> invalid contextRef context");
            publishProgress(new ReturnMessage(-1));
            return;
        }
        // 初始化识别无UI识别对象
        // 使用SpeechRecognizer对象，可根据回调消息自定义界面；
        recognizer = SpeechRecognizer.createRecognizer(contextRef.get(), new SpeechInitListener(this));
        if (recognizer == null) {
            publishProgress(new ReturnMessage(-1));
            return;
        }
        // 配置识别器参数
        configureRecognizer();
        // Drops segments from any earlier run so parseResult joins only this run's text.
        resultMap.clear();
        recognizer.setParameter("asr_source_path", localPath);
        try {
            File amrFile = new File(localPath);
            if (!amrFile.exists()) {
                LogUtil.warn("VoiceToTxtTask", "file not exist, localPath = %s", localPath);
                publishProgress(new ReturnMessage(-1));
                return;
            }
            long startTime = System.currentTimeMillis();
            // Setting amrReader here stops onPostExecute from releasing the recognizer, which the
            // decode callback still needs.
            amrReader = new AmrDecoder(localPath);
            amrReader.setCallback(new AmrConvertCallback(this, startTime));
            amrReader.start();
        } catch (Exception e) {
            LogUtil.error("VoiceToTxtTask", "doInBackground -> convert exception: ", e);
            publishProgress(new ReturnMessage(-1));
        }
    }

    @Override
    protected ReturnMessage doInBackground(Void... voids) {
        ReturnMessage ret = new ReturnMessage(0);
        if (message == null) {
            ret.errorCode = -1;
            LogUtil.warn("VoiceToTxtTask", "doInBackground -> msg is null");
            return ret;
        }
        if (mode == 0) {
            // onProgressUpdate writes recognized text into localFilePath. A non-empty value
            // therefore means text already exists, and the message is marked done (state 2)
            // without recognizing again.
            if (!TextUtils.isEmpty(message.localFilePath)) {
                message.fileTransferState = 2;
                SessionManager2.getMessageDao().updateExtContent(message.seq, 2, null);
                return ret;
            }
            // Stores state 1 (converting) before the audio is looked up, so the stored state
            // matches the list.
            SessionManager2.getMessageDao().updateExtContent(message.seq, 1, null);
            Object iContent = message.getContent();
            if (iContent == null || !(iContent instanceof MediaContent)) {
                ret.errorCode = -1;
                return ret;
            }
            MediaContent mcontent = (MediaContent) iContent;
            if (TextUtils.isEmpty(mcontent.media_down_url)) {
                ret.errorCode = -1;
                return ret;
            }
            String downUrl = mcontent.media_down_url;
            if (TextUtils.isEmpty(downUrl)) {
                LogUtil.warn("VoiceToTxtTask", "doInBackground -> the downUrl is null");
                ret.errorCode = -1;
                return ret;
            }
            // A url that starts with "/" is treated as a local file path and recognized directly.
            if (downUrl.startsWith("/")) {
                // the url already points to a local file
                LogUtil.info("VoiceToTxtTask", "doInBackground -> the downUrl is exist in local: %s", downUrl);
                startRecognition(downUrl);
                return ret;
            }
            // Otherwise the url is mapped to a local path. The file is downloaded only when that
            // path is non-empty and missing. Else recognition starts on the path, and an empty
            // path then fails inside startRecognition.
            String localPath = VoiceUtils.getVoiceLocalPath(downUrl);
            if (!TextUtils.isEmpty(localPath) && !FileUtil.fileExists(localPath)) {
                LogUtil.info("VoiceToTxtTask", "doInBackground -> the downUrl isn't exist in local, start load from server: %s", downUrl);
                downloadVoice(message.getLocalKey(), downUrl, localPath);
            } else {
                startRecognition(localPath);
            }
        } else if (mode == 1) {
            // Mode 1 resets to state 0 both in memory and in the store, and the store's result
            // becomes the task result.
            message.fileTransferState = 0;
            ret = SessionManager2.getMessageDao().updateExtContent(message.seq, 0, null);
        }
        // For mode 0 this result does not carry the recognition outcome, which arrives later
        // through progress updates.
        return ret;
    }

    /**
     * Downloads into localSavePath under the message's local key. VoiceDownloadCallback starts
     * recognition once the download completes.
     */
    private void downloadVoice(long localKey, String fsUrl, String localSavePath) {
        VoiceDownloadCallback cb = new VoiceDownloadCallback(this);
        FileTransportManager.instance().fsDownload(fsUrl, null, localSavePath, localKey, cb);
    }

    @Override
    protected void onProgressUpdate(ReturnMessage... values) {
        // Only the first published value is used.
        ReturnMessage result = (values != null && values.length > 0)? values[0] : null;
        if (result == null) {
            return;
        }
        // A failure or the final result ends recognition, so the recognizer is released here.
        if (recognizer != null && (!result.isSuccess() || Boolean.TRUE.equals(result.extra))) {
            try {
                recognizer.cancel();
                recognizer.destroy();
            } catch (Exception e2) {
                LogUtil.error("VoiceToTxtTask", "onProgressUpdate -> mIat destroy error", e2);
            }
        }
        if (adapter == null || message == null) {
            return;
        }
        // The message is looked up again by seq so that updates reach the object the adapter
        // currently holds. If it is gone, message becomes null and no later result is applied.
        message = adapter.findMessageById(message.seq);
        // A message in state 0, as set by mode 1, receives no further updates.
        if (message != null && message.fileTransferState != 0) {
            if (result.isSuccess() && result.body != null && result.body instanceof String) {
                // Partial text is shown as it arrives. Only a final result, with extra true, moves
                // the state to 2.
                message.localFilePath = (String)result.body;
                if (result.extra != null && result.extra instanceof Boolean && (Boolean)result.extra) {
                    message.fileTransferState = 2;
                }
            } else {
                // Any failure clears the text, sets state 3 and stores that state.
                message.localFilePath = "";
                message.fileTransferState = 3;
                MessageDAO msgDao = SessionManager2.getMessageDao();
                msgDao.updateExtContent(message.seq, 3, message.localFilePath);
            }
            adapter.notifyDataSetChanged();
        }

        // Once the activity is finished, each update broadcasts the message instead of relying on
        // the list. The message may be null at this point.
        if (contextRef != null && ViewUtil2.isActivityFinished(contextRef.get())) {
            LogUtil.info("VoiceToTxtTask", "onProgressUpdate -> activity is destroyed");
            BroadcastHelper.broadcastVoiceToText(message, true);
        }
    }

    @Override
    protected void onPostExecute(ReturnMessage ret) {
        // Unless recognition is still running, the recognizer is released once the task ends.
        // Errors are only logged, so cleanup cannot crash the UI thread.
        if (recognizer != null && amrReader == null) {
            try {
                recognizer.cancel();
                recognizer.destroy();
            } catch (Exception e2) {
                LogUtil.error("VoiceToTxtTask", "onPostExecute -> mIat destroy error", e2);
            }
        }

        // With the activity finished, a failed mode-0 result is stored as state 3 and the message
        // is broadcast. The list is not touched.
        if (contextRef != null && ViewUtil2.isActivityFinished(contextRef.get())) {
            LogUtil.info("VoiceToTxtTask", "onPostExecute -> activity is destroyed");
            if(mode == 0 && ret != null && !ret.isSuccess()) {
                if(message != null) {
                    message.fileTransferState = 3;
                    SessionManager2.getMessageDao().updateExtContent(message.seq, 3, null);
                }
            }
            BroadcastHelper.broadcastVoiceToText(message, true);
            return;
        }

        // Otherwise the list is refreshed only if the adapter still holds the message in a
        // non-zero state.
        if (adapter != null && message != null) {
            Message current = adapter.findMessageById(message.seq);
            if (current != null && current.fileTransferState != 0) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Sets the recognizer to the cloud engine, JSON results (which extractText parses) and an 8000
     * sample rate. It does nothing until a recognizer exists.
     */
    public void configureRecognizer() {
        if (recognizer == null) {
            return;
        }
        recognizer.setParameter("params", null);
        // 设置引擎类型
        recognizer.setParameter("engine_type", "cloud");
        // 设置返回结果格式
        recognizer.setParameter("result_type", "json");
        recognizer.setParameter("language", "zh_cn");
        recognizer.setParameter("accent", "mandarin");
        recognizer.setParameter("vad_bos", "10000");
        recognizer.setParameter("vad_eos", "10000");
        recognizer.setParameter("asr_ptt", "1");
        // 设置音频源
        recognizer.setParameter("audio_source", "-1");
        // 设置采样率 8k sampleRate = 8000;
        recognizer.setParameter("sample_rate", "8000");
    }

    // Splits the first length bytes of data into chunks of at most chunkSize bytes.
    public ArrayList<byte[]> splitAudio(final byte[] data, int length, int chunkSize) {
        ArrayList<byte[]> datas = new ArrayList<byte[]>();
        // Invalid input returns an empty list rather than throwing. Invalid means null data, a
        // non-positive length or chunk size, or a length beyond data.
        if (chunkSize > 0 && length > 0 && data != null && data.length >= length) {
            byte[] tempData = null;
            int index = 0;
            while (index < length) {
                // Full chunks are taken while more than chunkSize bytes remain, and the rest forms
                // the last chunk. For example, length 9600 with chunk size 4800 gives exactly two
                // chunks of 4800.
                if (chunkSize < (length - index)) {
                    tempData = new byte[chunkSize];
                    System.arraycopy(data, index, tempData, 0, chunkSize);
                    datas.add(tempData);
                    index += chunkSize;
                } else {
                    tempData = new byte[length - index];
                    System.arraycopy(data, index, tempData, 0, length - index);
                    datas.add(tempData);
                    index += (length - index);
                }
            }
        }
        return datas;
    }

    /**
     * 语音json解析 {"sn":1,"ls":true,"bg":0,"ed":0,"ws":[{"bg":0,"cw":[{"sc":0.00,"w":
     * "白日依山尽"}]}]}
     */
    public String extractText(String json) {
        StringBuffer buffer = new StringBuffer();
        try {
            JSONTokener tokener = new JSONTokener(json);
            JSONObject joResult = new JSONObject(tokener);
            // Joins the first candidate word, the "w" of cw[0], from each entry in "ws". For the
            // documented example this gives 白日依山尽. A parse error stops the loop and returns the
            // words gathered so far, which may be none.
            JSONArray words = joResult.getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray items = words.getJSONObject(i).getJSONArray("cw");
                JSONObject obj = items.getJSONObject(0);
                buffer.append(obj.getString("w"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return buffer.toString();
    }
}
