package com.galberio.mobile.android.ship.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One shipping service offered for a shipment, as its card on the ship screen shows it: the
 * service, when it arrives and what it costs ([savings]: the price before the discount, [imageId]:
 * its tag's picture).
 */
data class ServiceCardItem(
    val service: String = "",
    val serviceCode: String = "",
    val shipTitle: String = "",
    val shipDate: String = "",
    val shipTime: String = "",
    val isEndOfTheDayService: Boolean = false,
    val upSellTag: String = "",
    val totalPrice: String = "",
    val serviceTotalPrice: Float = 0f,
    val baseServicePrice: Float = 0f,
    val baseServiceCharge: Float = 0f,
    val currencyCode: String = "",
    val simpleRateCode: String = "",
    val saturdayDelivery: Boolean = false,
    val savings: String = "",
    val imageId: Int = 0,
) : Parcelable {

    /** Reads the fields in the order writeToParcel writes them. */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt(),
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(service)
        dest.writeString(serviceCode)
        dest.writeString(shipTitle)
        dest.writeString(shipDate)
        dest.writeString(shipTime)
        dest.writeInt(if (isEndOfTheDayService) 1 else 0)
        dest.writeString(upSellTag)
        dest.writeString(totalPrice)
        dest.writeFloat(serviceTotalPrice)
        dest.writeFloat(baseServicePrice)
        dest.writeFloat(baseServiceCharge)
        dest.writeString(currencyCode)
        dest.writeString(simpleRateCode)
        dest.writeInt(if (saturdayDelivery) 1 else 0)
        dest.writeString(savings)
        dest.writeInt(imageId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ServiceCardItem> {
        override fun createFromParcel(parcel: Parcel): ServiceCardItem = ServiceCardItem(parcel)

        override fun newArray(size: Int): Array<ServiceCardItem?> = arrayOfNulls(size)
    }
}
