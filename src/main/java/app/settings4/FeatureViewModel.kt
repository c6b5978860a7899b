package app.settings4

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.service.contract.MarketingConsentService
import app.support.AppConfig
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Exposes repository publicly so the coroutine helper classes in this package can call it through
 * the view model.
 */
class FeatureViewModel(
    val repository: MarketingConsentService,
    handle: SavedStateHandle
) : ViewModel() {
    val text = mutableStateOf("")
    val checked = mutableStateOf(false)
    var enabled = mutableStateOf(false)
        private set

    init {
        viewModelScope.launch {
            flow {

                repository.getConsentSource()
                    .collect {
                        // Only the exact string "enabled" turns the shared flag on; any other
                        // value, including an empty string, turns it off.
                        AppConfig.enabledState.value = it == "enabled"
                        // The state holder itself is replaced, not just its value
                        enabled = mutableStateOf(AppConfig.enabledState.value)
                        emit(AppConfig.enabledState.value)
                    }
            }
                .collect {
                    // Reassigning the holder means anything still reading the old State object
                    // will not see this value.
                    enabled = mutableStateOf(it)
                }
        }
    }

    fun setChecked(value: Boolean) {
        checked.value = value
    }
}
