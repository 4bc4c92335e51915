/*
 * Receives the current user's contact record and derives a default city for the room and device
 * screen. It prefers the office custom tag and falls back to the profile signature. A non-blank
 * result is stored on the activity and starts loading of the intelligent data.
 */
package com.sellelor.uc.activity.conf;

import com.sellelor.uc.activity.ResultPairCallback;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.TextHelper;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.ContacterDetail;
import com.sellelor.uc.biz.contact.CustomTag;

/**
 * 通过用户信息获取默认城市
 */
class DefaultCityCallback implements ResultPairCallback<Contacter> {
    final ConferenceRoomDeviceActivity activity;

    DefaultCityCallback(ConferenceRoomDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Contacter contacter, Object obj) {
        //先尝试查找用户自定义属性中的office标签，如无则直接使用签名
        String signatureCity = null;
        ContacterDetail detail = contacter.detail;
        // Without a detail record nothing is set and no load is started.
        if (null != detail) {
            CustomTag officeTag = detail.findCustomTag("tag_u_office");
            if (officeTag != null && !TextHelper.isNullOrBlank(officeTag.value)) {
                signatureCity = officeTag.value;
            } else {
                // The signature text is used as the city when the office tag is missing or blank;
                // if that is blank too, the default city keeps its old value and no load happens.
                signatureCity = contacter.detail.signature;
            }
            if (!TextHelper.isNullOrBlank(signatureCity)) {
                activity.defaultCity = signatureCity;
                LogUtil.info(ConferenceRoomDeviceActivity.TAG, "defaultCity: " + activity.defaultCity);
                activity.loadIntelligentData();
            }
        }
    }

}
