/*
 * Moves the label-creation inputs across a Parcel with hand-written code. writeToParcel puts each
 * nullable object behind an int flag: 0 for null, or 1 followed by the object's own data. It
 * writes strings directly and ints raw, and the creator reads the same sequence back field by
 * field. Nothing in the parcel names the fields, so both methods must keep an identical order. A
 * field that is added, dropped or moved in only one of them shifts every later read.
 */
package app.model.parcel

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import app.compose.slots.PaymentMethodModel
import app.shipping2.ShipModel
import com.galberio.mobile.android.core.model.AddressDetails
import com.galberio.mobile.android.payment.shipping.common.model.AppliedOptions
import com.galberio.mobile.android.ship.model.PackageItem
import com.galberio.mobile.android.ship.model.ServiceCardItem
import me.ParcelBooleanWriter

data class LabelCreatedInitialValues(
    val paymentMethod: PaymentMethodModel? = null,
    val shipmentModel: ShipModel? = null,
    val shipFrom: AddressDetails? = null,
    val shipTo: AddressDetails? = null,
    val selectedServiceCardItem: ServiceCardItem? = null,
    val packageItems: List<PackageItem>? = emptyList(),
    val pickUpDate: String = "",
    val shipmentTrackingNumber: String = "",
    val shipmentIdentificationNumber: String = "",
    val transactionId: String = "",
    val labelPath: String? = null,
    val packageContent: String? = null,
    val appliedOptions: AppliedOptions? = null,
    val totalCharge: String? = "",
    val noOfShipperAccounts: String? = "",
    val isMinolin: Boolean ? = false,
    val packageCount: Int = 1,
    val shipAgainFromHistory: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable object starts with this flag int; 0 means that no object data follows.
        if (paymentMethod == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            paymentMethod.writeToParcel(dest, flags)
        }

        if (shipmentModel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            shipmentModel.writeToParcel(dest, flags)
        }

        if (shipFrom == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            shipFrom.writeToParcel(dest, flags)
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

        // Lists write a flag, then the size, then each item. For example, two items give 1, 2,
        // item, item. An empty list gives 1, 0, which keeps it distinct from null, which gives
        // only 0.
        if (packageItems == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(packageItems.size)
            for (item in packageItems) {
                item.writeToParcel(dest, flags)
            }
        }

        // These four are non-null String fields, matching the !! reads in the creator.
        dest.writeString(pickUpDate)
        dest.writeString(shipmentTrackingNumber)
        dest.writeString(shipmentIdentificationNumber)
        dest.writeString(transactionId)
        // labelPath and packageContent may be null; writeString records the null and readString
        // returns it.
        dest.writeString(labelPath)
        dest.writeString(packageContent)

        if (appliedOptions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            appliedOptions.writeToParcel(dest, flags)
        }

        dest.writeString(totalCharge)
        dest.writeString(noOfShipperAccounts)

        // A null isMinolin writes a single 0. Otherwise the creator reads a non-zero flag int
        // followed by an int that is non-zero for true, so whatever ParcelBooleanWriter.write puts
        // here is read back as those two ints.
        if (isMinolin == null) {
            dest.writeInt(0)
        } else {
            ParcelBooleanWriter.write(dest, 1, isMinolin)
        }

        dest.writeInt(packageCount)
        // Stored as 1 or 0; the creator treats any non-zero int as true.
        dest.writeInt(if (shipAgainFromHistory) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LabelCreatedInitialValues> = LabelCreatedInitialValuesCreator()
    }

    class LabelCreatedInitialValuesCreator : Parcelable.Creator<LabelCreatedInitialValues> {
        override fun createFromParcel(parcel: Parcel): LabelCreatedInitialValues {
            // Any non-zero flag, not only 1, leads to reading the object.
            val nullablePaymentMethod = parcel.readInt()
            val paymentMethod = if (nullablePaymentMethod == 0) {
                null
            } else PaymentMethodModel.CREATOR.createFromParcel(parcel)

            val nullableShipmentModel = parcel.readInt()
            val shipmentModel = if (nullableShipmentModel == 0) {
                null
            } else parcelableCreator<ShipModel>().createFromParcel(parcel)

            val nullableShipFrom = parcel.readInt()
            val shipFrom = if (nullableShipFrom == 0) {
                null
            } else AddressDetails.CREATOR.createFromParcel(parcel)

            val nullableShipTo = parcel.readInt()
            val shipTo = if (nullableShipTo == 0) {
                null
            } else AddressDetails.CREATOR.createFromParcel(parcel)

            val nullableSelectedServiceCardItem = parcel.readInt()
            val selectedServiceCardItem = if (nullableSelectedServiceCardItem == 0) {
                null
            } else {
                ServiceCardItem.CREATOR.createFromParcel(parcel)
            }

            val nullablePackageItems = parcel.readInt()
            val packageItems = if (nullablePackageItems == 0) {
                null
            } else {
                // Reads exactly size items in write order; a size of 0 yields an empty list, not
                // null.
                val size = parcel.readInt()
                val items = ArrayList<PackageItem>(size)
                var index = 0
                while (index != size) {
                    items.add(PackageItem.CREATOR.createFromParcel(parcel))
                    index++
                }
                items
            }

            // The !! operator throws NullPointerException if these positions hold null, which the
            // writer's non-null String fields do not produce.
            val pickUpDate = parcel.readString()!!
            val shipmentTrackingNumber = parcel.readString()!!
            val shipmentIdentificationNumber = parcel.readString()!!
            val transactionId = parcel.readString()!!
            val labelPath = parcel.readString()
            val packageContent = parcel.readString()

            val nullableAppliedOptions = parcel.readInt()
            val appliedOptions = if (nullableAppliedOptions == 0) {
                null
            } else {
                AppliedOptions.CREATOR.createFromParcel(parcel)
            }

            val totalCharge = parcel.readString()
            val noOfShipperAccounts = parcel.readString()
            // The first readInt is the null flag. The second is read only when the flag is
            // non-zero, which matches the single int the writer leaves for null.
            val isMinolin = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val packageCount = parcel.readInt()
            val shipAgainFromHistory = parcel.readInt() != 0

            // The arguments are positional, so their order must follow the constructor's parameter
            // list.
            return LabelCreatedInitialValues(
                paymentMethod,
                shipmentModel,
                shipFrom,
                shipTo,
                selectedServiceCardItem,
                packageItems,
                pickUpDate,
                shipmentTrackingNumber,
                shipmentIdentificationNumber,
                transactionId,
                labelPath,
                packageContent,
                appliedOptions,
                totalCharge,
                noOfShipperAccounts,
                isMinolin,
                packageCount,
                shipAgainFromHistory
            )
        }

        override fun newArray(size: Int): Array<LabelCreatedInitialValues?> {
            return arrayOfNulls(size)
        }
    }
}
