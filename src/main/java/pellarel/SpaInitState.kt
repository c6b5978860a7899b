/*
 * Holds an SPA init response, empty by default, with data state starting at INITIAL.
 */
package pellarel

import app.screen.compose.DataStateHolder as BaseState
import app.screen.compose.DataState
import com.galberio.mobile.android.spa.model.SpaInitResponse

class SpaInitState(
    var initResponse: SpaInitResponse? = SpaInitResponse()
) : BaseState(dataState = DataState.INITIAL)
