/*
 * Wraps a DeferredRunnable as a one-shot DispatchTask; run calls the wrapped runnable only when it
 * is non-null, and isRepeating always returns false.
 */
package com.belrenor.mediation;

import com.belrenor.scheduler.DispatchTask;

public final class RunnableTask implements DispatchTask {
   public final Runnable task;

   public RunnableTask(DeferredRunnable deferredRunnable) {
      this.task = deferredRunnable;
   }

   @Override
   public final void run() {
      Runnable runnable = this.task;
      if (runnable != null) {
         runnable.run();
      }
   }

   @Override
   public final boolean isRepeating() {
      return false;
   }
}
