package com.dorrerel.fitment.common.pay;

/**
 * Posted after a payment succeeds. id holds the paid ids as sent to the pay request.
 */
public class PaySuccessEvent {
    private String id;
    private int payType;

    public PaySuccessEvent(String id, int payType) {
        this.id = id;
        this.payType = payType;
    }

    public String getId() {
        return id;
    }
}
