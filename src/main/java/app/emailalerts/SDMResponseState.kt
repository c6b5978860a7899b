package app.emailalerts

import sms.SDMResponse

/**
 * Same idle defaults, with an SDMResponse built from null in place of a missing response.
 */
data class SDMResponseState(
    val error: Boolean = false,
    val loading: Boolean = false,
    val errorCode: String? = "",
    val sdmResponseState: SDMResponse? = SDMResponse(null)
) {
    /** The text alerts screen's name for the answer. */
    val sdmResponse: SDMResponse? get() = sdmResponseState
}
