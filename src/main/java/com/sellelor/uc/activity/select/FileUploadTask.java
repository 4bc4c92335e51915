/*
 * Forwards media and document messages to a set of targets. In the background it uploads each
 * MediaContent or DocumentContent once through FileTransportManager, passing a per-item forward
 * callback built with this task. sendMessages forwards one uploaded media item to every target and
 * counts the sends, while onUploadFailed counts failed items. Both check the same finish rule and
 * call notifyAllFinished, which reports to the callback and then reset clears the lists and
 * counters. sentCount, failedCount and totalMsgCount are the state they share.
 */
package com.sellelor.uc.activity.select;

import android.content.Context;
import android.os.AsyncTask;

import com.sellelor.imlib.thrift.DocumentContent;
import com.sellelor.imlib.thrift.MediaContent;
import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.file.FileTransportManager;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.biz.msgmgr.MessageSender;

import java.util.ArrayList;

/**
 * 转发，上传文件
 */
public class FileUploadTask extends AsyncTask<Void, Void, ReturnMessage> {
    private Context context;
    String TAG = FileUploadTask.class.getSimpleName();
    //已发送的数量
    int sentCount = 0;
    //总数量
    int totalMsgCount = 0;
    //上传失败次数
    long failedCount = 0;
    //发送目标
    ArrayList selectedList;
    //转发内容
    ArrayList contentList;
    private ItemCallback<ReturnMessage> callback;

    /**
     * The type parameter only makes both lists hold the same element type. Both lists are kept by
     * reference.
     */
    public <T> FileUploadTask(Context context, ArrayList<T> tTagList, ArrayList<T> tTagList1, ItemCallback<ReturnMessage> callback) {
        this.context = context;
        this.selectedList = tTagList;
        this.contentList = tTagList1;
        this.callback = callback;
    }

    @Override
    protected ReturnMessage doInBackground(Void... args) {
        ReturnMessage rm = new ReturnMessage();

        // If either list is empty, it returns an empty ReturnMessage at once, with no upload and
        // no callback.
        if (CollectionUtil.isEmpty(selectedList) || CollectionUtil.isEmpty(contentList)) {
            return rm;
        }
        // Expected message count is targets × uploadable items. For example, 3 targets and 2 items give 6.
        int uploadCount = 0;
        for (Object object : contentList) {
            if (object instanceof MediaContent || object instanceof DocumentContent) {
                ++uploadCount;
            }
        }
        totalMsgCount = selectedList.size() * uploadCount;

        LogUtil.info(TAG, " FileTransportFS.callBack.selectedList.size()=%d, contentList.size() = %d,needSendMsgCount=%d",
                selectedList.size(), contentList.size(), totalMsgCount);

        // Items that are neither media nor documents are skipped here. They still count in
        // contentList.size(), which the failure threshold compares against.
        for (Object object : contentList) {
            final boolean isMedia = object instanceof MediaContent;
            if (isMedia) {
                MediaContent mediaContent = (MediaContent) object;
                // The second argument is Math.round(Math.random() * 1000), a value from 0 to 1000.
                rm = FileTransportManager.instance().fsUpload(mediaContent.media_down_url, Math.round(Math.random() * 1000), 8,
                        new MediaForwardCallback(this, mediaContent));
                // A null result and a non-success result both count as one failed item. That
                // failure can be enough to finish the whole task.
                boolean isUploadFailed = null == rm || (rm != null && !rm.isSuccess());
                if (isUploadFailed) {
                    LogUtil.warn(TAG, " fsUpload failed!errorCode=%d", null == rm ? null : rm.errorCode);
                    onUploadFailed();
                }
            } else if (object instanceof DocumentContent) {
                //上传转发的文档
                DocumentContent fileContent = (DocumentContent) object;
                rm = FileTransportManager.instance().fsUpload(fileContent.down_url, Math.round(Math.random() * 1000), 8,
                        new DocumentForwardCallback(this, fileContent));
                boolean isUploadFailed = null == rm || (null != rm && !rm.isSuccess());
                if (isUploadFailed) {
                    LogUtil.warn(TAG, " fsUpload failed!errorCode=%d", null == rm ? null : rm.errorCode);
                    onUploadFailed();
                }
            }

        }

        // Returns only the result of the last upload attempt. If no item was uploadable, it
        // returns the initial empty ReturnMessage.
        return rm;
    }

    /**
     * 向所有发送目标发送消息
     */
    final void sendMessages(final MediaContent mediaContent) {
        // One call adds selectedList.size() to sentCount.
        for (Object object : selectedList) {
            MessageSender.forwardMessage(object, mediaContent);
            ++sentCount;
            LogUtil.info(TAG, " MessageSender.sendMessage success!sendMsgCount=%d", sentCount);
        }

        // Each failed item counts as one message per target. For example, with 3 targets and 2
        // items the total is 6. One failure gives 0 + 1×3 = 3, and one successful item then adds 3
        // sends, giving 6 ≥ 6, so the task finishes.
        final boolean isFinishAll = failedCount >= contentList.size() || (sentCount + failedCount * selectedList.size()) >= totalMsgCount;
        if (isFinishAll) {
            LogUtil.info(TAG, " FileTransportFS.callBack .onFinishAll!");
            notifyAllFinished();
        }
    }

    final void notifyAllFinished() {
        ReturnMessage rm = new ReturnMessage();

        // errorCode becomes -1 only when failures reach the number of content items. Otherwise it
        // keeps the value a new ReturnMessage has.
        final boolean isAllFailed = failedCount >= contentList.size();
        if (isAllFailed) {
            rm.errorCode = -1;
        }
        if (callback != null) {
            callback.onItem(rm);
        }

        // Runs after the callback, so the callback still sees the lists and counters before they
        // are cleared.
        reset();
    }

    final void onUploadFailed() {
        ++failedCount;
        LogUtil.warn(TAG," updateFSFailedCount.upload failed!failedCount=%d",failedCount);

        final boolean isFinishAll = failedCount >= contentList.size() || (sentCount + failedCount * selectedList.size()) >= totalMsgCount;
        if (isFinishAll) {
            LogUtil.warn(TAG," updateFSFailedCount.onFinishAll()");
            notifyAllFinished();
        }

    }

    public void reset() {
        selectedList = null;
        contentList = null;
        sentCount = 0;
        totalMsgCount = 0;
        failedCount = 0;
    }

}
