/*
 * Suspending block that hides the held sheet state, returning once the sheet is hidden.
 */
package app.synorio

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

class ActionTrayLoadLambda(
    private val controller: SheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        controller.hide()
    }
}
