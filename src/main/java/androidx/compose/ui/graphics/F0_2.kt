package androidx.compose.ui.graphics

/** The rectangle shape under the name that the compiled-form callers read. */
object F0_2 {
    @JvmField val a: Shape = RectangleShape
}
