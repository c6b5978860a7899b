/*
 * Holds one store location as read from JSON through Jackson and passes it between Android
 * components as a Parcelable. writeToParcel writes every field in a fixed order and
 * Creator.createFromParcel reads them back in that same order, so adding, removing or reordering a
 * property means changing both methods in the same way. The nested day entries are written by
 * their own writeToParcel and read back with their parcelize-generated creator, so
 * DaysOfOperationResponse owns their format.
 */
package com.galberio.mobile.android.pelvavik.storelocatore.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

/**
 * On serialization Jackson leaves out null and empty values, and on reading it skips JSON
 * properties that have no matching constructor parameter.
 */
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class StoreLocationModel(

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

    val locationType: String,

    val index: Int,

    var daysOfOperation : List<DaysOfOperationResponse>? = emptyList(),

    val serviceOfferingCodeList : List<String>? = emptyList(),

    val locationId: String,

    ) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreLocationModel> = Creator()
    }

    class Creator : Parcelable.Creator<StoreLocationModel> {
        override fun createFromParcel(source: Parcel): StoreLocationModel {
            val lat = source.readDouble()
            val lon = source.readDouble()
            val telephone = source.readString()!!
            val address5 = source.readString()!!
            val storeName = source.readString()!!
            val storeAddress = source.readString()!!
            val openUntilTime = source.readString()!!
            val distance = source.readString()!!
            val distanceUom = source.readString()!!
            // The flag travels as an int, so 1 reads back as true and so would any other nonzero
            // value.
            val selected = source.readInt() != 0
            val address1 = source.readString()!!
            val address2 = source.readString()!!
            val address3 = source.readString()!!
            val city = source.readString()!!
            val state = source.readString()!!
            val zip = source.readString()!!
            val locationType = source.readString()!!
            val index = source.readInt()
            // A zero marker means the list was null; otherwise the size and the items follow
            val daysOfOperation = if (source.readInt() == 0) {
                null
            } else {
                val size = source.readInt()
                val list = ArrayList<DaysOfOperationResponse>(size)
                var i = 0
                while (i != size) {
                    // Each entry is rebuilt by the creator that parcelize generates for
                    // DaysOfOperationResponse, matching the day.writeToParcel calls on the write
                    // side.
                    list.add(parcelableCreator<DaysOfOperationResponse>().createFromParcel(source))
                    i++
                }
                list
            }
            // Reads what writeStringList produced, so a null list comes back as null.
            val serviceOfferingCodeList = source.createStringArrayList()
            val locationId = source.readString()!!
            return StoreLocationModel(lat, lon, telephone, address5, storeName, storeAddress, openUntilTime,
                distance, distanceUom, selected, address1, address2, address3, city, state, zip, locationType,
                index, daysOfOperation, serviceOfferingCodeList, locationId)
        }

        override fun newArray(size: Int): Array<StoreLocationModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero means no parcelled field carries a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeDouble(latitude)
            writeDouble(longitude)
            writeString(telephone)
            writeString(address5)
            writeString(storeName)
            writeString(storeAddress)
            writeString(openUntilTime)
            writeString(distance)
            writeString(distanceUOM)
            writeInt(if (selected) 1 else 0)
            writeString(address1)
            writeString(address2)
            writeString(address3)
            writeString(city)
            writeString(state)
            writeString(zip)
            writeString(locationType)
            writeInt(index)
            val days = daysOfOperation
            // Example: two days write 1, 2 and then both entries; an empty list writes 1, 0 and
            // reads back as an empty list; only null writes the bare 0 marker.
            if (days == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(days.size)
                for (day in days) {
                    day.writeToParcel(this, flags)
                }
            }
            writeStringList(serviceOfferingCodeList)
            writeString(locationId)
        }
    }
}
