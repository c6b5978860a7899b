/*
 * Packs three click actions into one no-argument callback chosen by kind: 0 clears an AddressState
 * field, 1 handles cancel on the address-correction screen, and any other kind closes a dialog and
 * resets SPA checkout state. Owner and extra are cast in each branch, so they must match the kind.
 */
package app.address

import app.address.conversion.AddressConverter
import app.address.correction.JaldeLinInputState
import address.tracking.ClickTagType
import app.address2.AddressState
import app.checkout4.SpaWebViewHolder
import androidx.navigation.NavHostController
import pellarel.PellaRelState
import androidx.compose.runtime.MutableState
class ActionCallback(private val kind: Int, private val owner: Any?, private val extra: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val host = owner as AddressState
                host.onFieldChanged("", extra as String)
            }
            1 -> {
                val host = owner as NavHostController
                val state = extra as JaldeLinInputState
                // The warning shows when the edited address no longer matches the initial payload
                // or the original address is marked correct; the screen navigates up only when
                // neither holds.
                state.showWarningMessage.value = !(state.initialValues.address == AddressConverter.toPayload(state.mutableAddress.value)) || state.isOriginalAddressCorrect.value
                if (!state.showWarningMessage.value) {
                    host.navigateUp()
                }
                state.tealiumUtil.actionsByTag[ClickTagType.ADDRESS_CORRECTION_OPTIONS_PAGE_CANCEL_CLICK_TAG]?.invoke()
            }
            else -> {
                val dismissDialog = owner as MutableState<Boolean>
                val checkoutState = extra as PellaRelState
                dismissDialog.setValue(false)
                checkoutState.clearSpaInitializationState()
                checkoutState.clearSpaIdentifierState()
                SpaWebViewHolder.webView = null
            }
        }
    }
}
