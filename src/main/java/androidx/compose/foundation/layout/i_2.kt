package androidx.compose.foundation.layout

import androidx.compose.ui.unit.Dp

/**
 * The arrangements of [Arrangement] under the names that the compiled-form callers read: [a] and
 * [c] are the Row and Column defaults, [e] serves both directions, [g] is a Row's spread and
 * [g] with a gap the spaced arrangement.
 */
object i_2 {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    @JvmField val e: Arrangement.HorizontalOrVertical = Arrangement.Center
    @JvmField val g: Arrangement.Horizontal = Arrangement.SpaceBetween

    @JvmStatic fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(space))

    @JvmStatic fun g(space: Dp): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space)
}
