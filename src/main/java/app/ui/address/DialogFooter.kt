/*
 * Composes a dialog footer. It emits a row holding a weighted status label and, when showClose is
 * true, a close entry from DialogHeader.showHeader; only when isUpdating is false does it add a
 * detail text after the row. isUpdating decides where statusText appears. While updating, the row
 * label is StatusLabelResolver's label for statusText. Otherwise the row shows a fixed string
 * resource and the statusText label moves to the detail text. Change tracking, skipping and
 * restart registration follow the Compose restart-group protocol, with four 3-bit parameter slots
 * packed into flags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.address

import androidx.compose.foundation.layout.internal.throwIllegalArgumentException

import F0.P1_2
import address.ComposerHelperKt
import androidx.compose.foundation.layout.D0_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.Q0_2
import androidx.compose.foundation.layout.V0_2
import androidx.compose.material3.C7_2
import androidx.compose.material3.Typography
import androidx.compose.material3.N7_2
import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import app.labels.LabelSemanticsLambda
import app.support.AutomationStrings
import app.support.ColorHelper
import theme.DarkThemeChecker
import app.ui.theme2.AppColors
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import unnamed.ComposeIndexUtils
import unnamed.ComposeNodeUtils
import unnamed.ComposeStringResolver

object DialogFooter {

    /**
     * The flags slots are: statusText in bits 1 to 3 (2 or 4), isUpdating in bits 4 to 6 (16 or
     * 32), showClose in bits 7 to 9 (128 or 256), and onCancelClicked in bits 10 to 12 (1024 or
     * 2048). Each slot is probed only when the caller left it zero.
     */
    @JvmStatic
    fun showFooter(
        statusText: String?,
        isUpdating: Boolean,
        showClose: Boolean,
        onCancelClicked: () -> Unit,
        composer: androidx.compose.runtime.Composer,
        flags: Int
    ) {
        val composerImpl: ComposerImpl = composer.startRestartGroup(351302640)
        var changedFlags = if ((flags and 6) == 0) {
            (if (composerImpl.changed(statusText)) 4 else 2) or flags
        } else {
            flags
        }
        if ((flags and 0x30) == 0) {
            changedFlags = changedFlags or (if (composerImpl.changed(isUpdating)) 32 else 16)
        }
        if ((flags and 0x180) == 0) {
            changedFlags = changedFlags or (if (composerImpl.changed(showClose)) 256 else 128)
        }
        // Example for the skip test below: flags 0 with nothing changed gives 2+16+128+1024 =
        // 1170, which stays 1170 after masking with 0x493. A changed statusText gives 4 instead of
        // 2, the masked value drops to 1168, and the body runs.
        if ((flags and 0xC00) == 0) {
            changedFlags = changedFlags or (if (composerImpl.changedInstance(onCancelClicked)) 2048 else 1024)
        }

        // Skip when no input changed since the last composition
        if ((changedFlags and 0x493) == 1170 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            // The label's semantics tag comes from a string resource rather than from statusText,
            // so it stays the same as the status changes.
            val tagText = AutomationStrings.joinWithUnderscore(resources.StringResources.stringResource(composerImpl, 2131822409))
            val emptyModifier = Modifier
            val rowModifier = V0_2.e(emptyModifier, 1.0f)
            val verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
            val rowPolicy = Q0_2.a(androidx.compose.foundation.layout.Arrangement.Start, verticalAlignment, composerImpl, 48)
            // The key hash, locals and modifier are captured before the row node opens; the
            // setters below write them into it.
            val keyHash = composerImpl.compositeKeyHashCode.hashCode()
            val localMap = composerImpl.currentCompositionLocalMap
            val materializedRow = composerImpl.materialize(rowModifier)
            val nodeFactory = h1.e_2.a_2.b_4
            if (composerImpl.applier == null) {
                F0.g_2.b()
            }
            // Row layout node
            composerImpl.startReusableNode()
            // On the first composition a node is created from nodeFactory; on later passes the
            // existing node is reused.
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            P1_2.a(composerImpl, rowPolicy, h1.e_2.a_2.f)
            P1_2.a(composerImpl, localMap, h1.e_2.a_2.e_4)
            val setKeyHash = h1.e_2.a_2.g
            // The key hash is written only on insert or when the stored value differs.
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                ComposeNodeUtils.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
            }
            P1_2.a(composerImpl, materializedRow, h1.e_2.a_2.d_4)

            val statusLabel: String
            // While updating, the row shows the resolver's label for statusText. Otherwise it
            // shows a string resource resolved through ComposeStringResolver with key 71782572.
            // Only the updating branch opens its own replace group here.
            if (isUpdating) {
                composerImpl.startReplaceGroup(71779932)
                statusLabel = StatusLabelResolver.getStatusLabel(statusText, false, composerImpl)
                composerImpl.endReplaceGroup()
            } else {
                statusLabel = ComposeStringResolver.resolveString(composerImpl, 71782572, 2131822409, composerImpl, false)
            }

            if (!(1.0f > 0.0)) {
                throwIllegalArgumentException("invalid weight; must be greater than zero")
            }
            // Weight 1 with fill true lets the label take the width left after the close entry.
            // The weighted modifier passes through coil3.compose.k_2.c before semantics are added.
            val weightedModifier = coil3.compose.k_2.c(emptyModifier.then(LayoutWeightElement(1.0f, true)))
            composerImpl.startReplaceGroup(71787886)
            val tagChanged = composerImpl.changed(tagText)
            // The semantics block is rebuilt only when tagText changes or on the first
            // composition, when the slot holds Composer.Empty.
            var tagSemantics = composerImpl.rememberedValue()
            // emptySlot is shared by every remember check further down in this function.
            val emptySlot = androidx.compose.runtime.Composer.Empty
            if (tagChanged || tagSemantics === emptySlot) {
                tagSemantics = LabelSemanticsLambda(tagText, 1)
                composerImpl.updateRememberedValue(tagSemantics)
            }
            val semanticsBlock = tagSemantics as (SemanticsPropertyReceiver) -> Unit
            composerImpl.endReplaceGroup()
            val labelSemantics = weightedModifier.semantics(false, semanticsBlock)
            // A string tag from a resource is added first. Then one of the four padding arguments
            // is taken from a dimension resource, and the rest are zero.
            val labelModifier = D0_2.j(
                ComposeIndexUtils.withStringTag(2131826254, composerImpl, resources.StringResources.stringResource(composerImpl, 2131822410), labelSemantics),
                0.0f, 0.0f, resources.DimensionResources.dimension(composerImpl, 2131165318), 0.0f, 11
            )
            composerImpl.startReplaceGroup(-1969694559)
            val localTypography = N7_2.a_5
            val typography = composerImpl.consume(localTypography) as Typography
            composerImpl.endReplaceGroup()
            // The label style is titleMedium with a font size from a dimension resource. The color
            // is passed to C7_2.b separately: darkText in light theme, lightText in dark.
            val labelStyle = q1.s0_2.a(
                typography.titleMedium, 0L, ColorHelper.withAlpha(resources.DimensionResources.dimension(composerImpl, 2131165980), composerImpl),
                null, null, null, 0L, null, 0, 0L, null, null, 16777213
            )
            C7_2.b(
                statusLabel, labelModifier,
                if (!DarkThemeChecker.isDark(composerImpl)) AppColors.darkText else AppColors.lightText,
                0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composerImpl, 0, 0, 65528
            )

            composerImpl.startReplaceGroup(71809571)
            // The replace group around this branch lets the runtime add or drop the close entry
            // when showClose flips.
            if (showClose) {
                val closeLabel = resources.StringResources.stringResource(composerImpl, 2131821261)
                composerImpl.startReplaceGroup(71812599)
                // The mask 0x1C00 covers bits 10 to 12, and the test is true only for different
                // (2048). A new callback instance gives 2048 and stores a fresh FlagSetAction; an
                // equal one gives 1024 and reuses the stored action.
                val cancelChanged = (changedFlags and 0x1C00) == 2048
                var clickAction = composerImpl.rememberedValue()
                if (cancelChanged || clickAction === emptySlot) {
                    clickAction = FlagSetAction(onCancelClicked, 0)
                    composerImpl.updateRememberedValue(clickAction)
                }
                val onClose = clickAction as () -> Unit
                composerImpl.endReplaceGroup()
                DialogHeader.showHeader(closeLabel, onClose, composerImpl, 0)
            }
            // The first endReplaceGroup() closes the showClose group; endNode() closes the row node opened by
            // startReusableNode().
            composerImpl.endReplaceGroup()
            composerImpl.endNode()

            // The detail text is composed after the row node has closed, so it is a sibling of the
            // row, and it exists only while not updating.
            if (!isUpdating) {
                val label2 = AutomationStrings.joinWithUnderscore(resources.StringResources.stringResource(composerImpl, 2131824270))
                // This is the same resolver call the row uses while updating, so statusText is
                // always shown in exactly one of the two places.
                val cancelLabel = StatusLabelResolver.getStatusLabel(statusText, false, composerImpl)
                composerImpl.startReplaceGroup(728322795)
                val detailTagChanged = composerImpl.changed(label2)
                var detailSemantics = composerImpl.rememberedValue()
                // The semantics block is rebuilt only when label2 changes or on the first
                // composition.
                if (detailTagChanged || detailSemantics === emptySlot) {
                    detailSemantics = SemanticsSetterLambda(label2, 0)
                    composerImpl.updateRememberedValue(detailSemantics)
                }
                val detailBlock = detailSemantics as (SemanticsPropertyReceiver) -> Unit
                composerImpl.endReplaceGroup()
                val cancelAction = emptyModifier.semantics(false, detailBlock)
                val cancelModifier = ComposeIndexUtils.withStringTag(2131826271, composerImpl, resources.StringResources.stringResource(composerImpl, 2131824140), cancelAction)
                val endPadding = resources.DimensionResources.dimension(composerImpl, 2131165318)
                // Two padding arguments come from dimension resources, one of them shared with the
                // row label's padding.
                val paddingRow = D0_2.j(cancelModifier, 0.0f, resources.DimensionResources.dimension(composerImpl, 2131165659), endPadding, 0.0f, 9)
                composerImpl.startReplaceGroup(-1969694559)
                val detailTypography = composerImpl.consume(localTypography) as Typography
                composerImpl.endReplaceGroup()
                // The detail text uses plain titleMedium, with no size override and no explicit
                // color.
                C7_2.b(
                    cancelLabel, paddingRow, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    detailTypography.titleMedium, composerImpl, 0, 0, 65532
                )
            }
        }

        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            // The restart lambda is built from the original flags, so a restart probes all four
            // slots again.
            scope.updateScope(ToggleContent(statusText, isUpdating, showClose, onCancelClicked, flags))
        }
    }
}
