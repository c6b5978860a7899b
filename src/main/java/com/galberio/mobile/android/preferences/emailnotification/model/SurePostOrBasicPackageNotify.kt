/*
 * Holds one notification preference (a numeric type, an optional description and a list of alert
 * destinations) that Jackson maps to and from JSON fields of the same names and that Android
 * passes through a Parcel. Unknown JSON fields are ignored, and empty values are left out when
 * serializing. writeToParcel and CREATOR.createFromParcel must agree on order: type, description,
 * destination count, then each destination in AlertDestination's own layout.
 */
package com.galberio.mobile.android.preferences.emailnotification.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.preferences.userpreference.model.AlertDestination

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class SurePostOrBasicPackageNotify(
    @field:JsonProperty("type") val type:Int = 0,
    @field:JsonProperty("typeDescription") val typeDescription:String? = "",
    @field:JsonProperty("alertDestinations") val alertDestinations:List<AlertDestination> =
        listOf<AlertDestination>()
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SurePostOrBasicPackageNotify> =
            object : Parcelable.Creator<SurePostOrBasicPackageNotify> {
                override fun createFromParcel(source: Parcel): SurePostOrBasicPackageNotify {
                    val type = source.readInt()
                    val typeDescription = source.readString()
                    // Destinations are stored as a count followed by each entry
                    val count = source.readInt()
                    // The count read back is the size that writeToParcel wrote, so the list is
                    // presized exactly. A wrong count would shift every later read.
                    val alertDestinations = ArrayList<AlertDestination>(count)
                    for (i in 0 until count) {
                        alertDestinations.add(AlertDestination.CREATOR.createFromParcel(source))
                    }
                    return SurePostOrBasicPackageNotify(
                        type = type,
                        typeDescription = typeDescription,
                        alertDestinations = alertDestinations
                    )
                }

                override fun newArray(size: Int): Array<SurePostOrBasicPackageNotify?> = arrayOfNulls(size)
            }
    }
    override fun describeContents():Int = 0
    override fun writeToParcel(dest: Parcel, flags:Int) {
        dest.writeInt(type)
        dest.writeString(typeDescription)
        // Writing the size first tells createFromParcel how many AlertDestination entries to read
        // before the next field. For example, two destinations produce 2 followed by both entries.
        dest.writeInt(alertDestinations.size)
        for (alertDestination in alertDestinations) {
            alertDestination.writeToParcel(dest, flags)
        }
    }

}
