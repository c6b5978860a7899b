/*
 * Carries three optional strings across a Parcel with hand-written code. writeToParcel writes them
 * in order and the creator reads them back in that same order, so the two methods must change
 * together. The typealias lets other code refer to the same class by a second name.
 */
package app.model.parcel

import android.os.Parcel
import android.os.Parcelable

data class GuestLabelCreatedInitialValues(
    val shipmentTrackingNumber: String? = "",
    val currencyType: String? = "",
    val totalCharge: String? = "",
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeString records nulls, so a null field comes back as null rather than taking the ""
     * default.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(shipmentTrackingNumber)
        dest.writeString(currencyType)
        dest.writeString(totalCharge)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GuestLabelCreatedInitialValues> = GuestLabelCreatedInitialValuesCreator()
    }

    class GuestLabelCreatedInitialValuesCreator : Parcelable.Creator<GuestLabelCreatedInitialValues> {
        override fun createFromParcel(parcel: Parcel): GuestLabelCreatedInitialValues {
            return GuestLabelCreatedInitialValues(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<GuestLabelCreatedInitialValues?> {
            return arrayOfNulls(size)
        }
    }
}

/** The name the label page's callers give these values. */
typealias GuestLabelInitialValues = GuestLabelCreatedInitialValues
