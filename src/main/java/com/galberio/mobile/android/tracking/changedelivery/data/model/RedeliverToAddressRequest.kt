/*
 * Holds a redelivery-to-address request for Jackson, mapping each property to the JSON name in its
 * JsonProperty. Every argument is defaulted, so callers can build it with named arguments and set
 * only what applies. The source field is the only non-nullable one and defaults to a fixed code.
 */
package com.galberio.mobile.android.tracking.changedelivery.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Null and empty-string fields are omitted on output, so a defaulted "" never reaches the payload,
 * while source is written unless a caller sets it to "". Unknown keys are ignored when
 * deserializing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class RedeliverToAddressRequest(
   @JsonProperty("addressToken")
    val addressToken: String? = "",
   @JsonProperty("consigneeAddressCountryCode")
    val consigneeAddressCountryCode: String? = "",
   @JsonProperty("consigneeAddressZipCode")
    val consigneeAddressZipCode: String? = "",
   @JsonProperty("infoNoticeNumber")
    val infoNoticeNumber: String?= "",
   @JsonProperty("requestType")
    val requestType: String?= "",
   @JsonProperty("specialInstructions")
    val specialInstructions: String?= "",
   @JsonProperty("requesterContactInfo")
    val requesterContactInfo: RequesterContactInfo? = RequesterContactInfo()  ,
   @JsonProperty("source")
    val source: String = "XK",
   // The requester and the kind of request, as the redelivery repository fills them.
   @JsonProperty("clientName")
    val clientName: String? = "",
   @JsonProperty("firstName")
    val firstName: String? = "",
   @JsonProperty("lastName")
    val lastName: String? = "",
   @JsonProperty("yesnoQuestion")
    val yesnoQuestion: String? = "",
   @JsonProperty("accountNumber")
    val accountNumber: String? = "",

    )
