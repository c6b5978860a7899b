/*
 * Top-level body of the delivery options reply, pairing a shared Response object and request
 * metadata with the DalleNorOptions payload.
 */
package com.galberio.mobile.android.preferences.dallenor.deliveryholdoptions.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.Response

/**
 * Unknown keys are ignored. deliveryOptions is non-nullable and defaults to an empty
 * DalleNorOptions, so callers can reach its lists without a null check. NON_EMPTY leaves empty
 * transId or locale strings out of written JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class DalleNorOptionsResponse
    (@field:JsonProperty(value = "response") val response: Response? = Response(),
     @field:JsonProperty(value = "transId") val transId: String? = "",
     @field:JsonProperty(value = "locale") val locale: String? = "",
     @field:JsonProperty(value = "deliveryOptions") val deliveryOptions: DalleNorOptions = DalleNorOptions()
)
