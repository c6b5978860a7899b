/*
 * Choices a shown intercept reports; InterceptManager maps each to a state-machine action.
 */
package com.zalviria.sdk.intercept.custom;

public interface IInterceptCallback {
  void accept();
  
  void cancel();
  
  void close();
  
  void openPrivacyPolicy();
  
  void openTrustePrivacy();
}
