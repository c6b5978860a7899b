package theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Heights shared by the review-and-pay screen's rows. */
class ComposeElementsHeight(val textLineHeight: Dp = 20.dp)
