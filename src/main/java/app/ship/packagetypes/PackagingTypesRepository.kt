package app.ship.packagetypes

import app.auth2.AuthRepository
import app.packages.PackagingTypesData
import app.service.contract.PackageAddressService
import app.userprefs2.UserPrefsRepositoryImpl
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.ship.packagesTab.data.model.PackageAddress
import com.galberio.mobile.android.ship.packagesTab.data.model.PackageV2
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class PackagingTypesRepository constructor(
    private val api: AuthRepository,
    private val dataStore: DataStoreManager,
    private val mapper: UserPrefsRepositoryImpl
) : PackageAddressService {

    /**
     * Each collection runs one safeApiCall; every value it emits is then narrowed to the types
     * matching the packages held in dataStore.
     */
    override fun observeAddressChange(origin: PackageAddress, destination: PackageAddress): Flow<PackagingTypesData?> {
        return flow {
            observeAddressChange(origin, destination, this)
        }.map {
            filterPackagingTypes(it, dataStore.getPackages())
        }
    }

    private suspend fun observeAddressChange(origin: PackageAddress, destination: PackageAddress, flowCollector: FlowCollector<PackagingTypesData?>) {
        // The cached types come from databaseCall; the network result is cached before
        // successBlock receives it.
        RequestUtils.safeApiCall(databaseCall = { mapper.findCachedPackagingTypes() }, networkCall = {
            api.getPackagingTypes(origin, destination, null).apply {
                cache(this)
            }
        }, successBlock = {
            flowCollector.emit(it)
        }, errorMessage = null)
    }

    /**
     * Only a Resource.Success response is written to the cache, so a failed call never replaces
     * earlier cached data.
     */
    private fun cache(response: Resource<PackagingTypesData?>) {
        when (response) {
            is Resource.Success -> {
                mapper.cachePackagingTypes(response.data)
            }
            is Resource.Error -> {
                //Do Nothing
            }
            else -> {
                // Do Nothing
            }
        }
    }

    companion object {

        // Keeps only the packaging types whose id matches one of the given packages.
        private fun filterPackagingTypes(response: PackagingTypesData?, packages: List<PackageV2>?): PackagingTypesData? {
            if (response == null) {
                return response
            }

            // With no packages to match against, the response passes through unfiltered rather
            // than being emptied.
            if (packages.isNullOrEmpty()) {
                return response
            }
            // A new PackagingTypesData is built, so the response passed in stays as it was; a null
            // type list stays null.
            return PackagingTypesData(response.success, response.errorMessage, response.errorCode, response.availablePackagingTypes?.filter {
                // Example: packages with ids A and B keep only types whose packageTypeId is A or
                // B.
                packages.map { p -> p.packageId }.toSet().contains(it.packageTypeId)
            })
        }
    }
}
