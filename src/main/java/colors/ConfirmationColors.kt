package colors

import androidx.compose.ui.graphics.Color

/** The upload confirmation's text colours: white on dark, the dark grey, and the lighter grey of secondary text. */
val CeWhite = Color(0xFFFFFFFF)
val CeGray = Color(0xFF242424)
val CeGray8c8c8c = Color(0xFF8C8C8C)
