/*
 * Holds a MINOLIN session response, an empty one by default, together with DataStateHolder's
 * state.
 */
package app.drabenor

import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.ship.minolin.model.MINOLINSessionResponse

data class MinolinResponseData(
    @JvmField var data: MINOLINSessionResponse? = MINOLINSessionResponse()
) : DataStateHolder()
