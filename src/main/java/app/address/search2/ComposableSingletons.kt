/*
 * Holds one shared composable lambda that draws the app top bar in its empty form.
 */
package app.address.search2

import androidx.compose.runtime.Composable
import app.ui.TopBarType as ContentType
import app.ui.AppTopBar as ShipperDetailsSection

public object ComposableSingletons {
    public val emptyContentLambda: @Composable () -> Unit = {
        ShipperDetailsSection(
            type = ContentType.EMPTY
        )
    }
}
