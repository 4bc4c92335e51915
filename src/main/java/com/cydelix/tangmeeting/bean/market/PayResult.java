/*
 * Holds a payment status, order id and type set through the constructor; @Keep shields it from
 * code shrinking.
 */
package com.cydelix.tangmeeting.bean.market;

import androidx.annotation.Keep;

@Keep
public class PayResult {

    private int status;

    private String orderId;

    private int type;

    public PayResult(int status, String orderId, int type) {
        this.status = status;
        this.orderId = orderId;
        this.type = type;
    }
}
