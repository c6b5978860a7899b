package selrirel.form

import com.galberio.mobile.android.preferences.alternatedeliverylocation.charges.data.model.UpdateDeliveryOptionsResponse
import app.screen.compose.DataStateHolder as BaseState
/**
 * The response defaults to an empty object but may be set to null afterwards.
 */
data class UpdateDeliveryOptionsCompleteState(
    var value: UpdateDeliveryOptionsResponse? = UpdateDeliveryOptionsResponse()
) : BaseState()
