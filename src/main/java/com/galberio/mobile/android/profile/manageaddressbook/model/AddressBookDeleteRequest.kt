/*
 * Outer wrapper for the delete call, which names the entry by its ID alone:
 * {"AddressBookDeleteRequest":{"AddressID":"..."}}.
 */
package com.galberio.mobile.android.profile.manageaddressbook.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * If the inner payload is null, NON_EMPTY omits the key and the wrapper is written as {}.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class AddressBookDeleteRequest(@field:JsonProperty("AddressBookDeleteRequest")
                                    val addressBookDeleteRequest: AddressBookDeleteRequestData? = null)
