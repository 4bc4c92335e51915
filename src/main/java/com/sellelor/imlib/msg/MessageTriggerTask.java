/*
 * Runs on the message pool and walks the inbound entries in order. It decodes each raw payload
 * into an IMMessage and dispatches it through the session. A session-timeout entry reports the
 * status, releases the client and stops the whole batch.
 */
package com.sellelor.imlib.msg;

import app.im.session.ImSession;

import com.sellelor.common.baselib_tmp.util.LogUtil;
import com.sellelor.common.baselib_tmp.util.UCTask;
import com.sellelor.imlib.mgr.listener.NetStatus;
import com.sellelor.imlib.msg.msgsender.InboundMessage;

final class MessageTriggerTask extends UCTask<InboundMessage> {

    MessageTriggerTask(InboundMessage... objects) {
        super(objects);
    }

    @Override
    public void run(InboundMessage... objects) {
        for (InboundMessage inbound : objects) {
            if (inbound == null) {
                LogUtil.w(MessageProcessor.TAG, "run->this element is null, continue");
                continue;
            } else if (inbound.isSessionTimeout()) {
                //会话超时,通知网络状态变化
                ImSession.notifyNetStatus(NetStatus.SessionTimeOut);
                //断开连接
                UcasClient.releaseUcac();
                // Returning here drops every entry after the timeout marker, including valid ones
                // later in the array.
                return;
            } else if (inbound.isIgnored()) {
                continue;
            }

            //解析bytes字节数组，得到IMMessage消息
            IMMessage msg = MessageCodec.parseMessage(inbound.bytes);
            // A null parse result is skipped without logging; only decoded messages get state 3
            // and are dispatched.
            if (msg != null) {
                //设置消息触发状态
                msg.state = 3;
                //触发数据接收
                ImSession.instance.dispatchMessage(msg);
                LogUtil.i(MessageProcessor.TAG, "triggerMsg -> " + msg.toString());
            }
        }
    }

}
