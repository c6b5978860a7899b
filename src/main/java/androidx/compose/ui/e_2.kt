package androidx.compose.ui

/**
 * The alignments of [Alignment.Companion] under the names that the compiled-form callers read.
 * [a_2.j] and [a_2.m] are the Row and Column defaults (the callers pass them with a changed
 * flag of 0, as compiled code does for parameters left at their defaults).
 */
object e_2 {
    object a_2 {
        @JvmField val a: Alignment = Alignment.TopStart
        @JvmField val j: Alignment.Vertical = Alignment.Top
        @JvmField val k: Alignment.Vertical = Alignment.CenterVertically
        @JvmField val m: Alignment.Horizontal = Alignment.Start
        @JvmField val n: Alignment.Horizontal = Alignment.CenterHorizontally
    }
}
