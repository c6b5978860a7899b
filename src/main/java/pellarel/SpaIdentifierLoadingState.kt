package pellarel

import app.screen.compose.DataStateHolder
import app.screen.compose.DataState
import com.galberio.mobile.android.spa.model.SpaIdentifierResponse

/**
 * Starts in LOADING with an empty, non-null identifier response.
 */
class SpaIdentifierLoadingState(
    var identifierResponse: SpaIdentifierResponse = SpaIdentifierResponse()
) : DataStateHolder(DataState.LOADING)
