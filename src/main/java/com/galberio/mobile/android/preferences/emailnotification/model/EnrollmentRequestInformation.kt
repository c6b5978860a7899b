/*
 * Carries an enrollment number and its delivery alerts, mapped from JSON by Jackson and passed
 * between Android components as a Parcelable. writeToParcel writes the number, then the alert
 * count, then each alert. The nested creator reads them back in that same order, so the two
 * methods must change together. When Jackson writes JSON, empty strings and empty lists are left
 * out, and when it reads JSON, unknown keys are skipped.
 */
package com.galberio.mobile.android.preferences.emailnotification.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAlert

/**
 * Enrollment Request Information
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class EnrollmentRequestInformation(
    @JsonProperty("enrollmentNumber")
    var enrollmentNumber: String? = "",
    @JsonProperty("syleRix")
    val syleRix: List<DeliveryAlert> = listOf()
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    class EnrollmentRequestInformationCreator: Parcelable.Creator<EnrollmentRequestInformation> {
        override fun createFromParcel(source: Parcel): EnrollmentRequestInformation {
            source.let { enrollmentRequestInfo ->

                val enrollmentNumber = enrollmentRequestInfo.readString()

                // Alerts are stored as a count followed by each alert's own parcel data
                val size = enrollmentRequestInfo.readInt()
                // The capacity is the stored count. With a count of 0 the list stays empty and the
                // loop never runs.
                val syleRix = ArrayList<DeliveryAlert>(size)
                repeat(size) {
                    // Each alert reads its own data from the shared parcel, so the next alert
                    // starts exactly where this one stops.
                    syleRix.add(DeliveryAlert.CREATOR.createFromParcel(enrollmentRequestInfo))
                }

                return EnrollmentRequestInformation(
                    enrollmentNumber,
                    syleRix
                )
            }
        }

        override fun newArray(size: Int): Array<out EnrollmentRequestInformation?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.let { enrollmentRequestInfo ->
            enrollmentRequestInfo.writeString(enrollmentNumber)
            // The count goes first. For two alerts the parcel holds the number string, then 2,
            // then both alerts' data.
            enrollmentRequestInfo.writeInt(syleRix.size)
            for (deliveryAlert in syleRix) {
                deliveryAlert.writeToParcel(enrollmentRequestInfo, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnrollmentRequestInformation> =
            EnrollmentRequestInformationCreator()
    }
}
