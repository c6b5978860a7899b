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

fun updateInputWrapper(current: InputWrapper, value: String, errorId: Int?, target: MutableStateFlow<InputWrapper>, key: Any?) =
    InputWrapperUpdater.update(current, value, errorId, target, key)

fun updateInput(current: InputWrapper, value: String, errorId: Int?, target: MutableStateFlow<InputWrapper>, key: Any?) =
    InputWrapperUpdater.update(current, value, errorId, target, key)

fun updateText(current: InputWrapper, value: String, errorId: Int?, target: MutableStateFlow<InputWrapper>, key: Any?) =
    InputWrapperUpdater.update(current, value, errorId, target, key)

fun InputWrapper.applyUpdate(value: String, errorId: Int?, target: MutableStateFlow<InputWrapper>, key: Any?) =
    InputWrapperUpdater.update(this, value, errorId, target, key)
