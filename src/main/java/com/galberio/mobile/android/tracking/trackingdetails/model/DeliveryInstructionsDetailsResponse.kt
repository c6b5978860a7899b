/*
 * Holds delivery-instruction flags, strings and leave-at options read from JSON through Jackson
 * property names, and lets the object travel through Android parcels. writeToParcel flattens the
 * fields in a fixed sequence, and the nested Creator reads them back in that same sequence to
 * rebuild an instance. The public CREATOR field exposes that Creator to the Android framework.
 * Each field defaults to false, an empty string or an empty list, so a JSON payload that lacks a
 * key still yields a usable object.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every JSON key is capitalized except leaveAtOptions, which is bound under the lower-case key
 * exactly as written in its annotation.
 */
data class DeliveryInstructionsDetailsResponse (
    @JsonProperty("AllowDriverRelease") val allowDriverRelease: Boolean = false,
    @JsonProperty("ApplyToStandingOrder") val applyToStandingOrder: Boolean = false,
    @JsonProperty("DriverReleaseEligible") val driverReleaseEligible: Boolean = false,
    @JsonProperty("EDNEligible") val EDNEligible: Boolean = false,
    @JsonProperty("EDNExists") val EDNExists: Boolean = false,
    @JsonProperty("EDNShipperRestrictionExists") val EDNShipperRestrictionExists: Boolean = false,
    @JsonProperty("LeaveAtCode") val leaveAtCode: String = "",
    @JsonProperty("LeaveAtDescription") val leaveAtDescription: String = "",
    @JsonProperty("LeaveAtEligible") val leaveAtEligible: Boolean = false,
    @JsonProperty("SecurityCode") val securityCode: String = "",
    @JsonProperty("SecurityCodeDecoder") val securityCodeDecoder: String = "",
    @JsonProperty("SecurityCodeEligible") val securityCodeEligible: Boolean = false,
    @JsonProperty("SecurityCodeExists") val securityCodeExists: Boolean = false,
    @JsonProperty("leaveAtOptions") val leaveAtOptions: List<LeaveAtOption> = emptyList(),
    @JsonProperty("DriverReleaseExists") val driverReleaseExists: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans are written as ints, 1 for true and 0 for false. The write order must match
        // createFromParcel field for field, so adding or moving a field needs the same change in
        // both places.
        dest.writeInt(if (allowDriverRelease) 1 else 0)
        dest.writeInt(if (applyToStandingOrder) 1 else 0)
        dest.writeInt(if (driverReleaseEligible) 1 else 0)
        dest.writeInt(if (EDNEligible) 1 else 0)
        dest.writeInt(if (EDNExists) 1 else 0)
        dest.writeInt(if (EDNShipperRestrictionExists) 1 else 0)
        dest.writeString(leaveAtCode)
        dest.writeString(leaveAtDescription)
        dest.writeInt(if (leaveAtEligible) 1 else 0)
        dest.writeString(securityCode)
        dest.writeString(securityCodeDecoder)
        dest.writeInt(if (securityCodeEligible) 1 else 0)
        dest.writeInt(if (securityCodeExists) 1 else 0)
        // Size prefix followed by each option's own parcel data
        dest.writeInt(leaveAtOptions.size)
        // Each option writes itself with the same flags, so its layout must match what
        // LeaveAtOption.CREATOR reads in the loop in createFromParcel.
        for (option in leaveAtOptions) {
            option.writeToParcel(dest, flags)
        }
        // This flag comes after the variable-length list, so a reader must consume every option
        // before it can reach it.
        dest.writeInt(if (driverReleaseExists) 1 else 0)
    }

    class Creator : Parcelable.Creator<DeliveryInstructionsDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): DeliveryInstructionsDetailsResponse {
            // Any nonzero int reads back as true: 1 gives true and 0 gives false.
            val allowDriverRelease = parcel.readInt() != 0
            val applyToStandingOrder = parcel.readInt() != 0
            val driverReleaseEligible = parcel.readInt() != 0
            val EDNEligible = parcel.readInt() != 0
            val EDNExists = parcel.readInt() != 0
            val EDNShipperRestrictionExists = parcel.readInt() != 0
            // The writer always passes non-null strings, so a null here means the read is out of
            // step with the write, and the assertion throws NullPointerException.
            val leaveAtCode = parcel.readString()!!
            val leaveAtDescription = parcel.readString()!!
            val leaveAtEligible = parcel.readInt() != 0
            val securityCode = parcel.readString()!!
            val securityCodeDecoder = parcel.readString()!!
            val securityCodeEligible = parcel.readInt() != 0
            val securityCodeExists = parcel.readInt() != 0
            // The size prefix drives the loop: a size of 2 reads two options, and a size of 0
            // yields an empty list.
            val size = parcel.readInt()
            val leaveAtOptions = ArrayList<LeaveAtOption>(size)
            for (i in 0 until size) {
                leaveAtOptions.add(LeaveAtOption.CREATOR.createFromParcel(parcel))
            }
            val driverReleaseExists = parcel.readInt() != 0

            return DeliveryInstructionsDetailsResponse(allowDriverRelease, applyToStandingOrder,
                driverReleaseEligible, EDNEligible, EDNExists, EDNShipperRestrictionExists,
                leaveAtCode, leaveAtDescription, leaveAtEligible, securityCode,
                securityCodeDecoder, securityCodeEligible, securityCodeExists,
                leaveAtOptions, driverReleaseExists)
        }

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<DeliveryInstructionsDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryInstructionsDetailsResponse> = Creator()
    }
}
