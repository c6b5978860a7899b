/*
 * Screen state for a redeliver-to-address request: a loading flag, the result data once received,
 * and an error code.
 */
package app.changedelivery.ui

import app.address.model2.RedeliverToAddressData

data class RedeliverToAddressState(
    val loading: Boolean = false,
    val redeliverToAddressData: RedeliverToAddressData? = null,
    val errorCode: String? = null,
) {
    // Keeps a slot for the always-null error message in the hash
    override fun hashCode(): Int {
        val result = loading.hashCode() * 31 + (redeliverToAddressData?.hashCode() ?: 0)
        // Since 961 = 31 × 31, errorCode is weighted as if a zero error-message term sat before
        // it; with all defaults the hash is 1237 × 31 × 961.
        return result * 961 + (errorCode?.hashCode() ?: 0)
    }

    override fun toString(): String {
        // Lists errorMessage=null in the same slot that the hash reserves.
        return "RedeliverToAddressState(loading=$loading, redeliverToAddressData=$redeliverToAddressData, errorMessage=null, errorCode=$errorCode)"
    }
}
