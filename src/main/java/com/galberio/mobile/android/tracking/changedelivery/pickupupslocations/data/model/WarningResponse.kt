/*
 * Holds a warning's code and message, read from JSON by Jackson and passed between Android
 * components as a Parcelable. writeToParcel writes code and then message, and the creator reads
 * them back in that same order.
 */
package com.galberio.mobile.android.tracking.changedelivery.pickupupslocations.data.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class WarningResponse(
    @field:JsonProperty("code")
    val code: String = "",

    @field:JsonProperty("message")
    val message: String = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(code)
            writeString(message)
        }
    }

    class WarningResponseCreator : Parcelable.Creator<WarningResponse> {
        override fun createFromParcel(parcel: Parcel): WarningResponse {
            // Fails with a NullPointerException if either read returns null, since both fields are
            // non-null.
            return WarningResponse(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<WarningResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which is where Android looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<WarningResponse> = WarningResponseCreator()
    }
}
