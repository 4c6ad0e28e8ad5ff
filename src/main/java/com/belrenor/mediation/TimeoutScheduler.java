/*
 * Arms the load timeout for requests that did not come through the mediation filter. It posts a
 * TimeoutTask on the dispatcher's handler and stores the task on the request. Requests without
 * timing info pass on with no timeout armed.
 */
package com.belrenor.mediation;

import com.belrenor.placement.AdConfig;
import com.belrenor.request.AdRequest;
import com.belrenor.request.RequestInterceptor;
import com.belrenor.scheduler.TaskDispatcher;
import com.belrenor.device.DeviceInfo;

public final class TimeoutScheduler extends RequestInterceptor {
   @Override
   public final boolean intercept(AdRequest request) {
      if(request.fromMediation) {
         return true;
      } else {
         DeviceInfo timing = request.timing;
         if(timing != null) {
            long startTime = timing.startTimeMillis;
            // Elapsed time is clamped at zero, so a checkpoint before the start never extends the
            // wait.
            long elapsed = timing.checkpointTimeMillis - startTime;
            if(elapsed <= 0L) {
               elapsed = 0L;
            }

            AdConfig strategy = request.placementStrategy;
            long timeout;
            if(strategy != null) {
               timeout = strategy.loadTimeoutMillis;
            } else {
               timeout = 60000L;
            }

            // Fire the timeout after whatever is left of the load timeout.
            TimeoutTask timeoutTask = new TimeoutTask(this, request);
            // Example: start 1000 and checkpoint 1800 give an elapsed time of 800, so with the
            // 60000 ms default the task fires after 59200 ms.
            TaskDispatcher.getInstance().handler.postDelayed(timeoutTask, timeout - elapsed);
            request.timeoutTask = timeoutTask;
         }

         return true;
      }
   }
}
