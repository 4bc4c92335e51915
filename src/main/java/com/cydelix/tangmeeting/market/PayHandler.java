/*
 * Runs in-app payments requested by the market web page and reports each outcome back into that
 * page. pay() parses the JSON request, records its order id, and dispatches on its type to Alipay
 * or WeChat through the PayInterface from TangInterface. Alipay returns a result map synchronously
 * inside a reactive source, while WeChat reports later through onWXPayResp, for which the
 * constructor registers with WXPayManager. Both paths wrap the status, orderId and type in a
 * PayResult and pass it to refreshPayResult, which calls the page's refreshPayResult script.
 * destroy() must be called to unregister.
 */
package com.cydelix.tangmeeting.market;

import android.app.Activity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import android.util.Base64;
import android.webkit.WebView;

import com.cydelix.net.utils.LogUtil;
import com.cydelix.sdk.TangInterface;
import com.cydelix.tangmeeting.R;
import com.cydelix.tangmeeting.bean.market.AlipayParams;
import com.cydelix.tangmeeting.bean.market.PayParams;
import com.cydelix.tangmeeting.bean.market.PayResult;
import com.cydelix.tangmeeting.bean.market.PayType;
import com.cydelix.tangmeeting.bean.market.WechatParams;
import com.cydelix.tangmeeting.components.QsToast;
import com.cydelix.tangmeeting.util.market.JsonUtil;
import com.cydelix.tangmeeting.util.market.PayAppUtil;
import com.cydelix.tangmeeting.util.market.PayStatusUtil;

import java.util.Map;

import io.reactivex.b.f;
import io.reactivex.disposables.a_2;
import io.reactivex.disposables.b;
import io.reactivex.m;
import io.reactivex.o;
import io.reactivex.p;

/**
 * @Description: 支付处理类
 */
public class PayHandler implements WXPayManager.WXPayRespListener {
    private static final String TAG = "PayHandler";
    private a_2 compositeDisposable = new a_2();
    @NonNull
    private Activity activity;
    @NonNull
    private WebView webView;
    @NonNull
    private PayHandlerConfig config;
    /**
     * Holds the order id of the most recent pay() call; both result paths read it, so each result
     * is tagged with the latest request's id.
     */
    @Nullable
    private String orderId;

    /**
     * The private no-argument constructor forces callers through the public one, which supplies
     * the activity, view and config.
     */
    private PayHandler() {
    }

    public PayHandler(@NonNull Activity activity, @NonNull WebView webView, @NonNull PayHandlerConfig config) {
        this.activity = activity;
        this.webView = webView;
        this.config = config;
        // This registration routes WeChat results to this handler until destroy() removes it.
        WXPayManager.getInstance().registerPayResp(this);
    }

    @WorkerThread
    public void pay(String encodedParams) {
        LogUtil.i(TAG, "pay -> encodedParams = " + Base64.encodeToString(encodedParams.getBytes(), Base64.DEFAULT));
        PayParams payParams = JsonUtil.json2PayParams(encodedParams);
        // JsonUtil returns null for a request it cannot parse, and such a request is then ignored.
        if (payParams == null) {
            LogUtil.w(TAG, "pay -> payParams is null, return");
            return;
        }

        // orderId is stored before the PayInterface check, so it changes even when no payment is
        // started.
        orderId = payParams.getOrderId();
        final int payType = payParams.getType();

        if (getPayInterface() == null) {
            LogUtil.w(TAG, "pay -> getPayInterface null, return");
            return;
        }

        // Types other than ALIPAY and WECHAT fall through and do nothing.
        if (payType == PayType.ALIPAY.getValue()) {
            alipay(payParams.getAlipay());

        } else if (payType == PayType.WECHAT.getValue()) {
            wechatPay(payParams.getWechat());
        }
    }

    private void alipay(@Nullable final AlipayParams alipayParams) {
        // Requests that lack Alipay params or an order string are dropped after logging.
        if (alipayParams == null || alipayParams.getOrderInfo() == null) {
            LogUtil.w(TAG, "alipay -> invalid alipayParams");
            return;
        }

        if (!PayAppUtil.isAlipayInstalled(activity)) {
            // pay() runs off the UI thread, so the toast is posted through runOnUiThread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogUtil.w(TAG, "alipay -> alipay not installed");
                    QsToast.show(activity, activity.getString(R.string.gnet_alipay_not_intalled_tip));
                }
            });
            return;
        }

        m<PayResult> rx = m.create(new p<PayResult>() {
            @Override
            public void subscribe(o<PayResult> e) throws Exception {
                // 在工作线程中同步调用支付宝支付
                Map<String, String> result = getPayInterface().alipay(activity, alipayParams);

                // The "resultStatus" entry of the Alipay result map is translated by PayStatusUtil
                // into the shared pay status code.
                String resultStatus = result.get("resultStatus");

                int payStatus = PayStatusUtil.alipayStatus2PayStatus(resultStatus);
                PayResult payResult = new PayResult(payStatus, orderId, PayType.ALIPAY.getValue());
                e.a(payResult);
            }
        });

        b disposable = rx.subscribeOn(io.reactivex.f.a_2.b())
                .observeOn(io.reactivex.a.b.a_2.a())
                .subscribe(new f<PayResult>() {
                    @Override
                    public void accept(PayResult payResult) throws Exception {
                        // Successful results are forwarded to the page.
                        refreshPayResult(payResult);
                    }
                }, new f<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.w(TAG, "alipay -> error: " + throwable);
                    }
                });
        compositeDisposable.a(disposable);
    }

    private void wechatPay(@Nullable final WechatParams wechatParams) {
        if (wechatParams == null) {
            LogUtil.w(TAG, "wechatPay -> invalid wechatParams");
            return;
        }

        // The install check and the WeChat call both run on the UI thread; the outcome arrives
        // later through onWXPayResp, not here.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!PayAppUtil.isWechatInstalled(activity)) {
                    LogUtil.w(TAG, "wechatPay -> wx not installed");
                    QsToast.show(activity, activity.getString(R.string.gnet_wx_not_intalled_tip));
                    return;
                }

                getPayInterface().wechatPay(activity, wechatParams);
            }
        });
    }

    @Override
    public void onWXPayResp(int errCode) {
        // The WeChat errCode is translated into the shared pay status and tagged with the current
        // orderId.
        int payStatus = PayStatusUtil.wechatCode2PayStatus(errCode);
        final PayResult payResult = new PayResult(payStatus, orderId, PayType.WECHAT.getValue());
        refreshPayResult(payResult);
    }

    /**
     * Serializes the result to JSON and calls the page's global refreshPayResult function with it
     * as a single-quoted string argument. A failure from loadUrl is logged and not rethrown.
     */
    private void refreshPayResult(@NonNull PayResult payResult) {
        String loadJson = JsonUtil.payResult2Json(payResult);
        LogUtil.i(TAG, "refreshPayResult -> loadJson = " + loadJson);
        try {
            webView.loadUrl("javascript:refreshPayResult('" + loadJson + "')");
        } catch (Exception e) {
            LogUtil.w(TAG, "refreshPayResult -> ", e);
        }
    }

    void destroy() {
        // After this call, WeChat results no longer reach this handler or its page.
        WXPayManager.getInstance().unregisterPayResp(this);
        compositeDisposable.b();
    }

    private PayInterface getPayInterface() {
        return TangInterface.getPayInterface();
    }
}
