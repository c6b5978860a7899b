/*
 * Wraps an AddressInfo under the JSON key "address", defaulting to an empty one.
 */
package app.address.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.tracking.jaldelin.model.AddressInfo

data class NewDeliveryAddress(
    @field:JsonProperty("address") val addressInfo: AddressInfo? = AddressInfo(),
)
