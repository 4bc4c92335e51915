/*
 * Handles message 201 for SplashActivity, carrying an initialization result as a Boolean. When
 * initialization succeeded, the app is not on its first start and a session exists, it runs
 * QueryServerInfoTask on the shared task executor; otherwise it calls showNextActivity with the
 * result. All other message codes are ignored.
 */
package com.sellelor.uc.activity.login;

import android.os.Handler;
import android.os.Message;

import com.sellelor.uc.activity.login.logo.QueryServerInfoTask;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.biz.settings.AppBootstrap;

/**
 * {@link SplashActivity}对应的Handler
 */
class SplashHandler extends Handler {
    final SplashActivity activity;

    SplashHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 201:
                Object result = msg.obj;
                // Only a Boolean true counts as success; null or any other object is treated as
                // false.
                boolean resultValue = result instanceof Boolean && ((boolean) result);
                // 初始化成功且满足条件时先执行后台任务，否则直接进入下一个界面
                if (resultValue && !AppBootstrap.isFirstStartApp() && SessionManager3.getInstance().getSession() != null) {
                    new QueryServerInfoTask(activity).executeOnExecutor(ExecutorUtil.TASK_EXECUTOR);
                } else {
                    activity.showNextActivity(resultValue);
                }
                break;
            default:
                break;
        }
    }
}
