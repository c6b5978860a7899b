/*
 * Handles the continue action. It starts loading the shipment, clears focus, and then either shows
 * high-value information or continues with the selected options, depending on the entered amount.
 */
package app.shipping

import androidx.compose.ui.focus.FocusManager
import app.additionaloptions.AdditionalOptionsUserEvent
import app.additionaloptions.AdditionalOptionsUserState
import app.additionaloptions.InfoSectionType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
internal class ValidateAndNextAction(
    private val scope: CoroutineScope,
    private val focusState: FocusManager?,
    private val state: AdditionalOptionsUserState,
    private val paramCallback: () -> Unit,
    private val callbacks: AdditionalOptionsUserEvent,
) : Function0<Unit> {

    override fun invoke() {
        scope.launch(block = LoadShipmentAction(state, scope))
        focusState?.clearFocus(false)
        // An empty amount is never parsed and continues. "999.5" is above 999.0 and shows
        // high-value info, while "999" continues.
        val text = state.amount.value
        // Amounts above 999 need the high value information first
        if (text.isNotEmpty() && text.toDouble() > 999.0) {
            state.infoSection.value = InfoSectionType.HIGH_VALUE_INFO
            paramCallback.invoke()
        } else {
            // Passes the current option selection on.
            callbacks.onContinue.invoke(state.options.selection)
        }
    }
}
