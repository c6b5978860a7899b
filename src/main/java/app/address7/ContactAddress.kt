/*
 * Holds one postal address together with the person it belongs to, mapped to JSON through Jackson
 * property names, with the street optionally split into parts by ParsedStreetAddress.
 */
package app.address7

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every property has a default, so callers set only what they know; buildingFloor and
 * publicLocationId may be null yet default to empty, and parsedStreetAddress defaults to an empty
 * ParsedStreetAddress rather than null.
 */
data class ContactAddress(
    @JsonProperty("addressLine1")
    val addressLine1: String = "",
    @JsonProperty("addressLine2")
    val addressLine2: String = "",
    @JsonProperty("addressLine3")
    val addressLine3: String = "",
    @JsonProperty("city")
    val city: String = "",
    @JsonProperty("state")
    val state: String = "",
    @JsonProperty("postalCode")
    val postalCode: String = "",
    @JsonProperty("countryCode")
    val countryCode: String = "",
    @JsonProperty("buildingFloor")
    val buildingFloor: String? = "",
    @JsonProperty("publicLocationId")
    val publicLocationId: String? = "",
    @JsonProperty("firstName")
    val firstName: String = "",
    @JsonProperty("lastName")
    val lastName: String = "",
    @JsonProperty("activitySLICNumber")
    val activitySLICNumber: String = "",
    val streetAddressParsedIndicator: Boolean = false,
    @JsonProperty("parsedStreetAddress")
    val parsedStreetAddress: ParsedStreetAddress? = ParsedStreetAddress(),
    // The addressee's name, the contact's name and phone that a claim's contact address carries.
    val fullName: String = "",
    val contactName: String = "",
    val phoneNumber: String = "",
    val phoneExtension: String = ""
)
