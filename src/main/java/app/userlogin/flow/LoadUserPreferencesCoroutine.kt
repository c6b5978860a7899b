/*
 * Reads the stored user preferences once and publishes them to the biometric state, the user data
 * state and the consent flags in AppConfig.
 */
package app.userlogin.flow

import app.support.AppConfig

suspend fun LoginViewModel.loadUserPreferencesCoroutine() {

    val appDataPref = appDataPrefUtil.fetchUserDataPreference()
                val bioFlagStatus = appDataPref.bioFlagStatus.toBoolean()

                // The copy is positional: it keeps the current visibility and sets the second
                // field to the flag.
                biometricState.value = biometricState.value.copy(
                    biometricState.value.isBioVisible, bioFlagStatus)

                if (bioFlagStatus) {
                    biometricAuthenticated.value = true
                }

                userData = appDataPref
                userDataState.value = userData
                AppConfig.diagnosticsIsChecked = userData.diagnosticsIsChecked
                AppConfig.analyticsIsChecked = userData.analyticsIsChecked
                AppConfig.researchIsChecked = userData.researchIsChecked
}
