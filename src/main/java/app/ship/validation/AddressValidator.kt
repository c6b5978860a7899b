/*
 * Declares an address check that returns a flow of Resource results carrying packaging types for
 * two package addresses.
 */
package app.ship.validation

import app.packages.PackagingTypesData
import com.galberio.mobile.android.ship.packagesTab.data.model.PackageAddress
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

interface AddressValidator {

    fun validate(
        address: PackageAddress,
        packageAddress: PackageAddress
    ): Flow<Resource<PackagingTypesData>>

}
