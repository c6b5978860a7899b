/*
 * Wraps the by-tags request so that Jackson writes it nested under the
 * "ManageAddressesByTagsRequest" key, with a default inner request when none is given.
 */
package com.galberio.mobile.android.tracking.changedelivery.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ManageAddressByTagRequest(
    @JsonProperty("ManageAddressesByTagsRequest")
    val manageAddressesByTagsRequest: ManageAddressesByTagsRequest = ManageAddressesByTagsRequest()
) {
}
