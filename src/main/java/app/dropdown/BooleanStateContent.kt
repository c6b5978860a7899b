/*
 * Composable body that shows a status icon driven by a Boolean state, and skips itself when
 * Compose reports no change and skipping is allowed.
 */
package app.dropdown

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import unnamed.StatusIcon

class BooleanStateContent(val enabled: MutableState<Boolean>) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            StatusIcon(enabled.value, composer, 432)
        }
    }
}
