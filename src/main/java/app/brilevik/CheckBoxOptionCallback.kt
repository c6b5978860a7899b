package app.brilevik

import androidx.annotation.StringRes
import com.galberio.mobile.android.payment.shipping.common.model.AppliedOptions
import com.galberio.mobile.android.payment.shipping.common.model.ShipmentRatingResponse

/**
 * Events [ShipOptionsViewModel] sends to the additional options screen, one per option request;
 * additionalOption carries the option number used in the request.
 */
object CheckBoxOptionCallback {

    sealed interface Callback

    /** The applied options after the request; result is null when no rating came back. */
    data class OnSuccessCallback(
        val additionalOption: Int,
        val appliedOptions: AppliedOptions,
        val result: ShipmentRatingResponse?,
    ) : Callback

    /**
     * errorCode and message are the failed request's; errorMessage is a string resource id, -1 when
     * none is given.
     */
    data class OnFailedCallback(
        val additionalOption: Int,
        val errorCode: String?,
        val message: String? = null,
        @StringRes val errorMessage: Int = -1,
    ) : Callback
}
