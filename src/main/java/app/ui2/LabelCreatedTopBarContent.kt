/*
 * Composable row content that renders a TopBarActionButton with the given title and a localized
 * back description, invoking onBack when pressed.
 */
package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.payment.charges.TopBarActionButton

class LabelCreatedTopBarContent(
    private val title: String,
    private val onBack: () -> Unit
) : @Composable (RowScope) -> Unit {

    /**
     * The RowScope receiver is not used.
     */
    @Composable
    override fun invoke(innerPadding: RowScope) {
        TopBarActionButton(
            title = title,
            description = stringResource(R.string.flight_back_desc),
            onBackPressed = onBack
        )
    }
}
