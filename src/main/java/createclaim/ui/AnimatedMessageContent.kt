/*
 * Forwards the message text and its change callback unchanged to AddressLine3Field. Because it
 * extends AnimatedVisibilityScope, it can only be called from inside an AnimatedVisibility content
 * lambda.
 */
package createclaim.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Full-width row holding [AddressLine3Field] inside an animated visibility block. */
@Composable
fun AnimatedVisibilityScope.AnimatedMessageContent(
    message: String,
    onMessageChange: (String) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth()
    ) {
        AddressLine3Field(message, onMessageChange)
    }
}
