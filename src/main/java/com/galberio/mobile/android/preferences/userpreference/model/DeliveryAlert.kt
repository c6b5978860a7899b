/*
 * Holds one alert setting: a type, its description, and the destinations it goes to. Jackson maps
 * it from JSON, and it travels between Android components as a Parcelable. writeToParcel writes
 * the destination count and items, then the two strings. DeliveryAlertParcelCreator reads them
 * back in that same order, and CREATOR exposes it to the platform.
 */
package com.galberio.mobile.android.preferences.userpreference.model

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

import parcelwriter.ParcelListWriter
import parcelreader.ParcelListReader

/**
 * Unknown JSON keys are skipped. Empty strings and an empty destination list are left out when
 * serializing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class DeliveryAlert(
    @field:JsonProperty("alertDestinations")
    var alertDestinations: List<AlertDestination> = emptyList(),

    @field:JsonProperty("type")
    var type: String = "",

    @field:JsonProperty("typeDescription")
    var typeDescription: String = ""

) : Parcelable {


    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each destination writes itself right after the size. So createFromParcel must read the
        // count first, then the items, and only then the two strings.
        ParcelListWriter.writeSizeAndIterator(alertDestinations, dest).forEach {
            (it as AlertDestination).writeToParcel(dest, flags)
        }
        dest.writeString(type)
        dest.writeString(typeDescription)
    }

    class DeliveryAlertParcelCreator : Parcelable.Creator<DeliveryAlert> {

        override fun createFromParcel(parcel: Parcel): DeliveryAlert {
            val size = parcel.readInt()
            val alertDestinations = ArrayList<AlertDestination>(size)
            var i = 0
            // each call reads one element into the list and returns the next index
            while (i != size) {
                i = ParcelListReader.readItem(AlertDestination.CREATOR, parcel, alertDestinations, i, 1)
            }
            return DeliveryAlert(
                alertDestinations = alertDestinations,
                type = parcel.readString()!!,
                typeDescription = parcel.readString()!!

            )
        }

        override fun newArray(size: Int): Array<DeliveryAlert?> = arrayOfNulls(size)
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryAlert> =
            DeliveryAlertParcelCreator()

    }

}
