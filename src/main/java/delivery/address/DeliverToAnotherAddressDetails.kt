package delivery.address

import android.os.Parcel
import android.os.Parcelable

/**
 * Holds contact and requester details plus a payment flow type. Each string defaults to empty and
 * paymentFlowType defaults to 2. Parcelable is implemented by hand, so the object can be passed in
 * an Intent or Bundle. writeToParcel and AddressDetailsCreator must handle the same fields in the
 * same order, and Android finds the reader through CREATOR.
 */
data class DeliverToAnotherAddressDetails(
    val contactName: String = "",
    val contactPhone: String = "",
    val contactPhoneExt: String = "",
    val contactEmail: String = "",
    val requesterName: String = "",
    val requesterPhone: String = "",
    val requesterPhoneExt: String = "",
    val requesterEmail: String = "",
    val requestType: String = "",
    val inquiryType: String = "",
    val username: String = "",
    val paymentFlowType: Int = 2
) : Parcelable {

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    /**
     * This write order is the parcel layout. Adding, removing or reordering a field needs the same
     * change in createFromParcel, or values come back in the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(contactName)
        dest.writeString(contactPhone)
        dest.writeString(contactPhoneExt)
        dest.writeString(contactEmail)
        dest.writeString(requesterName)
        dest.writeString(requesterPhone)
        dest.writeString(requesterPhoneExt)
        dest.writeString(requesterEmail)
        dest.writeString(requestType)
        dest.writeString(inquiryType)
        dest.writeString(username)
        dest.writeInt(paymentFlowType)
    }

    class AddressDetailsCreator : Parcelable.Creator<DeliverToAnotherAddressDetails> {
        override fun createFromParcel(parcel: Parcel): DeliverToAnotherAddressDetails {
            return DeliverToAnotherAddressDetails(
                contactName = parcel.readString()!!,
                contactPhone = parcel.readString()!!,
                contactPhoneExt = parcel.readString()!!,
                contactEmail = parcel.readString()!!,
                requesterName = parcel.readString()!!,
                requesterPhone = parcel.readString()!!,
                requesterPhoneExt = parcel.readString()!!,
                requesterEmail = parcel.readString()!!,
                requestType = parcel.readString()!!,
                inquiryType = parcel.readString()!!,
                username = parcel.readString()!!,
                paymentFlowType = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<DeliverToAnotherAddressDetails?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliverToAnotherAddressDetails> = AddressDetailsCreator()
    }
}
