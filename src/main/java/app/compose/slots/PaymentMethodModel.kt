/*
 * Holds one payment method's card, PayPal email, account name, account number and method int, and
 * can be passed through an Android Parcel. writeToParcel and createFromParcel must keep the same
 * order: four strings, then an int.
 */
package app.compose.slots

import android.os.Parcel
import android.os.Parcelable

class PaymentMethodModel(
    val paymentCard: String, val paypalEmail: String,
    val accountName: String, val accountNumber: String,
    val paymentMethod: Int
) : Parcelable {

    /**
     * The no-argument form sets each string field empty and paymentMethod to -1.
     */
    constructor() : this("", "", "", "", -1)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(paymentCard)
        dest.writeString(paypalEmail)
        dest.writeString(accountName)
        dest.writeString(accountNumber)
        dest.writeInt(paymentMethod)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentMethodModel) return false

        if (paymentCard != other.paymentCard) return false
        if (paypalEmail != other.paypalEmail) return false
        if (accountName != other.accountName) return false
        if (accountNumber != other.accountNumber) return false
        if (paymentMethod != other.paymentMethod) return false

        return true
    }

    /**
     * Folds all five fields with the multiply-by-31 step, so models that are equal by equals get
     * equal hashes.
     */
    override fun hashCode(): Int {
        var result = paymentCard.hashCode()
        result = 31 * result + paypalEmail.hashCode()
        result = 31 * result + accountName.hashCode()
        result = 31 * result + accountNumber.hashCode()
        // The Int is added directly as its own hash.
        result = 31 * result + paymentMethod
        return result
    }

    override fun toString(): String {
        return "PaymentMethodModel(paymentCard=$paymentCard, paypalEmail=$paypalEmail, " +
            "accountName=$accountName, accountNumber=$accountNumber, paymentMethod=$paymentMethod)"
    }

    companion object CREATOR : Parcelable.Creator<PaymentMethodModel> {
        override fun createFromParcel(parcel: Parcel): PaymentMethodModel {
            // Each readString is asserted non-null with !!, so a parcel holding a null string
            // throws NullPointerException here.
            return PaymentMethodModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        /**
         * Returns an all-null array of the requested size, as Parcelable.Creator expects.
         */
        override fun newArray(size: Int): Array<PaymentMethodModel?> {
            return arrayOfNulls(size)
        }
    }
}
