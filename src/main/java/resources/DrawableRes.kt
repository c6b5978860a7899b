package resources

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter

/**
 * Drawable resources as painters for code written in the compiled shape, which passes its
 * composer and changed flags by hand.
 */
object DrawableRes {
    @JvmStatic
    @JvmName("painterIn")
    fun painter(id: Int, composer: Composer, changed: Int): Painter = PainterResourcesCompiled.painter(id, composer, changed)
}
