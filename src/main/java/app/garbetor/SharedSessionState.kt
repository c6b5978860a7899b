package app.garbetor

import com.galberio.mobile.android.ship.model.SharedSessionResponse
import app.screen.compose.DataStateHolder as BaseState
// The default response is built on construction but not kept.
class SharedSessionState(
    response: SharedSessionResponse = SharedSessionResponse()
) : BaseState()
