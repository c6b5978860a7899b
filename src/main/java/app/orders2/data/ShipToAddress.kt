package app.orders2.data

import com.fasterxml.jackson.annotation.JsonAlias
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/** An address the location search starts from, as its JSON is handed over (the pick-up location list's saved search;
 * a tracking ship-to address names its country countryCode). */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ShipToAddress(
    val addressLine1: String = "",
    val city: String = "",
    val state: String = "",
    val postalCode: String = "",
    @JsonAlias("countryCode") val country: String = "",
)
