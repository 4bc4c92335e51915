/*
 * Loads a share implementation whose class name is read from the app's manifest meta-data key
 * "gnet.shareIntegrateClass", and passes QQ, WeChat and WeChat mini-program share requests on to
 * it. The constructor creates the instance once by reflection. Each share method checks that
 * instance first, and when it is missing the method logs a warning and does nothing.
 */
package com.cydelix.tangmeeting.share;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.cydelix.net.http.resp.bean.MeetingInfoResp;
import com.cydelix.net.utils.LogUtil;
import com.cydelix.sdk.IIMShareAction;

public class ShareManger {

    private static final String TAG = "ShareManger";
    /**
     * Stays null if the meta-data key is missing or empty, or if loading the class fails; every
     * share call then becomes a logged no-op.
     */
    private IIMShareAction openShareAction;

    public ShareManger(Context context) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            // ApplicationInfo.metaData is null when the app declares no meta-data at all, and the
            // resulting NullPointerException is caught below.
            String shareClassName = appInfo.metaData.getString("gnet.shareIntegrateClass");
            if (TextUtils.isEmpty(shareClassName)) {
                LogUtil.w(TAG, "openShareAction is null, please set application meta-data name:gnet.shareIntegrateClass");
            } else {
                // The named class needs an accessible no-argument constructor and must implement
                // IIMShareAction; otherwise the reflection or the cast throws, and the catch
                // leaves the field null.
                openShareAction = (IIMShareAction) Class.forName(shareClassName).newInstance();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void qqShare(Context context, ShareModel shareModel) {
        if (openShareAction == null) {
            LogUtil.w(TAG, "openShareAction is null, please set application meta-data name:gnet.shareIntegrateClass");
            return;
        }
        openShareAction.qqShare(context, shareModel);
    }

    @Deprecated
    public void wechatShare(Context context, ShareModel shareModel) {
        if (openShareAction == null) {
            LogUtil.w(TAG, "openShareAction is null, please set application meta-data name:gnet.shareIntegrateClass");
            return;
        }
        openShareAction.wechatShare(context, shareModel);
    }

    public void wechatMiniProgramShare(Context context, MeetingInfoResp meetingInfo, String thumbUrl) {
        if (openShareAction == null) {
            LogUtil.w(TAG, "openShareAction is null, please set application meta-data name:gnet.shareIntegrateClass");
            return;
        }
        // Only the context and the meeting info are passed to the implementation.
        openShareAction.wechatMiniProgramShare(context, meetingInfo);
    }

}
