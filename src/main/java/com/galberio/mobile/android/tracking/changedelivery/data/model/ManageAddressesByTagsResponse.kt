/*
 * Maps the by-tags reply into a fault, a response block and an address list. Absent fields keep
 * their empty defaults, and a lone AddressList object is accepted as a one-element list.
 */
package com.galberio.mobile.android.tracking.changedelivery.data.model

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.startup.model.Fault

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ManageAddressesByTagsResponse(
    @JsonProperty("Fault")
    val fault: Fault = Fault(),
    @JsonProperty("Response")
    val response: ResponseAddressBook = ResponseAddressBook(),
    @JsonProperty("AddressList")
    @JsonFormat(with = [JsonFormat.Feature.ACCEPT_SINGLE_VALUE_AS_ARRAY])
    val addressList: List<AddressList> = emptyList()
) {
}
