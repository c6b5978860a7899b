/*
 * Flattens a delivery-hold record into an Android Parcel and rebuilds it, and lets Jackson map the
 * same fields to and from JSON. writeToParcel emits each constructor property in declaration
 * order, and CREATOR.createFromParcel reads them back in that same order to pass them positionally
 * to the constructor. Nullable nested objects and Long values travel behind an int flag, 0 for
 * null and 1 for present, so any field added or reordered must change both methods together.
 */
package com.galberio.mobile.android.preferences.dallenor.deliveryholdoptions.data.model

import app.dates.DateRangeSelectableDates

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.galberio.mobile.android.preferences.dallenor.charges.data.model.VacationRedirectUAPCharge
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAddress

/**
 * Unknown JSON keys are skipped on read, and on write Jackson drops null and empty values, so the
 * "" defaults below are left out of the output.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class DalleNorData(
   var startDate: String? = "",
   var endDate: String? = "",
   var vacationRescheduleUAPCharge: VacationRedirectUAPCharge? = VacationRedirectUAPCharge(),
   var deliveryOptions: DalleNorOptions? = DalleNorOptions(),
   var deliveryAddress: DeliveryAddress? = DeliveryAddress(),
   var name: String? = "",
   var phone: String? = "",
   var ext: String? = "",
   var startEpoch: Long? = DateRangeSelectableDates.TODAY_START_MILLIS,
   var endEpoch: Long? = DateRangeSelectableDates.TODAY_START_MILLIS,
   var apiStartDate: String? = "",
   var apiEndDate: String? = "",
   // Far-future default (year 9999), i.e. effectively no expiration
   var expirationDate: Long? = 253370782800000,
   var vacationNumber: String? = "",
   var locationId: String? = "",
   var locationType: String? = ""
): Parcelable {
   override fun writeToParcel(
      parcel: Parcel,
      flags: Int
   ) = parcel.run {
      writeString(startDate)
      writeString(endDate)
      // This is the presence flag for the nested charge. When it is 1, the charge writes its own
      // fields inline right after it with no class name, which is why the reader calls its CREATOR
      // directly.
      if (vacationRescheduleUAPCharge == null) {
         writeInt(0)
      } else {
         writeInt(1)
         vacationRescheduleUAPCharge?.writeToParcel(this, flags)
      }
      if (deliveryOptions  == null) {
         writeInt(0)
      } else {
         writeInt(1)
         deliveryOptions?.writeToParcel(this, flags)
      }
      if (deliveryAddress  == null) {
         writeInt(0)
      } else {
         writeInt(1)
         deliveryAddress?.writeToParcel(this, flags)
      }
      writeString(name)
      writeString(phone)
      writeString(ext)
      // For a startEpoch of 1700000000000 the parcel gets int 1 and then that long; for null it
      // gets only int 0 and no long slot.
      if (startEpoch == null) {
         writeInt(0)
      } else {
         writeInt(1)
         writeLong(startEpoch ?: 0)
      }
      if (endEpoch == null) {
         writeInt(0)
      } else {
         writeInt(1)
         writeLong(endEpoch ?: 0)
      }
      writeString(apiStartDate)
      writeString(apiEndDate)
      if (expirationDate == null) {
         writeInt(0)
      } else {
         writeInt(1)
         writeLong(expirationDate ?: 0)
      }
      writeString(vacationNumber)
      writeString(locationId)
      writeString(locationType)
   }

   override fun describeContents(): Int {
      return 0
   }

   companion object CREATOR: Parcelable.Creator<DalleNorData> {
      override fun createFromParcel(parcel: Parcel): DalleNorData {
         // Each read consumes the next value in the parcel, so these arguments must stay in both
         // write order and constructor order; a null string written by writeString comes back as
         // null.
         return DalleNorData(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) {
               null
            } else {
               VacationRedirectUAPCharge.CREATOR.createFromParcel(parcel)
            },
            if (parcel.readInt() == 0) {
               null
            } else {
               // DalleNorOptions is read through the creator that kotlinx.parcelize supplies for
               // it, matching the inline write above.
               parcelableCreator<DalleNorOptions>().createFromParcel(parcel)
            },
            if (parcel.readInt() == 0) {
               null
            } else {
               DeliveryAddress.CREATOR.createFromParcel(parcel)
            },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) {
               null
            } else {
               parcel.readLong()
            },
            if (parcel.readInt() == 0) {
               null
            } else {
               parcel.readLong()
            },
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) {
               null
            } else {
               parcel.readLong()
            },
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
         )
      }

      /**
       * The platform uses this when unmarshalling arrays, and every slot starts as null.
       */
      override fun newArray(size: Int): Array<DalleNorData?> {
         return arrayOfNulls(size)
      }
   }
}
