/*
 * Jackson-mapped address and contact-name record whose JSON keys all match their Kotlin property
 * names. Each field is nullable and defaults to an empty string, except the parsed-street flag,
 * which defaults to false. The no-arg constructor gives that same all-default instance, and
 * EnrollmentOptions uses it for its default contactAddress.
 */
package enrollment.model

import com.fasterxml.jackson.annotation.JsonProperty

/** Contact Address model */
data class ContactAddress(
    @JsonProperty("addressLine1") val addressLine1: String? = "",
    @JsonProperty("addressLine2") val addressLine2: String? = "",
    @JsonProperty("addressLine3") val addressLine3: String? = "",
    @JsonProperty("city") val city: String? = "",
    @JsonProperty("state") val state: String? = "",
    @JsonProperty("postalCode") val postalCode: String? = "",
    @JsonProperty("countryCode") val countryCode: String? = "",
    @JsonProperty("buildingFloor") val buildingFloor: String? = "",
    @JsonProperty("publicLocationId") val publicLocationId: String? = "",
    @JsonProperty("firstName") val firstName: String? = "",
    @JsonProperty("lastName") val lastName: String? = "",
    @JsonProperty("fullName") val fullName: String? = "",
    @JsonProperty("phoneNumber") val phoneNumber: String? = "",
    @JsonProperty("activitySLICNumber") val activitySLICNumber: String? = "",
    @JsonProperty("streetAddressParsedIndicator") val streetAddressParsedIndicator: Boolean? = false,
    @JsonProperty("parsedStreetAddress") val parsedStreetAddress: String? = ""
) {
  /**
   * Repeats the primary constructor defaults, so ContactAddress() holds empty strings and false.
   * Because the types are nullable, a field may still be null after mapping, so readers cannot
   * count on these empty defaults.
   */
  constructor() : this(
      addressLine1 = "",
      addressLine2 = "",
      addressLine3 = "",
      city = "",
      state = "",
      postalCode = "",
      countryCode = "",
      buildingFloor = "",
      publicLocationId = "",
      firstName = "",
      lastName = "",
      fullName = "",
      phoneNumber = "",
      activitySLICNumber = "",
      streetAddressParsedIndicator = false,
      parsedStreetAddress = ""
  )
}
