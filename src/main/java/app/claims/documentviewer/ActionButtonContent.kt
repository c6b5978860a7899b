/*
 * Shows a ShipperDetailsSection row with the view-attachments label and a navigate-next icon, and
 * calls the injected callback when that row is clicked.
 */
package app.claims.documentviewer

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.ShipperDetailsSection

class ActionButtonContent(
    private val onClick: () -> Unit
) {
    @Composable
    fun Content() {
        ShipperDetailsSection(
            title = stringResource(R.string.view_attachments_button),
            painter = painterResource(R.drawable.vector_navigate_next),
            onClick = onClick
        )
    }
}
