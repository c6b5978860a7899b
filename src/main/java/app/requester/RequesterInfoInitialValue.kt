/*
 * Holds the requester and shipment details as a data class that is parcelled by hand:
 * writeToParcel writes the fields in declaration order and CREATOR reads them back positionally in
 * that same order, so adding, removing or reordering a field means changing both.
 */
package app.requester

import android.os.Parcel
import android.os.Parcelable

data class RequesterInfoInitialValue(var fullName: String = "",
                                     var phoneNumber: String = "",
                                     var phoneNumberExt: String = "",
                                     var emailAddress: String = "",
                                     val country: String = "",
                                     val trackingNumber: String = "",
                                     val serviceLevelCode: String = "",
                                     val address: String = "",
                                     val estimatedDeliveryDate: String = "",
                                     val featureName: String = "",
                                     val packageStatus: String? = "",
                                     val isAuthenticatedUser: Boolean = false
) : Parcelable {
    /**
     * Zero means the parcelled content holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(fullName)
            writeString(phoneNumber)
            writeString(phoneNumberExt)
            writeString(emailAddress)
            writeString(country)
            writeString(trackingNumber)
            writeString(serviceLevelCode)
            writeString(address)
            writeString(estimatedDeliveryDate)
            writeString(featureName)
            // packageStatus is the only nullable field, and writeString accepts null for it.
            writeString(packageStatus)
            // The flag is stored as an int, 1 for true and 0 for false; createFromParcel turns any
            // non-zero int back into true.
            writeInt(if (isAuthenticatedUser) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RequesterInfoInitialValue> = object : Parcelable.Creator<RequesterInfoInitialValue> {
            override fun createFromParcel(`in`: Parcel): RequesterInfoInitialValue {
                // The first ten strings use !!, so a null read for any of them throws
                // NullPointerException; only packageStatus may come back null.
                return RequesterInfoInitialValue(
                        `in`.readString()!!, `in`.readString()!!, `in`.readString()!!, `in`.readString()!!,
                        `in`.readString()!!, `in`.readString()!!, `in`.readString()!!, `in`.readString()!!,
                        `in`.readString()!!, `in`.readString()!!, `in`.readString(),
                        `in`.readInt() != 0)
            }

            override fun newArray(size: Int): Array<RequesterInfoInitialValue?> {
                return arrayOfNulls(size)
            }
        }
    }
}
