/*
 * Starts a phone call into a conference. enterConference chooses the host or participant passcode,
 * records the host name, access number and conference in ConfigManager and CacheManager, then
 * hands off to dialAccessNumber. If a phone call is already in progress, it only stores the access
 * number and passcode, or shows a dialog when there is no network, and returns without dialing.
 * Otherwise it can schedule a delayed toast check and then dial. dialAccessNumber builds a tel:
 * URI whose passcode follows comma or "P" pauses, and fires a call or dial intent chosen by device
 * model.
 */
package com.sellelor.uc.biz.conf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.sellelor.uc.AppResources;
import com.sellelor.uc.base.common.CacheManager;
import com.sellelor.uc.base.common.ConfigManager;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.AlertDialogHelper;
import com.sellelor.uc.base.util.DelayedTaskHelper;
import com.sellelor.uc.base.util.DeviceUtil;
import com.sellelor.uc.base.util.NetworkStatus;
import com.sellelor.uc.base.util.NetworkUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.widget.CommonAlertFrom;
import com.sellelor.uc.biz.settings.UserInfo;

public class EnterConferenceUtil
{
    static String logTag = EnterConferenceUtil.class.getSimpleName();

    /**
     * Holds the runnable most recently scheduled by startCutDownRefused; each call replaces it.
     */
    public static Runnable cutDownTask;

