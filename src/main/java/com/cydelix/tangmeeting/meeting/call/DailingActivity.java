package com.cydelix.tangmeeting.meeting.call;

import android.text.TextUtils;

import com.cydelix.sdk.BaseResp;
import com.cydelix.sdk.InvitePhoneBean;
import com.cydelix.sdk.SdkInvitationCallImpl;
import com.cydelix.sdk.TangCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The dial pad the host's invitation flow opens (SdkInvitationCallImpl): the dial button hands the
 * typed number, with its country code, to the pending invite callback and closes the pad. An empty
 * number is not sent.
 */
public class DailingActivity extends BaseDailActivity {

    @Override
    protected void onDailBtnClick() {
        String typed = getCurrentPhoneText();
        if (TextUtils.isEmpty(typed)) {
            return;
        }
        InvitePhoneBean bean = new InvitePhoneBean();
        bean.setPhoneNumber(getPhoneNumber(typed));
        bean.setName(typed);
        List<InvitePhoneBean> list = new ArrayList<>();
        list.add(bean);
        TangCallback<List<InvitePhoneBean>> callback = SdkInvitationCallImpl.invitePhoneListCallback;
        if (callback != null) {
            BaseResp<List<InvitePhoneBean>> resp = new BaseResp<>();
            resp.setReturn(true, list);
            callback.onCallback(resp);
        }
        finish();
    }
}
