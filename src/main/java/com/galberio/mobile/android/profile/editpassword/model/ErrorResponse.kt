/*
 * Describes an error reply as a list of Errors plus a transaction ID, and can travel through
 * Android parcels via @Parcelize.
 */
package com.galberio.mobile.android.profile.editpassword.model

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.core.model.Errors
import kotlinx.parcelize.Parcelize

@Parcelize
data class ErrorResponse(@JsonProperty("errors")
                         @JsonFormat(with = [JsonFormat.Feature.ACCEPT_SINGLE_VALUE_AS_ARRAY]) val errors: List<Errors>,
                         @JsonProperty("transId")  val transId:String): Parcelable {
    /**
     * Builds an instance with no errors and an empty transId.
     */
    constructor(): this(emptyList(), "")

}
