/*
 * Shows up to three local notifications that open FeatureIntroActivity, one per alarm broadcast,
 * while a preference flag stays on; after that it switches the flag off and cancels the alarm. The
 * count lives in the sp_local_push preferences and is also broadcast locally after each
 * notification. Nothing happens when no cached user exists.
 */
package com.sellelor.uc.service

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.sellelor.common.baselib_tmp.util.LogBaseUtil
import com.sellelor.uc.MyApplication
import com.sellelor.uc.R
import com.sellelor.uc.activity.settings.FeatureIntroActivity
import com.sellelor.uc.base.common.CacheManager
import com.sellelor.uc.base.util.BroadcastHelper
import com.sellelor.uc.base.util.NotificationUtil

class LocalPushReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        LogBaseUtil.i("LocalPushReceiver -> onReceive")
        val cacheManager = CacheManager.getInstance()
        val self = cacheManager.user
        if (self != null) {
            // A null context ends in a NullPointerException at this assertion.
            val sp = context?.getSharedPreferences("sp_local_push", Context.MODE_PRIVATE)!!
            val localPush_times = sp.getInt("sp_local_push_times", 0)
            // Worked sequence: counts 0, 1 and 2 each show one notification and store 1, 2 and 3;
            // at 3 the else branch disables the flag and cancels the alarm.
            if (sp.getBoolean("sp_local_push_boolean", false) && localPush_times < 3) {
                var localPush_content: String
                var localPush_url = ""
                // Odd counts use uc_local_push1 and even counts use uc_local_push2. Both branches
                // take the same URL and fall back to an empty string.
                if (sp.getInt("sp_local_push_times", 0) % 2 == 1) {
                    if (self.versionConfig?.tbNewIntroUrl != null) {
                        localPush_url = self.versionConfig.tbNewIntroUrl ?: ""
                    }
                    localPush_content = context.getString(R.string.uc_local_push1)
                } else {
                    if (self.versionConfig?.tbNewIntroUrl != null) {
                        localPush_url = self.versionConfig.tbNewIntroUrl ?: ""
                    }
                    localPush_content = context.getString(R.string.uc_local_push2)
                }
                val intentDialog = Intent(context, FeatureIntroActivity::class.java)
                intentDialog.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intentDialog.putExtra("extra_url", localPush_url)

                LogBaseUtil.i("LocalPushReceiver -> localPush_times" + localPush_times)
                NotificationUtil.showMsgNotification(0L, null, MyApplication.getAppContext().getString(R.string.app_name),
                        localPush_content, null, intentDialog, false, false)
                val intentStartCount = Intent()
                intentStartCount.action = "com.sellelor.uc.local.push"
                intentStartCount.putExtra("com.sellelor.uc.local.push.count", localPush_times + 1)
                BroadcastHelper.sendLocalBroadcast(intentStartCount)
                // apply writes the incremented count asynchronously; the broadcast above already
                // carries the same value.
                sp.edit().putInt("sp_local_push_times", localPush_times + 1).apply()
            } else {
                // commit writes synchronously, and the alarm is cancelled only if that write
                // succeeds.
                if (sp.edit().putBoolean("sp_local_push_boolean", false).commit()) {
                    LogBaseUtil.i("LocalPushReceiver -> aManager cancel")
                    val aManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    val localPushIntent = Intent()
                    localPushIntent.setClass(context, LocalPushReceiver::class.java)
                    localPushIntent.action = "localpush"
                    // AlarmManager.cancel removes alarms whose intent matches this one by
                    // filterEquals, so the receiver component and the action localpush are what
                    // select the alarm.
                    aManager.cancel(PendingIntent.getBroadcast(context, 0, localPushIntent, 0))
                }
            }
        }
    }
}
