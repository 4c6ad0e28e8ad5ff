/*
 * One-shot dispatch task that fires when the delay posted by TimeoutScheduler runs out; it sets a
 * timeout error on the request and aborts the chain through that scheduler.
 */
package com.belrenor.mediation;

import com.belrenor.error.ErrorInfo;
import com.belrenor.request.AdRequest;
import com.belrenor.scheduler.DispatchTask;

public final class TimeoutTask implements DispatchTask {
   public final TimeoutScheduler scheduler;
   public final AdRequest request;

   public TimeoutTask(TimeoutScheduler scheduler, AdRequest request) {
      this.scheduler = scheduler;
      this.request = request;
   }

   @Override
   public final void run() {
      this.request.setError(ErrorInfo.fromCode("10005", ""));
      this.scheduler.abort(this.request);
   }

   @Override
   public final boolean isRepeating() {
      return false;
   }
}
