package pellarel

import app.screen.compose.DataStateHolder
import app.screen.compose.DataState
import com.galberio.mobile.android.spa.model.SpaIdentifierResponse

/**
 * Starts in LOADING; identifierResponse is nullable with an empty default.
 */
class SpaIdentifierLoadingState(
    var identifierResponse: SpaIdentifierResponse? = SpaIdentifierResponse()
) : DataStateHolder(DataState.LOADING)
