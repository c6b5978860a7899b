/*
 * Holds one vacation record that Jackson maps to and from JSON and that Android passes between
 * components as a Parcelable. writeToParcel and VacationInformationCreator must handle the
 * fourteen strings in the same order, because a Parcel stores values in sequence without field
 * names. The companion CREATOR is the entry point Android uses to rebuild an instance.
 */
package com.galberio.mobile.android.preferences.membershipdetailsadd.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped rather than failing deserialization, and NON_EMPTY leaves null and
 * "" fields out of serialized output, so the "" defaults are never written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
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

    /**
     * Writes the fields in declared order. A null is written as null and readString returns it as
     * null, so nulls survive the round trip instead of turning into the "" defaults.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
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

    /**
     * Returning 0 means the parcel contents include no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class VacationInformationCreator : Parcelable.Creator<VacationInformation> {
        /**
         * Reads the fields in exactly the order writeToParcel wrote them. Reordering either side
         * alone would shift every value into the wrong property.
         */
        override fun createFromParcel(parcel: Parcel): VacationInformation {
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

        /**
         * Returns an array of the requested size, filled with nulls.
         */
        override fun newArray(size: Int): Array<VacationInformation?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, which is where the Parcelable mechanism looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VacationInformation> = VacationInformationCreator()
    }
}
