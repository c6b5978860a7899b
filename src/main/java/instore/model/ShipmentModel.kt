/*
 * Holds one shipment's carrier, identifiers, addresses, price and date, mostly as nullable
 * strings, and copies it to and from a Parcel. The type enum is sent as its constant name and
 * turned back into the enum on read. Every other field is a plain string read back in the order it
 * was written.
 */
package instore.model

import android.os.Parcel
import android.os.Parcelable

data class ShipmentModel(
    val companyName: String?,
    val shipmentId: String?,
    val number: String?,
    val name: String?,
    val type: ShipmentType,
    val trackingNumber: String?,
    val price: String?,
    val address: String?,
    val shipToAddress: String?,
    val shipFromAddress: String?,
    val date: String?,
    val serviceLevelDescription: String?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(companyName)
        parcel.writeString(shipmentId)
        parcel.writeString(number)
        parcel.writeString(name)
        // The constant name is never null, because type is non-null.
        parcel.writeString(type.name)
        parcel.writeString(trackingNumber)
        parcel.writeString(price)
        parcel.writeString(address)
        parcel.writeString(shipToAddress)
        parcel.writeString(shipFromAddress)
        parcel.writeString(date)
        parcel.writeString(serviceLevelDescription)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShipmentModel> {
        override fun createFromParcel(parcel: Parcel): ShipmentModel {
            // The fifth read gets the type name; enumValueOf throws IllegalArgumentException if no
            // ShipmentType constant has that name, and !! throws if the string is null.
            return ShipmentModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                enumValueOf<ShipmentType>(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<ShipmentModel?> {
            return arrayOfNulls(size)
        }
    }
}
