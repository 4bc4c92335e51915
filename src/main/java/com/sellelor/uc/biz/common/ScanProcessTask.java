/*
 * Runs one scan-related action in the background, chosen by ScanTaskAction: either it fetches the
 * scan configuration for the logged-in user, or it turns a decoded barcode into an outcome. A QR
 * code's text is first matched as a promotion link, which is returned in the body, and then as a
 * web link, which is opened in WebViewActivity. Otherwise, when a URL template is set, its
 * placeholders are filled from the session user, the location fields and the code, and the
 * resulting URL is opened. Without a template, the raw code text is returned in the body.
 * onPreExecute can show a progress dialog; onPostExecute or onCancelled dismisses it and then
 * drops the callback and context.
 */
package com.sellelor.uc.biz.common;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.activity.common.WebViewActivity;
import com.sellelor.uc.api.UcApi;
import com.sellelor.uc.base.common.QrCodeUtil;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.TextHelper;
import com.sellelor.uc.biz.settings.UserInfo;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

/**
 * <p/>
 * <b>Summary:</> AsyncTask to process the result of qrcode/barcode(retrieval config or send barcode data).
 */
public class ScanProcessTask extends AsyncTask<Object, Void, ReturnMessage>
{
    /** class name */
    private final String logTag = ScanProcessTask.class.getSimpleName();

    /**
     * Used for the dialog, for string resources and for starting the web activity; it is set to
     * null once the task finishes or is cancelled.
     */
    private Context context;
    private Dialog progressDialog;
    private boolean showProgress;
    private ItemCallback<ReturnMessage> callback;
    private ScanTaskAction action;
    private String urlTemplate;
    private Result barcodeResult;
    private double latitude;
    private double longitude;
    
    /**
     * This constructor leaves the template and the barcode null, which suits GETCONFIG;
     * PROCESSDATA reads barcodeResult without a null check.
     */
    public ScanProcessTask(Context context, ItemCallback<ReturnMessage> callback, boolean showProgress,
            ScanTaskAction action)
    {
        super();
        this.context = context;
        this.callback = callback;
        this.showProgress = showProgress;
        this.action = action;
    }

    public ScanProcessTask(Context context, ItemCallback<ReturnMessage> callback, boolean showProgress,
            ScanTaskAction action, String template, Result result)
    {
        super();
        this.context = context;
        this.callback = callback;
        this.showProgress = showProgress;
        this.action = action;
        this.urlTemplate = template;
        this.barcodeResult = result;
    }

    @Override
    protected ReturnMessage doInBackground(Object... params)
    {
        LogUtil.debug(logTag, "doinBackground->params = %s", params);
        // Starts at errorCode 0, so paths that return without calling the server carry that code.
        ReturnMessage result = new ReturnMessage();
        result.errorCode = 0;
        // GETCONFIG and the template path dereference the user, so a logged-in session is a
        // precondition.
        UserInfo loginUser = SessionManager3.getInstance().getUserInfo();
        switch (action)
        {
            case GETCONFIG:
                result = UcApi.getInstance().fetchScanConfig(loginUser.userID, loginUser.token, loginUser.siteId);
                break;
            case PROCESSDATA:
                if (barcodeResult.getBarcodeFormat().equals(BarcodeFormat.QR_CODE))
                {
                    String qrcode = barcodeResult.getText();
                    if (qrcode != null)
                    {
                        // Lower-cased only for matching; the web link opened below uses the
                        // original text, so case-sensitive paths and query values are kept.
                        qrcode = qrcode.toLowerCase();
                        if (QrCodeUtil.isPromotionUrl(qrcode))
                        {
                            // A promotion link skips both the web view and the template; the
                            // caller gets the lower-cased text in body.
                            result.body = qrcode;
                            return result;
                        }
                        // handle HTTP and HTTPs request
                        if (qrcode.startsWith("http") || qrcode.startsWith("https"))
                        {
                            // open Web URL
                            openUrl(barcodeResult.getText());
                            // The link has already been opened here, so the caller gets the result
                            // without a body set by this method.
                            return result;
                        }
                    }

                }
                // replace placeholder with the real value
                if (urlTemplate != null && urlTemplate.length() > 0)
                {
                    // Each placeholder is replaced wherever it appears. Account and token go in as
                    // they are, while only the code value is URL-encoded. For example,
                    // "...?a=%UC_ACCOUNT%&c=%CODEVALUE%" with account "bob" becomes "...?a=bob&c="
                    // followed by the encoded code text.
                    String finalURL = urlTemplate.replace("%UC_ACCOUNT%", loginUser.accountName);
                    finalURL = finalURL.replace("%UC_TOKEN%", loginUser.token);
                    finalURL = finalURL.replace("%LONGITUDE%", "" + longitude);
                    finalURL = finalURL.replace("%LATITUDE%", "" + latitude);
                    // Inserts the zxing enum name, such as QR_CODE or EAN_13.
                    finalURL = finalURL.replace("%CODETYPE%", barcodeResult.getBarcodeFormat().toString());
                    finalURL = finalURL.replace("%CODEVALUE%", encodeText(barcodeResult.getText()));
                    // open Web URL
                    openUrl(finalURL);
                    return result;
                }
                else
                {
                    // Without a template, the original-case text goes back to the caller to
                    // handle.
                    result.body = barcodeResult.getText();
                }
                break;
            default:
                break;
        }
        return result;
    }
    
    private String encodeText( String text )
    {
        return TextHelper.urlEncode(text);
    }

    private void openUrl(String url)
    {
        // The given context must be able to start an activity as it stands, such as an Activity.
        Intent intent = new Intent(context, WebViewActivity.class);
        // add Web URL extra data into the intent
        intent.putExtra("extra_data", url);
        context.startActivity(intent);
    }

    @Override
    protected void onPostExecute(ReturnMessage result)
    {
        // A failure is only logged; the callback still receives the result, including null.
        if (result == null || !result.isSuccess())
        {
            LogUtil.error(logTag, "onPostExecute failed.");
        }
        if (progressDialog != null)
        {
            progressDialog.dismiss();
            progressDialog = null;
        }
        if (callback != null)
        {
            callback.onItem(result);
        }

        // Dropping these references lets the screen and the listener be collected even if the task
        // object lingers.
        this.callback = null;
        this.context = null;

        super.onPostExecute(result);
    }

    @Override
    protected void onCancelled()
    {
        // AsyncTask calls this instead of onPostExecute after cancel, so the same cleanup happens
        // here without delivering a result.
        if (progressDialog != null)
        {
            progressDialog.dismiss();
            progressDialog = null;
        }
        callback = null;
        context = null;
        super.onCancelled();
    }

    @Override
    protected void onPreExecute()
    {
        LogUtil.debug(logTag, "onPreExecute->loading dialog showable : %b", showProgress);
        // The dialog text comes from the scan_process_note string resource.
        if (showProgress && context != null)
        {
            progressDialog = DialogUtil2.showProgressDialog(context.getResources().getText(R.string.scan_process_note).toString(),
                    context, null);
        }
        super.onPreExecute();
    }

    /**
     * <p/>
     * <b>Summary:</> enum to describe the action that the task will do.
     */
    public enum ScanTaskAction
    {
        GETCONFIG(0),
        PROCESSDATA(1);
        
        private final int code;

        private ScanTaskAction(int code)
        {
            this.code = code;
        }
    }

}
