/*
 * Screen state for a return-to-sender request: a loading flag, the result data once received, and
 * an error code.
 */
package app.changedelivery.ui

import app.address.model2.ReturnToSenderData

data class ReturnToSenderState(
    val loading: Boolean = false,
    val returnToSenderData: ReturnToSenderData? = null,
    val errorCode: String? = null,
) {
    // Keeps a slot for the always-null error message in the hash
    override fun hashCode(): Int {
        val result = loading.hashCode() * 31 + (returnToSenderData?.hashCode() ?: 0)
        // Since 961 = 31 × 31, errorCode lands one position past a zero error-message term; with
        // all defaults this gives 1237 × 29791.
        return result * 961 + (errorCode?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "ReturnToSenderState(loading=$loading, returnToSenderData=$returnToSenderData, errorMessage=null, errorCode=$errorCode)"
    }
}
