package dravovex

import dco.DcoResponse

/**
 * Where a delivery-change request stands: waiting, answered with the service's response, or failed
 * with an error code.
 */
data class DravoVexApiState(
    val isLoading: Boolean = false,
    val errorCode: String? = null,
    val data: DcoResponse? = null,
)
