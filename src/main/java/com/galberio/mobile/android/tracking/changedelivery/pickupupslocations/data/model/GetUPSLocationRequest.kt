/*
 * Holds the parameters of a location search request as a Jackson-mapped data class, with each
 * field sent under the JSON key named in its @JsonProperty. Radius, result count and coordinates
 * are carried as strings, and the address is a nested SearchAddressRequest. searchAddress and
 * locationFilters are var, so they can be set after construction.
 */
package com.galberio.mobile.android.tracking.changedelivery.pickupupslocations.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_EMPTY drops nulls, empty strings and empty lists when writing, so a defaulted field stays
 * out of the JSON until it is given a value. source is the exception: its default is non-empty, so
 * it is written unless replaced by an empty string or null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class GetUPSLocationRequest(@JsonProperty("searchRadius")
                                 val searchRadius: String? = "",
                                 @JsonProperty("searchRadiusUnit")
                                 val searchRadiusUnit: String? = "",
                                 @JsonProperty("maximumResults")
                                 val maximumResults: String? = "",
                                 @JsonProperty("searchAddress")
                                 var searchAddress: SearchAddressRequest? = null,
                                 @JsonProperty("interceptOption")
                                 val interceptOption: String? = "",
                                 @JsonProperty("locationFilters")
                                 var locationFilters: ArrayList<String>? = ArrayList(),
                                 @JsonProperty("clientIP")
                                 val clientIP: String? = "",
                                 @JsonProperty("searchLatitude")
                                 val searchLatitude: String? = "",
                                 @JsonProperty("searchLongitude")
                                 val searchLongitude: String? = "",
                                 @JsonProperty("geoSearchCntry")
                                 val geoSearchCntry: String? = "",
                                 @JsonProperty("source")
                                 val source: String = "XK")
