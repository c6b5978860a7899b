/*
 * Holds a shipment's notification choices: recipient email, selected codes, notify-me flag and
 * email, and message text. It can be serialized with kotlinx and passed through a hand-written
 * Parcelable.
 */
package com.galberio.mobile.android.payment.shipping.options.state

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ShippingNotificationModel(
    val recipientEmail: String = "",
    val selectedCodes: List<String> = emptyList(),
    val isNotifyMeChecked: Boolean = false,
    val notifyMeEmail: String = "",
    val messageText: String = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShippingNotificationModel> {
            // Reads fields in exactly the order writeToParcel writes them, so reordering either
            // side corrupts every later field.
            override fun createFromParcel(parcel: Parcel): ShippingNotificationModel =
                ShippingNotificationModel(
                    parcel.readString()!!,
                    parcel.createStringArrayList()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!
                )

            override fun newArray(size: Int): Array<ShippingNotificationModel?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(recipientEmail)
        dest.writeStringList(selectedCodes)
        // The Boolean travels as an int: true is written as 1, and reading treats any nonzero
        // value as true.
        dest.writeInt(if (isNotifyMeChecked) 1 else 0)
        dest.writeString(notifyMeEmail)
        dest.writeString(messageText)
    }

    override fun describeContents(): Int = 0
}
