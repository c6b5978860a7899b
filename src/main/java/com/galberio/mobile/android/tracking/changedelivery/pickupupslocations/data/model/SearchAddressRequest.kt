/*
 * Request body that nests an AddressInfoRequest under "addressInfo". The default is null, and
 * NON_EMPTY leaves an unset address out of the serialised JSON.
 */
package com.galberio.mobile.android.tracking.changedelivery.pickupupslocations.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class SearchAddressRequest(
        @JsonProperty("addressInfo") var addressInfo: AddressInfoRequest? = null,
)
