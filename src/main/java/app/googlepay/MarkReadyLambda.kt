package app.googlepay

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Turns the given flag on once the effect runs; used to open the error dialog
 * when Google Pay is not available.
 */
class MarkReadyLambda(
    private val isReady: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope): Unit {
    // Setting true is what makes PaymentButton show ErrorDialog on its next recomposition.
    isReady.value = true
  }
}
