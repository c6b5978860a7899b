/*
 * Holds one shipment's details (origin and destination addresses, chosen options and service,
 * package items, pickup and progress state) as a Jackson-mapped data class, and copies it through
 * Android parcels by hand. writeToParcel writes every constructor field in declaration order.
 * Creator.createFromParcel reads them back in that same order and rebuilds the object through the
 * primary constructor. The CREATOR field exposes that Creator. The two methods share no state,
 * only the field order, so any field added, removed or reordered must change both at once or every
 * later read is misaligned.
 */
package com.galberio.mobile.android.payment.reviewandpay.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.galberio.mobile.android.core.model.AddressDetails
import com.galberio.mobile.android.payment.shipping.common.model.AppliedOptions
import com.galberio.mobile.android.payment.shipping.options.state.ShippingNotificationModel
import com.galberio.mobile.android.ship.model.PackageItem
import com.galberio.mobile.android.ship.model.ServiceCardItem
import com.galberio.mobile.android.ship.valroren.model.ValroRenModel
import java.util.LinkedHashSet

/**
 * ShipmentPackageDetails Model
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ShipmentPackageDetails(var shipFrom: AddressDetails = AddressDetails(),
                                  var shipTo: AddressDetails = AddressDetails(),
                                  val deliveryTimeInformation: String? = null,
                                  val shipmentRatingOptions: String? = null,
                                  var appliedOptions: AppliedOptions? = null,
                                  var selectedServiceCardItem: ServiceCardItem? = ServiceCardItem(),
                                  val selectedValroRen: ValroRenModel = ValroRenModel(),
                                  val packageItems: List<PackageItem> = listOf(PackageItem()),
                                  val pickUpDate: String = "",
                                  val estimatedQuote: Boolean = false,
                                  var incompleteItemTypes: Set<ShipPackageIncompleteItemTypes> = emptySet(),
                                  var currentPageIndex: Int = 0,
                                  var hasUpdated: Boolean = false,
                                  val profileName: String? = null,
                                  val autoApplyDomesticPromoCode: String? = null,
                                  val noOfShipperAccounts: String? = "",
                                  val isMinolin: Boolean? = false,
                                  val inProgressSessionId: String? = null,
                                  val packageCount: Int = 1,
                                  val notificationData: ShippingNotificationModel? = null
) : Parcelable {
    // Returns 0 because no field writes a file descriptor into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // Nested models write themselves through their own writeToParcel. Plain fields go through
    // Parcel primitives, and booleans go out as ints 1 or 0.
    override fun writeToParcel(dest: Parcel, flags: Int) {

        shipFrom.writeToParcel(dest, flags)
        shipTo.writeToParcel(dest, flags)
        dest.writeString(deliveryTimeInformation)
        dest.writeString(shipmentRatingOptions)
        // Nullable nested objects get a presence int before their body. Without it the reader
        // could not tell whether to call the matching CREATOR, and it would misread every field
        // after this one.
        if (appliedOptions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            appliedOptions!!.writeToParcel(dest, flags)
        }

        if (selectedServiceCardItem == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            selectedServiceCardItem!!.writeToParcel(dest, flags)
        }

        selectedValroRen.writeToParcel(dest, flags)

        // The list goes out as its size and then each item. For two items the parcel holds 2
        // followed by two PackageItem bodies, and the reader loops on that count.
        dest.writeInt(packageItems.size)
        for (item in packageItems) {
            item.writeToParcel(dest, flags)
        }
        // pickUpDate is non-null here, and the reader relies on that with a non-null assertion.
        dest.writeString(pickUpDate)
        dest.writeInt(if (estimatedQuote) 1 else 0)

        // Enum constants go out by name, so the reader must resolve them with valueOf. Renaming a
        // constant makes parcels written under the old name fail to read.
        val collection = incompleteItemTypes
        dest.writeInt(collection.size)
        for (type in collection) {
            dest.writeString(type.name)
        }
        dest.writeInt(currentPageIndex)
        dest.writeInt(if (hasUpdated) 1 else 0)

        dest.writeString(profileName)
        dest.writeString(autoApplyDomesticPromoCode)
        // These nullable strings need no presence flag because Parcel.writeString accepts null and
        // readString returns it.
        dest.writeString(noOfShipperAccounts)

        // isMinolin takes two ints: a presence flag, then the value when it is non-null. This keeps
        // null apart from false.
        if (isMinolin == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isMinolin) 1 else 0)
        }
        dest.writeString(inProgressSessionId)
        dest.writeInt(packageCount)

        // This is the last field written, and it uses the same 0/1 presence pattern as
        // appliedOptions.
        if (notificationData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            notificationData!!.writeToParcel(dest, flags)
        }
    }

    // Rebuilds instances from parcels. The class is held in CREATOR, which is the field Android
    // looks for when unparcelling.
    class Creator : Parcelable.Creator<ShipmentPackageDetails> {
        override fun newArray(size: Int): Array<ShipmentPackageDetails?> {
            return arrayOfNulls(size)
        }

        /**
         * Each read must match the type and position of the corresponding write in writeToParcel,
         * because a Parcel has no field names, only a cursor.
         */
        override fun createFromParcel(source: Parcel): ShipmentPackageDetails {
            val shipFrom = AddressDetails.CREATOR.createFromParcel(source)
            val shipTo = AddressDetails.CREATOR.createFromParcel(source)
            val deliveryTimeInformation = source.readString()
            val shipmentRatingOptions = source.readString()
            val appliedOptions: AppliedOptions? = if (source.readInt() == 0) null else AppliedOptions
                    .CREATOR.createFromParcel(source)
            val selectedServiceCardItem: ServiceCardItem? = if (source.readInt() == 0) null else ServiceCardItem
                    .CREATOR.createFromParcel(source)
            val selectedValroRen = ValroRenModel.CREATOR.createFromParcel(source)
            // The count written before the items sizes the list and drives the loop. An empty list
            // reads as 0 and produces an empty ArrayList.
            val packageItemCount = source.readInt()
            val packageItems = ArrayList<PackageItem>(packageItemCount)
            repeat(packageItemCount) {
                packageItems.add(PackageItem.CREATOR.createFromParcel(source))
            }
            // The assertion throws if a null string is read here, which happens when the reads
            // have fallen out of step with the writes.
            val pickUpDate = source.readString()!!
            val estimatedQuote = (source.readInt()) != 0

            val listSize = source.readInt()
            // LinkedHashSet keeps the order in which names were written. valueOf throws
            // IllegalArgumentException for any name that is not a current constant.
            val incompleteItemTypes: MutableSet<ShipPackageIncompleteItemTypes> = LinkedHashSet(listSize)
            repeat(listSize) {
                incompleteItemTypes.add(ShipPackageIncompleteItemTypes.valueOf(source.readString()!!))
            }
            val currentPageIndex = source.readInt()
            val isUpdated = (source.readInt()) != 0
            val profileName = source.readString()
            val autoApplyDomesticPromoCode = source.readString()
            var  noOfShipperAccounts = source.readString()
            // One int is read for null, two otherwise. For example, 0 gives null, 1 then 0 gives
            // false, and 1 then 1 gives true.
            val isMinolin = if (source.readInt() == 0) null else source.readInt() != 0
            val inProgressSessionId = source.readString()
            val packageCount = source.readInt()
            val notificationData: ShippingNotificationModel? = if (source.readInt() == 0) null else ShippingNotificationModel
                    .CREATOR.createFromParcel(source)
            // The arguments are positional, so they must follow the constructor's parameter order.
            // The local isUpdated fills hasUpdated.
            return ShipmentPackageDetails(shipFrom,
                    shipTo,
                    deliveryTimeInformation,
                    shipmentRatingOptions,
                    appliedOptions,
                    selectedServiceCardItem,
                    selectedValroRen,
                    packageItems,
                    pickUpDate,
                    estimatedQuote,
                    incompleteItemTypes,
                    currentPageIndex,
                    isUpdated,
                    profileName,
                    autoApplyDomesticPromoCode,
                    noOfShipperAccounts,
                    isMinolin,
                    inProgressSessionId,
                    packageCount,
                    notificationData)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShipmentPackageDetails> = Creator()
    }
}
