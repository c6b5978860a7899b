/*
 * Wraps an address-book reply made of a fault part and a ManageAddressesByTagsResponse part, each
 * starting as a newly built instance rather than null.
 */
package com.galberio.mobile.android.tracking.changedelivery.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.tracking.trackingdetails.model.Fault

/**
 * The capitalized JSON keys differ from the property names, so each is named explicitly.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class AddressBookResponse(
        @field:JsonProperty(value = "Fault")
        val fault: Fault = Fault(),
        @field:JsonProperty(value = "ManageAddressesByTagsResponse")
        val manageAddressesByTagsResponse: ManageAddressesByTagsResponse = ManageAddressesByTagsResponse()
)
