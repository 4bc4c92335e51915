/*
 * Shared SDK helpers, all static: null checks used by the fragment helpers, picking a default
 * avatar from a name, turning error codes into localized messages through the SDK's context and
 * the user's locale, dp and sp conversions, building a bracketed role label for a conference user,
 * and tracking one-time prompts in a preference string of "&&"-joined flags. The methods share no
 * state beyond the SDK context and that preference.
 */
package com.sellelor.sdk.control.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;

import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfUserInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfUserPreviewInfo;
import com.ZalneTia.LogCatAdapter.CLogCatAdapter;
import com.sellelor.sdk.control.QSRemoteControllerSDK;
import com.sellelor.sdk.control.R;

import java.util.Objects;

public class CommonUtil {
    /**
     * Tag for the debug log written by isNeedShowPrompt.
     */
    private final static String TAG = CommonUtil.class.getSimpleName();

    public static <T> T checkNotNull(T obj) {
        // Throws NullPointerException without a message; returning obj lets callers check and
        // assign in one expression.
        return Objects.requireNonNull(obj);
    }

    public static <T> T checkNotNull(T obj, Object message) {
        if (obj == null) {
            // String.valueOf turns a null message into the text "null" instead of failing.
            throw new NullPointerException(String.valueOf(message));
        } else {
            return obj;
        }
    }

    public static int getDefaultHeadPortraitResource(String truename){
        // A null or empty name keeps this first avatar.
        int resourceId = R.drawable.gsdk_control_avatar_scenery_1;
        if (!TextUtils.isEmpty(truename)){
            // Equal names give equal hash codes, so a name always maps to the same avatar. A
            // negative hash gives a remainder from -9 to 0, which is folded to its absolute value
            // so every name matches a case.
            int abs = Math.abs(truename.hashCode() % 10);
            // Each remainder picks scenery_(abs + 1), e.g. a remainder of 4 gives scenery_5.
            switch (abs){
                case 0:
                    resourceId = R.drawable.gsdk_control_avatar_scenery_1;
                    break;
                case 1:
                    resourceId = R.drawable.gsdk_control_avatar_scenery_2;
                    break;
                case 2:
                    resourceId = R.drawable.gsdk_control_avatar_scenery_3;
                    break;
                case 3:
                    resourceId = R.drawable.gsdk_control_avatar_scenery_4;
                    break;
                case 4:
                    resourceId = R.drawable.gsdk_control_avatar_scenery_5;
                    break;
                case 5:
                    resourceId = R.drawable.gsdk_control_avatar_scenery_6;
                    break;
                case 6:
                    resourceId = R.drawable.gsdk_control_avatar_scenery_7;
                    break;
                case 7:
                    resourceId = R.drawable.gsdk_control_avatar_scenery_8;
                    break;
                case 8:
                    resourceId = R.drawable.gsdk_control_avatar_scenery_9;
                    break;
                case 9:
                    resourceId = R.drawable.gsdk_control_avatar_scenery_10;
                    break;
            }
        }
        return resourceId;
    }

