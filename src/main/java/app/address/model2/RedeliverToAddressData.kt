/*
 * Redelivery result: error list, response code and message, all nullable with defaults.
 */
package app.address.model2

import com.galberio.mobile.android.core.model.Errors

data class RedeliverToAddressData(
    val errorResponse: List<Errors>? = emptyList(),
    val responseCode: String? = "-1",
    val responseMessage: String? = ""
)
