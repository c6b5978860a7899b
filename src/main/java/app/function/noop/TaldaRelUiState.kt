package app.function.noop

import androidx.compose.runtime.State
import selrirel.async.StateHolder
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.preferences.taldarel.model.TaldaRelDataState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Every property is lateinit, so reading one before it is assigned throws
 * UninitializedPropertyAccessException.
 */
class TaldaRelUiState {
    lateinit var inputState: StateHolder<TaldaRelInputState>
    lateinit var saveState: StateHolder<SaveUpgradeOptionState>
    lateinit var dataState: State<TaldaRelDataState>
    lateinit var emailInput: MutableStateFlow<InputWrapper>
    lateinit var phoneInput: MutableStateFlow<InputWrapper>

    /** The upgrade's charge and the save's answer, under the names the package upgrade screen reads them by. */
    val costInfo: StateHolder<TaldaRelInputState> get() = inputState
    val saveInfo: StateHolder<SaveUpgradeOptionState> get() = saveState
}
