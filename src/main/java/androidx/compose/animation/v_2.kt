package androidx.compose.animation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * [AnimatedVisibility] (the plain form, without a Row or Column receiver) in the compiled form
 * that the callers use: visible, modifier, enter, exit, label, the content as a compiled
 * composable lambda, then the composer, the changed word and the default mask, whose bits follow
 * AnimatedVisibility's own parameter order (modifier 1, enter 2, exit 3, label 4).
 */
object v_2 {
    @JvmStatic
    fun d(
        visible: Boolean, modifier: Modifier?, enter: EnterTransition?, exit: ExitTransition?,
        label: String?, content: Any?, composer: Composer, changed: Int, mask: Int,
    ) {
        fun given(bit: Int) = mask and (1 shl bit) == 0
        @Suppress("UNCHECKED_CAST")
        val body = content as @Composable AnimatedVisibilityScope.() -> Unit
        val block: @Composable () -> Unit = {
            AnimatedVisibility(
                visible = visible,
                modifier = if (given(1) && modifier != null) modifier else Modifier,
                enter = if (given(2) && enter != null) enter else fadeIn() + expandIn(),
                exit = if (given(3) && exit != null) exit else shrinkOut() + fadeOut(),
                label = if (given(4) && label != null) label else "AnimatedVisibility",
                content = body,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit).invoke(composer, changed and 14)
    }
}
