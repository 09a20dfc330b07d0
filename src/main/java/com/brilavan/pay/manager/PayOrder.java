/*
 * Holds one payment order: the request fields are fixed at construction, and the outcome (result,
 * reason, channel) is filled in later through setters. toNativeParams flattens the request and the
 * outcome into a map of six string entries for the native core, so whatever outcome is set at the
 * time of the call is what the core receives.
 */
package com.brilavan.pay.manager;

import java.util.HashMap;

/**
 * One payment: price in cents, the pay type and code asked for, and the outcome. The status is the
 * pay result: 0 paid, anything else not paid.
 */
public class PayOrder {
    private final int payType;
    private final int price;
    private final String payCode;
    private final String tradeId;
    private final int callType;
    private int retryFlag;
    /**
     * Starts at -1, so until setPayResult runs, getStatus reports the order as not paid and
     * toNativeParams sends "-1".
     */
    private int payResult = -1;
    private String reason = "";
    private PayChannel payChannel;

    public PayOrder(int payType, int price, String payCode, String tradeId, int callType) {
        this.payType = payType;
        this.price = price;
        this.payCode = payCode;
        this.tradeId = tradeId;
        this.callType = callType;
    }

    public int getPayType() {
        return payType;
    }

    public int getPrice() {
        return price;
    }

    public String getPayCode() {
        return payCode;
    }

    public String getTradeId() {
        return tradeId;
    }

    /**
     * 1: the manager's listener hears the result and a failed order may be retried; 2: the
     * listener only.
     */
    public int getCallType() {
        return callType;
    }

    public int getRetryFlag() {
        return retryFlag;
    }

    public int getPayResult() {
        return payResult;
    }

    public void setPayResult(int payResult) {
        this.payResult = payResult;
    }

    /**
     * Returns the same value as getPayResult; only 0 counts as paid, so -1 (never set) and any
     * other code both mean not paid.
     */
    public int getStatus() {
        return payResult;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setPayChannel(PayChannel payChannel) {
        this.payChannel = payChannel;
    }

    /**
     * The order as the native core takes it.
     */
    public static HashMap<String, String> toNativeParams(PayOrder order) {
        HashMap<String, String> params = new HashMap<>();
        params.put("payType", String.valueOf(order.payType));
        params.put("price", String.valueOf(order.price));
        // payCode and tradeId go in as they are, so a null one becomes a null map value, which
        // HashMap accepts.
        params.put("payCode", order.payCode);
        params.put("tradeId", order.tradeId);
        params.put("result", String.valueOf(order.payResult));
        params.put("reason", order.reason);
        return params;
    }
}
