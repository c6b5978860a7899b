/*
 * Maps a JSON response holding a transaction id, enrollment information and a SurePostResponse,
 * and makes it Parcelable so it can pass between Android components. Unknown JSON fields are
 * ignored, and empty values are left out when serializing. Parceling writes and reads the three
 * fields in one fixed order.
 */
package com.galberio.mobile.android.preferences.taldarel.model.api

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class SurePostResponseDataModel(

    @field:JsonProperty("transId")
    val transId: String = "",

    @field:JsonProperty("enrollmentInformation")
    val getEnrollmentsInfoResponse: UpgradeGetEnrollmentsInfoResponse = UpgradeGetEnrollmentsInfoResponse(),

    @field:JsonProperty("response")
    val response: SurePostResponse = SurePostResponse()

): Parcelable {

    /**
     * Reads in the order writeToParcel writes: string, enrollment info, then response. Reordering
     * either side misreads the parcel, and the cast fails if the string read back is null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() as String,
        UpgradeGetEnrollmentsInfoResponse.CREATOR.createFromParcel(parcel),
        parcelableCreator<SurePostResponse>().createFromParcel(parcel)
    )

    /**
     * Nested objects write their fields inline rather than through writeParcelable, so no class
     * name is stored and the constructor must call their creators directly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(transId)
        getEnrollmentsInfoResponse.writeToParcel(parcel, flags)
        response.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SurePostResponseDataModel> {
        override fun createFromParcel(parcel: Parcel): SurePostResponseDataModel {
            return SurePostResponseDataModel(parcel)
        }

        override fun newArray(size: Int): Array<SurePostResponseDataModel?> {
            return arrayOfNulls(size)
        }
    }

}
