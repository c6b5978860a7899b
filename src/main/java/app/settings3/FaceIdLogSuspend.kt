/*
 * Sends two button-click analytics events, one labelled for Face ID and one for Touch ID. Each
 * event is built from the user's current preference value.
 */
package app.settings3

import app.support.Analytics
import app.support.AnalyticsMapper
import app.userlogin.flow.LoginViewModel

/** Tracks the biometric login setting change for both Face ID and Touch ID. */
suspend fun faceIdLogSuspend(loginViewModel: LoginViewModel) {
  Analytics.trackEvent(
    "Alternative Log In: Use Face ID",
    AnalyticsMapper.buildButtonClickParams(
      loginViewModel.userPreference.value,
      "Menu/AppSettings/BiometricFaceLogin",
      "Alternative Log In: Use Face ID",
      "AppSettings"
    )
  )
  // This is sent right after the Face ID event on every call; nothing here checks which biometric
  // is in use.
  Analytics.trackEvent(
    "Alternative Log In: Use Touch ID",
    AnalyticsMapper.buildButtonClickParams(
      loginViewModel.userPreference.value,
      "Menu/AppSettings/BiometricTouchLogin",
      "Alternative Log In: Use Touch ID",
      "AppSettings"
    )
  )
}
