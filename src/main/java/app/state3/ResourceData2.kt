package app.state3

import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.ship.model.SharedSessionResponse

/**
 * Holds one shared session, defaulting to an empty response, never null.
 */
open class ResourceData2(
    var sharedSession: SharedSessionResponse = SharedSessionResponse()
) : DataStateHolder() {
    /** [sharedSession] under the name the session actions set it by; null leaves it empty. */
    var response: SharedSessionResponse?
        get() = sharedSession
        set(value) {
            sharedSession = value ?: SharedSessionResponse()
        }
}
