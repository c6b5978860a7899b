/*
 * Hides the held sheet state when launched, suspending until the sheet's hide animation has
 * finished.
 */
package app.synorio

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

class ActionTrayInitLambda(
    private val controller: SheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        controller.hide()
    }
}
