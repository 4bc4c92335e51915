/*
 * Runs app startup on a background executor: settings state, the device database, the runtime
 * environment, then an auto-login attempt. It posts message 201 to a Handler saying whether login
 * can be skipped. A static instance lets repeated startInit calls join a running task, only
 * swapping in a newer handler. That instance is cleared when the task finishes or is cancelled, so
 * the next call starts afresh.
 */
package com.sellelor.uc.biz.settings;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.sellelor.uc.R;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.ExecutorUtil;

public class InitTask extends AsyncTask<Void, Void, ReturnMessage>
{
    private static InitTask instance;

    private Handler handler;

    private InitTask()
    {
    }

    @Override
    protected ReturnMessage doInBackground(Void... params)
    {
        try
        {
            return runInitProcess();
        }
        catch (Exception ex)
        {
            // Any startup exception becomes a -1 result, which onPostExecute routes by isSuccess.
            return new ReturnMessage(-1);
        }
    }

    @Override
    protected void onCancelled()
    {
        instance = null;
        super.onCancelled();
    }

    @Override
    protected void onPostExecute(ReturnMessage result)
    {
        if (result.isSuccess())
        {
            // Both outcomes use message 201. Receivers tell them apart by the object, which is
            // either the auto-login Boolean or FALSE.
            sendToHandler(201, result.body);
        }
        else
        {
            sendToHandler(201, Boolean.FALSE);
        }

        // Cleared so that the next startInit creates and runs a fresh task.
        instance = null;
        super.onPostExecute(result);
    }

    private ReturnMessage runInitProcess()
    {
        AppBootstrap.initSettingsState();

        AppBootstrap.initDatabase("device.db", 13, R.raw.device);

        AppBootstrap.initAppRunningEnv();

        boolean canSkipLogin = AppBootstrap.tryAutoLogin();
        LogUtil.info("InitTask", "initProcess->completed, canSkipLogin = %b", canSkipLogin);

        return new ReturnMessage(0, null, Boolean.valueOf(canSkipLogin));
    }

    private void sendToHandler(int action, Object param)
    {
        // With no handler the result is only logged, and the outcome is lost.
        if (handler != null)
        {
            Message msg = handler.obtainMessage(action, param);
            handler.sendMessage(msg);
        }
        else
        {
            LogUtil.warn("InitTask", "handler is null");
        }
    }

    public static void startInit(Handler handler)
    {
        // Locking on the string literal serializes startInit calls. An existing, uncancelled task
        // keeps running and only takes over a non-null new handler, so its result goes to the
        // latest caller.
        synchronized ("InitTask")
        {
            if ((instance == null) || instance.isCancelled())
            {
                instance = new InitTask();
                instance.handler = handler;

                instance.executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR, new Void[0]);

                LogUtil.debug("InitTask", "startInit->create a new initTask instance");
            }
            else
            {
                if (handler != null)
                {
                    instance.handler = handler;
                }
                LogUtil.debug("InitTask", "startInit->use current initTask instance");
            }
        }
    }
}
