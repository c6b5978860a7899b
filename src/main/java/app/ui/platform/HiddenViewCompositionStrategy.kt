package app.ui.platform

import androidx.compose.ui.platform.TextToolbar
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.TextToolbarStatus

/**
 * The init block reads TextToolbarStatus.Hidden and discards the result.
 */
object HiddenViewCompositionStrategy : TextToolbar {
    init {
        TextToolbarStatus.Hidden
    }

    // A toolbar that never shows: its status stays Hidden and its requests do nothing.
    override val status: TextToolbarStatus
        get() = TextToolbarStatus.Hidden

    override fun hide() {}

    override fun showMenu(
        rect: Rect,
        onCopyRequested: (() -> Unit)?,
        onPasteRequested: (() -> Unit)?,
        onCutRequested: (() -> Unit)?,
        onSelectAllRequested: (() -> Unit)?
    ) {}
}
