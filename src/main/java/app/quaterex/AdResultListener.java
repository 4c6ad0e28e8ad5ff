/*
 * Callback that reports an ad outcome as an error object plus whether the ad was shown.
 */
package app.quaterex;

import org.nordaren.quaterex.base.Ad;

import androidx.annotation.Nullable;

public interface AdResultListener {

  void onResult(@Nullable Ad adError, boolean isShow);

}
