/*
 * Holds one vacation record (dates, delivery choice, location, contact and payment details) that
 * Jackson maps to and from JSON and that Android can pass between components as a Parcel. Every
 * one of the fourteen fields is a nullable string that defaults to empty. writeToParcel and
 * ParcelFactory.createFromParcel must list the fields in the same order, so any field change has
 * to be made in both places.
 */
package com.galberio.mobile.android.preferences.emailnotification.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped instead of failing the read, and on write NON_EMPTY drops null and
 * "" fields, so the empty defaults never appear in the output.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
data class VacationInformation(
        @field:JsonProperty("vacationNumber")
        val vacationNumber: String? = "",

        @field:JsonProperty("startDate")
        val startDate: String? = "",

        @field:JsonProperty("endDate")
        val endDate: String? = "",

        @field:JsonProperty("deliveryOption")
        val deliveryOption: String? = "",

        @field:JsonProperty("rescheduleDeliveryDate")
        val rescheduleDeliveryDate: String? = "",

        @field:JsonProperty("dayOfWeek")
        val dayOfWeek: String? = "",

        @field:JsonProperty("locationId")
        val locationId: String? = "",

        @field:JsonProperty("locationIdType")
        val locationIdType: String? = "",

        @field:JsonProperty("contactName")
        val contactName: String? = "",

        @field:JsonProperty("contactPhone")
        val contactPhone: String? = "",

        @field:JsonProperty("contactPhoneExt")
        val contactPhoneExt: String? = "",

        @field:JsonProperty("paymentCardUsed")
        val paymentCardUsed: String? = "",

        @field:JsonProperty("upsAccountUsed")
        val upsAccountUsed: String? = "",

        @field:JsonProperty("uapid")
        val uapid: String? = ""
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VacationInformation> = ParcelFactory()
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString keeps nulls, so a null field read back stays null and does not become the ""
        // default.
        dest.writeString(vacationNumber)
        dest.writeString(startDate)
        dest.writeString(endDate)
        dest.writeString(deliveryOption)
        dest.writeString(rescheduleDeliveryDate)
        dest.writeString(dayOfWeek)
        dest.writeString(locationId)
        dest.writeString(locationIdType)
        dest.writeString(contactName)
        dest.writeString(contactPhone)
        dest.writeString(contactPhoneExt)
        dest.writeString(paymentCardUsed)
        dest.writeString(upsAccountUsed)
        dest.writeString(uapid)
    }

    class ParcelFactory : Parcelable.Creator<VacationInformation> {
        override fun createFromParcel(parcel: Parcel): VacationInformation {
            // Reads must follow the exact order of writeToParcel, because a Parcel has no field
            // names and a misordered read shifts every later value into the wrong field.
            return VacationInformation(
                    vacationNumber = parcel.readString(),
                    startDate = parcel.readString(),
                    endDate = parcel.readString(),
                    deliveryOption = parcel.readString(),
                    rescheduleDeliveryDate = parcel.readString(),
                    dayOfWeek = parcel.readString(),
                    locationId = parcel.readString(),
                    locationIdType = parcel.readString(),
                    contactName = parcel.readString(),
                    contactPhone = parcel.readString(),
                    contactPhoneExt = parcel.readString(),
                    paymentCardUsed = parcel.readString(),
                    upsAccountUsed = parcel.readString(),
                    uapid = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<VacationInformation?> {
            // Parcel fills in the null slots of this array after it creates it.
            return arrayOfNulls(size)
        }
    }
}
