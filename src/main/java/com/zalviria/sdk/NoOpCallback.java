/*
 * Shared zero-argument Kotlin callback that does nothing and returns Unit. PresentTransition
 * passes its single INSTANCE where a completion callback is required but not tracked.
 */
package com.zalviria.sdk;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

final class NoOpCallback extends Lambda implements Function0 {
   public static final com.zalviria.sdk.NoOpCallback INSTANCE = new com.zalviria.sdk.NoOpCallback();

   NoOpCallback() {
      super(0);
   }

   @Override
   public Object invoke() {
      this.onDone();
      return Unit.INSTANCE;
   }

   public final void onDone() {
   }
}
