package app.login2

import com.galberio.mobile.android.core.model.InputWrapper
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Publishes the typed text and its error id as the field's new [InputWrapper].
 */
object InputWrapperUpdater {
    @JvmStatic
    fun update(current: InputWrapper, value: String, errorId: Int?, target: MutableStateFlow<InputWrapper>, key: Any?) {
        target.value = current.copy(value = value, errorId = errorId)
    }
}
