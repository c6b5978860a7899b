package componentviews

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui.state.IconParams

/** An icon of [IconParams] in the compiled form that screens passing their composer call. */
object IconViews {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun IconView(icon: IconParams, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { Icon(icon.painter, icon.contentDescription, icon.modifier, icon.color) }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    @JvmStatic
    fun iconView(icon: IconParams, composer: Composer, changed: Int) = IconView(icon, composer, changed)
}