    public static void dialAccessNumber(Context context, String accessNumber, String passcode,
        Conference conference)
    {
        // The passcode and dial time are stored before the network check, so they are recorded
        // even when no call is started.
        ConfigManager.getInstance().setString("enterPwd", passcode);

        LogUtil.debug(logTag, "passcode=***");
        ConfigManager.getInstance().putLong("lastDialTime", System.currentTimeMillis());

        String pstnUri = buildPstnUri(context, accessNumber, passcode);

        String mobileModel = Build.MODEL.toLowerCase();
        LogUtil.i(logTag, "pstnUri=***  mobileModel=" + mobileModel);

        if (!NetworkStatus.isAvailable())
        {
            NetworkStatus.promptError(5);
        }
        else
        {
            // Only on this model the dialer is opened with ACTION_DIAL and a toast, so the user
            // presses call; its URI uses the "P" separator built in buildPstnUri.
            if (mobileModel.equals("coolpad8809"))
            {
                DialogUtil2.showToastWithContext(context.getString(AppResources.coolpadDialTip), context, false);

                // '#' is percent-encoded because Uri.parse would otherwise treat it as the start
                // of a fragment and drop the trailing '#' from the dialed digits.
                Intent dialIntent = new Intent("android.intent.action.DIAL", Uri.parse(pstnUri.replace("#", "%23")));
                dialIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(dialIntent);
            }
            else if (mobileModel.equals("x909"))
            {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CALL);
                intent.setData(Uri.parse(pstnUri.replace("#", "%23")));
                context.startActivity(intent);

            }
            else
            {
                Intent dialIntent = new Intent();
                dialIntent.setAction(Intent.ACTION_CALL);
                dialIntent.setData(Uri.parse(pstnUri.replace("#", "%23")));
                context.startActivity(dialIntent);
            }
        }

    }

    public static void enterConference(Context context, Conference conference, String homeClassName, String accessNumber)
    {
        UserInfo user = CacheManager.getInstance().getUserInfo();

        if ((user == null) || (conference == null))
        {
            LogUtil.d(logTag, "enterConference: user or conf is null");
            return;
        }

        String hostName = conference.hosterName;
        String passCode;

        // The current user is the host when the IDs match, and the host then enters with hosterPwd
        // instead of the shared conference password.
        boolean isHost = user.userID == conference.hosterId;
        if (isHost)
        {
            passCode = conference.hosterPwd;
        }
        else
        {
            passCode = conference.confPwd;
        }
        ConfigManager.getInstance().setString("confHostName", hostName);

        LogUtil.debug(logTag, " phone calling pwd=***");
        // With a call already active, both inner branches return without dialing.
        if (DeviceUtil.isCallInProgress(context))
        {
            if (NetworkUtil.isNetworkAvailable(context))
            {
                LogUtil.debug(logTag, "phoneUserAndNetAvailablepassCode=***  enteredPwd=");
                if (passCode.equals(""))
                {
                }

                user.accessNumber = accessNumber;
                ConfigManager.getInstance().setString("enterPwd", passCode);
            }
            else
            {
                showCannotEnterDialog(context);
            }

            return;
        }
        else
        {
            // The delayed top-activity check is scheduled only when the caller passes an activity
            // class name.
            if (homeClassName != null)
            {
                startCutDownRefused(context, homeClassName);
            }
        }

        user.accessNumber = accessNumber;
        ConfigManager.getInstance().setString("enterBillingCode", null);
        LogUtil.i(logTag, "accessNumber=" + accessNumber + "   pwd=***");
        // The conference is cached under this key before dialing.
        CacheManager.getInstance().putValue("global_access_conference", conference);
        dialAccessNumber(context, accessNumber, passCode, conference);
    }

    private static String buildPstnUri(Context context, String accessNumber, String passcode)
    {
        // A null or empty access number falls back to a fixed default number.
        if ((accessNumber == null) || accessNumber.equals(""))
        {
            accessNumber = "01000000000";
        }
        // Passcodes longer than 6 digits get comma pauses. A 14-digit code "12345678901234"
        // becomes "123456,789012,34". A 9-digit code is split as "123456,789" only on the matched
        // models, and stays unsplit on other devices.
        if (passcode.length() > 6)
        {
            if (passcode.length() > 12)
            {
                passcode =
                    passcode.substring(0, 6) + "," + passcode.substring(6, 12)
                        + "," + passcode.substring(12);
            }
            else
            {
                String phoneModelName = Build.MODEL;
                if (((phoneModelName.toLowerCase().startsWith("mi") && DeviceUtil.isEdgeOrEvdoNetwork(context)) || phoneModelName.toLowerCase().startsWith("nx403a")))
                {
                    passcode =
                        passcode.substring(0, 6) + "," + passcode.substring(6);
                }
            }
        }

        String pstnUri = "";

        if (Build.MODEL.toLowerCase().equals("coolpad8809"))
        {
            pstnUri = accessNumber + "P" + passcode + "#";
        }
        else
        {
            // Each Uri.encode(",") yields "%2C", so "4001234567" with passcode "123456" gives
            // "4001234567%2C%2C%2C123456#", three pauses before the passcode.
            pstnUri =
                accessNumber + Uri.encode(",") + Uri.encode(",")
                    + Uri.encode(",") + passcode + "#";
        }
        LogUtil.i(logTag, "accessNumber -->" + accessNumber);

        return "tel:" + pstnUri;
    }

    /**
     * Shows a one-button alert whose confirm action only logs.
     */
    private static void showCannotEnterDialog(Context context)
    {
        CommonAlertFrom cannotEnterConf = new CommonAlertFrom(null, context.getString(AppResources.cannotEnterConfMsg), null, null, false)
        {

            @Override
            public void onConfirm()
            {
                LogUtil.i(logTag, "showCannotEnterDialog->confirm btn clicked");
            }

        };
        AlertDialogHelper.show(context, cannotEnterConf);
    }

    /**
     * After 3000 ms, shows a toast only if the activity named by className is still on top.
     */
    public static void startCutDownRefused(final Context context, final String className)
    {
        cutDownTask = new Runnable()
        {
            @Override
            public void run()
            {
                boolean isHome = DeviceUtil.isTopActivity(context, className);
                LogUtil.debug(logTag, "startCutDownRefused->isHomeActivity %s = %b", className, isHome);
                if (isHome)
                {
                    DialogUtil2.showToastWithContext(context.getString(AppResources.cutDownRefusedTip), context, true);
                }
            }
        };
        DelayedTaskHelper.postDelayed(cutDownTask, 3000);
    }

}
