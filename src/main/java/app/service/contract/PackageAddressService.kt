/*
 * Takes the current and the updated PackageAddress and returns an untyped Flow.
 */
package app.service.contract

import com.galberio.mobile.android.ship.packagesTab.data.model.PackageAddress
import kotlinx.coroutines.flow.Flow

interface PackageAddressService {
    fun observeAddressChange(current: PackageAddress, update: PackageAddress): Flow<*>
}
