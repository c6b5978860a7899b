/*
 * Draws a tinted icon with P3_2.a, using the same drawable, test tag resource and tag string as
 * the banner title. Its content description is only the first of that title's four strings, passed
 * through AutomationStrings.joinWithUnderscore.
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
import app.support.AutomationStrings
import coil3.compose.k_2
import unnamed.ComposeTestTagUtil

object IconWithLabelContent : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Same skip rule as the other content objects: when nothing is reported as changed and the
        // composer is skipping, the last output is kept.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val painter = DrawableRes.painter(2131231443, composer, 6)
            val description = AutomationStrings.joinWithUnderscore(StringResources.string(composer, 2131824125))
            // The color scheme read must stay between the paired replace group calls.
            composer.startReplaceGroup(2086353160)
            val colorScheme = composer.consume(Z0_2.a_5) as ColorScheme
            composer.endReplaceGroup()
            val tint = colorScheme.primary
            P3_2.a(
                painter,
                description,
                ComposeTestTagUtil.withTestTag(
                    2131826252,
                    composer,
                    k_2.c(Modifier),
                    StringResources.string(composer, 2131824127)
                ),
                tint,
                composer,
                0,
                0
            )
        }
    }
}
