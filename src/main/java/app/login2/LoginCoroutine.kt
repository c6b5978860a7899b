/*
 * Logs in with the given credentials: reads the biometric flag from stored preferences and passes
 * it as loginType to loginUseCase. Each emission goes to LoginResourceCollector.
 */
package app.login2

import app.support.AppConfig
import app.support.LocaleConfig.LocaleResolver
import com.galberio.mobile.android.login.userlogin.model.LoginRequest

suspend fun LoginViewModel.LoginCoroutine(userId: String, password: String) {
    val userPreference = appDataPrefUtil.fetchUserDataPreference()
    // Only "true" or "false", in any case, parse; anything else, such as "yes", counts as false.
    val biometricStatus = userPreference.bioFlagStatus.lowercase(LocaleResolver.parseLocale(AppConfig.localeSetting)).toBooleanStrictOrNull() ?: false
    val flow = loginUseCase.execute(LoginRequest(userId, password), loginType = biometricStatus)
    flow.collect(LoginResourceCollector(this@LoginCoroutine, userId, password))
}
