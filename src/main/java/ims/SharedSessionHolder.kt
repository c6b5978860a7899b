/*
 * A DataStateHolder subtype for shared-session results, defaulting to an empty
 * SharedSessionResponse.
 */
package ims

import app.screen.compose.DataStateHolder as BaseState
import com.galberio.mobile.android.ship.model.SharedSessionResponse

class SharedSessionHolder(sharedSessionResponse: SharedSessionResponse = SharedSessionResponse())
    : BaseState()
