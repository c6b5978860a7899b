package androidx.compose.material3

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * [ExposedDropdownMenuBoxScope.ExposedDropdownMenu] in the compiled form that the callers use (a
 * member composable, which neither Kotlin without a composable body nor Java can call): the scope,
 * the arguments, then the composer, the two changed words and the default mask, whose bits follow
 * the menu's own parameter order (expanded 0, onDismissRequest 1, modifier 2, scrollState 3,
 * matchTextFieldWidth 4, shape 5, containerColor 6, tonalElevation 7, shadowElevation 8, border 9,
 * content 10). The callers leave out the border, which keeps its default. The content comes as a
 * compiled composable lambda.
 */
object ExposedDropdownMenuCompiled {
    @JvmStatic
    fun ExposedDropdownMenu(
        scope: ExposedDropdownMenuBoxScope, expanded: Boolean, onDismissRequest: () -> Unit,
        modifier: Modifier?, scrollState: ScrollState?, matchTextFieldWidth: Boolean, shape: Shape?,
        containerColor: Long, tonalElevation: Float, shadowElevation: Float, content: Any?,
        composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) {
        fun given(bit: Int) = mask and (1 shl bit) == 0
        @Suppress("UNCHECKED_CAST")
        val items = content as (@Composable ColumnScope.() -> Unit)
        val menu: @Composable () -> Unit = {
            scope.ExposedDropdownMenu(
                expanded,
                onDismissRequest,
                if (given(2) && modifier != null) modifier else Modifier,
                if (given(3) && scrollState != null) scrollState else rememberScrollState(),
                if (given(4)) matchTextFieldWidth else true,
                if (given(5) && shape != null) shape else MenuDefaults.shape,
                if (given(6)) Color(containerColor.toULong()) else MenuDefaults.containerColor,
                if (given(7)) Dp(tonalElevation) else MenuDefaults.TonalElevation,
                if (given(8)) Dp(shadowElevation) else MenuDefaults.ShadowElevation,
                null,
                items,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (menu as (Composer, Int) -> Unit).invoke(composer, changed and 14)
    }
}
