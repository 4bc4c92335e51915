package com.sellelor.uc;

/**
 * The texts the core's prompts and the crash report take by name.
 */
public final class AppResources {

    public static final int common_confirm = R.string.common_confirm_btn_title;
    public static final int common_cancel = R.string.common_cancel_btn_title;
    public static final int app_version = R.string.app_version;
    public static final int clear_success = R.string.clear_success;
    public static final int coolpadDialTip = R.string.coolpad_dial_tip;
    public static final int cannotEnterConfMsg = R.string.cannot_enter_conf_msg;
    public static final int cutDownRefusedTip = R.string.cut_down_refused_tip;

    private AppResources() {
    }
}
