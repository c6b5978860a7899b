/*
 * Stand-in of the Google Places service (outside: the address type-ahead's predictions and place
 * details). It answers from the addresses of stubs/backend/data.json (address book entries and the
 * memberships' delivery addresses): a prediction for each address whose one-line text holds the
 * typed text (and whose country is among the request's countries, when it names any), and a place
 * with the address parts (street number, route, city, state, postal code, country) for a picked one.
 * Every other call of the client fails as unsupported.
 */
package placesservice

import backend.Backend
import com.fasterxml.jackson.databind.JsonNode
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.AddressComponent
import com.google.android.libraries.places.api.model.AddressComponents
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import java.lang.reflect.Proxy

object PlacesServiceStandIn {

    private class Address(val line1: String, val city: String, val state: String, val postalCode: String, val country: String) {
        val text = listOf(line1, city, "$state $postalCode".trim(), country).filter { it.isNotBlank() }.joinToString(", ")
        val id = "place-" + text.lowercase().replace(Regex("[^a-z0-9]+"), "-").trim('-')
    }

    /** The addresses of the replacement's data, each once. */
    private fun addresses(): List<Address> {
        val data = runCatching { Backend.data }.getOrNull() ?: return emptyList()
        fun JsonNode.s(vararg names: String) = names.firstNotNullOfOrNull { n -> get(n)?.asText()?.takeIf { it.isNotBlank() } }.orEmpty()
        val nodes = data.path("addressBook").map { it.path("PhysicalAddress") } +
                data.path("memberships").map { it.path("deliveryAddress") }
        return nodes.filter { !it.isMissingNode }.map {
            Address(it.s("AddressLine1", "addressLine1"), it.s("City", "city"), it.s("StateProvince", "state"),
                it.s("PostalCode", "postalCode"), it.s("Country", "country"))
        }.filter { it.line1.isNotBlank() }.distinctBy { it.id }
    }

    private fun predictions(request: FindAutocompletePredictionsRequest): FindAutocompletePredictionsResponse {
        val query = request.query.orEmpty().trim().lowercase()
        val countries = request.countries.map { it.uppercase() }
        val found = addresses().filter { query.isNotEmpty() && it.text.lowercase().contains(query) }
            .filter { countries.isEmpty() || it.country.uppercase() in countries }
            .map { AutocompletePrediction.builder(it.id).setFullText(it.text).build() }
        return FindAutocompletePredictionsResponse.newInstance(found)
    }

    private fun place(request: FetchPlaceRequest): Task<FetchPlaceResponse> {
        val address = addresses().firstOrNull { it.id == request.placeId }
            ?: return Tasks.forException(IllegalArgumentException("No place ${request.placeId}"))
        val number = address.line1.substringBefore(' ').takeIf { it.isNotEmpty() && it.first().isDigit() }
        val route = if (number != null) address.line1.substringAfter(' ') else address.line1
        val parts = listOfNotNull(
            number?.let { AddressComponent.builder(it, listOf("street_number")).build() },
            AddressComponent.builder(route, listOf("route")).build(),
            AddressComponent.builder(address.city, listOf("locality")).build(),
            AddressComponent.builder(address.state, listOf("administrative_area_level_1")).setShortName(address.state).build(),
            AddressComponent.builder(address.postalCode, listOf("postal_code")).build(),
            AddressComponent.builder(address.country, listOf("country")).setShortName(address.country).build()
        )
        val place = Place.builder().setId(address.id).setFormattedAddress(address.text)
            .setAddressComponents(AddressComponents.newInstance(parts)).build()
        return Tasks.forResult(FetchPlaceResponse.newInstance(place))
    }

    /** The client the app's place repository is given. */
    fun create(): PlacesClient = Proxy.newProxyInstance(
        PlacesClient::class.java.classLoader, arrayOf(PlacesClient::class.java)
    ) { proxy, method, args ->
        when (method.name) {
            "findAutocompletePredictions" -> Tasks.forResult(predictions(args[0] as FindAutocompletePredictionsRequest))
            "fetchPlace" -> place(args[0] as FetchPlaceRequest)
            "toString" -> "PlacesServiceStandIn"
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args?.get(0)
            else -> throw UnsupportedOperationException(method.name)
        }
    } as PlacesClient
}
