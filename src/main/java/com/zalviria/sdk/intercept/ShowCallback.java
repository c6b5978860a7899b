/*
 * Wraps a Kotlin Function0 as a Runnable that InterceptView runs once its fade-in animation ends.
 */
package com.zalviria.sdk.intercept;

import kotlin.jvm.functions.Function0;

final class ShowCallback implements Runnable
{
  final Function0 onFinish;
  
  ShowCallback(Function0 function0) {
    this.onFinish = function0;
  }
  
  @Override
  public final void run() {
    onFinish.invoke();
  }
}
