/*
 * Holds the vacation details of an enrollment as strings, mapped to and from JSON by Jackson and
 * also carried between Android components as a Parcelable. writeToParcel and
 * ParcelCreator.createFromParcel move the nine fields in one fixed order, so a new field must be
 * added at the same position in both or every later field is read into the wrong property.
 */
package com.galberio.mobile.android.preferences.dallenor.redirect.data.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class VacationInformation(
    @JsonProperty("vacationNumber")
    val vacationNumber: String = "",
    @JsonProperty("startDate")
    val startDate: String = "",
    @JsonProperty("endDate")
    val endDate: String = "",
    @JsonProperty("contactName")
    val contactName: String = "",
    @JsonProperty("contactPhone")
    val contactPhone: String? = "",
    @JsonProperty("contactPhoneExt")
    val contactPhoneExt: String? = "",
    @JsonProperty("deliveryOption")
    val deliveryOption: String? = "",
    @JsonProperty("locationId")
    val locationId: String = "",
    @JsonProperty("rescheduleDeliveryDate")
    val rescheduleDeliveryDate: String? = ""
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<VacationInformation> = ParcelCreator()
        class ParcelCreator : Parcelable.Creator<VacationInformation> {
            override fun createFromParcel(parcel: Parcel): VacationInformation {
                // Reads in the order writeToParcel wrote; the !! is applied only to fields
                // declared non-null, which are never written as null, while the four nullable
                // fields pass a null straight through.
                return VacationInformation(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()
                )
            }

            // Returns an array of size slots, each one null.
            override fun newArray(size: Int): Array<VacationInformation?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the fields in declaration order, the same order createFromParcel reads them back;
        // flags is not used.
        dest.writeString(vacationNumber)
        dest.writeString(startDate)
        dest.writeString(endDate)
        dest.writeString(contactName)
        dest.writeString(contactPhone)
        dest.writeString(contactPhoneExt)
        dest.writeString(deliveryOption)
        dest.writeString(locationId)
        dest.writeString(rescheduleDeliveryDate)
    }
}
