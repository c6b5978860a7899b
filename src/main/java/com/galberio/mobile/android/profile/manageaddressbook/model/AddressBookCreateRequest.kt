/*
 * Outer wrapper for the create call, giving the nested JSON shape
 * {"AddressBookCreateRequest":{"Address":{...}}}.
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
data class AddressBookCreateRequest(@field:JsonProperty("AddressBookCreateRequest")
                                    val addressBookCreateRequest: AddressBookCreateRequestData? = null)
