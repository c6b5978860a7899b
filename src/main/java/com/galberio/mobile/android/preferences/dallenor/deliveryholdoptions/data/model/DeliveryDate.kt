/*
 * Carries a delivery date and its weekday through JSON, with the same JSON rules as the contact
 * model, and through Android Parcels, where both strings are written and read back in one fixed
 * order.
 */
package com.galberio.mobile.android.preferences.dallenor.deliveryholdoptions.data.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
data class DeliveryDate(
  @field:JsonProperty("date")
  val date: String? = "",
  @field:JsonProperty("dayOfWeek")
  val dayOfWeek: String? = ""
) : Parcelable {

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<DeliveryDate> = DeliveryDateCreator()

  }

  override fun describeContents(): Int = 0

  /**
   * The write order must match the reads in createFromParcel, or date and dayOfWeek swap.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(date)
    dest.writeString(dayOfWeek)
  }

  class DeliveryDateCreator : Parcelable.Creator<DeliveryDate> {
    /**
     * Reads date first, then dayOfWeek, and a null written string comes back as null.
     */
    override fun createFromParcel(parcel: Parcel) =
      DeliveryDate(parcel.readString(), parcel.readString())

    override fun newArray(size: Int): Array<DeliveryDate?> = arrayOfNulls(size)
  }
}
