/*
 * Shows a toast built from a string resource using the application context, telling the user they
 * have already quit the group.
 */
package com.sellelor.uc.message.builder;

import android.content.Context;

import com.sellelor.uc.MyApplication;
import com.sellelor.uc.R;
import com.sellelor.uc.base.util.DialogUtil2;

final class GroupQuitNoticeTask implements Runnable
{
    @Override
    public void run()
    {
        Context context = MyApplication.getAppContext();
        DialogUtil2.showToastWithContext(context.getString(R.string.chat_group_me_quit_notice), context, true);
    }
}
