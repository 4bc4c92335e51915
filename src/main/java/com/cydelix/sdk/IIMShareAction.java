/*
 * Sharing hooks for WeChat and QQ that take a ShareModel, plus a WeChat mini program share built
 * from meeting info; each receives a Context to start from.
 */
package com.cydelix.sdk;

import android.content.Context;

import com.cydelix.net.http.resp.bean.MeetingInfoResp;
import com.cydelix.tangmeeting.share.ShareModel;

public interface IIMShareAction {
    void wechatShare(Context host, ShareModel shareModel);
    void wechatMiniProgramShare(Context host, MeetingInfoResp meetingInfoResp);
    void qqShare(Context host, ShareModel shareModel);
}
