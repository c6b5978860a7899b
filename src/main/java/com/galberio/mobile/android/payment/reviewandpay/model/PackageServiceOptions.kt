/*
 * Groups the optional declared-value and delivery-confirmation settings for a package. Unlike the
 * other models here it uses NON_NULL, so only null options are dropped on write, while empty ones
 * are still sent.
 */
package com.galberio.mobile.android.payment.reviewandpay.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class PackageServiceOptions(
    @field:JsonProperty("DeclaredValue")
    var declaredValue: DeclaredValue? = null,
    @field:JsonProperty("DeliveryConfirmation")
    var deliveryConfirmation: DeliveryConfirmation? = null
) {
    override fun toString(): String {
        return "PackageServiceOptions(declaredValue=$declaredValue, deliveryConfirmation=$deliveryConfirmation)"
    }
}
