package app.ui.platform

import androidx.compose.ui.platform.TextToolbar as N1_2
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.TextToolbarStatus as O1_2

/**
 * The init block reads O1_2.Hidden and discards the result.
 */
object HiddenViewCompositionStrategy : N1_2 {
    init {
        O1_2.Hidden
    }

    // A toolbar that never shows: its status stays Hidden and its requests do nothing.
    override val status: O1_2
        get() = O1_2.Hidden

    override fun hide() {}

    override fun showMenu(
        rect: Rect,
        onCopyRequested: (() -> Unit)?,
        onPasteRequested: (() -> Unit)?,
        onCutRequested: (() -> Unit)?,
        onSelectAllRequested: (() -> Unit)?
    ) {}
}
