package app.ui.theme2

import androidx.compose.ui.graphics.Color

/*
 * The colours of the verify-your-identity screen, named by shade and value: the black-and-white
 * scale of its cards, borders, dividers and arrows (0 the light border, 1 the light arrow, 2 the
 * dark border, 3 the dark divider, 6 the light text on dark), the greens of its help line (the
 * darker one on light, the lighter one on dark) and the grey of its method text on light.
 */
val BlackWhiteScreens0 = Color(0xFFBDBDBD)
val BlackWhiteScreens1 = Color(0xFF1F1F1F)
val BlackWhiteScreens2 = Color(0xFF5F5F5F)
val BlackWhiteScreens3 = Color(0xFF424242)
val BlackWhiteScreens6 = Color(0xFFF2F2F2)
val Green40127D2B = Color(0xFF127D2B)
val Green60ADC845 = Color(0xFFADC845)
val Grey8808085C = Color(0xFF5C5C5C)
