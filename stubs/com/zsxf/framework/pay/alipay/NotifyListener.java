/*
 * Stand-in for com.zsxf.framework.pay.alipay.NotifyListener (the app maker's framework, not
 * served): the outcome of a payment.
 */
package com.zsxf.framework.pay.alipay;

public interface NotifyListener {
    void success(Object object);

    void error(Object object);
}
