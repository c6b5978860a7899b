package uihelpers

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import app.support.accessibilityText

/** The text a screen reader is given for [text]. */
object SpokenText {
    @JvmStatic
    fun forScreenReader(text: String): String = accessibilityText(text)
}

/** A dimension as a font size, at the composition's density. */
object DimensionUnits {
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun toTextUnit(dp: Float, composer: Composer): TextUnit = with(composer.consume(LocalDensity) as Density) { Dp(dp).toSp() }
}
