/*
 * Combines three nested responses into one object that Jackson reads from JSON and Android passes
 * between components as a Parcelable. writeToParcel hands the parcel to each part's own parcel
 * code in a fixed order, and PreferencesDataModelCreator rebuilds the parts in that same order, so
 * the two methods must change together.
 */
package com.galberio.mobile.android.preferences.userpreference.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.tracking.home.model.Response
import kotlinx.parcelize.parcelableCreator

/**
 * Jackson skips unknown JSON keys and, on output, leaves out null or empty properties; each
 * property maps to the key in its annotation, so the two capitalised keys must match exactly.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PreferencesDataModel constructor(@field:JsonProperty("GetEnrollmentsInfoResponse") var getEnrollmentsInfoResponse: GetEnrollmentsInfoResponse = GetEnrollmentsInfoResponse(),
                                            @field:JsonProperty("SubcategoryResponse") var subcategoryResponse: SubcategoryResponse = SubcategoryResponse(), @field:JsonProperty("response")  val response: Response =  Response()) : Parcelable {

    /**
     * The add-address screen's view of the member's address: whether it has a state ([homeState])
     * and whether it lies outside the app's country ([foreignAddress]). Kept on this screen only:
     * neither is sent nor parcelled.
     */
    constructor(homeState: Boolean, foreignAddress: Boolean) : this() {
        this.homeState = homeState
        this.foreignAddress = foreignAddress
    }

    @get:JsonIgnore
    var homeState: Boolean = false

    @get:JsonIgnore
    var foreignAddress: Boolean = false

    /**
     * This write order is the read order in createFromParcel. homeState and foreignAddress are not
     * written, so a copy read back from a parcel has both set to false.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        getEnrollmentsInfoResponse.writeToParcel(dest, flags)
        subcategoryResponse.writeToParcel(dest, flags)
        response.writeToParcel(dest,flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PreferencesDataModel> = PreferencesDataModelCreator()
    }

    class PreferencesDataModelCreator: Parcelable.Creator<PreferencesDataModel> {
        override fun createFromParcel(parcel: Parcel): PreferencesDataModel {
            return PreferencesDataModel(
                    getEnrollmentsInfoResponse = parcelableCreator<GetEnrollmentsInfoResponse>().createFromParcel(parcel),
                    subcategoryResponse = parcelableCreator<SubcategoryResponse>().createFromParcel(parcel),
                    response = parcelableCreator<Response>().createFromParcel(parcel))
        }
        override fun newArray(size: Int): Array<PreferencesDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
