package createclaim.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Hides the ineligibility bottom sheet ([sheetState]); the sheet's call-to-action handlers
 * (IneligibilityCtaHandler, PirateShipCtaHandler) launch it and navigate without waiting for it.
 */
@OptIn(ExperimentalMaterial3Api::class)
class AwaitingControllerSuspend(private val sheetState: SheetState) : suspend (CoroutineScope) -> Unit {
    /** The compiled form the handlers build: the sheet state, then the continuation. */
    constructor(sheetState: SheetState, continuation: Continuation<*>?) : this(sheetState)

    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}
