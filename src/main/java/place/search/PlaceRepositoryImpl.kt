/*
 * Passes both calls straight to AccountListService: searchPlaces to submitList and
 * fetchPlaceDetails to lookupByAccount. No mapping is applied, so loading and error emissions come
 * unchanged from that service.
 */
package place.search

import address.model.ValueLabel
import address2.AddressData as AddressData2
import app.service.contract.AccountListService
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

class PlaceRepositoryImpl(private val api: AccountListService) : PlaceRepository {

    override fun searchPlaces(
        query: String,
        country: List<String>
    ): Flow<Resource<List<ValueLabel>>> = api.submitList(query, country)

    override fun fetchPlaceDetails(placeId: String): Flow<Resource<AddressData2>> =
        api.lookupByAccount(placeId)
}
