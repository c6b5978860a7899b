package app.ui.theme2

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Corner radii of the app's shapes: a card's is 8, the medium shape's. */
class Corners(val cardCornerRadius: Dp = 8.dp)
