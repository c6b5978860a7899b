/*
 * Holds one delivery option's flags and charge strings, read from JSON by Jackson and passed
 * between Android components through a Parcel. Charges and currency stay as raw strings, and the
 * defaults are empty strings and false. writeToParcel and Creator.createFromParcel must handle the
 * fields in the same order and with the same types. resolvedInterceptOption combines
 * interceptOption with the companion lookup map.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra JSON properties are skipped instead of failing the parse, and empty strings are left out
 * when this object is serialized.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class DeliveryOptions(
    @JsonProperty("featureName")
    val featureName: String = "",
    @JsonProperty("interceptCharge")
    val interceptCharge: String = "",
    @JsonProperty("authorizationRequested")
    val authorizationRequested: Boolean = false,
    @JsonProperty("displayEligible")
    val displayEligible: Boolean = false,
    @JsonProperty("cancelEligible")
    val cancelEligible: Boolean = false,
    @JsonProperty("brilevikCharge")
    val brilevikCharge: String = "",
    @JsonProperty("transportationCharge")
    val transportationCharge: String = "",
    @JsonProperty("totalCharge")
    val totalCharge: String = "",
    @JsonProperty("currencyCode")
    val currencyCode: String = "",
    @JsonProperty("interceptOption")
    val interceptOption: String = "",
    @JsonProperty("requiresIdentityVerification")
    val requiresIdentityVerification: Boolean = false,
    @JsonProperty("shipperNameIndicator")
    val shipperNameIndicator: String = ""
) : Parcelable {
    // A blank intercept option falls back to the code mapped from the feature name.
    val resolvedInterceptOption: String
        get() = interceptOption.takeUnless { it.isBlank() } ?: featureNameToInterceptCode[featureName] ?: ""

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int = 0

    /**
     * Writes fields in constructor order, with each boolean as the int 1 or 0. createFromParcel
     * reads in exactly this order, so adding, removing or reordering a field here needs the same
     * change there, or later fields are read from the wrong slots.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(featureName)
        dest.writeString(interceptCharge)
        dest.writeInt(if (authorizationRequested) 1 else 0)
        dest.writeInt(if (displayEligible) 1 else 0)
        dest.writeInt(if (cancelEligible) 1 else 0)
        dest.writeString(brilevikCharge)
        dest.writeString(transportationCharge)
        dest.writeString(totalCharge)
        dest.writeString(currencyCode)
        dest.writeString(interceptOption)
        dest.writeInt(if (requiresIdentityVerification) 1 else 0)
        dest.writeString(shipperNameIndicator)
    }

    class Creator : Parcelable.Creator<DeliveryOptions> {
        /**
         * Any nonzero int reads back as true. The fields are non-null, so writeToParcel never
         * writes a null string, and the !! holds for parcels it produced.
         */
        override fun createFromParcel(parcel: Parcel): DeliveryOptions =
            DeliveryOptions(
                featureName = parcel.readString()!!,
                interceptCharge = parcel.readString()!!,
                authorizationRequested = parcel.readInt() != 0,
                displayEligible = parcel.readInt() != 0,
                cancelEligible = parcel.readInt() != 0,
                brilevikCharge = parcel.readString()!!,
                transportationCharge = parcel.readString()!!,
                totalCharge = parcel.readString()!!,
                currencyCode = parcel.readString()!!,
                interceptOption = parcel.readString()!!,
                requiresIdentityVerification = parcel.readInt() != 0,
                shipperNameIndicator = parcel.readString()!!,
            )

        /**
         * Creates a typed array for the Parcelable framework, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<DeliveryOptions?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * For example, featureName "RD" with a blank interceptOption resolves to "AA". A feature
         * name missing from this map resolves to "".
         */
        val featureNameToInterceptCode: Map<String, String> = mapOf(
            "FD" to "FD",
            "RD" to "AA",
            "RTS" to "RS",
            "WC" to "WC",
            "SDWC" to "SC",
            "RETAIL" to "UR",
            "RMA" to "RA",
            "LWN" to "LW",
            "UGD" to "UGR",
            "URETAIL" to "UUR",
            "URD" to "UAA",
            "UFD" to "UFD",
            "UWC" to "UWC",
            "AC" to "AC",
        )

        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryOptions> = Creator()
    }
}
