/*
 * Fills in a phone contacter's details off the main thread, then opens PhoneBookDetailActivity
 * with the filled contacter. The calling Activity is held only weakly, so a collected screen or a
 * null result ends the task without starting anything.
 */
package com.sellelor.uc.activity.contact;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.biz.contact.PhoneBookManager;
import com.sellelor.uc.biz.contact.PhoneContacter;

import java.lang.ref.WeakReference;

public class MobileDetailTask extends AsyncTask<Object, Void, PhoneContacter> {
    private static String TAG = "GetMobileDetailTask";

    private WeakReference<Activity> activityRef;

    public MobileDetailTask(Context context) {
        // The context must be an Activity; any other Context fails this cast.
        activityRef = new WeakReference<Activity>((Activity) context);
    }

    @Override
    protected void onPostExecute(PhoneContacter phoneContacter) {
        if (activityRef == null) {
            LogUtil.error(TAG, "activity is destoryed");
            return;
        }
        Context context = activityRef.get();
        if (null == context || null == phoneContacter) {
            LogUtil.error(TAG, "get contacter is null");
            return;
        }

        Intent intent = new Intent(context, PhoneBookDetailActivity.class);
        intent.putExtra("extra_phone_details", phoneContacter);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected PhoneContacter doInBackground(Object... params) {
        // execute must be called with the PhoneContacter as its first argument; further arguments
        // are ignored.
        PhoneContacter contacter = (PhoneContacter) params[0];
        return PhoneBookManager.getInstance().fillContacterDetails(contacter);
    }

}
