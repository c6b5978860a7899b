/*
 * Holds one package's rated charges, filled from JSON by Jackson and passed between Android
 * components as a Parcelable. Jackson maps the capitalized JSON keys onto the properties. The
 * parcel constructor must read the fields in exactly the order and format that writeToParcel
 * writes them, so any field added or moved must change in both places.
 */
package com.galberio.mobile.android.ship.shipservices.data.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped rather than failing deserialization, and when serializing,
 * NON_EMPTY leaves out null values, empty strings and empty lists.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class RatedPackage(
    @JsonProperty("TransportationCharges")
    val transportationCharges: ServiceCharge? = ServiceCharge(),
    @JsonProperty("BaseServiceCharge")
    val baseServiceCharge: ServiceCharge? = ServiceCharge(),
    @JsonProperty("ServiceOptionsCharges")
    val serviceOptionsCharges : ServiceCharge? = ServiceCharge(),
    @JsonProperty("ItemizedCharges")
    val itemizedCharges : List<ItemizedCharges>? = listOf(),
    @JsonProperty("TotalCharges")
    val totalCharges : ServiceCharge? = ServiceCharge(),
    @JsonProperty("Weight")
    val weight : String? = "",
    @JsonProperty("BillingWeight")
    val billingWeight: BillingWeight? = BillingWeight(),
    @JsonProperty("SimpleRate")
    val simpleRate : SimpleRate? = SimpleRate(),
    @JsonProperty("NegotiatedCharges")
    val negotiatedCharges : NegotiatedRateCharges? = null
): Parcelable {

    // Each nullable value is preceded by an int flag: 0 for null, 1 for present.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ServiceCharge.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ServiceCharge.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ServiceCharge.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) {
            null
        } else {
            // The list is stored as flag, size, then each item, so two items give 1, 2, item,
            // item; an empty list reads back as an empty list, not null, because its flag is 1
            // with size 0.
            val size = parcel.readInt()
            ArrayList<ItemizedCharges>(size).apply {
                for (i in 0 until size) {
                    // Each item is read in turn from the same parcel, so the count must match what
                    // writeToParcel wrote, or later fields are read from the wrong position.
                    add(ItemizedCharges.CREATOR.createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt() == 0) null else ServiceCharge.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else BillingWeight.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else SimpleRate.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) NegotiatedRateCharges.CREATOR.createFromParcel(parcel) else null
    )

    /**
     * Writes in constructor order: the three charges, the item list, totalCharges, weight,
     * billingWeight, simpleRate and negotiatedCharges.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (transportationCharges == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            transportationCharges.writeToParcel(dest, flags)
        }
        if (baseServiceCharge == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            baseServiceCharge.writeToParcel(dest, flags)
        }
        if (serviceOptionsCharges == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            serviceOptionsCharges.writeToParcel(dest, flags)
        }
        if (itemizedCharges == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(itemizedCharges.size)
            for (item in itemizedCharges) {
                item.writeToParcel(dest, flags)
            }
        }
        if (totalCharges == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            totalCharges.writeToParcel(dest, flags)
        }
        // Weight has no presence flag because writeString records null itself and readString
        // returns it as null.
        dest.writeString(weight)
        if (billingWeight == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            billingWeight.writeToParcel(dest, flags)
        }
        if (simpleRate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            simpleRate.writeToParcel(dest, flags)
        }
        if (negotiatedCharges == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            negotiatedCharges.writeToParcel(dest, flags)
        }
    }

    /**
     * Returns 0, declaring no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the companion named CREATOR to rebuild instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<RatedPackage> {
        override fun createFromParcel(parcel: Parcel): RatedPackage {
            return RatedPackage(parcel)
        }

        /**
         * Returns an array of nulls of the given size for the caller to fill.
         */
        override fun newArray(size: Int): Array<RatedPackage?> {
            return arrayOfNulls(size)
        }
    }
}
