package com.sellelor.sdk.control.core.base;

import android.content.Intent;
import android.text.TextUtils;

import com.FenteFen.QSShareDefinition.ShareRemoteController.CBoxConfigInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CIPConfigInfo;
import com.sellelor.sdk.control.QSRemoteControllerSDK;
import com.sellelor.sdk.control.R;
import com.sellelor.sdk.control.meetingSetting.MeetingSettingContract;
import com.sellelor.sdk.control.ptz.PTZActivity;
import com.sellelor.sdk.control.util.StringUtils;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Base of the meeting-settings pages (written from its subclasses' calls): what they show comes from the box's
 * configuration that the settings presenter holds (devices, resolution, account expiry, network); a dropped box
 * link returns to the main box-control screen.
 */
public abstract class BaseSettingFragment extends BaseFragment implements MeetingSettingContract.View {
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    /** The box's configuration as the settings presenter last received it, or null. */
    protected CBoxConfigInfo getBoxConfigInfo() {
        IPresenter presenter = getPresenter();
        if (presenter instanceof MeetingSettingContract.Presenter) {
            return ((MeetingSettingContract.Presenter) presenter).getBoxConfigInfo();
        }
        return null;
    }

    private String text(String value) {
        return value == null ? "" : value;
    }

    protected String getCameraDeviceName() {
        CBoxConfigInfo info = getBoxConfigInfo();
        return info == null ? "" : text(info.getCamera());
    }

    protected String getAudioInputDeviceName() {
        CBoxConfigInfo info = getBoxConfigInfo();
        return info == null ? "" : text(info.getAudioInput());
    }

    protected String getAudioOutputDeviceName() {
        CBoxConfigInfo info = getBoxConfigInfo();
        return info == null ? "" : text(info.getAudioOutput());
    }

    protected boolean isNoCamera() {
        return TextUtils.isEmpty(getCameraDeviceName());
    }

    protected boolean isNoAudioInput() {
        return TextUtils.isEmpty(getAudioInputDeviceName());
    }

    protected boolean isNoAudioOutput() {
        return TextUtils.isEmpty(getAudioOutputDeviceName());
    }

    protected boolean isCameraAbnormal() {
        CBoxConfigInfo info = getBoxConfigInfo();
        return info != null && info.isCameraAbnormal();
    }

    /** The box's video resolution (CVideoResolutionType), middle when unknown. */
    protected int getResolution() {
        CBoxConfigInfo info = getBoxConfigInfo();
        return info == null ? CBoxConfigInfo.CVideoResolutionType.VDRSLT_MIDDLE : info.getResolution();
    }

    protected String getResolutionName() {
        int resolution = getResolution();
        return MessageFormat.format(QSRemoteControllerSDK.getContext().getString(resolution == 0
                ? R.string.gsdk_control_high_definition : R.string.gsdk_control_standard_definition),
                CBoxConfigInfo.CVideoResolutionType.getVideoString(resolution));
    }

    protected String getBoxAppVersion() {
        CBoxConfigInfo info = getBoxConfigInfo();
        return info == null ? "" : text(info.getAppVersion());
    }

    /** The account's expiry as epoch milliseconds, 0 when it never expires. */
    private long expiry() {
        CBoxConfigInfo info = getBoxConfigInfo();
        return info == null ? 0L : StringUtils.getLong(info.getExpireDay(), 0L);
    }

    /** The expiry date, "yyyy-MM-dd". */
    protected String getExpireDay() {
        long expiry = expiry();
        return expiry <= 0 ? "" : new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(expiry));
    }

    protected boolean isAccountLessThanThirtyDay() {
        long expiry = expiry();
        return expiry > 0 && expiry - System.currentTimeMillis() < 30 * DAY_MS;
    }

    protected String getAccountTips() {
        if (expiry() <= 0) {
            return QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_never_expires);
        }
        return MessageFormat.format(QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_ending_time),
                getExpireDay());
    }

    private CIPConfigInfo ip() {
        CBoxConfigInfo info = getBoxConfigInfo();
        return info == null ? null : info.getIPConfig();
    }

    protected String getIP() {
        return ip() == null ? "" : text(ip().getIP());
    }

    protected String getMAC() {
        return ip() == null ? "" : text(ip().getMAC());
    }

    protected String getMark() {
        return ip() == null ? "" : text(ip().getMark());
    }

    protected String getGateway() {
        return ip() == null ? "" : text(ip().getGateway());
    }

    protected String getDNS() {
        return ip() == null ? "" : text(ip().getDNS());
    }

    protected String getAppDownloadURL() {
        CBoxConfigInfo info = getBoxConfigInfo();
        return info == null ? "" : text(info.getAppDownloadURL());
    }

    @Override
    public void switchResolutionResult(long result) {
    }

    @Override
    public void recentUploadBoxState(long state) {
    }

    @Override
    public void updateBoxConfigInfo(CBoxConfigInfo boxConfigInfo) {
    }

    @Override
    public void cameraAbnormal() {
    }

    @Override
    public void finishPlayRecord() {
    }

    /** The box link dropped: back to the main box-control screen, which shows why. */
    protected void disConnectedBox(long reason) {
        if (getActivity() == null) {
            return;
        }
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        intent.putExtra("ERROR_CODE", reason);
        intent.setClass(getActivity(), PTZActivity.class);
        startActivity(intent);
    }
}
