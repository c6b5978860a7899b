/*
 * Inner delete payload, holding just the ID of the entry to remove.
 */
package com.galberio.mobile.android.profile.manageaddressbook.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A null or empty addressID is dropped by NON_EMPTY, which leaves this object written as {}.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class AddressBookDeleteRequestData(@field:JsonProperty("AddressID")
                                        val addressID: String? = null)
