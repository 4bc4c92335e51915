/*
 * Saves an auto-reply message in two steps off the UI thread. The encoded text is first sent to
 * the server through UcApi, and only on success is the plain text stored in the session settings.
 * A progress dialog covers the work; on success the activity closes and returns the message to its
 * caller, otherwise a failure message is shown.
 */
package com.sellelor.uc.activity.settings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;

import com.sellelor.uc.R;
import com.sellelor.uc.api.UcApi;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.util.CodecUtil;
import com.sellelor.uc.base.util.DialogUtil2;

class SendAutoReplyTask extends AsyncTask<Void, Void, ReturnMessage>
{
	final AutoReplyActivity activity;
	final String message;
	Dialog progressDialog;

	SendAutoReplyTask(AutoReplyActivity activity, String message)
	{
		this.activity = activity;
		this.message = message;
	}

	@Override
	protected ReturnMessage doInBackground(Void[] params)
	{
		ReturnMessage result = UcApi.getInstance().updateAutoReply(-1, CodecUtil.encode(message));
		if (result.isSuccess()) 
		{
			// The settings update's result is returned, so a failed local save also counts as
			// failure.
			return SessionManager2.getInstance().updateSetting("auto_response_message", message);
		}
		return result;
	}

	@Override
	protected void onPreExecute() 
	{
		this.progressDialog = DialogUtil2.showProgressDialog(activity.getString(R.string.common_sending_msg), activity, null);
	}

	@Override
	protected void onPostExecute(ReturnMessage result) 
	{
		// Checked because the dialog may be null or already dismissed by the time the work ends.
		if ((this.progressDialog != null) && (this.progressDialog.isShowing()))
		{
			this.progressDialog.dismiss();
		}

		if (result.isSuccess()) 
		{
			activity.hideInputMethodPanel();
			Intent intent = new Intent();
			intent.putExtra("extra_data", message);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		} 
		else
		{
			DialogUtil2.showMessage(activity.getString(R.string.common_operate_failure_msg), false);
		}
	}
}
