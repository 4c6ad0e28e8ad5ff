/*
 * Receives the result of the SDK init started by an InitTask and resumes its request chain:
 * failure records an error on the request and aborts through the starter, success notifies the
 * flags object and proceeds.
 */
package com.belrenor.mediation;

import com.belrenor.error.ErrorInfo;
import com.belrenor.sdk.api.SDMSDK;

public final class InitListener implements SDMSDK.InitCallBack {
   public final InitTask owner;

   public InitListener(InitTask owner) {
      this.owner = owner;
   }

   @Override
   public final void fail(String message) {
      this.owner.request.setError(ErrorInfo.fromCode("10010", message));
      InitTask task = this.owner;
      task.starter.abort(task.request);
   }

   @Override
   public final void success() {
      this.owner.sdk.onInitSuccess();
      InitTask task = this.owner;
      task.starter.proceed(task.request);
   }
}
