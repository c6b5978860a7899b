/*
 * Holds one tracking lookup result as read from JSON with Jackson: service flags, mail class and
 * type, status text, the list of services, the tracking events, the tracking number and a nested
 * Response. The enabled flags are kept as strings, not booleans. Every property is nullable and
 * defaults to an empty string, an empty list or a new Response. Only trackingEvents is a var, so
 * it can be replaced after the object is built.
 */
package com.galberio.mobile.android.tracking.uspstrack.data.model

import com.galberio.mobile.android.core.model.Response
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * When this object is written out, NON_EMPTY leaves out nulls and empty strings or lists, so
 * untouched defaults never appear. When reading, ignoreUnknown means extra keys are skipped
 * instead of failing. The explicit property names keep mixed-case keys like RRAMEnabled exact.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class EvvaRenResponse
(
    @JsonProperty("emailEnabled")
    val emailEnabled: String? = "",

    @JsonProperty("kahalaIndicator")
    val kahalaIndicator: String? = "",

    @JsonProperty("mailClass")
    val mailClass: String? = "",

    @JsonProperty("mailType")
    val mailType: String? = "",

    @JsonProperty("elviRexEnabled")
    val elviRexEnabled: String? = "",

    @JsonProperty("restoreEnabled")
    val restoreEnabled: String? = "",

    @JsonProperty("RRAMEnabled")
    val RRAMEnabled: String? = "",

    @JsonProperty("RREEnabled")
    val RREEnabled: String? = "",

    @JsonProperty("services")
    val services: List<String>? = emptyList(),

    @JsonProperty("serviceTypeCode")
    val serviceTypeCode: String? = "",

    @JsonProperty("status")
    val status: String? = "",

    @JsonProperty("statusCategory")
    val statusCategory: String? = "",

    @JsonProperty("statusSummary")
    val statusSummary: String? = "",

    @JsonProperty("tableCode")
    val tableCode: String? = "",

    @JsonProperty("uniqueMailPieceID")
    val uniqueMailPieceID: String? = "",

    @JsonProperty("mailPieceIntakeDate")
    val mailPieceIntakeDate: String? = "",

    @JsonProperty("trackingEvents")
    var trackingEvents: List<TrackingEvents>? = emptyList(),

    @JsonProperty("trackingNumber")
    val trackingNumber: String? = "",

    @JsonProperty("response")
    val response: Response? = Response()
    )
