package app.home

import androidx.compose.runtime.Composable
import app.ui.ShipperDetailsSection
import app.ui.ContentType

object ContentCache {
    /**
     * Built once in the object, so every caller shares the same EMPTY-state section.
     */
    val content: @Composable () -> Unit = {
        ShipperDetailsSection(
            contentType = ContentType.EMPTY
        )
    }
}
