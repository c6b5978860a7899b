/*
 * Implements AddressValidator by delegating to PackageAddressService.
 */
package app.ship.validation

import app.packages.PackagingTypesData
import app.service.contract.PackageAddressService
import com.galberio.mobile.android.ship.packagesTab.data.model.PackageAddress
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

class AddressValidatorImpl(
    @JvmField val service: PackageAddressService,
) : AddressValidator {

    /**
     * Returns the service's observeAddressChange flow under an unchecked cast; with erased
     * generics, a wrong element type fails only when a collector uses it.
     */
    override fun validate(
        address: PackageAddress,
        packageAddress: PackageAddress
    ): Flow<Resource<PackagingTypesData>> =
        @Suppress("UNCHECKED_CAST")
        (service.observeAddressChange(address, packageAddress) as Flow<Resource<PackagingTypesData>>)

}
