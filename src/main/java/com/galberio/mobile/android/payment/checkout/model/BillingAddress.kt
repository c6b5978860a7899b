/*
 * Carries a billing address through three channels: Jackson JSON, Android Parcel transfer, and a
 * React Native bridge map built by toWritableMap. Every field is a mutable var, so one instance
 * can be filled in place before it is handed on.
 */
package com.galberio.mobile.android.payment.checkout.model

import android.os.Parcelable
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the Parcel code from the constructor properties, so name and address travel in
 * a Parcel even though Jackson ignores them.
 */
@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class BillingAddress(
        @JsonIgnore var name: String = "",
        @JsonIgnore var address: String = "",
        @JsonProperty("firstName") var firstName: String? = "",
        @JsonProperty("lastName") var lastName: String? = "",
        @JsonProperty("addressLine1") var addressLine1: String? = "",
        @JsonProperty("addressLine2") var addressLine2: String? = "",
        @JsonProperty("addressLine3") var addressLine3: String? = "",
        @JsonProperty("city") var city: String? = "",
        @JsonProperty("state") var state: String? = "",
        @JsonProperty("country") var country: String? = "",
        @JsonProperty("postalCode") var postalCode: String? = "",
        @JsonProperty("profileAddress") var profileAddress: String? = ""
): Parcelable {
        /**
         * Copies all twelve fields under their property names, so the JavaScript side sees the
         * JSON keys plus name and address.
         */
        fun toWritableMap(): WritableMap {
                val map = Arguments.createMap()
                map.putString("name", name)
                map.putString("address", address)
                map.putString("firstName", firstName)
                map.putString("lastName", lastName)
                map.putString("addressLine1", addressLine1)
                map.putString("addressLine2", addressLine2)
                map.putString("addressLine3", addressLine3)
                map.putString("city", city)
                map.putString("state", state)
                map.putString("country", country)
                map.putString("postalCode", postalCode)
                map.putString("profileAddress", profileAddress)
                return map
        }
}
