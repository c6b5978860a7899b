/*
 * Declares the data contract for drop locations, on top of the session contract it extends:
 * fetching one, loading or saving lists, searching by address, finding nearby ones and selecting
 * one.
 */
package app.storelocator2

import app.melronix.viewmodel.MelroNixCallback
import app.service.contract.UserSessionStore
import com.galberio.mobile.android.pelvavik.storelocatore.model.DropLocationModel
import kotlinx.coroutines.flow.Flow

interface DropLocationRepository : UserSessionStore {
    suspend fun fetchDropLocations(): DropLocationModel?
    suspend fun loadDropLocations(): List<DropLocationModel>
    /**
     * Unlike the other lookups this is not suspending; it returns a Flow of unspecified element
     * type and also takes a callback.
     */
    fun searchDropLocations(
        addressLine1: String,
        addressLine2: String,
        addressLine3: String,
        postalCode: String,
        countryCode: String,
        callback: MelroNixCallback
    ) : Flow<*>

    suspend fun findNearbyDropLocations(location: DropLocationModel): List<DropLocationModel>
    suspend fun selectDropLocation(location: DropLocationModel): Boolean
    suspend fun saveDropLocation(location: DropLocationModel): List<DropLocationModel>
}
