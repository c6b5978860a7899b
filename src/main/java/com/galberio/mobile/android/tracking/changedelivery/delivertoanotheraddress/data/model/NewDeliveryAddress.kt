/*
 * Holds one replacement delivery address for Jackson to read and write: an address identifier, a
 * nickname, a nested AddressInfo, and the recipient's name and contact fields. Each field is
 * nullable, and the string fields default to empty.
 */
package com.galberio.mobile.android.tracking.changedelivery.delivertoanotheraddress.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.tracking.changedelivery.data.model.AddressInfo

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class NewDeliveryAddress(
                              @field:JsonProperty("imsAddrIdentifier")
                              val imsAddrIdentifier: String? = "",
                              @field:JsonProperty("addressNickName")
                              val addressNickName: String? = "",
                              @field:JsonProperty("addressInfo")
                              val addressInfo: AddressInfo? = AddressInfo(),
                              @field:JsonProperty("nameOrCompanyName")
                              val nameOrCompanyName: String? = "",
                              @field:JsonProperty("contactName")
                              val contactName: String? = "",
                              @field:JsonProperty("phoneNumber")
                              val phoneNumber: String? = "",
                              @field:JsonProperty("phoneExt")
                              val phoneExt: String? = "",
                              @field:JsonProperty("emailAddress")
                             val emailAddress: String? = ""
)
