/*
 * Holds a MINOLIN session response, empty by default, with its data state starting at
 * DataState.LOADING.
 */
package app.minolin

import app.screen.compose.DataState
import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.ship.minolin.model.MINOLINSessionResponse

class MinolinSessionState(
    val sessionResponse: MINOLINSessionResponse = MINOLINSessionResponse()
) : DataStateHolder(DataState.LOADING)
