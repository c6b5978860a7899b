/*
 * Wraps the Places client in two cold flows: one turns a text query into place id and label pairs,
 * and the other turns a place id into an address. Each flow awaits one Places task, catches any
 * exception as a Resource.Error and emits at most once. The companion extension maps a Place's
 * address components onto the address model that the lookup flow emits.
 */
package places.search

import address2.AddressData as AddressData2
import app.service.contract.AccountListService
import app.service.contract.UserSessionRepository
import app.support.getTruncatedClassName
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.util.Resource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.tasks.await

class PlaceRepository @Inject constructor(dataSource: DataStoreManager, private val placesClient: PlacesClient) :
    UserSessionRepository(dataSource), AccountListService {

    /**
     * Always emits exactly one value: a Success holding the predictions in response order, or an
     * Error. An empty response gives Success with an empty list.
     */
    override fun submitList(query: String, country: List<String>): Flow<Resource<List<address.model.ValueLabel>>> = flow {
        var result: Resource<List<address.model.ValueLabel>>
        try {
            val placePredictionList: MutableList<address.model.ValueLabel> = ArrayList()
            // Create a new token for the autocomplete session.
            val token = AutocompleteSessionToken.newInstance()

            // Use the builder to create a FindAutocompletePredictionsRequest.
            val request =
                FindAutocompletePredictionsRequest.builder()
                    .setSessionToken(token).setQuery(query).setCountries(country).build()
            app.support.Logger2.d("Prediction request  : $request")
            val autocompleteTask = placesClient.findAutocompletePredictions(request)
            val findAutocompletePredictionsResponse = autocompleteTask.await()
            findAutocompletePredictionsResponse.autocompletePredictions.forEach {
                // Passing null as the style gives the plain full text with no styled spans.
                placePredictionList.add(address.model.ValueLabel(it.placeId, it.getFullText(null).toString()))
            }

            result = Resource.Success(data = placePredictionList)
        } catch (e: Exception) {
            result = Resource.Error(message = e.localizedMessage)
            app.nav.Logger2.d(e.getTruncatedClassName(), e)
        }
        emit(result)
    }

    override fun lookupByAccount(placeId: String): Flow<Resource<AddressData2>> = flow {
        // Stays null when the response or its place is null, and then nothing is emitted, so the
        // flow completes empty.
        var result: Resource<AddressData2>? = null
        try {
            // Specify the fields to return.
            val placeFields = arrayListOf(
                Place.Field.ID, Place.Field.LOCATION, Place.Field.FORMATTED_ADDRESS,
                Place.Field.ADDRESS_COMPONENTS, Place.Field.PHOTO_METADATAS
            )
            // Get a Place object
            val request = FetchPlaceRequest.builder(placeId, placeFields).build()
            val fetchPlaceTask = placesClient.fetchPlace(request)
            val getPlaceResponse: FetchPlaceResponse? = fetchPlaceTask.await()
            getPlaceResponse?.let {
                val place = it.place

                val placeAddress = place?.toPlaceAddress()
                if (placeAddress != null) {
                    result = Resource.Success(data = placeAddress)
                }

            }
        } catch (apiException: Exception) {
            result = Resource.Error(message = apiException.localizedMessage)
            app.nav.Logger2.d(apiException.getTruncatedClassName(), apiException)
        }
        // Emits an Error if the fetch threw, or a Success if a place came back.
        result?.let { emit(it) }

    }


    companion object {

        /**
         * Each component is matched against the type checks in order, and only its first matching
         * branch runs. A component typed both "locality" and "postal_code" sets only the postal
         * code. Later components overwrite earlier ones, so the city is taken from whichever
         * locality, sublocality or postal_town component comes last.
         */
        fun Place.toPlaceAddress(): AddressData2 {

            var subPremise = ""
            var premise = ""
            var streetAddress = ""
            var city = ""
            var stateCode = ""
            var postalCode = ""
            var country = ""
            // Null or empty components leave every field as an empty string, and only the location
            // is filled.
            this.addressComponents?.asList()?.let { components ->
                if (components.isNotEmpty()) {
                    components.forEach { component ->
                        when {
                            component.types.contains("postal_code") -> {
                                postalCode = component.name
                            }

                            component.types.contains("locality") -> {
                                city = component.name
                            }

                            component.types.contains("sublocality") -> {
                                city = component.name
                            }

                            component.types.contains("postal_town") -> {
                                city = component.name
                            }

                            component.types.contains("administrative_area_level_1") -> {
                                // State and country use the short name, and null short names
                                // become empty strings.
                                stateCode = component.shortName.orEmpty()
                            }

                            component.types.contains("street_number") -> {
                                premise = component.name
                            }

                            component.types.contains("premise") -> {
                                premise = component.name
                            }

                            component.types.contains("route") -> {
                                streetAddress = component.name
                            }

                            component.types.contains("subpremise") -> {
                                subPremise = component.name
                            }

                            component.types.contains("country") -> {
                                country = component.shortName.orEmpty()
                            }
                        }
                    }
                }
            }
            // Example: street_number "12", route "Main St", subpremise "Apt 4", locality
            // "Springfield", administrative_area_level_1 short "IL", postal_code "62701", country
            // short "US" gives "12 Main St", "Apt 4", Springfield, IL, 62701, US. With no street
            // number, " Main St" trims to "Main St".
            return AddressData2(
                streetAddress1 = "$premise $streetAddress".trim(),
                streetAddress2 = subPremise.trim(),
                streetAddress3 = "",
                city = city,
                state = stateCode,
                zipCode = postalCode,
                country = country,
                latLong = location
            )
        }
    }


}
