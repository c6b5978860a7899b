package app.storelocator.ui

import androidx.compose.runtime.Composable
import app.ui.ContentType
import app.ui.ShipperDetailsSection

/**
 * Renders the shipper details section in its EMPTY content type.
 */
val PlaceholderLambda: @Composable () -> Unit = {
    ShipperDetailsSection(contentType = ContentType.EMPTY)
}
