package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.DialogProperties

/**
 * [AlertDialog] in the compiled form that the callers use: the arguments, then the composer, the
 * two changed words and the default mask, whose bits follow AlertDialog's own parameter order
 * (onDismissRequest 0, confirmButton 1, modifier 2, dismissButton 3, icon 4, title 5, text 6,
 * shape 7, containerColor 8, iconContentColor 9, titleContentColor 10, textContentColor 11,
 * tonalElevation 12, properties 13). The callers leave out the icon, which keeps its default.
 * Slots come as compiled composable lambdas.
 */
object r_2 {
    @JvmStatic
    fun a(
        onDismissRequest: Function0<*>, confirmButton: Any?, modifier: Modifier?, dismissButton: Any?,
        title: Any?, text: Any?, shape: Shape?, containerColor: Long, iconContentColor: Long,
        titleContentColor: Long, textContentColor: Long, tonalElevation: Float,
        properties: DialogProperties?, composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) {
        fun given(bit: Int) = mask and (1 shl bit) == 0
        @Suppress("UNCHECKED_CAST")
        val onDismiss = onDismissRequest as () -> Unit
        val content: @Composable () -> Unit = {
            AlertDialog(
                onDismissRequest = onDismiss,
                confirmButton = slot(confirmButton) ?: {},
                modifier = if (given(2) && modifier != null) modifier else Modifier,
                dismissButton = if (given(3)) slot(dismissButton) else null,
                title = if (given(5)) slot(title) else null,
                text = if (given(6)) slot(text) else null,
                shape = if (given(7) && shape != null) shape else AlertDialogDefaults.shape,
                containerColor = if (given(8)) Color(containerColor.toULong()) else AlertDialogDefaults.containerColor,
                iconContentColor = if (given(9)) Color(iconContentColor.toULong()) else AlertDialogDefaults.iconContentColor,
                titleContentColor = if (given(10)) Color(titleContentColor.toULong()) else AlertDialogDefaults.titleContentColor,
                textContentColor = if (given(11)) Color(textContentColor.toULong()) else AlertDialogDefaults.textContentColor,
                tonalElevation = if (given(12)) Dp(tonalElevation) else AlertDialogDefaults.TonalElevation,
                properties = if (given(13) && properties != null) properties else DialogProperties(),
            )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed and 14)
    }

    /** A slot given as a compiled composable lambda (composer, changed). */
    @Suppress("UNCHECKED_CAST")
    private fun slot(value: Any?): (@Composable () -> Unit)? =
        (value as? Function2<*, *, *>) as (@Composable () -> Unit)?
}
