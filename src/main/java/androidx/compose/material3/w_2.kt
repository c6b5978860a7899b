package androidx.compose.material3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * [DropdownMenuItem] under the name that the callers use: in the compiled form with text,
 * onClick, modifier, trailing icon, enabled,
 * colours and content padding, then the composer, the changed word and the default mask in
 * DropdownMenuItem's own numbering (modifier 4, trailing icon 16, enabled 32, colours 64,
 * content padding 128; the leading icon and interaction source always take their defaults).
 */
object w_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(
        text: Function2<*, *, *>, onClick: () -> Unit, modifier: Modifier?, trailingIcon: Function2<*, *, *>?,
        enabled: Boolean, colors: MenuItemColors?, contentPadding: PaddingValues?,
        composer: Composer, changed: Int, mask: Int,
    ) {
        val content: @Composable () -> Unit = {
            DropdownMenuItem(
                text = text as @Composable () -> Unit,
                onClick = onClick,
                modifier = if (mask and 4 == 0 && modifier != null) modifier else Modifier,
                trailingIcon = if (mask and 16 == 0) trailingIcon as (@Composable () -> Unit)? else null,
                enabled = if (mask and 32 == 0) enabled else true,
                colors = if (mask and 64 == 0 && colors != null) colors else MenuDefaults.itemColors(),
                contentPadding = if (mask and 128 == 0 && contentPadding != null) contentPadding
                else MenuDefaults.DropdownMenuItemContentPadding,
            )
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
