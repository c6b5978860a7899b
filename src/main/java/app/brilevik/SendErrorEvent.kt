/*
 * Reports a failed rating by sending a failure event, with the error code taken from the Resource
 * wrapper and the message taken from the rating state.
 */
package app.brilevik

import app.payment.rating.ShipmentRatingState
import com.galberio.mobile.android.util.Resource

internal suspend fun ShipOptionsViewModel.sendErrorEvent(
    additionalOption: Int,
    result: Resource<ShipmentRatingState>,
    data: ShipmentRatingState,
) = eventChannel.send(
    CheckBoxOptionCallback.OnFailedCallback(
        additionalOption = additionalOption,
        errorCode = result.errorCode,
        message = data.message
    )
)
