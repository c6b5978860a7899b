package selrirel

import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.GetLocationDetailsResponse
import app.screen.compose.DataStateHolder as BaseState
/**
 * The response starts as an empty object, not null, and can be replaced later.
 */
class CompleteGetLocationDetailsState(
    var locationDetailsResponse: GetLocationDetailsResponse? = GetLocationDetailsResponse()
): BaseState() {
    /** The compiled form that callers write as `CompleteGetLocationDetailsState(0)`: the mask of defaulted arguments, all of them here. */
    constructor(@Suppress("UNUSED_PARAMETER") defaults: Int) : this()

    /** [dataState] under the name that the alternate location screens read and write it by. */
    var state
        get() = dataState
        set(value) = setDataState(value)
}
