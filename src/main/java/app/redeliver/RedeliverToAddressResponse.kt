/*
 * Wraps the redelivery status that Jackson reads from the JSON "response" field.
 */
package app.redeliver

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class RedeliverToAddressResponse(
    @field:JsonProperty("response")
    val redeliverToAddressStatus: RedeliverToAddressStatus = RedeliverToAddressStatus()
)
