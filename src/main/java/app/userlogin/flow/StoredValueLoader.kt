/*
 * Copies stored settings into the global AppConfig: the environment holder gets its stored value
 * first, then settingsValue is read.
 */
package app.userlogin.flow

import app.support.AppConfig

suspend fun loadStoredValue(viewModel: LoginViewModel) {
    AppConfig.AppEnvironmentHolder.applyStoredValue(viewModel.appDataPrefUtil.loadWithRequest())
    AppConfig.settingsValue = viewModel.appDataPrefUtil.fetchSettingsValue()
}
