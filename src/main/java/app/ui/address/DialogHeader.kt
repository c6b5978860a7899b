/*
 * Composes a clickable, tagged text that the other dialog functions use as their close or cancel
 * entry. headerText is shown with titleMedium styling, and a click runs a remembered wrapper built
 * from onCancelClicked. The function follows the Compose restart-group protocol: it probes both
 * parameters, skips when neither changed, and registers a restart lambda built from the same
 * arguments.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.address

import address.ComposerHelperKt
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.D0_2
import androidx.compose.material3.Typography
import androidx.compose.material3.N7_2
import androidx.compose.ui.Modifier
import app.home.SemanticsActionLambda
import app.support.AutomationStrings
import app.support.ColorHelper
import app.ui.ComposeElementsKt
import theme.DarkThemeChecker
import app.ui.theme2.AppColors
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import unnamed.StringTagModifierUtils

object DialogHeader {

    /**
     * Both parameters are always probed and ORed with flags, so any caller bits are combined with
     * the probe, not used in its place. Example: flags 0 with the same text and callback gives 2
     * or 16 = 18, and (18 and 0x13) == 18 allows skipping.
     */
    @JvmStatic
    fun showHeader(
        headerText: String,
        onCancelClicked: () -> Unit,
        composer: androidx.compose.runtime.Composer,
        flags: Int
    ) {
        val composerImpl = composer.startRestartGroup(1070699235)
        val changedFlags = (if (composerImpl.changed(headerText)) 4 else 2) or flags or
            (if (composerImpl.changedInstance(onCancelClicked)) 32 else 16)

        // Skip when no input changed since the last composition
        if ((changedFlags and 0x13) == 18 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            // The semantics tag comes from headerText, and the block below is rebuilt only when
            // that derived tag changes.
            val headerLabel = AutomationStrings.joinWithUnderscore(headerText)

            val textHolder = ComposerHelperKt.createHolder(174032118, 0, composerImpl)
            textHolder.text = headerText

            // One padding argument comes from a dimension resource; the other three are zero.
            val paddedModifier = D0_2.j(Modifier, resources.DimensionResources.dimension(composerImpl, 2131165664), 0.0f, 0.0f, 0.0f, 14)
            composerImpl.startReplaceGroup(-929637415)
            val labelChanged = composerImpl.changed(headerLabel)
            var labelSemantics = composerImpl.rememberedValue()
            val emptySlot = androidx.compose.runtime.Composer.Empty
            if (labelChanged || labelSemantics === emptySlot) {
                labelSemantics = SemanticsActionLambda(headerLabel, 2)
                composerImpl.updateRememberedValue(labelSemantics)
            }
            val semanticsBlock = labelSemantics as (SemanticsPropertyReceiver) -> Unit
            composerImpl.endReplaceGroup()
            val clickAction = paddedModifier.semantics(false, semanticsBlock)
            val closeModifier = StringTagModifierUtils.applyStringTag(
                2131826254, composerImpl, resources.StringResources.stringResource(composerImpl, 2131821418), clickAction, -929628117
            )
            // True only when the callback slot is different (32). Otherwise the stored
            // InvokeAction1 is reused, which keeps the click handler's identity stable for
            // clickable.
            val cancelChanged = (changedFlags and 0x70) == 32
            var closeAction = composerImpl.rememberedValue()
            if (cancelChanged || closeAction === emptySlot) {
                closeAction = InvokeAction1(0, onCancelClicked)
                composerImpl.updateRememberedValue(closeAction)
            }
            val onClose = closeAction as () -> Unit
            composerImpl.endReplaceGroup()
            // clickable is added last, after padding, semantics and the string tag, and textHolder
            // receives the combined modifier.
            textHolder.content(closeModifier.clickable(onClick = onClose))

            composerImpl.startReplaceGroup(-1969694559)
            val typography = composerImpl.consume(N7_2.a_5) as Typography
            composerImpl.endReplaceGroup()
            val bodyStyle = typography.titleMedium
            val fontSize = ColorHelper.withAlpha(resources.DimensionResources.dimension(composerImpl, 2131165980), composerImpl)
            val lineHeight = ColorHelper.withAlpha(resources.DimensionResources.dimension(composerImpl, 2131165449), composerImpl)
            // Text color follows the theme: lightText when dark, darkText otherwise. Size and line
            // height come from dimension resources.
            textHolder.style = q1.s0_2.a(
                bodyStyle,
                if (DarkThemeChecker.isDark(composerImpl)) AppColors.lightText else AppColors.darkText,
                fontSize, null, null, null, 0L, null, 0, lineHeight, null, null, 16646140
            )
            composerImpl.endReplaceGroup()
            // styledText must come after the text, content and style are set on textHolder.
            ComposeElementsKt.styledText(textHolder, composerImpl, 0)
        }

        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            // The restart lambda is built from the same headerText, callback and original flags.
            scope.updateScope(ButtonContent(headerText, onCancelClicked, flags))
        }
    }
}
