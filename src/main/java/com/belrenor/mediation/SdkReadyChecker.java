/*
 * Checks a request before loading. It first requires a context and a non-empty placement id, then
 * that the SDK is enabled, then that both the app id and the app key are set. The first check that
 * fails sets its own error code and returns false to stop the chain.
 */
package com.belrenor.mediation;

import android.text.TextUtils;

import com.belrenor.config.FeatureFlags;
import com.belrenor.error.ErrorInfo;
import com.belrenor.request.AdRequest;
import com.belrenor.request.RequestInterceptor;

public final class SdkReadyChecker extends RequestInterceptor {
   @Override
   public final boolean intercept(AdRequest request) {
      if(request.context != null && !TextUtils.isEmpty(request.placementId)) {
         FeatureFlags flags = FeatureFlags.getInstance();
         if(!flags.sdkEnabled) {
            request.setError(ErrorInfo.fromCode("10002", ""));
            return false;
         } else if(TextUtils.isEmpty(flags.getAppId()) || TextUtils.isEmpty(flags.getAppKey())) {
            request.setError(ErrorInfo.fromCode("10003", ""));
            return false;
         } else {
            return true;
         }
      } else {
         request.setError(ErrorInfo.fromCode("10001", "The context or placementId can not be empty."));
         return false;
      }
   }
}
