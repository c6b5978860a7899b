/*
 * Holds one in-store activity with its store, shipments and payment fields, and copies it to and
 * from an Android Parcel by hand. writeToParcel writes fields in a fixed order and hands the
 * nested store and each shipment to their own writeToParcel. CREATOR.createFromParcel reads them
 * back in exactly that order, so any change to order or types on one side must be made on the
 * other, or every later field reads the wrong bytes.
 */
package instore.model

import android.os.Parcel
import android.os.Parcelable

data class InStoreActivityModel(
    val activityTypes: String = "",
    val activityTrackingNumbers: String = "",
    val activityDate: String? = null,
    val totalPrice: String? = null,
    val storeDetail: StoreDetailModel = StoreDetailModel(),
    val shipmentList: List<ShipmentModel> = emptyList(),
    val paymentSummary: String? = null,
    val transactionType: Int = -1,
    val tenderType: String? = null,
    val dropOffDate: String? = null,
    val dropOffTime: String? = null,
    val receiptId: String? = null,
    val mobileId: String? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.activityTypes)
        parcel.writeString(this.activityTrackingNumbers)
        parcel.writeString(this.activityDate)
        parcel.writeString(this.totalPrice)
        // The store is written inline with no class header, so the reader must call
        // StoreDetailModel.CREATOR at this same position.
        this.storeDetail.writeToParcel(parcel, flags)
        // The size goes first so the reader knows how many shipments follow; two shipments give
        // the value 2 and then two shipment blocks.
        parcel.writeInt(this.shipmentList.size)
        for (shipment in this.shipmentList) {
            shipment.writeToParcel(parcel, flags)
        }
        parcel.writeString(this.paymentSummary)
        parcel.writeInt(this.transactionType)
        parcel.writeString(this.tenderType)
        parcel.writeString(this.dropOffDate)
        parcel.writeString(this.dropOffTime)
        parcel.writeString(this.receiptId)
        parcel.writeString(this.mobileId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InStoreActivityModel> {
        override fun createFromParcel(parcel: Parcel): InStoreActivityModel {
            // Both reads use !! and throw if the parcel holds null in these slots.
            val activityTypes = parcel.readString()!!
            val activityTrackingNumbers = parcel.readString()!!
            val activityDate = parcel.readString()
            val totalPrice = parcel.readString()
            val storeDetail = StoreDetailModel.CREATOR.createFromParcel(parcel)
            // This reads the size written before the shipment blocks and also sets the list
            // capacity.
            val count = parcel.readInt()
            val shipmentList = ArrayList<ShipmentModel>(count)
            for (index in 0 until count) {
                shipmentList.add(ShipmentModel.CREATOR.createFromParcel(parcel))
            }
            // Kotlin evaluates these arguments left to right, so the reads from paymentSummary
            // through mobileId run in the same order as the writes.
            return InStoreActivityModel(
                activityTypes,
                activityTrackingNumbers,
                activityDate,
                totalPrice,
                storeDetail,
                shipmentList,
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<InStoreActivityModel?> {
            return arrayOfNulls(size)
        }
    }
}
