/*
 * Callback that reports an ad outcome as an error object plus whether the ad was shown.
 */
package app.quaterex;

import org.nordaren.quaterex.base.d_2;

import t8.e_2;

public interface AdResultListener {

  void onResult(@e_2 d_2 adError, boolean isShow);

}
