/*
 * Carries one rated shipment option, filled by Jackson from JSON and passed between Android
 * components as a Parcelable. writeToParcel flattens the fields in declaration order. Each
 * nullable field gets an int flag, 0 for null and 1 for present, and the nested objects and lists
 * write their own contents. Creator.createFromParcel reads the same sequence back and rebuilds the
 * object with the positional constructor. Because the parcel holds no field names, the write order
 * and the read order must stay the same whenever a property is added, removed or reordered.
 */
package com.galberio.mobile.android.ship.shipservices.data.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import parcelreader.ParcelListReader
import parcelwriter.ParcelListWriter

/**
 * Unknown JSON keys are ignored, and NON_EMPTY drops null values and empty lists or strings on
 * output. Every property is nullable with a default, so RatedShipment() has empty lists and
 * default-built nested objects, while negotiatedRateCharges and upSellTag are null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public data class RatedShipment(
    @field:JsonProperty(value = "Service")
    public val service: RatedShipmentAlert? = RatedShipmentAlert(),
    @field:JsonProperty(value = "ItemizedCharges")
    public val itemizedCharges: List<ItemizedCharges>? = emptyList(),
    @field:JsonProperty(value = "RatedShipmentAlert")
    public val ratedShipmentAlert: List<RatedShipmentAlert>? = emptyList(),
    @field:JsonProperty(value = "BillingWeight")
    public val billingWeight: BillingWeight? = BillingWeight(),
    @field:JsonProperty(value = "TransportationCharges")
    public val transportationCharges: ServiceCharge? = ServiceCharge(),
    @field:JsonProperty(value = "BaseServiceCharge")
    public val baseServiceCharge: ServiceCharge? = ServiceCharge(),
    @field:JsonProperty(value = "ServiceOptionsCharges")
    public val serviceOptionsCharges: ServiceCharge? = ServiceCharge(),
    @field:JsonProperty(value = "TotalCharges")
    public val totalCharges: ServiceCharge? = ServiceCharge(),
    @field:JsonProperty(value = "NegotiatedRateCharges")
    public val negotiatedRateCharges: NegotiatedRateCharges? = null,
    @field:JsonProperty(value = "GuaranteedDelivery")
    public val guaranteedDelivery: GuaranteedDelivery? = GuaranteedDelivery(),
    @field:JsonProperty(value = "RatedPackage")
    public val ratedPackage: List<RatedPackage>? = emptyList(),
    @field:JsonProperty(value = "TimeInTransit")
    public val timeInTransit: TimeInTransit? = TimeInTransit(),
    @field:JsonProperty(value = "UpSellTag")
    public val upSellTag: String? = null,
    @field:JsonProperty(value = "UpSellTagID")
    public val upSellTagID: Int? = 0,
) : Parcelable {
    // Returns 0 because no file descriptors are flattened.
    override fun describeContents(): Int = 0

    // Writes a fixed sequence. For example, a null service writes a single 0 and nothing else, so
    // the reader sees 0 and goes straight on to the itemizedCharges flag.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (service == null) dest.writeInt(0) else {
            dest.writeInt(1)
            service.writeToParcel(dest, flags)
        }
        // A null list writes only 0. Otherwise the helper writes the header, and each element is
        // cast back to its item type and writes itself in iteration order.
        if (itemizedCharges == null) dest.writeInt(0) else {
            // writes the presence flag and list header, then yields the items
            val iterator = ParcelListWriter.writeFlagAndSize(dest, 1, itemizedCharges)
            while (iterator.hasNext()) (iterator.next() as ItemizedCharges).writeToParcel(dest, flags)
        }
        if (ratedShipmentAlert == null) dest.writeInt(0) else {
            val iterator = ParcelListWriter.writeFlagAndSize(dest, 1, ratedShipmentAlert)
            while (iterator.hasNext()) (iterator.next() as RatedShipmentAlert).writeToParcel(dest, flags)
        }
        if (billingWeight == null) dest.writeInt(0) else {
            dest.writeInt(1)
            billingWeight.writeToParcel(dest, flags)
        }
        if (transportationCharges == null) dest.writeInt(0) else {
            dest.writeInt(1)
            transportationCharges.writeToParcel(dest, flags)
        }
        if (baseServiceCharge == null) dest.writeInt(0) else {
            dest.writeInt(1)
            baseServiceCharge.writeToParcel(dest, flags)
        }
        if (serviceOptionsCharges == null) dest.writeInt(0) else {
            dest.writeInt(1)
            serviceOptionsCharges.writeToParcel(dest, flags)
        }
        if (totalCharges == null) dest.writeInt(0) else {
            dest.writeInt(1)
            totalCharges.writeToParcel(dest, flags)
        }
        if (negotiatedRateCharges == null) dest.writeInt(0) else {
            dest.writeInt(1)
            negotiatedRateCharges.writeToParcel(dest, flags)
        }
        if (guaranteedDelivery == null) dest.writeInt(0) else {
            dest.writeInt(1)
            guaranteedDelivery.writeToParcel(dest, flags)
        }
        if (ratedPackage == null) dest.writeInt(0) else {
            val iterator = ParcelListWriter.writeFlagAndSize(dest, 1, ratedPackage)
            while (iterator.hasNext()) (iterator.next() as RatedPackage).writeToParcel(dest, flags)
        }
        if (timeInTransit == null) dest.writeInt(0) else {
            dest.writeInt(1)
            timeInTransit.writeToParcel(dest, flags)
        }
        // The tag gets no separate flag because Parcel.writeString records null on its own.
        dest.writeString(upSellTag)
        // The default 0 writes 1 and then 0, so a zero ID and a null ID stay distinct after a
        // round trip.
        if (upSellTagID == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(upSellTagID)
        }
    }

    // Reads the parcel in exactly the order writeToParcel writes it. One missed or extra readInt
    // shifts every later field.
    public class Creator : android.os.Parcelable.Creator<RatedShipment> {
        override fun createFromParcel(parcel: Parcel): RatedShipment {
            // The service slot is read with RatedShipmentAlert.CREATOR to match the type it was
            // written with.
            val service = if (parcel.readInt() == 0) null else RatedShipmentAlert.CREATOR.createFromParcel(parcel)
            val itemizedCharges: ArrayList<ItemizedCharges>?
            if (parcel.readInt() == 0) {
                itemizedCharges = null
            } else {
                // The size follows the presence flag. If a corrupt parcel gives a negative size,
                // ArrayList(size) throws. The loop stops only when the index returned by readItem
                // equals size.
                val size = parcel.readInt()
                itemizedCharges = ArrayList(size)
                var index = 0
                while (index != size) {
                    index = ParcelListReader.readItem(ItemizedCharges.CREATOR, parcel, itemizedCharges, index, 1)
                }
            }
            val ratedShipmentAlert: ArrayList<RatedShipmentAlert>?
            if (parcel.readInt() == 0) {
                ratedShipmentAlert = null
            } else {
                val size = parcel.readInt()
                ratedShipmentAlert = ArrayList(size)
                var index = 0
                while (index != size) {
                    index = ParcelListReader.readItem(RatedShipmentAlert.CREATOR, parcel, ratedShipmentAlert, index, 1)
                }
            }
            // The single nested objects follow the same flag-then-body pattern, in the order
            // billingWeight, the four charge fields, negotiatedRateCharges and guaranteedDelivery.
            val billingWeight = if (parcel.readInt() == 0) null else BillingWeight.CREATOR.createFromParcel(parcel)
            val transportationCharges =
                if (parcel.readInt() == 0) null else ServiceCharge.CREATOR.createFromParcel(parcel)
            val baseServiceCharge = if (parcel.readInt() == 0) null else ServiceCharge.CREATOR.createFromParcel(parcel)
            val serviceOptionsCharges =
                if (parcel.readInt() == 0) null else ServiceCharge.CREATOR.createFromParcel(parcel)
            val totalCharges = if (parcel.readInt() == 0) null else ServiceCharge.CREATOR.createFromParcel(parcel)
            val negotiatedRateCharges =
                if (parcel.readInt() == 0) null else NegotiatedRateCharges.CREATOR.createFromParcel(parcel)
            val guaranteedDelivery =
                if (parcel.readInt() == 0) null else GuaranteedDelivery.CREATOR.createFromParcel(parcel)
            val ratedPackage: ArrayList<RatedPackage>?
            if (parcel.readInt() == 0) {
                ratedPackage = null
            } else {
                val size = parcel.readInt()
                ratedPackage = ArrayList(size)
                var index = 0
                while (index != size) {
                    index = ParcelListReader.readItem(RatedPackage.CREATOR, parcel, ratedPackage, index, 1)
                }
            }
            val timeInTransit = if (parcel.readInt() == 0) null else TimeInTransit.CREATOR.createFromParcel(parcel)
            // Returns null when a null tag was written.
            val upSellTag = parcel.readString()
            // A 0 flag gives null here, not the constructor default of 0.
            val upSellTagID = if (parcel.readInt() == 0) null else parcel.readInt()
            // The arguments are positional, so they must follow the order of the constructor
            // parameters.
            return RatedShipment(
                service,
                itemizedCharges,
                ratedShipmentAlert,
                billingWeight,
                transportationCharges,
                baseServiceCharge,
                serviceOptionsCharges,
                totalCharges,
                negotiatedRateCharges,
                guaranteedDelivery,
                ratedPackage,
                timeInTransit,
                upSellTag,
                upSellTagID,
            )
        }

        /**
         * Gives the framework an array of nulls with the requested length.
         */
        override fun newArray(size: Int): Array<RatedShipment?> = arrayOfNulls(size)
    }

    // @JvmField exposes CREATOR as a static field, which is where the Android framework looks up a
    // Parcelable's creator.
    public companion object {
        @JvmField
        public val CREATOR: android.os.Parcelable.Creator<RatedShipment> = Creator()
    }
}
