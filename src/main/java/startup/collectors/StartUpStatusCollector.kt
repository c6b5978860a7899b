/*
 * Handles the startup access call. On success its string data is used as a token, first to fetch
 * startup data and then to sync the account. On error the spinner stops, flags built from two
 * false values are applied, and the access status becomes failed.
 */
package startup.collectors

import app.support.AppConfig
import com.galberio.mobile.android.startup.datamodel.FeaturesFlags
import com.galberio.mobile.android.startup.worker.StartUpWorker
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class StartUpStatusCollector<T>(
    private val worker: StartUpWorker
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val resource = value as Resource<String>
        onResource(resource)
    }

    suspend fun onResource(resource: Resource<String>) {
        when (resource) {
            is Resource.Loading<*> -> {
                // Nothing to do while loading.
            }

            is Resource.Success<*> -> {
                val success = (resource as? Resource.Success<String>)
                // A success without data still goes ahead, with an empty token.
                val token = success?.data ?: ""
                worker.fetchStartupData(token)
                // Syncing runs only after the fetch call returns, and false is passed as its
                // second argument.
                worker.syncAccount(token, false)
            }

            is Resource.Error<*> -> {
                AppConfig.isLoading.value = false
                worker.applyFeatureFlags(FeaturesFlags(false, false))
                worker.accessApiStatus = "failed"
            }
        }
    }
}
