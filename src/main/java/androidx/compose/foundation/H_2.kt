package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/**
 * The clickable modifier under the name that the compiled-form callers use: modifier, enabled,
 * label, role, action and the default mask (enabled 1, label 2, role 4).
 */
object H_2 {
    @JvmStatic
    fun b(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Role?, onClick: () -> Unit, mask: Int): Modifier =
        modifier.clickable(
            enabled = if (mask and 1 != 0) true else enabled,
            onClickLabel = if (mask and 2 != 0) null else onClickLabel,
            role = if (mask and 4 != 0) null else role,
            onClick = onClick,
        )
}
