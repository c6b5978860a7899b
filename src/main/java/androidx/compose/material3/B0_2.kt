package androidx.compose.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/**
 * [Card] in the compiled form that the callers use: modifier, shape, colours, elevation, border
 * and the content lambda, then the composer, the changed word and the default mask in Card's own
 * numbering (modifier 1, shape 2, colours 4, elevation 8, border 16).
 */
object B0_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(
        modifier: Modifier?, shape: Shape?, colors: CardColors?, elevation: CardElevation?, border: BorderStroke?,
        content: Function3<*, *, *, *>, composer: Composer, changed: Int, mask: Int,
    ) {
        val card: @Composable () -> Unit = {
            Card(
                modifier = if (mask and 1 == 0 && modifier != null) modifier else Modifier,
                shape = if (mask and 2 == 0 && shape != null) shape else CardDefaults.shape,
                colors = if (mask and 4 == 0 && colors != null) colors else CardDefaults.cardColors(),
                elevation = if (mask and 8 == 0 && elevation != null) elevation else CardDefaults.cardElevation(),
                border = if (mask and 16 == 0) border else null,
                content = if (content is ComposableLambda) {
                    { content.invoke(this, currentComposer, 0); Unit }
                } else content as @Composable ColumnScope.() -> Unit,
            )
        }
        (card as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
