/*
 * Draws the banner title image with the same kind of tinted P3_2.a call as the banner icon. Its
 * content description is built from four string resources and passed through
 * AutomationStrings.joinWithUnderscore. Its modifier comes from TestTagModifier.tagged applied to
 * a plain Modifier.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.home

import androidx.compose.material3.P3_2
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Z0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.format.AddressFormatter
import resources.DrawableRes
import resources.StringResources
import app.support.AutomationStrings
import app.testing.TestTagModifier
import app.text.StringBuilderFinisher

object BannerTitleContent : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Keeps the earlier output when no change is reported and the composer allows skipping.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val painter = DrawableRes.painter(2131231443, composer, 6)
            // Four string resources joined with spaces form the content description
            val description = AutomationStrings.joinWithUnderscore(
                run {
                    val logoText = StringResources.string(composer, 2131824125)
                    val appText = StringResources.string(composer, 2131826082)
                    val forText = StringResources.string(composer, 2131824527)
                    val actionText = StringResources.string(composer, 2131822443)
                    // The first three strings go to AddressFormatter.join with single spaces
                    // between them, and that result goes with the fourth string to
                    // StringBuilderFinisher.join with one more space.
                    StringBuilderFinisher.join(
                        AddressFormatter.join(logoText, " ", appText, " ", forText),
                        " ",
                        actionText
                    )
                }
            )
            // Reads the ColorScheme inside a paired replace group, and its primary color becomes
            // the tint.
            composer.startReplaceGroup(2086353160)
            val colorScheme = composer.consume(Z0_2.a_5) as ColorScheme
            composer.endReplaceGroup()
            val tint = colorScheme.primary
            val modifier = Modifier
            P3_2.a(
                painter,
                description,
                TestTagModifier.tagged(2131826252, composer, StringResources.string(composer, 2131824127), modifier),
                tint,
                composer,
                0,
                0
            )
        }
    }
}
