/*
 * Suspending callback that sets the captured boolean state to false when invoked.
 */
package createclaim.ui

import androidx.compose.runtime.MutableState

internal class ClearBooleanStateLambda(
    private val isLoading: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        isLoading.value = false
    }
}
