/*
 * Holds a composable lambda that shows the app top bar with type EMPTY.
 */
package app.storelocator.ui

import androidx.compose.runtime.Composable
import app.ui.TopBarType as ContentType
import app.ui.AppTopBar as ShipperDetailsSection

val PlaceholderLambda: @Composable () -> Unit = {
    ShipperDetailsSection(type = ContentType.EMPTY)
}
