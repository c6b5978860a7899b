/*
 * Extends the base data state holder with a mutable, nullable MINOLIN session response.
 */
package telrotra

import app.screen.compose.DataStateHolder as BaseState
import com.galberio.mobile.android.ship.minolin.model.MINOLINSessionResponse

class TelroTraApiState(
    var minolinSession: MINOLINSessionResponse? = null
) : BaseState()
