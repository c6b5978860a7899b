/*
 * Carries the data shown on a payment confirmation screen as an immutable value and flattens it
 * into an Android Parcel so it can travel between components. writeToParcel writes the properties
 * in a fixed sequence, and the nested creator reads them back in that same sequence. Booleans
 * travel as ints, and each nullable count travels as a presence flag followed by its value. The
 * address is handed to its own parcel logic in the middle of the stream.
 */
package payment.confirmation

import android.os.Parcel
import android.os.Parcelable
import com.galberio.mobile.android.core.model.AddressDetails

/**
 * Every property has a default, so the model can be built with no arguments: money strings start
 * at "0.00", currency at "$" and "USD", both nullable counts at 0 rather than null, and
 * paymentFlowType and paymentMethod at -1.
 */
data class PaymentConfirmationModel(
    val header: String = "",
    val accessPointTitle: String = "",
    val accessPointName: String = "",
    val deliveryDate: String = "",
    val deliveryTime: String = "",
    val shipToFullName: String = "",
    val address: AddressDetails = AddressDetails(),
    val changeDeliveryFee: String = "0.00",
    val additionalFeeName: String = "",
    val taxGrandTotal: String = "0.00",
    val taxes: String = "",
    val additionalFee: String = "0.00",
    val surePostFee: String = "0.00",
    val disclaimer: String = "",
    val isPremiumUpgradeSelected: Boolean = false,
    val isPremiumUpgradeEligible: Boolean = false,
    val trackingNumber: String = "",
    val requesterEmail: String = "",
    val totalCharge: String = "",
    val storeName: String = "",
    val openUntilTime: String = "",
    val locationId: String = "",
    val locationType: String = "",
    val accountName: String = "",
    val accountNumber: String = "",
    val isPremiumUser: Boolean = false,
    val currencySymbol: String = "$",
    val currencyCode: String = "USD",
    val selectedDeliveryWindowArg: String = "",
    val remainingCDWCount: Int? = 0,
    val totalCDWCount: Int? = 0,
    val paymentFlowType: Int = -1,
    val paymentMethod: Int = -1,
    val paymentCard: String = "",
    val paypalEmail: String = "",
    val originalDeliveryDate: String = "",
    val originalDeliveryAddress: String = ""
) : Parcelable {
  /**
   * A Parcel stores no field names, so the order here must match createFromParcel exactly; one
   * out-of-place write shifts every later read onto the wrong field.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.let {
      it.writeString(header)
      it.writeString(accessPointTitle)
      it.writeString(accessPointName)
      it.writeString(deliveryDate)
      it.writeString(deliveryTime)
      it.writeString(shipToFullName)
      // The address is written inline rather than through writeParcelable, so no class name
      // precedes it and the reader must call AddressDetails.CREATOR.createFromParcel at this exact
      // position.
      address.writeToParcel(it, flags)
      it.writeString(changeDeliveryFee)
      it.writeString(additionalFeeName)
      it.writeString(taxGrandTotal)
      it.writeString(taxes)
      it.writeString(additionalFee)
      it.writeString(surePostFee)
      it.writeString(disclaimer)
      // Written as 1 or 0; the reader treats any nonzero int as true.
      it.writeInt(if (isPremiumUpgradeSelected) 1 else 0)
      it.writeInt(if (isPremiumUpgradeEligible) 1 else 0)
      it.writeString(trackingNumber)
      it.writeString(requesterEmail)
      it.writeString(totalCharge)
      it.writeString(storeName)
      it.writeString(openUntilTime)
      it.writeString(locationId)
      it.writeString(locationType)
      it.writeString(accountName)
      it.writeString(accountNumber)
      it.writeInt(if (isPremiumUser) 1 else 0)
      it.writeString(currencySymbol)
      it.writeString(currencyCode)
      it.writeString(selectedDeliveryWindowArg)
      // A flag int comes first: 0 means null and is the only int written, 1 is followed by the
      // value. For example, remainingCDWCount = 3 writes 1 then 3, while null writes only 0.
      if (remainingCDWCount == null) {
        it.writeInt(0)
      } else {
        it.writeInt(1)
        remainingCDWCount.let { e -> it.writeInt(e) }
      }
      if (totalCDWCount == null) {
        it.writeInt(0)
      } else {
        it.writeInt(1)
        totalCDWCount.let { e -> it.writeInt(e) }
      }
      // Plain ints are written as they are, so the default -1 round-trips unchanged.
      it.writeInt(paymentFlowType)
      it.writeInt(paymentMethod)
      it.writeString(paymentCard)
      it.writeString(paypalEmail)
      it.writeString(originalDeliveryDate)
      it.writeString(originalDeliveryAddress)
    }
  }

  /**
   * Returning 0 declares that the parcel holds no file descriptors.
   */
  override fun describeContents(): Int {
    return 0
  }

  class PaymentConfirmationModelCreator : Parcelable.Creator<PaymentConfirmationModel> {
    /**
     * Reads the properties in writeToParcel's order. Each readString()!! throws if that slot holds
     * null. For each nullable count, the if condition reads the flag first, so the value is read
     * only when the flag is nonzero.
     */
    override fun createFromParcel(source: Parcel): PaymentConfirmationModel {
      return source.let {
        PaymentConfirmationModel(
            header = it.readString()!!,
            accessPointTitle = it.readString()!!,
            accessPointName = it.readString()!!,
            deliveryDate = it.readString()!!,
            deliveryTime = it.readString()!!,
            shipToFullName = it.readString()!!,
            address = AddressDetails.CREATOR.createFromParcel(it),
            changeDeliveryFee = it.readString()!!,
            additionalFeeName = it.readString()!!,
            taxGrandTotal = it.readString()!!,
            taxes = it.readString()!!,
            additionalFee = it.readString()!!,
            surePostFee = it.readString()!!,
            disclaimer = it.readString()!!,
            isPremiumUpgradeSelected = it.readInt() != 0,
            isPremiumUpgradeEligible = it.readInt() != 0,
            trackingNumber = it.readString()!!,
            requesterEmail = it.readString()!!,
            totalCharge = it.readString()!!,
            storeName = it.readString()!!,
            openUntilTime = it.readString()!!,
            locationId = it.readString()!!,
            locationType = it.readString()!!,
            accountName = it.readString()!!,
            accountNumber = it.readString()!!,
            isPremiumUser = it.readInt() != 0,
            currencySymbol = it.readString()!!,
            currencyCode = it.readString()!!,
            selectedDeliveryWindowArg = it.readString()!!,
            remainingCDWCount = if (it.readInt() == 0) null else it.readInt(),
            totalCDWCount = if (it.readInt() == 0) null else it.readInt(),
            paymentFlowType = it.readInt(),
            paymentMethod = it.readInt(),
            paymentCard = it.readString()!!,
            paypalEmail = it.readString()!!,
            originalDeliveryDate = it.readString()!!,
            originalDeliveryAddress = it.readString()!!
        )
      }
    }

    /**
     * Parcel calls this when it unmarshals arrays of this type and fills the slots afterwards.
     */
    override fun newArray(size: Int): Array<PaymentConfirmationModel?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PaymentConfirmationModel> = PaymentConfirmationModelCreator()
  }
}
