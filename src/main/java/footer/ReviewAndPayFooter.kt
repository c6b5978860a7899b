package footer

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The end of the review's price section, above the payment methods. */
@Composable
fun ReviewAndPayFooter() {
    HorizontalDivider(Modifier.fillMaxWidth())
}
