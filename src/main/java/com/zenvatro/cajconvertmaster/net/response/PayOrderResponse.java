package com.zenvatro.cajconvertmaster.net.response;

/**
 * An order of the payment service and whether it was paid.
 */
public class PayOrderResponse {
    public String orderId;
    public double amount;
    public boolean paid;
}
