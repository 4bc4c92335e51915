/*
 * Static helpers for the invitation screens. A string is hashed down to one digit, and
 * setHeadImage turns that digit into one of the contact background drawables, so the same name
 * always gets the same color; AllSelectedContactsAdapter passes getRandomAvator's output straight
 * into setHeadImage. Other helpers set the invite button's enabled state and label from the size
 * of the shared contact collection, show a one-button notice about PSTN capacity, and defer a
 * horizontal scroll to the end of a content view. The methods share no state.
 */
package com.cydelix.tangmeeting.invitation.Util;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.cydelix.TangSdkApp;
import com.cydelix.reference.util.StringUtils;
import com.cydelix.tangmeeting.R;
import com.cydelix.tangmeeting.components.QsAlertDialog;
import com.cydelix.tangmeeting.invitation.ContactCollection.ContactCollection;
import com.cydelix.tangmeeting.state.LoginContext;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * The type Theme util.
 */
public class ThemeUtil {

    /**
     * Gets random 10 avator.
     *
     * @param str the str
     * @return the random 10 avator
     */
    public static String getRandomAvator(String str) {
        // Stays 0 for a null or blank string, so such names get the digit "0".
        int radom = 0;
        if (StringUtils.isNotBlank(str)) {
            // String.hashCode is deterministic, so a given name maps to the same digit on every
            // call; the sign is dropped before the last decimal digit is taken. For "ab" the hash
            // is 97*31+98 = 3105, which gives "5".
            int hash = str.hashCode();
            if (hash < 0) {
                radom = 0 - hash;
            } else {
                radom = hash;
            }
        }
        // Concatenating with "" turns the last decimal digit into the string form that
        // setHeadImage parses.
        return radom % 10 + "";
    }

    /**
     * Control invitation.
     *
     * @param tv the tv
     */
    public static void controlInvitation(@Nullable TextView tv) {
        // Reads the current size of the shared ContactCollection on each call, so callers must
        // call again after the collection changes to keep the label in step.
        int count = ContactCollection.getInstance().getContacts().size();
        if (count > 0) {
            tv.setEnabled(true);
            // The count fills the string resource's format placeholder; for example, 3 selected
            // contacts put 3 into the label.
            tv.setText(String.format(TangSdkApp.getAppContext().getString(R.string.gnet_meeting_invitation_count), count));
        } else {
            tv.setEnabled(false);
            tv.setText(TangSdkApp.getAppContext().getString(R.string.gnet_meeting_invitation));
        }
    }

    /**
     * Sets head image.
     *
     * @param number the number
     * @param tv     the tv
     */
    public static void setHeadImage(String number, TextView tv) {
        int integer = 0;
        try {
            // Any input that does not parse as an integer, including null, leaves integer at 0,
            // and it then falls to the default branch.
            integer = Integer.valueOf(number);
        } catch (Exception e) {
        }
        switch (integer) {
            case 1:
                tv.setBackgroundResource(R.drawable.gnet_contact_radom_1);
                break;
            case 2:
                tv.setBackgroundResource(R.drawable.gnet_contact_radom_2);
                break;
            case 3:
                tv.setBackgroundResource(R.drawable.gnet_contact_radom_3);
                break;
            case 4:
                tv.setBackgroundResource(R.drawable.gnet_contact_radom_4);
                break;
            case 5:
                tv.setBackgroundResource(R.drawable.gnet_contact_radom_5);
                break;
            case 6:
                tv.setBackgroundResource(R.drawable.gnet_contact_radom_6);
                break;
            case 7:
                tv.setBackgroundResource(R.drawable.gnet_contact_radom_7);
                break;
            case 8:
                tv.setBackgroundResource(R.drawable.gnet_contact_radom_8);
                break;
            case 9:
                tv.setBackgroundResource(R.drawable.gnet_contact_radom_9);
                break;
            case 10:
                tv.setBackgroundResource(R.drawable.gnet_contact_radom_10);
                break;
            // Covers 0 and any number outside 1–10. getRandomAvator's "0", which blank names also
            // get, therefore shares drawable 10 with case 10.
            default:
                tv.setBackgroundResource(R.drawable.gnet_contact_radom_10);
                break;
        }
    }

    /**
     * Show alert dialog.
     *
     * @param context the context
     */
    public static void showAlertDialog(Context context) {
        // The message embeds the PSTN capacity read from the LoginContext singleton at the moment
        // the dialog is built.
        QsAlertDialog.Builder builder = new QsAlertDialog.Builder(context);
        QsAlertDialog alertDialog = builder
                .setMessage(context.getString(R.string.gnet_no_vacancy_pstn_count, LoginContext.getInstance().getConfscalePSTN()))
                .setPositiveButton(context.getString(R.string.gnet_alert_dialog_sure), new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        // Dismisses the dialog before recording the click with the Sensors
                        // analytics helper.
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                }).create();
        alertDialog.show();
    }

    /**
     * Scroll to bottom.
     *
     * @param sv      the sv
     * @param inchild the inner child
     */
    public static void scrollToBottom(final View sv, final View inchild) {
        Handler handler;
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one, normally the main thread. Posting defers the scroll until after the
        // current message, by which time the views may have been measured.
        handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (sv != null && inchild != null) {
                    // Scrolls horizontally so the child's right edge lines up with the
                    // container's. A child 800 wide in a 300-wide view gives 500; a child narrower
                    // than the view gives a negative value, which is clamped to 0.
                    int offset = inchild.getMeasuredWidth() - sv.getWidth();
                    if (offset < 0) {
                        offset = 0;
                    }
                    sv.scrollTo(offset, 0);
                }
            }
        });
    }

}
