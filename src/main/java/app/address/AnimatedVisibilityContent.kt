/*
 * Composable content for an AnimatedVisibility block that draws the error banner for the given
 * AddressState and ignores the animation scope.
 */
package app.address

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.address2.AddressState

class AnimatedVisibilityContent(private val host: AddressState) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        errorBanner(host)
    }
}
