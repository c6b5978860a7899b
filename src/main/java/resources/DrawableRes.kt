package resources

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

/**
 * Drawable resources as painters. The Composer form serves code written in the compiled shape,
 * which passes its composer and changed flags by hand.
 */
object DrawableRes {
    @Composable
    fun painter(id: Int): Painter = painterResource(id)

    @JvmStatic
    @JvmName("painterIn")
    fun painter(id: Int, composer: Composer, changed: Int): Painter = PainterResourcesCompiled.painter(id, composer, changed)
}
