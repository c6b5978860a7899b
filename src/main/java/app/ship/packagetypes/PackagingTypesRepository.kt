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
import kotlinx.coroutines.flow.flow

class PackagingTypesRepository constructor(
    val api: AuthRepository,
    val dataStore: DataStoreManager,
    val mapper: UserPrefsRepositoryImpl
) : PackageAddressService {

    /** Loading, then the packaging types between the two addresses or the error (PackagingRequestFlow). */
    override fun observeAddressChange(origin: PackageAddress, destination: PackageAddress): Flow<Resource<PackagingTypesData>> {
        return flow {
            PackagingRequestFlow(this@PackagingTypesRepository, origin, destination).emitPackagingTypes(this)
        }
    }

        // Keeps only the packaging types whose id matches one of the given packages.
        fun filterPackagingTypes(response: PackagingTypesData?, packages: List<PackageV2>?): PackagingTypesData? {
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

/** Whether the signed-in user's token is used for the packaging calls (else the unknown user's). */
fun UserPrefsRepositoryImpl.isUotEnabled(): Boolean = isLoggedIn()
