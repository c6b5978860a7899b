/*
 * Renders the contact section for the given view model inside an animated visibility scope, adding
 * nothing else.
 */
package app.shipping.address

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.shipping.ui.ShipToViewModel

@Composable
fun AnimatedVisibilityScope.AnimatedBannerContent(viewModel: ShipToViewModel) {
    ContactSection(vm = viewModel)
}
