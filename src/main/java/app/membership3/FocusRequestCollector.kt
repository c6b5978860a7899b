package app.membership3

import androidx.compose.ui.focus.FocusRequester as E_2
import androidx.compose.ui.focus.FocusManager as o_2
import androidx.compose.ui.platform.SoftwareKeyboardController as K1_2
import enrollment2.ValidationState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Collects validation states for the whole collecting scope and hands each one to a
 * FocusEventHandler built from these same fields.
 */
class FocusRequestCollector(
    val uiModel: Flow<ValidationState>,
    val hidden: o_2,
    val firstRequester: E_2,
    val secondRequester: E_2,
    val pin: E_2,
    val fieldModifier: E_2,
    val innerModifier: E_2,
    val config: E_2,
    val mode: E_2,
    val viewModelFocus: E_2,
    val fallbackFocus: E_2,
    val curveFitting: E_2,
    val requestFocus: E_2,
    val token: E_2,
    val visibilityController: K1_2?,
) {

    suspend fun run() {
        // collect suspends until the flow ends or the coroutine is cancelled, so run does not
        // return while the screen is collecting.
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
