/*
 * Carries the delivery choices and date lists for a hold, both as a Jackson JSON model and as a
 * Parcelable that can be passed between Android components.
 */
package com.galberio.mobile.android.preferences.dallenor.deliveryholdoptions.data.model

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the constructor properties. NON_EMPTY leaves null or
 * empty lists out of written JSON. Only deliveryDates is non-nullable, so callers can iterate it
 * without a null check.
 */
@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class DalleNorOptions(@field:JsonProperty(value = "deliveryOption") val deliveryOption: List<String>? = emptyList(),
                               @field:JsonProperty(value = "rescheduleDeliveryDates") val rescheduleDeliveryDates: List<String>? = emptyList(),
                               @field:JsonProperty(value = "deliveryDates") val deliveryDates: List<DeliveryDate> = emptyList()
) : Parcelable
