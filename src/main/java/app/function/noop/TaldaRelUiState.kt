package app.function.noop

import androidx.compose.runtime.State as ReadOnlyState
import selrirel.async.StateHolder
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.preferences.taldarel.model.TaldaRelDataState
import kotlinx.coroutines.flow.MutableStateFlow as InputChannel

/**
 * Every property is lateinit, so reading one before it is assigned throws
 * UninitializedPropertyAccessException.
 */
class TaldaRelUiState {
    lateinit var inputState: StateHolder<TaldaRelInputState>
    lateinit var saveState: StateHolder<SaveUpgradeOptionState>
    lateinit var dataState: ReadOnlyState<TaldaRelDataState>
    lateinit var emailInput: InputChannel<InputWrapper>
    lateinit var phoneInput: InputChannel<InputWrapper>

    /** The upgrade's charge and the save's answer, under the names the package upgrade screen reads them by. */
    val costInfo: StateHolder<TaldaRelInputState> get() = inputState
    val saveInfo: StateHolder<SaveUpgradeOptionState> get() = saveState
}
