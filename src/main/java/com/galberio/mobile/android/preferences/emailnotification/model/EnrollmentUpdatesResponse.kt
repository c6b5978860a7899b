/*
 * Holds a transaction id, a locale, enrollment information and a nested response, mapped from JSON
 * by Jackson and made Parcelable. Writing and reading follow one sequence: transId, the enrollment
 * information's own parcel data, locale, then the response's parcel data. Each nested object
 * writes itself. On the reading side, its creator comes from parcelableCreator, so each nested
 * read must use up exactly what its writeToParcel produced.
 */
package com.galberio.mobile.android.preferences.emailnotification.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.parcelableCreator

/**
 * Enrollment Updates Response
 */

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class EnrollmentUpdatesResponse(
    @JsonProperty("transId")
    val transId: String? = "",
    @JsonProperty("enrollmentInformation")
    val enrollmentInformation: EnrollmentInformation = EnrollmentInformation(),
    @JsonProperty("locale")
    val locale: String? = "",
    @JsonProperty("response")
    val response: Response = Response()
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    class EnrollmentUpdatesResponseCreator: Parcelable.Creator<EnrollmentUpdatesResponse> {
        override fun createFromParcel(source: Parcel): EnrollmentUpdatesResponse {
            source.let { enrollmentUpdatesResponse ->

                val transId = enrollmentUpdatesResponse.readString()

                // If EnrollmentInformation reads more or less than it wrote, locale and response
                // below are read from the wrong positions.
                val enrollmentInformation: EnrollmentInformation =
                    parcelableCreator<EnrollmentInformation>().createFromParcel(
                        enrollmentUpdatesResponse
                    )

                val locale = enrollmentUpdatesResponse.readString()

                // The response is read last because writeToParcel writes it last.
                val response: Response = parcelableCreator<Response>().createFromParcel(enrollmentUpdatesResponse)

                // A null transId or locale that was written to the parcel comes back as null, not
                // as the empty-string default.
                return EnrollmentUpdatesResponse(
                    transId,
                    enrollmentInformation,
                    locale,
                    response
                )
            }
        }

        override fun newArray(size: Int): Array<out EnrollmentUpdatesResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.let { enrollmentUpdatesResponse ->
            enrollmentUpdatesResponse.writeString(transId)
            // Nested objects share this parcel and these flags instead of being written as
            // separate parcels.
            enrollmentInformation.writeToParcel(enrollmentUpdatesResponse, flags)
            enrollmentUpdatesResponse.writeString(locale)
            response.writeToParcel(enrollmentUpdatesResponse, flags)
        }
    }

    companion object {
        /**
         * Exposed as a static field so Android and parcelableCreator can find it when rebuilding
         * this type.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EnrollmentUpdatesResponse> = EnrollmentUpdatesResponseCreator()
    }
}
