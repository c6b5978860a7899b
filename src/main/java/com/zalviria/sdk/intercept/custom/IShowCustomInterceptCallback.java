/*
 * Implementations are handed an IInterceptCallback whenever showCustomIntercept is called on them.
 */
package com.zalviria.sdk.intercept.custom;

public interface IShowCustomInterceptCallback {
  void showCustomIntercept(IInterceptCallback callback);
}
