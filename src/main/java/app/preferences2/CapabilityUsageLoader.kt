/*
 * Runs the startup request as one step of a flow. It first puts a new capability cache, backed by
 * the repository's data store, into the reporter's shared store, and then emits Loading. Next it
 * calls the startup endpoint, and finally it saves or clears auto-apply promo data before emitting
 * the response. The request headers come from params only on a forced refresh when there is still
 * no access token.
 */
package app.preferences2

import android.util.Log
import app.support.AppConfig
import capability.cache.CapabilityCache
import capability.cache.CapabilityUsageDataStore
import capability.cache.CapabilityUsageReporter
import com.galberio.mobile.android.startup.datamodel.StartupModel
import com.galberio.mobile.android.util.Resource
import eula.util.AutoApplyPromoUtil
import kotlinx.coroutines.flow.FlowCollector

class CapabilityUsageLoader(
    private val holder: PreferenceRepository,
    private val forceRefresh: Boolean,
    private val params: Map<String, String>,
    private val userData: LinkedHashMap<String, String>
) {

    suspend operator fun invoke(collector: FlowCollector<Resource<StartupModel>>) {

        val TAG = "CapabilityUsageStore"
        Log.d(TAG, "CapabilityUsageStore INIT begin")

        // initialize capability usage tracking
        val context = holder.dataStoreManager
        Log.w("UsageDebug", "SearchPersonalizationBootstrap init")
        val usageStore = CapabilityUsageDataStore(context)
        val cache = CapabilityCache(usageStore)
        // The reporter's store is shared, and each invocation replaces the previous cache with a
        // new one.
        CapabilityUsageReporter.store = cache
        Log.w("UsageDebug", "SearchPersonalizationBootstrap init COmpleted")

        Log.d(TAG, "CapabilityUsageStore INIT COMPLETED")

        // Loading reaches the collector before any network work, so observers can show progress
        // during the call.
        collector.emit(Resource.Loading())

        // set headers when forced and no access token is available yet
        if (forceRefresh && AppConfig.accessToken.isNullOrEmpty()) {
            holder.apiService.setHeaders(params)
        }

        // A missing, empty or whitespace-only id_token gives false. For example, "  " counts as
        // unauthenticated.
        val isAuthenticatedStartupRequest = !userData["id_token"].isNullOrBlank()

        val usapiResponseEntity = holder.apiService.callApi(isAuthenticatedStartupRequest) {
            holder.apiService.apiService.startup(userData, AppConfig.startupEndpoint)
        }

        // persist auto-apply promo data, or clear it when not eligible
        if (AutoApplyPromoUtil.isAutoApplyPromoEligible(usapiResponseEntity)) {
            val displayableStrings =
                usapiResponseEntity.data?.featureFlags?.f03?.displayableStrings
            val autoApplyCountriesPromoCode =
                usapiResponseEntity.data?.featureFlags?.f03?.autoApplyCountriesPromoCode

            AutoApplyPromoUtil.saveAutoApplyPromo(
                displayableStrings,
                autoApplyCountriesPromoCode,
                holder.pkceHelper
            )
        } else {

            // Only the displayable-strings key is removed on this path.
            holder.dataStoreManager.removeKey("auto_promo_displayable_strings")
        }

        // The response is emitted whatever its outcome, and only after the promo data has been
        // saved or cleared.
        collector.emit(usapiResponseEntity)
    }
}
