/*
 * Carries the starting values of a payment checkout, such as fees, taxes, pickup location,
 * tracking, delivery, payment and currency details, and flattens them to and from an Android
 * Parcel. writeToParcel emits every field in declaration order, and the Parcel constructor,
 * reached through CREATOR, reads them back positionally in that same order. Nothing in the parcel
 * labels a value, so adding, removing or reordering a field in one list without the other shifts
 * every later read onto the wrong data.
 */
package app.checkout3

import android.os.Parcel
import android.os.Parcelable
import com.galberio.mobile.android.core.model.AddressDetails
import com.galberio.mobile.android.payment.checkout.model.ChangeDeliveryOptionType
import com.galberio.mobile.android.tracking.changedelivery.model.ChangeDeliveryType
import delivery.address.DeliverToAnotherAddressDetails

/**
 * Money amounts default to the text "0.00", and currency defaults to "$", USD and US.
 * premiumFlowType, paymentType and paymentMethod start at -1, while checkOutFlowType starts at 1.
 */
data class PaymentCheckoutInitialValue(
    var changeDeliveryFee: String? = "0.00",
    var additionalFeeName: String? = "",
    var additionalFee: String? = "0.00",
    var taxGrandTotal: String? = "0.00",
    var taxes: String? = "",
    var surePostFee: String? = "0.00",
    var disclaimer: String = "",
    var storeName: String = "",
    var storeAddress: String = "",
    var openUntil: String = "",
    var locationId: String = "",
    var locationType: String = "",
    var publicLocationId: String = "",
    var trackingNumber: String = "",
    var willCallEligible: String? = "",
    var welviNixRequestData: String = "",
    val newDeliveryDate: String = "",
    val requestType: String = "",
    var address: AddressDetails = AddressDetails(),
    var changeDeliveryOptionType: ChangeDeliveryOptionType = ChangeDeliveryOptionType.NONE,
    var deliverToAnotherAddressDetails: DeliverToAnotherAddressDetails = DeliverToAnotherAddressDetails(),
    var totalCharge: String? = "",
    var deliveryDate: String = "",
    var isPremiumUser: Boolean = false,
    val showExitDialog: Boolean = false,
    var paymentCard: String = "",
    var paypalEmail: String = "",
    var accountName: String = "",
    var accountNumber: String = "",
    val serviceLevelCode: String = "",
    var rescheduleCharge: String = "0.00",
    var premiumCharge: String = "0.00",
    var currencySymbol: String = "$",
    var currencyCode: String = "USD",
    var countryCode: String = "US",
    var selectedDeliveryWindowArg: String = "",
    var remainingCDWCount: Int? = 0,
    var totalCDWCount: Int? = 0,
    var premiumFlowType: Int = -1,
    var paymentType: Int = -1,
    var checkOutFlowType: Int = 1,
    var paymentMethod: Int = -1,
    var packageStatusCode: String? = "",
    var changeDeliveryType: ChangeDeliveryType? = ChangeDeliveryType.CONSIGNEE
) : Parcelable {

    // Reads positionally, mirroring writeToParcel step for step. Properties typed String? use a
    // bare readString, so a written null comes back as null. The rest use !!, which throws
    // NullPointerException if that slot holds null. Enums are restored with valueOf, which throws
    // IllegalArgumentException for a name the enum does not declare.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        AddressDetails.CREATOR.createFromParcel(parcel),
        ChangeDeliveryOptionType.valueOf(parcel.readString()!!),
        DeliverToAnotherAddressDetails.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() != 0) ChangeDeliveryType.valueOf(parcel.readString()!!) else null
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(changeDeliveryFee)
        dest.writeString(additionalFeeName)
        dest.writeString(additionalFee)
        dest.writeString(taxGrandTotal)
        dest.writeString(taxes)
        dest.writeString(surePostFee)
        dest.writeString(disclaimer)
        dest.writeString(storeName)
        dest.writeString(storeAddress)
        dest.writeString(openUntil)
        dest.writeString(locationId)
        dest.writeString(locationType)
        dest.writeString(publicLocationId)
        dest.writeString(trackingNumber)
        dest.writeString(willCallEligible)
        dest.writeString(welviNixRequestData)
        dest.writeString(newDeliveryDate)
        dest.writeString(requestType)
        // The nested objects write their own fields inline at this point. The constructor reads
        // them back with their CREATORs at the same position, so their layouts become part of this
        // one.
        address.writeToParcel(dest, flags)
        // Stored by constant name rather than ordinal, so reordering the enum's constants leaves
        // reads intact, but renaming one does not.
        dest.writeString(changeDeliveryOptionType.name)
        deliverToAnotherAddressDetails.writeToParcel(dest, flags)
        dest.writeString(totalCharge)
        dest.writeString(deliveryDate)
        // Booleans are written as 1 or 0 and read back as "not zero", so any nonzero int counts as
        // true.
        dest.writeInt(if (isPremiumUser) 1 else 0)
        dest.writeInt(if (showExitDialog) 1 else 0)
        dest.writeString(paymentCard)
        dest.writeString(paypalEmail)
        dest.writeString(accountName)
        dest.writeString(accountNumber)
        dest.writeString(serviceLevelCode)
        dest.writeString(rescheduleCharge)
        dest.writeString(premiumCharge)
        dest.writeString(currencySymbol)
        dest.writeString(currencyCode)
        dest.writeString(countryCode)
        dest.writeString(selectedDeliveryWindowArg)
        // A nullable Int is written as a presence flag, followed by the value only when present.
        // For example, 4 becomes the ints 1 and 4, and null becomes a single 0. The reader checks
        // the flag before reading a second int.
        if (remainingCDWCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(remainingCDWCount!!)
        }
        if (totalCDWCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(totalCDWCount!!)
        }
        dest.writeInt(premiumFlowType)
        dest.writeInt(paymentType)
        dest.writeInt(checkOutFlowType)
        dest.writeInt(paymentMethod)
        dest.writeString(packageStatusCode)
        // Same flag scheme for the nullable enum: 1 followed by its name, or just 0. The name is
        // read only after a nonzero flag.
        val hasChangeDeliveryType = changeDeliveryType != null
        dest.writeInt(if (hasChangeDeliveryType) 1 else 0)
        if (hasChangeDeliveryType) {
            dest.writeString(changeDeliveryType!!.name)
        }
    }

    // Returning 0 reports no file descriptors among the contents.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR makes Kotlin expose it as a static field of that name, which is
    // where Parcelable readers look for the factory.
    companion object CREATOR : Parcelable.Creator<PaymentCheckoutInitialValue> {
        override fun createFromParcel(parcel: Parcel): PaymentCheckoutInitialValue {
            return PaymentCheckoutInitialValue(parcel)
        }

        /**
         * Creates an all-null array of the requested size for the platform to fill.
         */
        override fun newArray(size: Int): Array<PaymentCheckoutInitialValue?> {
            return arrayOfNulls(size)
        }
    }
}
