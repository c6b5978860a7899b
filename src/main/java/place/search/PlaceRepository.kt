/*
 * Searches places by query within given countries, and fetches a chosen place's full address; both
 * report progress through Resource flows.
 */
package place.search

import address.model.ValueLabel
import address2.AddressData as AddressData2
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

interface PlaceRepository {

    fun searchPlaces(
        query: String,
        country: List<String>
    ): Flow<Resource<List<ValueLabel>>>

    fun fetchPlaceDetails(placeId: String): Flow<Resource<AddressData2>>
}
