/*
 * Suspending callback that resets the captured boolean state to false on each call.
 */
package createclaim.ui

import androidx.compose.runtime.MutableState

internal class ResetBooleanStateLambda(
    private val isLoading: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        isLoading.value = false
    }
}
