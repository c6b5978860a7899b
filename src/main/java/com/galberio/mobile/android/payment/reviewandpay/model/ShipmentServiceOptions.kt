/*
 * Carries a shipment's optional service indicators and its notification list, mapped to JSON keys
 * by Jackson.
 */
package com.galberio.mobile.android.payment.reviewandpay.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field defaults to null and NON_NULL omits unset ones on write. carbonneutralIndicator
 * reads a key whose name differs from the property's.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ShipmentServiceOptions(

    @field:JsonProperty("DirectDeliveryOnlyIndicator")
    var directDeliveryOnlyIndicator: String? = null,
    @field:JsonProperty("SaturdayDeliveryIndicator")
    var saturdayDeliveryIndicator: String? = null,
    @field:JsonProperty("UPScarbonneutralIndicator")
    var carbonneutralIndicator: String? = null,
    @field:JsonProperty("Notification")
    var shippingNotifications: List<ShippingNotification>? = null
)
