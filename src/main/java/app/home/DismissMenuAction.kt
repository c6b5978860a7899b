/*
 * A no-argument callback that forwards StatusFilterMenuItem.Dismiss to the handler it was given.
 */
package app.home

import com.galberio.mobile.android.tracking.home.model.StatusFilterMenuItem

internal class DismissMenuAction(
    private val onDismiss: (StatusFilterMenuItem) -> Unit
) : () -> Unit {
    override fun invoke() {
        onDismiss.invoke(StatusFilterMenuItem.Dismiss)
    }

}
