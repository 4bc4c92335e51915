/*
 * Turns numeric result codes from database and network operations into prompts for the user, using
 * string resources from the given Context and showing them through DialogUtil2. handleDbError and
 * showNetworkError each pick a message per code. normalizeErrorCode collapses any code outside a
 * short keep-list to 173, which showNetworkError shows as the server error message. The only
 * shared state touched is the "check_user_database" flag in the default ConfigManager.
 */
package com.sellelor.uc.base.common;

import android.content.Context;
import android.content.DialogInterface;

import com.sellelor.uc.R;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.biz.settings.UserSessionManager;

public class CommonErrorHandler {
    private final static String TAG = CommonErrorHandler.class.getSimpleName();

    /**
     * Codes other than 151, 153 and 158 all fall through to the generic database error prompt,
     * after the code is logged.
     */
    public static void handleDbError(Context context, int resultCode) {
        switch (resultCode) {
            case 151:
                DialogUtil2.showMessage(context.getString(R.string.common_disk_full_msg), context, true);
                break;

            case 153:
                LogUtil.e(TAG, "database need check!!!");
                // The flag goes into the default preferences, not the per-user ones, and is
                // written before the dialog appears, so it is recorded even if the user never
                // answers the dialog.
                ConfigManager.getInstance().setBoolean("check_user_database", true);
                DialogInterface.OnClickListener exitClickListener = new ExitClickListener();
                DialogInterface.OnClickListener dismissClickListener = new DismissClickListener();
                // Unlike the other branches, this one shows a titled dialog with separate exit and
                // dismiss handlers instead of a plain message.
                DialogUtil2.showDialog(context.getString(R.string.common_prompt_dialog_title), context.getString(R.string.common_db_access_error),
                        context, exitClickListener, dismissClickListener, false);
                break;

            case 158:
                // 此错误码不提示
                break;

            default:
                LogUtil.e(TAG, "db operate error, errorCode = %d", resultCode);
                DialogUtil2.showMessage(context.getString(R.string.common_db_operate_error), context, true);
                break;
        }
    }

    /**
     * Leaves 1010, 10362 and 10387 unchanged and maps every other code to 173; for example 500 and
     * 0 both become 173.
     */
    public static int normalizeErrorCode(int resultCode) {
        switch (resultCode) {
            case 1010:
            case 10362:
            case 10387:
                break;

            default:
                resultCode = 173;
                break;
        }

        return resultCode;
    }

    /**
     * msg stays null only for 10101, so that code starts an asynchronous session refresh and shows
     * nothing. Unlisted codes, including the 1010, 10362 and 10387 that normalizeErrorCode keeps,
     * are logged and get the same server error text as 173 and -1.
     */
    public static void showNetworkError(Context context, int resultCode, DialogInterface.OnDismissListener dismissClickListener) {
        String msg = null;
        switch (resultCode) {
            case 10101:
                LogUtil.info(TAG, "mergeNetError->errorCode = %d, will logout", resultCode);
                UserSessionManager.getInstance().refreshSessionAsync();
                break;
            case 170:
                msg = context.getString(R.string.common_nonetwork_msg);
                break;

            case -1:
            case 173:
                msg = context.getString(R.string.common_server_errorresponse_msg);
                break;

            case 178:
            case 171:
                msg = context.getString(R.string.common_network_error_msg);
                break;

            case 158:
                msg = context.getString(R.string.common_load_empty_msg);
                break;

            default:
                LogUtil.e(TAG, "unknown resultCode = %d", resultCode);
                msg = context.getString(R.string.common_server_errorresponse_msg);
        }

        if (msg != null) {
            DialogUtil2.showMessage(msg, context, true);
        }
    }
}
