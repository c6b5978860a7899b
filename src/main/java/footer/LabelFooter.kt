package footer

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The end of the label-created page's charges, below the payment summary. */
@Composable
fun LabelFooter() {
    HorizontalDivider(Modifier.fillMaxWidth())
}
