/*
 * Shows the given text through showAddressFieldLabels inside a Box whose modifier comes from
 * k_2.c, as content for an animated visibility scope.
 */
package app.account4

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Box
import coil3.compose.k_2

public class AnimatedTextContent(private val text: String) {
    @Composable
    public fun AnimatedVisibilityScope.Content() {
        Box(modifier = k_2.c(Modifier)) {
            showAddressFieldLabels(text)
        }
    }
}
