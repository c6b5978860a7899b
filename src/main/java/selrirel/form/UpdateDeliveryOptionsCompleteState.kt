package selrirel.form

import com.galberio.mobile.android.preferences.alternatedeliverylocation.charges.data.model.UpdateDeliveryOptionsResponse
import app.screen.compose.DataStateHolder as BaseState
/**
 * The response defaults to an empty object but may be set to null afterwards.
 */
data class UpdateDeliveryOptionsCompleteState(
    var value: UpdateDeliveryOptionsResponse? = UpdateDeliveryOptionsResponse()
) : BaseState() {
    /** The compiled form that callers write as `UpdateDeliveryOptionsCompleteState(0)`: every argument defaulted. */
    constructor(@Suppress("UNUSED_PARAMETER") defaults: Int) : this()

    /** [value] under the name that the save's result is read and written by. */
    var response: UpdateDeliveryOptionsResponse?
        get() = value
        set(response) { value = response }

    /** [dataState] under the name that the screens read and write it by. */
    var state
        get() = dataState
        set(value) = setDataState(value)

    /** The failed save's error code. */
    val error: String? get() = errorCode
}
