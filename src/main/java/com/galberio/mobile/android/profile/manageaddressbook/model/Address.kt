/*
 * Holds one address-book entry for Jackson mapping and is used as the payload inside the create
 * request. Every property is nullable and defaults to null, so callers can build or read any
 * subset of fields.
 */
package com.galberio.mobile.android.profile.manageaddressbook.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_EMPTY leaves out null and empty-string properties when writing, so an Address with only
 * addressID set becomes a single AddressID key. ignoreUnknown lets extra response keys be read
 * without failing.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class Address(@field:JsonProperty("AddressID")
                   val addressID: String? = null,

                   @field:JsonProperty("Name")
                   val name: String? = null,

                   @field:JsonProperty("AddressNickname")
                   val addressNickname: String? = null,

                   @field:JsonProperty("ContactName")
                   val contactName: String? = null,

                   @field:JsonProperty("PhysicalAddress")
                   val physicalAddress: PhysicalAddress? = null,

                   @field:JsonProperty("Phone")
                   val phone: Phone? = null,

                   @field:JsonProperty("EmailAddress")
                   val emailAddress: String? = null)
