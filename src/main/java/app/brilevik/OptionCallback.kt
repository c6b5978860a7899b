/*
 * Carries the outcome of an additional-option request, keyed by the option code.
 */
package app.brilevik

import com.galberio.mobile.android.payment.shipping.common.model.AppliedOptions
import com.galberio.mobile.android.payment.shipping.common.model.ShipmentRatingResponse

sealed interface OptionCallback {
    data class OnSuccessCallback(val additionalOption: Int, val appliedOptions: AppliedOptions, val result: ShipmentRatingResponse?) : OptionCallback
    /**
     * errorCode defaults to -1 and errorMessage to an empty string.
     */
    data class OnFailedCallback(val additionalOption: Int, val errorCode: Int = -1, val message: String?, val errorMessage: String? = "") : OptionCallback
}
