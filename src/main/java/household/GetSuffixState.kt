package household

import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.preferences.edithouseholdmember.model.GetSuffixResponse

/**
 * What the name-suffix service answered, with the request's [DataStateHolder.dataState], message
 * and error code.
 */
class GetSuffixState(@JvmField var suffixResponse: GetSuffixResponse? = null) : DataStateHolder() {
    /** The compiled form that callers write as `GetSuffixState(0)`: the mask of defaulted arguments, all of them here. */
    constructor(@Suppress("UNUSED_PARAMETER") defaults: Int) : this()
}
