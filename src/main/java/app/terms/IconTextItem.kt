/*
 * Draws a clickable, tinted icon whose semantics come from the title and whose click handler is
 * built from the context. Both handlers are stored in the composition and reused until their key
 * changes. The modifier goes through a test-tag helper and padding from dimension resources, and
 * the result goes to P3_2.a with a tint that depends on the theme.
 */
package app.terms

import app.ui.delivery.ContentDescriptionSetter2
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.D0_2
import androidx.compose.material3.P3_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.theme2.AppColors
import resources.DimensionResources
import m1.c_2 as DrawableRes
import androidx.compose.ui.semantics.semantics
import theme.DarkThemeChecker
import unnamed.ComposeTestTags as ComposeTestTagUtil

class IconTextItem(
    val title: String,
    val contentDescription: String?,
    val context: Context
) : Function3<String, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(text: String, composer: Composer, changed: Int) {
        // Skips only when bit 4 is set and bit 0 is clear: changed = 16 gives 16 and may skip,
        // while 17 gives 17 and always draws.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val resource = DrawableRes.a(2131231509, composer, 6)
            val modifier = Modifier.Companion
            composer.startReplaceGroup(134017908)
            val titleChanged = composer.changed(title)
            var rememberedValue = composer.rememberedValue()
            val empty = Composer.Empty
            // The semantics setter is rebuilt only on first composition, when the Empty sentinel
            // is stored, or when title changes.
            if (titleChanged || rememberedValue === empty) {
                rememberedValue = ContentDescriptionSetter2(title, 2)
                composer.updateRememberedValue(rememberedValue)
            }
            val properties = rememberedValue as Function1<Any?, Unit>
            composer.endReplaceGroup()
            val testModifier = ComposeTestTagUtil.withTestTag(
                2131826252,
                composer,
                modifier.semantics(false, properties),
                contentDescription
            )
            val top = DimensionResources.get(composer, 2131165397)
            val itemPadding = D0_2.j(
                testModifier,
                DimensionResources.get(composer, 2131165394),
                top,
                0f,
                0f,
                12
            )
            composer.startReplaceGroup(134038410)
            val changedContext = composer.changedInstance(context)
            var rememberedValue2 = composer.rememberedValue()
            // The click handler is rebuilt only when a different context instance arrives, or on
            // first composition.
            if (changedContext || rememberedValue2 === empty) {
                rememberedValue2 = WorkflowFlowTimer(context)
                composer.updateRememberedValue(rememberedValue2)
            }
            val onClick = rememberedValue2 as Function0<Unit>
            composer.endReplaceGroup()
            // The onClick is chained after the padded modifier, and the tint is picked on every
            // pass from the dark-theme check.
            P3_2.a(
                resource,
                "",
                itemPadding.clickable(onClick = onClick),
                if (DarkThemeChecker.isDark(composer)) AppColors.iconDark else AppColors.iconLight,
                composer,
                48,
                0
            )
        }
    }
}
