/*
 * DataStateHolder state for a shared-session list; both constructors start it empty, and the
 * one-argument form ignores its argument.
 */
package ims

import app.screen.compose.DataStateHolder as BaseState
import com.galberio.mobile.android.ship.model.GetSharedSessionResponse

class SharedSessionListHolder()
    : BaseState(){
    /** The compiled form callers write as `SharedSessionListHolder(null)`. */
    constructor(@Suppress("UNUSED_PARAMETER") defaults: Any?) : this()

    var sharedSessions: List<GetSharedSessionResponse> = listOf()
}
