/*
 * Callback with two choices the caller can act on: watch an ad or go to pay.
 */
package galbedex.lib.iter;

public interface ReviewAlertCallback {

    void watchAd();

    void goPay();

}
