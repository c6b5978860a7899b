/*
 * Holds an SPA identifier response, empty by default, with data state starting at INITIAL.
 */
package pellarel

import app.screen.compose.DataStateHolder as BaseState
import app.screen.compose.DataState
import com.galberio.mobile.android.spa.model.SpaIdentifierResponse

class SpaIdentifierState(
    var identifierResponse: SpaIdentifierResponse? = SpaIdentifierResponse()
) : BaseState(dataState = DataState.INITIAL)
