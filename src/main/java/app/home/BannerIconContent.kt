/*
 * Draws the banner icon by handing P3_2.a a drawable painter, no content description, a modifier
 * from ComposeTestTagUtil.withTestTag around k_2.c(Modifier), and a tint taken from the primary
 * color of the ColorScheme read from the composer.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.home

import androidx.compose.material3.P3_2
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Z0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import resources.DrawableRes
import resources.StringResources
import coil3.compose.k_2
import unnamed.ComposeTestTagUtil

object BannerIconContent : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two changed bits equal 2 and the composer is skipping, the earlier output
        // is kept and nothing is rebuilt.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val painter = DrawableRes.painter(2131231262, composer, 6)
            // The consume call sits in its own replace group, so start and end must stay paired.
            composer.startReplaceGroup(2086353160)
            val colorScheme = composer.consume(Z0_2.a_5) as ColorScheme
            composer.endReplaceGroup()
            val tint = colorScheme.primary
            P3_2.a(
                painter,
                null,
                ComposeTestTagUtil.withTestTag(
                    2131826252,
                    composer,
                    k_2.c(Modifier),
                    StringResources.string(composer, 2131823260)
                ),
                tint,
                composer,
                48,
                0
            )
        }
    }
}
