package palette

import androidx.compose.ui.graphics.Color
import app.ui.theme2.AppColors

/** The border of a row that asks for attention in the light theme (the upgrade's shipper info row). */
val HighlightBorder: Color = AppColors.Accent
