/*
 * Holds one itemized charge (code, currency, amount and subtype) read from JSON, and can be passed
 * between Android components as a Parcelable. Jackson skips unknown keys when reading and leaves
 * out null or empty fields when writing.
 */
package com.galberio.mobile.android.payment.reviewandpay.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ItemizedCharges(
  @field:JsonProperty("Code")
  val code: String? = "",
  @field:JsonProperty("CurrencyCode")
  val currencyCode: String? = "",
  @field:JsonProperty("MonetaryValue")
  val monetaryValue: String? = "",
  @field:JsonProperty("SubType")
  val subType: String? = ""
) : Parcelable {
  /**
   * The companion is named CREATOR because Parcelable looks up a static field with that name to
   * rebuild instances.
   */
  companion object CREATOR : Parcelable.Creator<ItemizedCharges> {
    override fun createFromParcel(parcel: Parcel): ItemizedCharges {
      // Arguments are positional and must follow the same order as writeToParcel, or the fields
      // come back shuffled; a null string written there reads back as null.
      return ItemizedCharges(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<ItemizedCharges?> {
      return arrayOfNulls(size)
    }
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(code)
    dest.writeString(currencyCode)
    dest.writeString(monetaryValue)
    dest.writeString(subType)
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun toString(): String {
    return  "ItemizedCharges(code=$code, currencyCode=$currencyCode, " +
            "monetaryValue=$monetaryValue, subType=$subType)"

  }
}
