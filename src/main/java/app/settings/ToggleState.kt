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


}
