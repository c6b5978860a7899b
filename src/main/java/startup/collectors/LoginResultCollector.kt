/*
 * Turns each auto-login result into shared app state and a status string on the startup worker.
 * Loading shows the spinner and clears the status. A success with data updates the app version,
 * applies feature values and rewards settings, and either saves the startup data on a full start
 * or applies the flags when the response has no errors. An error sets the legal-agreement status
 * for one code and the failed status for all others.
 */
package startup.collectors

import app.nav.Logger2
import app.support.AppConfig
import com.galberio.mobile.android.startup.datamodel.StartupModel
import com.galberio.mobile.android.startup.worker.StartUpWorker
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector
import app.util.StringChecks

class LoginResultCollector<T>(
    private val worker: StartUpWorker,
    private val fullStart: Boolean,
    private val preferenceFlag: Boolean,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        onLoginResult(value as Resource<StartupModel>)
    }

    suspend fun onLoginResult(resourceLogin: Resource<StartupModel>) {
        // This is set on every emission, and only the flags-only success path clears it again.
        AppConfig.isAutoLoginInProgress = true
        when (resourceLogin) {
            is Resource.Loading<*> -> {
                AppConfig.isLoading.value = true
                worker.startupApiStatus = ""
            }

            is Resource.Success<*> -> {
                var status = ""
                AppConfig.isLoading.value = false
                val data = (resourceLogin as Resource.Success<StartupModel?>).data
                if (data == null) {
                    // A success without data leaves the status empty, the same as during loading.
                    worker.startupApiStatus = ""
                } else {
                    val flags = data.featureFlags
                    flags?.version?.let { AppConfig.AppVersion.update(it) }
                    Logger2.event("Auto Login Successful").log()
                    // A full start saves the data with the stored user preference, and its status
                    // depends only on whether the terms were accepted.
                    if (fullStart) {
                        val userPreference = worker.appDataPrefUtil.getUserDataPreference()
                        worker.saveStartupData(data, userPreference, preferenceFlag)
                        status = if (data.loginResponse.utaAccepted)
                            "success"
                        else
                            "legalAgreementRequired"
                    } else if (flags != null && (data.errorResponse == null || data.errorResponse!!.errors.isEmpty())) {
                        worker.applyFeatureFlags(flags)
                        AppConfig.isAutoLoginInProgress = false
                        status = "notStarted"
                    }
                    val f06 = flags?.f06
                    // Feature 06 is replaced only when its id has a value, while feature 16 is
                    // replaced whenever it is present.
                    if (f06 != null && StringChecks.hasValue(f06.id)) {
                        AppConfig.feature06.value = f06
                    }
                    val f16 = flags?.f16
                    if (f16 != null) {
                      AppConfig.feature16.value = f16
                    }
                    // Missing flags set feature 17 to false instead of keeping its old value.
                    AppConfig.isFeature17Enabled.value = flags?.f17 ?: false
                    AppConfig.isRewardsEnabled = data.isRewardsEnabled
                    AppConfig.valroRenIntValue = data.valroRenIntValue
                    worker.startupApiStatus = status
                }
            }

            is Resource.Error<*> -> {
                Logger2.event("Auto Login Failure").log()
                AppConfig.isLoading.value = false
                // Error code 20010 means the legal agreement still has to be accepted
                if (resourceLogin.errorCode == "20010") {
                    worker.startupApiStatus = "legalAgreementRequired"
                } else {
                    // Preferences are saved before the status is marked failed.
                    worker.appDataPrefUtil.savePreferences()
                    worker.startupApiStatus = "failed"
                }
            }
        }
    }
}
