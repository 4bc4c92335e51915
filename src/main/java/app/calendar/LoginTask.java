/*
 * Runs the SSO login off the main thread and reports the result to LoginCallback on the main
 * thread.
 */
package app.calendar;

import android.os.AsyncTask;

import app.calendar.login.SsoLoginJsonKt;

import com.sellelor.sdkalone.entity.UCCalendarError;
import com.sellelor.uc.base.common.ReturnMessage;

final class LoginTask extends AsyncTask<Void, Void, ReturnMessage> {

    final String userName;
    final String password;
    final LoginCallback callback;

    LoginTask(String userName, String password, LoginCallback callback) {
        this.userName = userName;
        this.password = password;
        this.callback = callback;
    }

    @Override
    protected ReturnMessage doInBackground(Void... voids) {
        return SsoLoginJsonKt.getInstance().login(this.userName, this.password);
    }

    @Override
    protected void onPostExecute(ReturnMessage result) {
        // A null result or a null callback reports nothing; a failed result's errorCode is
        // converted through UCCalendarError.fromCode.
        if (result != null && callback != null) {
            if (result.isSuccess()) {
                callback.onSuccess();
            } else {
                callback.onError(UCCalendarError.fromCode(result.errorCode));
            }
        }
    }
}
