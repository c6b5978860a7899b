/*
 * Builds the contents of an exposed dropdown box for choosing a problem subtype: a text field
 * anchored to the menu and, only when enabled, the menu of subtypes. expanded is handed to the
 * focus handler, while menuOpen decides whether the menu shows and is reset by the dismiss action.
 * The border reacts to either state being true. The focus, value-change and dismiss handlers are
 * remembered once. The placeholder, trailing icon and menu items come from separate lambda classes
 * wrapped by ComposableLambdas.d.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package createclaim.ui

import androidx.compose.ui.focus.onFocusChanged

import actions.CloseMenuAction
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuCompiled
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import com.galberio.mobile.android.claims.createclaim.model.ProblemSubtype
import N0.h_2 as ComposableLambdas
import handlers.IgnoredValueChange
import palette.Tones
import resources.Dimensions
import androidx.compose.runtime.MutableState
import theme.DarkThemeChecker
import unnamed.GroupedDimensions

class ProblemSubtypeDropdown(
    val enabled: Boolean,
    val label: String,
    val expanded: MutableState<Boolean>,
    val menuOpen: MutableState<Boolean>,
    val subtypes: List<ProblemSubtype>,
    val selectedSubtype: ProblemSubtype?,
    val onSubtypeSelected: (ProblemSubtype) -> Unit
) : Function3<ExposedDropdownMenuBoxScope, Composer, Int, Unit> {

    override fun invoke(scope: ExposedDropdownMenuBoxScope, composer: Composer, changed: Int) {
        var boxScope = scope
        var changed = changed
        // When the scope's change bits are unset, they are filled in: 4 if the composer sees a
        // changed scope, 2 if not, using changedInstance when bit 8 is set.
        if (changed and 6 == 0) {
            changed = changed or if (if (changed and 8 == 0) composer.changed(boxScope) else composer.changedInstance(boxScope)) 4 else 2
        }
        // The body is skipped only when the mask marks the scope unchanged and the composer is
        // skipping.
        if (changed and 19 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fill = androidx.compose.foundation.layout.V0_2.e(with(boxScope) { Modifier.menuAnchor() }, 1.0f)
            composer.startReplaceGroup(-619409264)
            // Remembered without keys, so the focus handler keeps the expanded state it was first
            // built with, even if a different MutableState is passed later.
            var f =
                composer.rememberedValue()
            if (f == Composer.Empty) {
                f = ComposerEmptyMarker(expanded, 0)
                composer.updateRememberedValue(f)
            }
            composer.endReplaceGroup()
            val mod = fill.onFocusChanged(f as (Any?) -> Unit)
            val isExpanded = expanded.value
            val menuIsOpen = menuOpen
            // Border width and colour follow the focus and menu state
            val numberPickerDividerWeight =
                if (isExpanded || menuIsOpen.value) {
                    GroupedDimensions.measureDimension(composer, -619405111, 2131165397, composer)
                } else {
                    GroupedDimensions.measureDimension(composer, -619401885, 2131166000, composer)
                }
            // Example: with enabled=true, expanded=false and menuOpen=false, the second width
            // resource and primary at alpha 0.38 are used. Opening either state gives full
            // primary, and a disabled field always gets outline at 0.2.
            val numberPickerDivider: Long =
                if (!enabled) {
                    // Each colour branch reads the ColorScheme under its own group key, so a state
                    // change swaps groups rather than mismatching slots.
                    composer.startReplaceGroup(-619396983)
                    val e = (composer.consume(androidx.compose.material3.Z0_2.a_5) as androidx.compose.material3.ColorScheme).outline
                    composer.endReplaceGroup()
                    e.copy(alpha = 0.2f)
                } else {
                    if (expanded.value || menuOpen.value) {
                        composer.startReplaceGroup(-619394019)
                        val v = (composer.consume(androidx.compose.material3.Z0_2.a_5) as androidx.compose.material3.ColorScheme).primary
                        composer.endReplaceGroup()
                        v
                    } else {
                        composer.startReplaceGroup(-619391639)
                        val k = (composer.consume(androidx.compose.material3.Z0_2.a_5) as androidx.compose.material3.ColorScheme).primary
                        composer.endReplaceGroup()
                        k.copy(alpha = 0.38f)
                    }
                }
            val mod22 = mod.border(
                                numberPickerDividerWeight,
                numberPickerDivider,
                androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(Dimensions.resolve(composer, 2131165394)))
            )
            val definition = androidx.compose.material3.TextFieldDefaults
            val variable4 = Color.Transparent
            // In dark theme every container fill is transparent. In light theme, the active and
            // idle fills use lightTone and the disabled fill uses lightTone at half alpha.
            val activeFill = if (DarkThemeChecker.isDark(composer)) variable4 else Tones.lightTone
            val idleFill = if (DarkThemeChecker.isDark(composer)) variable4 else Tones.lightTone
            val disabledFill = if (DarkThemeChecker.isDark(composer)) variable4 else Tones.lightTone.copy(alpha = 0.5f)
            // Text colours follow the same theme switch, lightTone on dark and darkTone on light,
            // with the third one at 0.38 alpha; transparent also fills three further slots.
            val colors = androidx.compose.material3.v7_2.d(
                if (DarkThemeChecker.isDark(composer)) Tones.lightTone else Tones.darkTone,
                if (DarkThemeChecker.isDark(composer)) Tones.lightTone else Tones.darkTone,
                (if (DarkThemeChecker.isDark(composer)) Tones.lightTone else Tones.darkTone).copy(alpha = 0.38f),
                activeFill,
                idleFill,
                disabledFill,
                0L,
                0L,
                0L,
                variable4,
                variable4,
                variable4,
                0L,
                0L,
                0L,
                0L,
                composer,
                2147469192,
                4095
            )
            composer.startReplaceGroup(-619384424)
            var p0 =
                composer.rememberedValue()
            if (p0 == Composer.Empty) {
                p0 = IgnoredValueChange(1)
                composer.updateRememberedValue(p0)
            }
            composer.endReplaceGroup()
            val enabled2 = enabled
            val label2 =
                ComposableLambdas.d(1814944472, SubtypePlaceholder(enabled2), composer)
            val value6 =
                ComposableLambdas.d(
                    -1097881638,
                    SubtypeExpandIcon(menuOpen, enabled),
                    composer
                )
            val consumeProgress2 = label
            val container = consumeProgress2
            // The label string is the field's value, and SubtypePlaceholder and SubtypeExpandIcon
            // fill the two composable slots. The border modifier and the colours built above style
            // the field.
            androidx.compose.material3.B7_2.a(container, p0 as (Any?) -> Unit, mod22, enabled2, true, null, null, label2, value6, false, null, null, null, true, 0, 0, null, colors, composer, 817913904, 12582912, 4062560)
            // When disabled, no menu is composed at all, so a true menuOpen shows nothing.
            if (enabled) {
                val expandedValue8 = menuOpen.value
                composer.startReplaceGroup(-619309718)
                var value8 =
                    composer.rememberedValue()
                if (value8 == Composer.Empty) {
                    // Dismissing runs CloseMenuAction on menuOpen; like the focus handler, it is
                    // remembered without keys.
                    value8 = CloseMenuAction(menuOpen, 1)
                    composer.updateRememberedValue(value8)
                }
                composer.endReplaceGroup()
                // Compositing sets the background alpha. Dark gives 0.41 + 0.08 × (1 − 0.41) ≈
                // 0.457, and light gives 0.29 + 0.08 × (1 − 0.29) ≈ 0.347.
                val ui = if (DarkThemeChecker.isDark(composer)) {
                    val e2 = Tones.shadeTone
                    e2.copy(alpha = 0.41f).compositeOver(
                                                e2.copy(alpha = 0.08f)
                    )
                } else {
                    Tones.lightTone.copy(alpha = 0.29f).compositeOver(
                                                Tones.shadeTone.copy(alpha = 0.08f)
                    )
                }
                val consumeProgress3 = Modifier
                val centered = consumeProgress3
                val card = centered
                val bg2 = card.background(ui, androidx.compose.ui.graphics.RectangleShape)
                // The menu's visibility follows menuOpen, not expanded. SubtypeMenuItems gets
                // menuOpen along with the subtypes, the selection and its callback.
                ExposedDropdownMenuCompiled.ExposedDropdownMenu(
                    boxScope,
                    expandedValue8,
                    value8 as () -> Unit,
                    bg2,
                    null,
                    false,
                    null,
                    0L,
                    0.0f,
                    0.0f,
                    ComposableLambdas.d(
                        -1884457222,
                        SubtypeMenuItems(
                            subtypes,
                            selectedSubtype,
                            onSubtypeSelected,
                            menuOpen
                        ),
                        composer
                    ),
                    composer,
                    48,
                    6 or (changed shl 3 and 112),
                    1016
                )
            }
        }
    }
}
