/*
 * Composes a sheet's action bar in the same shape as AlertSheet. showSheetActions emits a row
 * whose weighted column holds a title from showHeaderText. When showCancel is true, the row also
 * gets a close entry from DialogHeader.showHeader, wired to a remembered wrapper built from
 * onCancelClicked. Both functions follow the Compose restart-group protocol: they probe parameter
 * changes, skip unchanged bodies while the composer is skipping, and register restart lambdas with
 * their original arguments. Text uses titleMedium with a theme-dependent color.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.address

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.internal.throwIllegalArgumentException

import F0.P1_2
import address.ComposerHelperKt
import address.TextContentHelperKt
import androidx.compose.foundation.layout.Q0_2
import androidx.compose.foundation.layout.V0_2
import androidx.compose.material3.Typography
import androidx.compose.material3.N7_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import app.common.TextSemanticsSetterLambda
import app.home.DelegatingComposableLambda
import app.support.AutomationStrings
import app.support.ColorHelper
import app.ui.ComposeElementsKt
import theme.DarkThemeChecker
import app.ui.theme2.AppColors
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import unnamed.ComposeNodeUtils

object DialogSheet {

    /**
     * Draws title as a tagged, styled text. The skip test passes only when the title slot reads 2
     * (same) and bit 0 is clear. Example: a caller passing flags 1 gets (3 and 3) = 3, so the body
     * always runs.
     */
    @JvmStatic
    fun showHeaderText(title: String, composer: androidx.compose.runtime.Composer, flags: Int) {
        val composerImpl = composer.startRestartGroup(1833272780)
        val changedFlags = (if (composerImpl.changed(title)) 4 else 2) or flags
        if ((changedFlags and 3) == 2 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            // The semantics block below is rebuilt only when this derived tag changes.
            val tag = AutomationStrings.joinWithUnderscore(title)

            val textHolder = ComposerHelperKt.createHolder(1868465440, 0, composerImpl)
            textHolder.text = title

            val modifier = Modifier
            composerImpl.startReplaceGroup(-1523764290)
            val tagChanged = composerImpl.changed(tag)
            // The stored block is reused while tag is unchanged. Composer.Empty marks the first
            // composition.
            var onClick = composerImpl.rememberedValue()
            if (tagChanged || onClick === androidx.compose.runtime.Composer.Empty) {
                onClick = TextSemanticsSetterLambda(tag, 2)
                composerImpl.updateRememberedValue(onClick)
            }
            val semanticsBlock = onClick as (SemanticsPropertyReceiver) -> Unit
            composerImpl.endReplaceGroup()
            val clickableModifier = modifier.semantics(false, semanticsBlock)
            // Semantics (mergeDescendants false) plus a string resource are handed to
            // applyTaggedModifier, together with textHolder.
            TextContentHelperKt.applyTaggedModifier(
                2131826254, composerImpl, resources.StringResources.stringResource(composerImpl, 2131821418), clickableModifier, textHolder
            )

            composerImpl.startReplaceGroup(-1969694559)
            val typography = composerImpl.consume(N7_2.a_5) as Typography
            composerImpl.endReplaceGroup()
            val bodyStyle = typography.titleMedium
            // Font size and line height come from two dimension resources passed through
            // ColorHelper.withAlpha.
            val fontSize = ColorHelper.withAlpha(resources.DimensionResources.dimension(composerImpl, 2131165980), composerImpl)
            val lineHeight = ColorHelper.withAlpha(resources.DimensionResources.dimension(composerImpl, 2131165449), composerImpl)
            // Color is lightText when DarkThemeChecker reports dark and darkText otherwise.
            textHolder.style = q1.s0_2.a(
                bodyStyle,
                if (DarkThemeChecker.isDark(composerImpl)) AppColors.lightText else AppColors.darkText,
                fontSize, null, null, null, 0L, null, 0, lineHeight, null, null, 16646140
            )
            composerImpl.endReplaceGroup()
            // Text, modifier and style must all be set on textHolder before this draw call.
            ComposeElementsKt.styledText(textHolder, composerImpl, 0)
        }

        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            // The restart is registered with a DelegatingComposableLambda built from the original
            // flags and title.
            scope.updateScope(DelegatingComposableLambda(flags, 1, title))
        }
    }

    /**
     * Two 3-bit slots: showCancel in bits 1 to 3 (2 or 4) and onCancelClicked in bits 4 to 6 (16
     * or 32). Each is probed only if the caller left it zero.
     */
    @JvmStatic
    fun showSheetActions(
        flags: Int,
        composer: androidx.compose.runtime.Composer,
        onCancelClicked: () -> Unit,
        showCancel: Boolean
    ) {
        val composerImpl = composer.startRestartGroup(1819731602)
        // If the caller already filled this slot, its bits are used as given.
        var changedFlags = if ((flags and 6) == 0) {
            (if (composerImpl.changed(showCancel)) 4 else 2) or flags
        } else {
            flags
        }
        if ((flags and 0x30) == 0) {
            changedFlags = changedFlags or (if (composerImpl.changedInstance(onCancelClicked)) 32 else 16)
        }

        // 18 (0x12) means both parameters unchanged; together with skipping the body is skipped.
        if ((changedFlags and 0x13) == 18 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            val emptyModifier = Modifier
            val rowModifier = V0_2.e(emptyModifier, 1.0f)
            val verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
            val rowPolicy = Q0_2.a(androidx.compose.foundation.layout.Arrangement.Start, verticalAlignment, composerImpl, 48)
            // The key hash, locals and materialized modifier are captured before the row node
            // opens and written by the setters below.
            val rowKeyHash = composerImpl.compositeKeyHashCode.hashCode()
            val rowLocals = composerImpl.currentCompositionLocalMap
            val rowMaterialized = composerImpl.materialize(rowModifier)
            val nodeFactory = h1.e_2.a_2.b_4
            if (composerImpl.applier == null) {
                F0.g_2.b()
            }
            // Row layout node
            composerImpl.startReusableNode()
            // A new node is created on the first composition; otherwise the existing node is
            // reused.
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = h1.e_2.a_2.f
            P1_2.a(composerImpl, rowPolicy, setMeasurePolicy)
            val setLocals = h1.e_2.a_2.e_4
            P1_2.a(composerImpl, rowLocals, setLocals)
            val setKeyHash = h1.e_2.a_2.g
            // The key hash is written only on insert or when the stored value differs.
            if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                ComposeNodeUtils.updateCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            val setModifier = h1.e_2.a_2.d_4
            P1_2.a(composerImpl, rowMaterialized, setModifier)

            if (!(1.0f > 0.0)) {
                throwIllegalArgumentException("invalid weight; must be greater than zero")
            }
            // Weight 1 with fill true gives the column the row width left after the close entry.
            val columnModifier = emptyModifier.then(LayoutWeightElement(1.0f, true))
            val columnPolicy = androidx.compose.foundation.layout.x_2.a(
                androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composerImpl, 0
            )
            val columnKeyHash = composerImpl.compositeKeyHashCode.hashCode()
            val columnLocals = composerImpl.currentCompositionLocalMap
            val columnMaterialized = composerImpl.materialize(columnModifier)
            if (composerImpl.applier == null) {
                F0.g_2.b()
            }
            // Weighted column node inside the row
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            P1_2.a(composerImpl, columnPolicy, setMeasurePolicy)
            P1_2.a(composerImpl, columnLocals, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                ComposeNodeUtils.updateCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            P1_2.a(composerImpl, columnMaterialized, setModifier)
            // The title comes from a string resource, and flags 0 lets showHeaderText probe its
            // own change.
            showHeaderText(resources.StringResources.stringResource(composerImpl, 2131825238), composerImpl, 0)
            // endNode() closes the column node; the next close ends the row.
            composerImpl.endNode()

            // This replace group lets the runtime insert or remove the close entry as showCancel
            // flips.
            composerImpl.startReplaceGroup(-769999822)
            if (showCancel) {
                val closeLabel = resources.StringResources.stringResource(composerImpl, 2131821261)
                composerImpl.startReplaceGroup(-769995227)
                // True only for different (32). Example: a new callback instance gives 32 and
                // stores a fresh InvokeAction2; an equal one gives 16 and reuses the stored
                // wrapper.
                val cancelChanged = (changedFlags and 0x70) == 32
                var closeAction = composerImpl.rememberedValue()
                if (cancelChanged || closeAction === androidx.compose.runtime.Composer.Empty) {
                    closeAction = InvokeAction2(0, onCancelClicked)
                    composerImpl.updateRememberedValue(closeAction)
                }
                val onClose = closeAction as () -> Unit
                composerImpl.endReplaceGroup()
                // The close entry gets its label from a string resource and receives the
                // remembered wrapper.
                DialogHeader.showHeader(closeLabel, onClose, composerImpl, 0)
            }
            composerImpl.endReplaceGroup()
            // Closes the showCancel group, then the row node opened by the first startReusableNode().
            composerImpl.endNode()
        }

        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            // The restart lambda keeps the original flags, so change bits are probed again on
            // restart.
            scope.updateScope(VisibilityContent(flags, onCancelClicked, showCancel))
        }
    }
}
