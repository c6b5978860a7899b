/*
 * Fills an exposed dropdown menu box scope with a field built by B7_2.a showing label, plus a menu
 * listing reasons. The field's modifier chain starts at menuAnchor and adds a focus listener and a
 * border whose width and color follow isDisabled, hasSelection and isExpanded. Because those two
 * MutableState values are read during composition, changing them recomposes this content. Three
 * callbacks are remembered: StateCallback on hasSelection for focus changes, ReadOnlyValueChange
 * for value changes, and ExpandedStateAction on isExpanded for dismiss. The menu receives
 * isExpanded's value, and ReasonListContent receives reasons, selectedReason, onReasonSelected and
 * isExpanded.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package evtazo.ui

import androidx.compose.ui.focus.onFocusChanged

import androidx.compose.runtime.MutableState
import GroupedResources
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.V0_2
import androidx.compose.material3.B7_2
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuCompiled
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Z0_2
import androidx.compose.material3.v7_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.galberio.mobile.android.claims.evtazo.model.CancellationReason
import common.StateCallback
import kotlin.enums.EnumEntries
import kotlin.jvm.functions.Function3
import app.ui.theme2.AppColors
import theme.isDarkTheme

class ReasonDropdownContent(
    val isDisabled: Boolean,
    val label: String,
    val hasSelection: MutableState<Boolean>,
    val isExpanded: MutableState<Boolean>,
    val reasons: EnumEntries<CancellationReason>,
    val selectedReason: CancellationReason?,
    val onReasonSelected: (CancellationReason) -> Unit
) : Function3<ExposedDropdownMenuBoxScope, Composer, Int, Unit> {
    override fun invoke(
        scope: ExposedDropdownMenuBoxScope,
        composer: Composer,
        changed: Int
    ) {
        // Adds the change state of the receiver scope to the incoming flags
        val dirty = if ((changed and 6) == 0) {
            // When changed has the 8 bit set, the scope is compared with changedInstance,
            // otherwise with changed. Either way, 4 is added if the scope differs and 2 if not;
            // for example, changed = 0 with an unchanged scope gives dirty = 2.
            changed or (if (if ((changed and 8) == 0) composer.changed(scope) else composer.changedInstance(scope)) 4 else 2)
        } else {
            changed
        }
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The chain starts from the scope's menuAnchor, which Material3 uses to position the
            // menu relative to this field. V0_2.e with 1.0f, the focus listener and the border are
            // appended after it.
            val weightedModifier = V0_2.e(with(scope) { Modifier.menuAnchor() }, 1.0f)
            composer.startReplaceGroup(-1123077943)
            // rememberedValue returns Composer.Empty only before a value is stored, so
            // StateCallback is built on the first composition and reused afterward. It keeps the
            // hasSelection instance it was built with even if a later composition passes another
            // one.
            var focusCallback = composer.rememberedValue()
            val empty = Composer.Empty
            if (focusCallback === empty) {
                focusCallback = StateCallback(hasSelection, 3)
                composer.updateRememberedValue(focusCallback)
            }
            composer.endReplaceGroup()
            @Suppress("UNCHECKED_CAST")
            val focusModifier = weightedModifier.onFocusChanged(focusCallback as Function1<Any?, Unit>)
            // Width depends only on hasSelection and isExpanded: both false gives dimension
            // 2131166000, and either one true gives 2131165397. isDisabled does not affect width.
            val borderWidth = if (!hasSelection.value && !isExpanded.value) {
                GroupedResources.dimensionInGroup(composer, -1123069924, 2131166000, composer)
            } else {
                GroupedResources.dimensionInGroup(composer, -1123073406, 2131165397, composer)
            }
            val borderColor: Long
            // isDisabled takes priority, so a disabled field uses ColorScheme.error even while it
            // is expanded or selected, and its width then still comes from the 2131165397 branch.
            // Otherwise an idle field gets primary at alpha 0.38f and a selected or expanded field
            // gets full primary.
            if (isDisabled) {
                composer.startReplaceGroup(-1123064684)
                borderColor = (composer.consume(Z0_2.a_5) as ColorScheme).error
                composer.endReplaceGroup()
            } else if (!hasSelection.value && !isExpanded.value) {
                composer.startReplaceGroup(-1123058910)
                borderColor = ((composer.consume(Z0_2.a_5) as ColorScheme).primary).copy(alpha = 0.38f)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1123061962)
                borderColor = (composer.consume(Z0_2.a_5) as ColorScheme).primary
                composer.endReplaceGroup()
            }
            val borderShape = androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(resources.DimensionResources.dimension(composer, 2131165394)))
            val focusBorder = focusModifier.border(borderWidth, borderColor, borderShape)
            val clear = Color.Transparent
            val fieldTextColor = if (isDarkTheme(composer)) clear else AppColors.neutralStrong
            val fieldLabelColor = if (isDarkTheme(composer)) clear else AppColors.neutralStrong
            val fieldIconColor = if (isDarkTheme(composer)) clear else AppColors.neutralStrong
            val dropdownColors = v7_2.d(
                if (isDarkTheme(composer)) AppColors.neutralStrong else AppColors.neutralSoft,
                if (isDarkTheme(composer)) AppColors.neutralStrong else AppColors.neutralSoft,
                0L,
                fieldTextColor,
                fieldLabelColor,
                0L,
                fieldIconColor,
                0L,
                0L,
                clear,
                clear,
                0L,
                clear,
                0L,
                0L,
                0L,
                composer,
                2147460940,
                4095
            )
            composer.startReplaceGroup(-1123051055)
            // Uses the same remember pattern as the focus callback with its own group key, so one
            // ReadOnlyValueChange instance is passed to B7_2.a on every recomposition.
            var valueChange = composer.rememberedValue()
            if (valueChange === empty) {
                valueChange = ReadOnlyValueChange()
                composer.updateRememberedValue(valueChange)
            }
            composer.endReplaceGroup()
            @Suppress("UNCHECKED_CAST")
            val onValueChange = valueChange as Function1<String, Unit>
            // label is the first argument, with the remembered onValueChange beside it.
            // reasonLabel and commentsLabel from EvtaZoComposables fill the next two slots, and
            // isExpanded goes to ReasonSelectedHandlerContent.
            B7_2.a(
                label,
                onValueChange,
                focusBorder,
                false,
                true,
                null,
                EvtaZoComposables.reasonLabel,
                EvtaZoComposables.commentsLabel,
                N0.h_2.d(-1166962172, ReasonSelectedHandlerContent(isExpanded), composer),
                isDisabled,
                null,
                null,
                null,
                true,
                0,
                0,
                null,
                dropdownColors,
                composer,
                819486768,
                12582912,
                4054312,
            )
            // isExpanded is read once here, so the menu call sees this composition's value, and a
            // later change recomposes this content because the state was read.
            val expandedNow = isExpanded.value
            composer.startReplaceGroup(-1122978237)
            var dismissAction = composer.rememberedValue()
            if (dismissAction === empty) {
                dismissAction = ExpandedStateAction(isExpanded, 0)
                composer.updateRememberedValue(dismissAction)
            }
            composer.endReplaceGroup()
            @Suppress("UNCHECKED_CAST")
            val onDismiss = dismissAction as () -> Unit
            // The menu content is ReasonListContent, which receives the same isExpanded state
            // object as the field, so both sides share one flag.
            ExposedDropdownMenuCompiled.ExposedDropdownMenu(
                scope,
                expandedNow,
                onDismiss,
                null,
                null,
                false,
                null,
                0L,
                0.0f,
                0.0f,
                N0.h_2.d(
                    -1011542327,
                    ReasonListContent(reasons, selectedReason, onReasonSelected, isExpanded),
                    composer
                ),
                composer,
                48,
                6 or ((dirty shl 3) and 0x70),
                1020,
            )
        }
    }

}
