/*
 * Draws an error row under an address text field, using Compose. The row is padded on top from the
 * local padding set, fills the full width and starts its content at the left.
 */
package app.ui2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.address5.AddressTextFieldExtraParams
import app.ui.theme2.LocalPaddings
import coil3.compose.k_2

// Animated content: shows the error row only when an error id is set.
class AnimatedResultContent(private val item: AddressTextFieldExtraParams) {
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        Row(
            modifier = k_2.c(Modifier)
                .padding(top = LocalPaddings.current.smallPadding)
                .fillMaxWidth(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With a null `errorId` the row has no content but keeps its padding. Otherwise the
            // content description and both test tags go to `ErrorMessage` unchanged.
            item.errorId?.let { ErrorMessage(it, item.errorMessageContentDescription, item.errorMessageTestTag, item.errorIconTestTag) }
        }
    }
}
