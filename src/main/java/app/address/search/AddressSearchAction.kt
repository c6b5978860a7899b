/*
 * Describes address-search requests: place details for one prediction, or predictions for a query
 * limited to given countries.
 */
package app.address.search

/**
 * Not sealed, so a when over these actions needs an else branch.
 */
abstract class AddressSearchAction {

    data class GetPlaceDetails(
        val predictionId: String,
        val prediction: String?,
        val country: String = ""
    ) : AddressSearchAction()

    data class GetPredictions(
        val query: String,
        val countries: List<String>
    ) : AddressSearchAction()
}
