package app.home

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui.TopBarType as ContentType
import app.ui.AppTopBar as ShipperDetailsSection

/**
 * Shared composable lambdas used by the home screens.
 */
object SupportComposables {

    /**
     * Shipper details section showing the empty content type.
     */
    val ShowSurfaceContent = composableLambdaInstance(
        -1630485618,
        false,
        @Composable {
            // The section is always shown with ContentType.EMPTY.
            ShipperDetailsSection(
                type = ContentType.EMPTY,
            )
        },
    )

    /**
     * Animated visibility content - Shows the background card image
     */
    val AnimatedVisibilityContent =
        composableLambdaInstance(
            854790370,
            false,
            @Composable { _: AnimatedVisibilityScope ->
                ShowCardImage()
            },
        )
}
