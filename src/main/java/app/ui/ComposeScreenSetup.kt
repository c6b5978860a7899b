package app.ui

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.TextToolbar

/**
 * The text toolbar that [ProvideContent] gives a secure field: the platform toolbar, whose menu
 * offers no copy and no cut, so a hidden value can't be taken out of the field.
 */
class ComposeScreenSetup(private val platform: TextToolbar) : TextToolbar by platform {
    override fun showMenu(
        rect: Rect,
        onCopyRequested: (() -> Unit)?,
        onPasteRequested: (() -> Unit)?,
        onCutRequested: (() -> Unit)?,
        onSelectAllRequested: (() -> Unit)?
    ) {
        platform.showMenu(rect, null, onPasteRequested, null, onSelectAllRequested)
    }

    override fun showMenu(
        rect: Rect,
        onCopyRequested: (() -> Unit)?,
        onPasteRequested: (() -> Unit)?,
        onCutRequested: (() -> Unit)?,
        onSelectAllRequested: (() -> Unit)?,
        onAutofillRequested: (() -> Unit)?
    ) {
        platform.showMenu(rect, null, onPasteRequested, null, onSelectAllRequested, onAutofillRequested)
    }
}
