/*
 * Holds a store's name, address and number, all optional, and writes them to a Parcel as three
 * strings in that order. createFromParcel reads them back in the same order.
 */
package instore.model

import android.os.Parcel
import android.os.Parcelable

data class StoreDetailModel(
    val name: String? = null,
    val storeAddress: String? = null,
    val storeNumber: String? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.name)
        parcel.writeString(this.storeAddress)
        parcel.writeString(this.storeNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoreDetailModel> {
        override fun createFromParcel(parcel: Parcel): StoreDetailModel {
            // A null that was written is read back as null, so missing fields stay missing.
            return StoreDetailModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<StoreDetailModel?> {
            return arrayOfNulls(size)
        }
    }
}
