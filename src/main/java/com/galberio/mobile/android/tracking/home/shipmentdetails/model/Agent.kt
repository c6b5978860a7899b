/*
 * Describes a party on a shipment: name, phone, email, an optional Address, a role code and a
 * shipping account. It also converts itself into the core AddressDetails. toAddressDetails copies
 * each field, replacing null with an empty string, and builds a one-line full address from the
 * formatted address lines.
 */
package com.galberio.mobile.android.tracking.home.shipmentdetails.model

import app.address.format2.formatAddressLines

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.core.model.AddressDetails

import app.support.AddressType2 as AddressType

/**
 * Data class for a persons details.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Agent(
    @JsonProperty(value = "name")
    val name: String? = "",
    @JsonProperty(value = "phone")
    val phone: String? = "",
    @JsonProperty(value = "email")
    val email: String? = "",
    @JsonProperty(value = "address")
    val address: Address? = null,
    @JsonProperty(value = "role")
    val role: Int? = -1,
    @JsonProperty(value = "shippingAccount")
    val shippingAccount: ShippingAccount? = null,
) {
    /**
     * Takes the address type from the caller, since the Agent holds none. The full address is
     * prefixed with the name, so name "Depot" gives "Depot - " followed by what formatAddressLines
     * returns for street, city, state, postal code and country.
     */
    fun toAddressDetails(addressType: AddressType): AddressDetails {
        // A null, empty or whitespace-only name drops the prefix.
        val previousAddress =
            if (this.name.isNullOrBlank()) {
                ""
            } else {
                "${this.name} - "
            }
        return AddressDetails(
            name = this.name ?: "",
            contactName = this.address?.contactName ?: "",
            fullAddress = (previousAddress + formatAddressLines(
                this.address?.street ?: "",
                this.address?.city ?: "",
                this.address?.state ?: "",
                this.address?.postalCode ?: "",
                this.address?.country ?: "",
            )),
            streetAddress1 = this.address?.street ?: "",
            streetAddress2 = this.address?.addressLine2 ?: "",
            streetAddress3 = this.address?.addressLine3 ?: "",
            city = this.address?.city ?: "",
            state = this.address?.state ?: "",
            zipCode = this.address?.postalCode ?: "",
            country = this.address?.country ?: "",
            phone = this.phone ?: "",
            email = this.email ?: "",
            addressType = addressType,
            residentialAddressIndicator = this.address?.residential,
        )
    }
}
