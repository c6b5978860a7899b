/*
 * Holds one location record that Jackson builds from JSON and that Android can carry between
 * components in a Parcel. writeToParcel writes the fields in a fixed order, and
 * Creator.createFromParcel reads them back in that same order, so any field added, removed or
 * moved must change in both places. The nullable days-of-operation list is written as a presence
 * flag, then a size, then each item through DaysOfOperationResponse's own parcel code.
 */
package com.galberio.mobile.android.tracking.changedelivery.findlocation.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.galberio.mobile.android.tracking.changedelivery.pickupupslocations.data.model.DaysOfOperationResponse

/**
 * Unknown JSON properties are skipped instead of failing. When serializing, NON_EMPTY leaves out
 * null values, empty strings and empty lists.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class LocationModel(
    val latitude: Double,
    val longitude: Double,
    val telephone: String,
    val address5: String,
    val storeName: String,
    val storeAddress: String,
    val openUntilTime: String,
    val distance: String,
    val distanceUOM: String,
    var selected: Boolean = false,
    val address1: String,
    val address2: String,
    val address3: String,
    val city: String,
    val state: String,
    val zip: String,
    val countryCode: String,
    val locationType: String,

    val index: Int,

    var daysOfOperation: List<DaysOfOperationResponse>? = emptyList(),
    val serviceOfferingCodeList: List<String>? = emptyList(),
    val locationId: String,
    val publicLocationId: String = "",
    ) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationModel> = Creator()
    }

    class Creator : Parcelable.Creator<LocationModel> {
        override fun createFromParcel(source: Parcel): LocationModel {
            // Each read here must match the type and position of the write in writeToParcel. The
            // !! on each string throws if the parcel holds a null there.
            return LocationModel(
                latitude                   = source.readDouble(),
                longitude                  = source.readDouble(),
                telephone                  = source.readString()!!,
                address5                   = source.readString()!!,
                storeName                  = source.readString()!!,
                storeAddress               = source.readString()!!,
                openUntilTime              = source.readString()!!,
                distance                   = source.readString()!!,
                distanceUOM                = source.readString()!!,
                selected                   = source.readInt() != 0,
                address1                   = source.readString()!!,
                address2                   = source.readString()!!,
                address3                   = source.readString()!!,
                city                       = source.readString()!!,
                state                      = source.readString()!!,
                zip                        = source.readString()!!,
                countryCode                = source.readString()!!,
                locationType               = source.readString()!!,
                index                      = source.readInt(),
                // A zero flag means the list was null; otherwise size and items follow
                daysOfOperation            = if (source.readInt() == 0) {
                    null
                } else {
                    // For example, two days are stored as 1, 2 and then two entries. After the
                    // flag has been read, this reads the 2 and then calls the item creator twice.
                    val size = source.readInt()
                    val list = ArrayList<DaysOfOperationResponse>(size)
                    repeat(size) {
                        // Each item consumes exactly the fields its own writeToParcel wrote, which
                        // keeps the read position in line for serviceOfferingCodeList.
                        list.add(DaysOfOperationResponse.CREATOR.createFromParcel(source))
                    }
                    list
                },
                serviceOfferingCodeList    = source.createStringArrayList(),
                locationId                 = source.readString()!!,
                publicLocationId           = source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LocationModel?> {
            // Returns an array of nulls of the requested size; the framework fills it in
            // afterwards.
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        // Zero means the parcel holds no file descriptors.
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        dest.writeString(telephone)
        dest.writeString(address5)
        dest.writeString(storeName)
        dest.writeString(storeAddress)
        dest.writeString(openUntilTime)
        dest.writeString(distance)
        dest.writeString(distanceUOM)
        // The flag is stored as 1 or 0, and the reader treats any non-zero value as true.
        dest.writeInt((if (selected) 1 else 0))
        dest.writeString(address1)
        dest.writeString(address2)
        dest.writeString(address3)
        dest.writeString(city)
        dest.writeString(state)
        dest.writeString(zip)
        dest.writeString(countryCode)
        dest.writeString(locationType)
        dest.writeInt(index)
        // Copying the mutable property into a local value lets Kotlin smart-cast it to non-null
        // inside the else branch.
        val daysOfOperation = this.daysOfOperation
        if (daysOfOperation == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(daysOfOperation.size)
            for (day in daysOfOperation) {
                day.writeToParcel(dest, flags)
            }
        }
        // writeStringList also accepts a null list, and createStringArrayList returns null for it
        // on the read side.
        dest.writeStringList(serviceOfferingCodeList)
        dest.writeString(locationId)
        // This is the last field written, matching the final read in createFromParcel.
        dest.writeString(publicLocationId)
    }
}
