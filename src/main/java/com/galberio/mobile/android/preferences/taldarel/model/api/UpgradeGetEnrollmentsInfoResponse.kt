/*
 * Wraps one SurePostOrBasicPackageSetting read from the JSON key "surePostOrBasicPackageSetting"
 * and makes it Parcelable, so it can be nested inside SurePostResponseDataModel's parcel. The
 * property is a var, so a holder can replace the setting after construction. Parceling is
 * delegated entirely to the setting: writeToParcel writes only the setting's fields, and the
 * parcel constructor rebuilds them through the setting's CREATOR.
 */
package com.galberio.mobile.android.preferences.taldarel.model.api

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.preferences.emailnotification.model.SurePostOrBasicPackageSetting

/**
 * Data Model Class for Upgrade Get Enrollment Info
 **/


@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class UpgradeGetEnrollmentsInfoResponse(
        @field:JsonProperty("surePostOrBasicPackageSetting")
        var surePostOrBasicPackageSetting: SurePostOrBasicPackageSetting = SurePostOrBasicPackageSetting()
) : Parcelable {
    constructor(parcel: Parcel) : this(
            SurePostOrBasicPackageSetting.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        surePostOrBasicPackageSetting.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * SurePostResponseDataModel's parcel constructor calls this creator directly to read the
     * inline-written enrollment info.
     */
    companion object CREATOR : Parcelable.Creator<UpgradeGetEnrollmentsInfoResponse> {
        override fun createFromParcel(parcel: Parcel): UpgradeGetEnrollmentsInfoResponse {
            return UpgradeGetEnrollmentsInfoResponse(parcel)
        }

        override fun newArray(size: Int): Array<UpgradeGetEnrollmentsInfoResponse?> {
            return arrayOfNulls(size)
        }
    }
}
