/*
 * Wraps ConfirmationButton for top-bar rows, passing the title, a label derived from it by
 * AutomationStrings, and a lambda that forwards clicks to onBackClick.
 */
package app.analytics2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.banner.ConfirmationButton
import app.support.AutomationStrings

@Composable
internal fun RowScope.TopBarTitle(
    title: String,
    onBackClick: () -> Unit
) {
    val automationTitle = AutomationStrings.joinWithUnderscore(title)
    ConfirmationButton(
        title,
        automationTitle,
        { onBackClick() }
    )
}
