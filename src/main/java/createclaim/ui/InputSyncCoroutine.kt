/*
 * Copies the current value of an InputWrapper into a String MutableState when run as a suspend
 * block, without using the given coroutine scope.
 */
package createclaim.ui

import androidx.compose.runtime.MutableState
import com.galberio.mobile.android.core.model.InputWrapper
import kotlinx.coroutines.CoroutineScope

internal class InputSyncCoroutine(
    private val wrapper: InputWrapper,
    private val state: MutableState<String>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.value = wrapper.value
    }
}
