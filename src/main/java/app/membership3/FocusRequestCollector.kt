/*
 * Collects a flow of ValidationState and hands every value to a FocusEventHandler built from the
 * stored focus manager, requesters and keyboard controller. run suspends until the flow completes
 * or the collecting coroutine is cancelled. An exception thrown by the handler ends the collection
 * and reaches the caller of run.
 */
package app.membership3

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import enrollment2.ValidationState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class FocusRequestCollector(
    val uiModel: Flow<ValidationState>,
    val hidden: FocusManager,
    val firstRequester: FocusRequester,
    val secondRequester: FocusRequester,
    val pin: FocusRequester,
    val fieldModifier: FocusRequester,
    val innerModifier: FocusRequester,
    val config: FocusRequester,
    val mode: FocusRequester,
    val viewModelFocus: FocusRequester,
    val fallbackFocus: FocusRequester,
    val curveFitting: FocusRequester,
    val requestFocus: FocusRequester,
    val token: FocusRequester,
    val visibilityController: SoftwareKeyboardController?,
) {

    suspend fun run() {
        // Arguments go to the handler by position, so token fills the handler's type slot and
        // takes focus for ordinal 30. One handler serves the whole collection.
        uiModel.collect(
            FocusEventHandler(
                hidden,
                firstRequester,
                secondRequester,
                pin,
                fieldModifier,
                innerModifier,
                config,
                mode,
                viewModelFocus,
                fallbackFocus,
                curveFitting,
                requestFocus,
                token,
                visibilityController
            )
        )
    }

    /**
     * A new collector is built from the same stored values, and its run is awaited. This call
     * therefore suspends as long as the flow is collected.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        FocusRequestCollector(
            uiModel,
            hidden,
            firstRequester,
            secondRequester,
            pin,
            fieldModifier,
            innerModifier,
            config,
            mode,
            viewModelFocus,
            fallbackFocus,
            curveFitting,
            requestFocus,
            token,
            visibilityController
        ).run()
    }
}
