/*
 * Bundles payment, shipment, address, service, package, tracking and charge values into one
 * Parcelable object so it can be passed between Android components. writeToParcel lays the fields
 * out in one fixed sequence, and the nested creator reads them back in that same sequence. Because
 * of this, both methods must always change together.
 */
package fws.label

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import app.compose.slots.PaymentMethodModel
import app.shipping2.ShipModel
import com.galberio.mobile.android.core.model.AddressDetails
import com.galberio.mobile.android.payment.shipping.common.model.AppliedOptions
import com.galberio.mobile.android.ship.model.PackageItem
import com.galberio.mobile.android.ship.model.ServiceCardItem

data class TorroTorCreatedInitialValues(
    val paymentMethod: PaymentMethodModel? = null,
    val shipmentModel: ShipModel? = null,
    var shipFrom: AddressDetails? = AddressDetails(),
    val shipTo: AddressDetails? = AddressDetails(),
    val selectedServiceCardItem: ServiceCardItem? = null,
    val packageItem: PackageItem? = null,
    val pickUpDate: String = "",
    var shipmentTrackingNumber: String = "",
    val shipmentIdentificationNumber: String = "",
    val transactionId: String = "",
    val labelPath: String? = null,
    val packageContent: String? = null,
    val appliedOptions: AppliedOptions? = null,
    var totalCharge: String? = "",
    var currencySymbol: String = "$",
    var currencyCode: String = "",
    val internationalFormsGroupID: String? = null,
    var isMinolin: Boolean? = false
) : Parcelable {
    /**
     * Returns 0, which declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are preceded by a 0/1 presence flag.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order of these blocks is the layout. createFromParcel reads by position, so adding,
        // removing or reordering a write without the same change there shifts every later read.
        if (paymentMethod == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested model writes its fields right after the flag. The reader hands the same
            // parcel to PaymentMethodModel.CREATOR at that position.
            paymentMethod!!.writeToParcel(dest, flags)
        }
        if (shipmentModel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // This is written through its own writeToParcel but read back with parcelize's
            // parcelableCreator for ShipModel, so that creator must consume exactly what this call
            // writes.
            shipmentModel!!.writeToParcel(dest, flags)
        }
        // shipFrom defaults to an empty AddressDetails(), so it writes flag 1 and a full address
        // unless it has been set to null.
        if (shipFrom == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            shipFrom!!.writeToParcel(dest, flags)
        }
        if (shipTo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            shipTo.writeToParcel(dest, flags)
        }

        if (selectedServiceCardItem == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            selectedServiceCardItem.writeToParcel(dest, flags)
        }
        if (packageItem == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            packageItem.writeToParcel(dest, flags)
        }
        // Strings get no presence flag because writeString encodes null itself. The reader asserts
        // non-null with !! on each field declared as non-null String.
        dest.writeString(pickUpDate)
        dest.writeString(shipmentTrackingNumber)
        dest.writeString(shipmentIdentificationNumber)
        dest.writeString(transactionId)
        dest.writeString(labelPath)
        dest.writeString(packageContent)
        if (appliedOptions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            appliedOptions.writeToParcel(dest, flags)
        }
        // totalCharge is nullable and is read back without !!. The two currency strings after it
        // are read with !!.
        dest.writeString(totalCharge)
        dest.writeString(currencySymbol)
        dest.writeString(currencyCode)
        dest.writeString(internationalFormsGroupID)
        // A Boolean? takes two ints, a flag and then the value. For example, false writes 1 then 0
        // and reads back as false, while null writes only 0, so the reader takes no second int.
        if (isMinolin == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isMinolin!!) 1 else 0)
        }
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TorroTorCreatedInitialValues> = LabelCreatedInitialValuesCreator()
    }

    class LabelCreatedInitialValuesCreator : Parcelable.Creator<TorroTorCreatedInitialValues> {
        override fun createFromParcel(parcel: Parcel): TorroTorCreatedInitialValues {
            // Arguments follow constructor order, which matches the write order. Each readInt() ==
            // 0 check consumes the presence flag before the nested creator reads its object.
            return TorroTorCreatedInitialValues(
                if (parcel.readInt() == 0) null else PaymentMethodModel.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<ShipModel>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else AddressDetails.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else AddressDetails.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ServiceCardItem.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else PackageItem.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else AppliedOptions.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        /**
         * Returns an array of nulls of the requested size, which Parcelable.Creator uses for typed
         * array unmarshalling.
         */
        override fun newArray(size: Int): Array<TorroTorCreatedInitialValues?> {
            return arrayOfNulls(size)
        }

    }
}
