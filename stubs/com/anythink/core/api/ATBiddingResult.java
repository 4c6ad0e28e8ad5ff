/* Stand-in for the AnyThink (Taku) SDK's client bidding result of a custom network. */
package com.anythink.core.api;

public class ATBiddingResult {
    public final boolean success;
    public final double price;
    public final String message;

    private ATBiddingResult(boolean success, double price, String message) {
        this.success = success;
        this.price = price;
        this.message = message;
    }

    public static ATBiddingResult success(double price, String token, ATBiddingNotice notice, ATAdConst.CURRENCY currency) {
        return new ATBiddingResult(true, price, token);
    }

    public static ATBiddingResult fail(String message, ATBiddingNotice notice, ATAdConst.CURRENCY currency) {
        return new ATBiddingResult(false, 0, message);
    }
}
