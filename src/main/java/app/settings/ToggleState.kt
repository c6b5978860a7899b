package app.settings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.service.contract.PreferenceSyncService

/**
 * Exposes three consent flags read-only, each starting false. The repository is public so the save
 * lambdas can write through it.
 */
class ToggleState(
    val repository: PreferenceSyncService
) : ViewModel() {
    private val _termsAccepted: MutableState<Boolean> = mutableStateOf(false)
    val termsAcceptedFlow: State<Boolean> = _termsAccepted
    private val _privacyAccepted: MutableState<Boolean> = mutableStateOf(false)
    val privacyAcceptedFlow: State<Boolean> = _privacyAccepted
    private val _marketingAccepted: MutableState<Boolean> = mutableStateOf(false)
    val marketingAcceptedFlow: State<Boolean> = _marketingAccepted

    /** Whether the user agreement's box is ticked (the terms accepted on Continue). */
    val agreeChecked: State<Boolean> = _termsAccepted

    /** Set once the box was ticked: the confirmation mark shows. */
    val agreementConfirmed: MutableState<Boolean> = mutableStateOf(false)

    /** The dialog that asks to tick the box first. */
    val agreementDialogVisible: MutableState<Boolean> = mutableStateOf(false)

    fun toggle(checked: Boolean) {
        _termsAccepted.value = checked
        agreementConfirmed.value = checked
    }

    fun showAgreementDialog() {
        agreementDialogVisible.value = true
    }

    fun dismissAgreementDialog() {
        agreementDialogVisible.value = false
    }


}
