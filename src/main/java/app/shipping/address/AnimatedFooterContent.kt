/*
 * Renders the streets section for the given view model inside an animated visibility scope, with
 * no other content.
 */
package app.shipping.address

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.shipping.ui.ShipToViewModel

@Composable
fun AnimatedVisibilityScope.AnimatedFooterContent(viewModel: ShipToViewModel) {
    StreetsSection(vm = viewModel)
}