    public static String getErrorMessageWithErrorCode(long errorCode) {
        String errorMsg;
        // Codes from 6001 to 6723 inclusive all use the server error text with the code filled
        // into its format, e.g. 6100.
        if (errorCode >= 6001 && errorCode <= 6723) {
            errorMsg = String.format(LocaleUtils.getUserLocale(QSRemoteControllerSDK.getContext()),
                    QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_server_error),
                    errorCode);
        } else {
            // Codes 1000 and 1001 give the join-failure text; the listed system codes and every
            // other code give the system error text, e.g. 7000.
            switch ((int) errorCode) {

                case 1:
                case 3:
                case 4:
                case 5:
                case 6:
                case 8:
                case 9:
                case 10:
                case 1011:
                case 1012:
                case 1013: {
                    errorMsg = String.format(LocaleUtils.getUserLocale(QSRemoteControllerSDK.getContext()),
                            QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_system_error),
                            errorCode);
                    break;
                }
                case 1000:
                case 1001: {
                    errorMsg = String.format(LocaleUtils.getUserLocale(QSRemoteControllerSDK.getContext()),
                            QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_failure_to_join),
                            errorCode);
                    break;
                }
                default: {
                    errorMsg = String.format(LocaleUtils.getUserLocale(QSRemoteControllerSDK.getContext()),
                            QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_system_error),
                            errorCode);
                    break;
                }

            }
        }
        return errorMsg;
    }

    public static int getPixelFromDp(Context context, float src){
        final float scale = context.getApplicationContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel for positive values: 5 dp at
        // density 2.75 is 13.75, plus 0.5 gives 14.25, cast to 14.
        return (int)(src * scale + 0.5f);
    }

    /**
     * Returns an empty builder when user is null or no label applies; otherwise the labels are
     * joined with full-width commas and wrapped in full-width brackets.
     */
    public static StringBuilder getUserIdentity(Context context, CConfUserInfo user, long userId, CConfUserPreviewInfo userPreviewInfo){
        StringBuilder sb = new StringBuilder();
        if (user != null) {
            boolean isAppended = false;
            // A positive userId equal to the user's ID marks the row as the current viewer and
            // adds the "me" label first.
            if (userId > 0 && userId == user.getUserID()) {
                sb.append(context.getString(R.string.gsdk_control_me));
                sb.append("，");
                isAppended = true;
            }

            // previewType 2 is excluded from role labels
            if (userPreviewInfo != null){
                // When the viewer is both host and main speaker, only the main-speaker label
                // follows "me"; the host label is dropped.
                if (user.isRoleMaster() && user.isRoleMainSpeaker() && isAppended){
                    if (userPreviewInfo.getPreviewType() != 2L){
                        sb.append(context.getString(R.string.gsdk_control_main_speaker));
                        sb.append("，");
                    }
                } else {
                    // In every other case host and main speaker are labelled independently, so a
                    // user with both roles who is not the viewer gets both labels.
                    if (user.isRoleMaster() && userPreviewInfo.getPreviewType() != 2L) {
                        sb.append(context.getString(R.string.gsdk_control_host));
                        sb.append("，");
                        isAppended = true;
                    }

                    if (user.isRoleMainSpeaker() && userPreviewInfo.getPreviewType() != 2L) {
                        sb.append(context.getString(R.string.gsdk_control_main_speaker));
                        sb.append("，");
                        isAppended = true;
                    }
                }
            } else {
                // Same role rules as above, but without preview info no preview type filters the
                // labels.
                if (user.isRoleMaster() && user.isRoleMainSpeaker() && isAppended){
                    sb.append(context.getString(R.string.gsdk_control_main_speaker));
                    sb.append("，");
                } else {
                    if (user.isRoleMaster()) {
                        sb.append(context.getString(R.string.gsdk_control_host));
                        sb.append("，");
                        isAppended = true;
                    }

                    if (user.isRoleMainSpeaker()) {
                        sb.append(context.getString(R.string.gsdk_control_main_speaker));
                        sb.append("，");
                        isAppended = true;
                    }
                }
            }

            // Each label ends in a full-width comma, so the last one is deleted before closing:
            // "me" plus host yields （me，host）.
            if (isAppended) {
                sb.insert(0, "（");
                sb.deleteCharAt(sb.length() - 1);
                sb.append("）");
            }
        }
        return sb;
    }

    /** 判断是否需要提示 */
    public static boolean isNeedShowPrompt(Context context, int promptIndex) {
        String guideFlag = "showcase_prompt";
        String mGuideState = StringUtils.getPreferencesValue(context, guideFlag);

        if (!TextUtils.isEmpty(mGuideState)) {
            // Flags map one-to-one to prompt indexes, e.g. "1&&0&&1" with index 1 becomes
            // "1&&1&&1", is saved and returns true, while index 0 returns false. String.split
            // drops trailing empty flags, so for "0&&" the length is 1 and index 1 returns true.
            String[] state = mGuideState.split("&&");
            int length = state.length;
            // An index beyond the stored flags returns true, and nothing is written then.
            if (promptIndex >= length) {
                return true;
            }

            boolean modified = false;
            // A non-empty flag other than "1" is rewritten to "1", the whole string is saved back
            // and true is returned. An empty preference or an empty flag returns false without writing.
            if (!TextUtils.isEmpty(state[promptIndex]) && !"1".equals(state[promptIndex])) {
                // board改为已经展示标志1
                state[promptIndex] = "1";
                modified = true;
            }

            if (modified) {
                StringBuffer tmp = new StringBuffer();
                // Rejoins the flags with "&&" so the saved string keeps the same layout.
                tmp.append(state[0]);
                for (int i = 1; i < state.length; ++i) {
                    tmp.append("&&");
                    tmp.append(state[i]);
                }
                StringUtils.setPreferencesValue(context, guideFlag, tmp.toString());
                return true;
            }
        }
        // Reached only on paths that return false.
        CLogCatAdapter.debug(TAG, "mGuideState:" + mGuideState);
        return false;
    }

    public static int changeTextSize(Context context, int dpValue){
        // The value is scaled as sp, so it follows the user's font size setting as well as
        // density, and the cast truncates instead of rounding.
        int sp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, dpValue, context.getResources().getDisplayMetrics());
        return sp;
    }
}
