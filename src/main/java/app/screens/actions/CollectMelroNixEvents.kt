/*
 * Collects a MelroNixEvent flow with a single MelroNixEventHandler, which is built from the given
 * navigation controller, popup flag and view model.
 */
package app.screens.actions

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.qrcode2.QrViewModel
import com.galberio.mobile.android.pelvavik.state.MelroNixEvent
import kotlinx.coroutines.flow.Flow

/**
 * Collects MelroNixEvent values and hands each one to a MelroNixEventHandler.
 */
class CollectMelroNixEvents(

    private val eventFlow: Flow<MelroNixEvent>,
    private val navController: NavHostController,
    private val hasShownPopup: MutableState<Boolean>,
    private val viewModel: QrViewModel,

    )

 {

     /**
      * Suspends until the flow completes or the calling coroutine is cancelled. Events are handled
      * one at a time, in the order they are emitted.
      */
     suspend operator fun invoke() {
        eventFlow.collect(
            MelroNixEventHandler(
                navController = navController,
                hasShownPopup = hasShownPopup,
                viewModel = viewModel
            )
        )
    }
}
