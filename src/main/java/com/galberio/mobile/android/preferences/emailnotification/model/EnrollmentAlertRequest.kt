/*
 * A request that pairs a list of media-type strings with enrollment details, mapped by Jackson and
 * also parcelable. In the Parcel the string list comes first, followed by the
 * EnrollmentRequestInformation fields. createFromParcel reads them back in that order.
 */
package com.galberio.mobile.android.preferences.emailnotification.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Define the EnrollmentAlertRequest
 *
 */
@com.fasterxml.jackson.annotation.JsonIgnoreProperties(ignoreUnknown = true)
@com.fasterxml.jackson.annotation.JsonInclude(com.fasterxml.jackson.annotation.JsonInclude.Include.NON_EMPTY)
data class EnrollmentAlertRequest(

	@com.fasterxml.jackson.annotation.JsonProperty("supportedMediaTypes")
	val supportedMediaTypes:List<String> = emptyList(),

	@com.fasterxml.jackson.annotation.JsonProperty("enrollmentInformation")
	val enrollmentInformation:EnrollmentRequestInformation = EnrollmentRequestInformation()
) : Parcelable {

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeStringList(supportedMediaTypes)
		// The nested object is written inline with no class marker, so the reader must call
		// EnrollmentRequestInformation.CREATOR at exactly this position.
		enrollmentInformation.writeToParcel(dest, flags)
	}

	override fun describeContents(): Int {
		return 0
	}

	class EnrollmentAlertRequestCreator : Parcelable.Creator<EnrollmentAlertRequest> {
		override fun createFromParcel(parcel: Parcel): EnrollmentAlertRequest {
			return EnrollmentAlertRequest(
				parcel.createStringArrayList()!!,
				EnrollmentRequestInformation.CREATOR.createFromParcel(parcel)
			)
		}

		override fun newArray(size: Int): Array<EnrollmentAlertRequest?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<EnrollmentAlertRequest> = EnrollmentAlertRequestCreator()
	}

}
