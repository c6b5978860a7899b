/*
 * Models the package service options block of a JSON payload, mapping the DeclaredValue and
 * DeliveryConfirmation keys through Jackson; both parts are optional and mutable, so they can be
 * set after construction.
 */
package com.galberio.mobile.android.ship.shipservices.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_NULL drops any option still null, so a default instance serializes as an empty object;
 * unknown keys are skipped when reading.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class PackageServiceOptions(
    @JsonProperty("DeclaredValue") var declaredValue: DeclaredValue? = null,
    @JsonProperty("DeliveryConfirmation") var deliveryConfirmation: DeliveryConfirmation? = null
) {
    override fun toString(): String {
        return "PackageServiceOptions(declaredValue=$declaredValue, deliveryConfirmation=$deliveryConfirmation)"
    }
}
