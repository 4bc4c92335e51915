/*
 * Turns job messages into callbacks on the handler's thread. handleMessage maps each what code to
 * start, failed, succeed or progress, then always passes the message on to otherHandleMessage.
 * Subclasses override these empty hooks, while sendProgressMsg and UploadStartCallback post the
 * codes.
 */
package com.sellelor.uc.base.log;

import android.os.Handler;
import android.os.Message;

/**
 * 工作Job处理<br>
 * (日志上传时用于进度更新)
 *
 */
public class JobHandler extends Handler {

    private static final String TAG = "c";
    public static final int JOB_START = 0;
    public static final int JOB_ERROR = 1; // 结果失败
    public static final int JOB_SUCCEED = 2; // 结果成功
    public static final int JOB_PROGRESS = 3; // 进度条
    public static final int JOB_FAILED = 4; // 任务失败

    /** 消息处理 */
    @Override
    public void handleMessage(final Message msg) {
        switch (msg.what) {
            case JobHandler.JOB_START:
                start(msg.obj);
                break;
            case JobHandler.JOB_ERROR:
                // A JOB_ERROR message with no Exception still reaches failed, with the text
                // "JOB_ERROR".
                Exception e2;
                if (msg.obj != null && msg.obj instanceof Exception) {
                    e2 = (Exception)msg.obj;
                } else {
                    e2 = new Exception("JOB_ERROR");
                }
                failed(e2.getMessage());
                LogUtil.debug(TAG, "JOB_ERROR error=" + e2.getMessage());
                break;
            case JobHandler.JOB_SUCCEED:
                succeed(msg.obj);
                break;
            case JobHandler.JOB_PROGRESS:
                progress(msg.obj);
                break;
            case JobHandler.JOB_FAILED:
                // Unlike JOB_ERROR, the object goes to failed unchanged instead of being reduced
                // to a message string.
                failed(msg.obj);
                break;
            default:
                break;
        }
        otherHandleMessage(msg);
    }

    /** 其他消息的处理，可重写此方法 */
    protected void otherHandleMessage(final Message msg) {
    }

    /** 进度条更新 */
    protected void progress(Object obj) {
    }

    /** 更新进度条 */
    public void sendProgressMsg(int percent) {
        Message m = obtainMessage(JOB_PROGRESS);
        // The percent is boxed to an Integer, which progress receives as its object.
        m.obj = percent;
        sendMessage(m);
    }

    /** 任务失败 */
    protected void failed(Object obj) {
    }

    /** 任务成功 */
    protected void succeed(Object obj) {
    }

    /** 任务开始 */
    protected void start(Object obj) {
    }
}
