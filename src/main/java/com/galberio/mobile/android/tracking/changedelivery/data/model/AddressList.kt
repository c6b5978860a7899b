/*
 * Models one saved address entry read from JSON, with contact, phone, physical-address and
 * enrollment details. It is Parcelable so it can be passed between Android components, and its
 * only behavior is a text filter that tests whether the entry fits a search.
 */
package com.galberio.mobile.android.tracking.changedelivery.data.model

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

/**
 * Unknown JSON keys are skipped on reading; on writing, null and empty values such as the blank
 * string defaults are left out.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@Parcelize
data class AddressList(
    @field:JsonProperty("AddressID")
    val addressID: String = "",
    @field:JsonProperty("AddressNickname")
    val addressNickname: String = "",
    @field:JsonProperty("Name")
    val name: String = "",
    @field:JsonProperty("ContactName")
    val contactName: String = "",
    @field:JsonProperty("PhysicalAddress")
    val physicalAddress: PhysicalAddress = PhysicalAddress(),
    @field:JsonProperty("Phone")
    val phone: Phone = Phone(),
    @field:JsonProperty("FaxNumber")
    val faxNumber: String = "",
    @field:JsonProperty("EmailAddress")
    val emailAddress: String = "",
    @field:JsonProperty("DefaultContactIndicator")
    val defaultContactIndicator: String? = null,
    @field:JsonProperty("AdditionalDetails")
    val additionalDetails: AdditionalDetails = AdditionalDetails(),
    @field:JsonProperty("EnrollmentNumber")
    val enrollmentNumber: String = "",
    @field:JsonProperty("AddressToken")
    val addressToken: String = "",
    @field:JsonProperty("EnrollmentStatusCode")
    val enrollmentStatusCode: String = ""
) : Parcelable {
    fun doesMatchSearchQuery(query: String): Boolean {
        return listOf(
            name,
            physicalAddress.addressLine1,
            physicalAddress.addressLine2,
            physicalAddress.city,
            physicalAddress.postalCode
        ).any { it.contains(query, true) }
    }
}
