/*
 * Wraps a Kotlin Function0 as a Runnable that InterceptView runs after its hide animation ends.
 */
package com.zalviria.sdk.intercept;

import kotlin.jvm.functions.Function0;

final class HideCallback
  implements Runnable
{
  final Function0 onFinish;
  
  HideCallback(Function0 function0) {
    this.onFinish = function0;
  }
  
  @Override
  public final void run() {
    onFinish.invoke();
  }
}
