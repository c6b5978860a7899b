/*
 * Holds an SPA init response, empty by default, with data state starting at LOADING.
 */
package pellarel

import app.screen.compose.DataStateHolder
import app.screen.compose.DataState
import com.galberio.mobile.android.spa.model.SpaInitResponse

class SpaInitLoadingState(
    var initResponse: SpaInitResponse? = SpaInitResponse()
) : DataStateHolder(DataState.LOADING)
