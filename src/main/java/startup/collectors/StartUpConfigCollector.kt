/*
 * Applies the startup configuration load to app-wide state. Loading shows the spinner. Success
 * copies the pickups, upsMyChoice and profile settings into AppConfig and saves the response
 * through the worker's preference helper. An error only clears the spinner.
 */
package startup.collectors

import app.support.AppConfig
import com.galberio.mobile.android.configuration.ConfigurationResponse
import com.galberio.mobile.android.startup.worker.StartUpWorker
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class StartUpConfigCollector<T>(
    private val worker: StartUpWorker
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val resourceConfig = value as Resource<*>
        when (resourceConfig) {
            is Resource.Loading<*> -> {
                AppConfig.isLoading.value = true
            }

            is Resource.Success<*> -> {
                AppConfig.isLoading.value = false
                val data = resourceConfig.data as ConfigurationResponse?
                if (data != null) {
                    AppConfig.pickupsConfig.value = data.pickups
                    AppConfig.upsMyChoiceConfig.value = data.upsMyChoice
                    AppConfig.profileConfig.value = data.profile
                    worker.appDataPrefUtil.saveConfiguration(data)
                }
            }

            is Resource.Error<*> -> {
                // Errors leave whatever configuration was set before untouched.
                AppConfig.isLoading.value = false
            }
        }
    }
}
