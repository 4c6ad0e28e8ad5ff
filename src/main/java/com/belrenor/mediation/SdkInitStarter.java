/*
 * Chain step that marks a request as started, queues a tracker task, and records the start time.
 * When the SDK is not yet initialised or its config is not loaded, it sends init to the IO thread
 * and pauses the chain by returning false. InitListener later calls proceed or abort on this same
 * starter with the same request.
 */
package com.belrenor.mediation;

import com.belrenor.config.FeatureFlags;
import com.belrenor.error.ErrorInfo;
import com.belrenor.executor.TaskExecutor;
import com.belrenor.request.AdRequest;
import com.belrenor.request.RequestInterceptor;
import com.belrenor.device.DeviceInfo;
import com.belrenor.tracker.TrackerManager;
import com.belrenor.tracker.TrackerTask;

public final class SdkInitStarter extends RequestInterceptor {
   @Override
   public final boolean intercept(AdRequest request) {
      // A request passes this step only once; a second pass on the same request fails with an
      // error instead of starting over.
      if(request.started) {
         request.setError(ErrorInfo.fromCode("10004", ""));
         return false;
      } else {
         request.started = true;
         TrackerManager trackerManager = TrackerManager.getInstance();
         TaskExecutor.getInstance().runDelayed(new TrackerTask(trackerManager), 0L, 17);
         // TimeoutScheduler subtracts this start time from its checkpoint to work out how much of
         // the load timeout is already used.
         request.timing = new DeviceInfo();
         long now;
         if(request.timing != null) {
            now = System.currentTimeMillis();
            request.timing.startTimeMillis = now;
         }

         FeatureFlags flags = FeatureFlags.getInstance();
         // Initialise the SDK first; the chain resumes from the init callback.
         if(!flags.initialized || !flags.configLoaded) {
            TaskExecutor.getInstance().runOnIoThread(new InitTask(this, flags, request));
            return false;
         } else {
            return true;
         }
      }
   }
}
