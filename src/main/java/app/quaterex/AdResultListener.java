/*
 * Callback that reports an ad outcome as an error object plus whether the ad was shown.
 */
package app.quaterex;

import org.nordaren.quaterex.base.d_2;

import androidx.annotation.Nullable;

public interface AdResultListener {

  void onResult(@Nullable d_2 adError, boolean isShow);

}
