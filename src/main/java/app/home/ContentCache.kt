/*
 * Holds one composable lambda that draws the app top bar with the EMPTY type.
 */
package app.home

import androidx.compose.runtime.Composable
import app.ui.AppTopBar as ShipperDetailsSection
import app.ui.TopBarType as ContentType

object ContentCache {
    val content: @Composable () -> Unit = {
        ShipperDetailsSection(
            type = ContentType.EMPTY
        )
    }
}
