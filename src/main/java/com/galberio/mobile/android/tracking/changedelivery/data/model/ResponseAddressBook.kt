/*
 * Maps an address book reply whose only read field is its status, taken from the capitalised
 * "ResponseStatus" key and defaulting to a fresh ResponseStatus; other keys are ignored.
 */
package com.galberio.mobile.android.tracking.changedelivery.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.tracking.trackhistory.model.ResponseStatus

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ResponseAddressBook(
        @JsonProperty("ResponseStatus")
        val responseStatus: ResponseStatus = ResponseStatus()
)
