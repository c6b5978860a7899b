/*
 * Holds the home page payload as Jackson maps it from JSON, each tab and summary under its own
 * key. A key missing from the JSON keeps its default: an empty string or list, or null for the
 * summary. Note that "response" fills errorResponse.
 */
package com.galberio.mobile.android.tracking.home.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * When serializing, NON_EMPTY drops nulls, empty strings and empty lists. When reading,
 * ignoreUnknown skips undeclared keys instead of throwing.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class HomePageAddressTokenResponse(

    /**
     * Address token
     */
    @JsonProperty("AddressToken")
    val addressToken: String = "",

    /**
     * Delivered tab model
     */
    @JsonProperty("deliveredTab")
    val deliveredTab: List<DeliveredTab> = emptyList(),

    /**
     * To me Model
     */
    @JsonProperty("toMeTab")
    val toMeTab: List<ToMeTab> = emptyList(),

    /**
     * From me model
     */
    @JsonProperty("fromMeTab")
    val fromMeTab: List<FromMeData>? =  emptyList(),

    /**
     * Track tab model
     */
    @JsonProperty("trackTab")
    val trackTab: List<HomePageTrackItem> =  emptyList(),

    /**
     * Error response model
     */
    @JsonProperty("response")
    val errorResponse: Response = Response(),

    /**
     * Healthcare health summary model
     */
    @JsonProperty("homeHealthSummary")
    val homeHealthSummary: List<HealthcarePackage> = emptyList(),

    /**
     * Homepage Summary model
     */
    @JsonProperty("HomepageSummary")
    val homepageSummary: HomepageSummary? = null
)
