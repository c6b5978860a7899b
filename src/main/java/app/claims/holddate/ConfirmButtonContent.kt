/*
 * Text button used in the date dialog's dismiss slot: clicking runs ResetFlagAction on the shared
 * visible state. In TextButtonContent2, title feeds the semantics lambda, subtitle the test tag
 * and confirmLabel the shown text.
 */
package app.claims.holddate

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.MutableState
class ConfirmButtonContent(
    private val visible: MutableState<Boolean>,
    private val title: String,
    private val subtitle: String,
    private val confirmLabel: String,
) {
    @Composable operator fun invoke() {
        TextButton(
            onClick = remember(visible) { { ResetFlagAction(visible).invoke(); Unit } },
            content = { TextButtonContent2(title, subtitle, confirmLabel).invoke(this) },
        )
    }
}
