/*
 * Chooses one of three results by mode. Mode 0 requests focus on a FocusRequester, and mode 1
 * wraps an ExecutorService in an ExecutorShutdown. Other modes return an IssueDetailsState copy
 * built from a destination-zip event. Modes 0 and 1 ignore the argument.
 */
package app.claims.holddate

import androidx.compose.ui.focus.FocusRequester
import app.camera.scan.ExecutorShutdown
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.claims.createclaim.model.IssueDetailsState
import java.util.concurrent.ExecutorService

class IssueDetailsLambda : (Any) -> Any {
    private val mode: Int
    private val source: Any

    constructor(p0: Any, p1: Int) {
        mode = p1
        source = p0
    }

    override operator fun invoke(p0: Any): Any {
        when (mode) {
            0 -> {
                (source as FocusRequester).requestFocus()
                return Unit
            }

            1 -> {
                // A new ExecutorShutdown is built on every call, around the same stored service.
                return ExecutorShutdown(source as ExecutorService)
            }

            else -> {
                val state = p0 as IssueDetailsState
                // Sets the destination zip and clears the property after it; the rest is kept.
                return state.copy(
                    state.component1(), (source as CreateClaimEvent.DestinationZipChanged).zip,
                    null, state.component4(), state.component5(), state.component6()
                )
            }
        }
    }
}
