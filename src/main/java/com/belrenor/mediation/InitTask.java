/*
 * Runnable that SdkInitStarter posts to the IO thread; running it calls init on the flags object
 * with an InitListener wrapping this task, so the callback reaches the starter, flags and request.
 */
package com.belrenor.mediation;

import com.belrenor.config.FeatureFlags;
import com.belrenor.request.AdRequest;

public final class InitTask implements Runnable {
   public final SdkInitStarter starter;
   public final FeatureFlags sdk;
   public final AdRequest request;

   public InitTask(SdkInitStarter starter, FeatureFlags sdk, AdRequest request) {
      this.starter = starter;
      this.sdk = sdk;
      this.request = request;
   }

   @Override
   public final void run() {
      this.sdk.init(new InitListener(this));
   }
}
