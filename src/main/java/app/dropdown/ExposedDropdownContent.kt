/*
 * Composes an exposed dropdown: a row that holds an icon and a text field anchoring the menu, then
 * the menu itself, which lists options through ExposedDropdownMenuContent. expanded is the shared
 * state: the field's indicator, the menu's visibility, the menu content and two remembered
 * callbacks all receive it, while focus changes go to a callback built on focusRequested. The row
 * node is emitted by hand through the composer, so its node and group calls must stay balanced and
 * in this order.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.dropdown

import androidx.compose.ui.focus.onFocusChanged

import androidx.compose.animation.T_2
import androidx.compose.foundation.background
import androidx.compose.foundation.ImageCompiled
import androidx.compose.foundation.layout.D0_2
import androidx.compose.foundation.layout.Q0_2
import androidx.compose.foundation.layout.V0_2
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.B7_2
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuCompiled
import androidx.compose.material3.v7_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import com.lanvotro.instrument.LanvoTroModifiersKt
import kotlin.jvm.functions.Function3
import java.util.HashMap
import app.membership3.MultiCaseCallback1
import app.claims.callbacks2.MixedFormActionFunction
import app.ui.theme2.AppColors
import app.ui.theme2.Paddings
import app.ui.theme2.LocalPaddings
import theme.DarkThemeChecker as ThemeMode
import N0.h_2 as ComposableLambdaKt
import resources.DimensionResources
import m1.c_2 as PainterResources
import F0.g_2 as Composables
import androidx.compose.runtime.MutableState

/**
 * iconResId only picks the painter; options, onSelect, labels and selectedValue only reach
 * ExposedDropdownMenuContent.
 */
class ExposedDropdownContent(
    val expanded: MutableState<Boolean>,
    val iconResId: Int,
    val focusRequested: MutableState<Boolean>,
    val options: Array<String>,
    val onSelect: (String) -> Unit,
    val labels: HashMap<String, String>,
    val selectedValue: String,
) : Function3<ExposedDropdownMenuBoxScope, Composer, Int, Unit> {
    override fun invoke(screenPadding: ExposedDropdownMenuBoxScope, composer: Composer, changed: Int) {
        var flags = changed
        // screenPadding holds the box scope, and its change bit is worked out like any composable
        // lambda parameter: an identity or equality check chosen by bit 8, recorded as 4 or 2.
        if (flags and 6 == 0) {
            flags = flags or (if (flags and 8 == 0) {
                composer.changed(screenPadding)
            } else {
                composer.changedInstance(screenPadding)
            }).let { if (it) 4 else 2 }
        }
        if (flags and 0x13 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            // Row policy with start arrangement and top alignment.
            val rowPolicy = Q0_2.a(
                androidx.compose.foundation.layout.Arrangement.Start,
                androidx.compose.ui.Alignment.Top,
                composer,
                0,
            )
            // The key hash and the locals are captured before the node is emitted so they can be
            // set on it below.
            val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val rowModifier = composer.materialize(modifier)
            val nodeFactory = h1.e_2.a_2.b_4
            // Emitting a node needs an applier; without one the code calls Composables.b() and
            // throws.
            if (composer.applier == null) {
                Composables.b()
                throw NullPointerException()
            }
            // Emits the row node that holds the icon and the text field.
            composer.startReusableNode()
            // A node is created only while inserting; on recomposition the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            // Sets the measure policy, then the composition locals, then, after the key hash, the
            // materialized modifier on the row node.
            F0.P1_2.a(composer, rowPolicy, h1.e_2.a_2.f)
            F0.P1_2.a(composer, localMap, h1.e_2.a_2.e_4)
            val setCompositeKeyHash = h1.e_2.a_2.g
            // The key hash is written only on insert or when the remembered value differs from the
            // current hash.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                T_2.a(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            F0.P1_2.a(composer, rowModifier, h1.e_2.a_2.d_4)
            val painter = PainterResources.a(iconResId, composer, 0)
            // LocalPaddings is read twice, each time in a group with the same key; the first read
            // gives defaultPadding and the second mediumPadding for the image's padding.
            composer.startReplaceGroup(-1136922674)
            val paddingsLocal = LocalPaddings
            val paddings = composer.consume(paddingsLocal) as Paddings
            composer.endReplaceGroup()
            val defaultPadding = paddings.defaultPadding
            composer.startReplaceGroup(-1136922674)
            val paddings1 = composer.consume(paddingsLocal) as Paddings
            composer.endReplaceGroup()
            ImageCompiled.Image(
                painter,
                null,
                V0_2.p(
                    D0_2.j(modifier, defaultPadding.value, paddings1.mediumPadding.value, 0.0f, 0.0f, 12),
                    DimensionResources.dimensionResource(composer, 2131165316),
                ),
                null,
                null,
                0.0f,
                null,
                composer,
                48,
                120,
            )
            // Remembered so one callback instance survives recompositions; Composer.Empty marks
            // the first composition. The next two remembered callbacks follow the same rule.
            composer.startReplaceGroup(-2134962186)
            var focusCallback = composer.rememberedValue()
            val empty = Composer.Empty
            if (focusCallback === empty) {
                focusCallback = MixedFormActionFunction(focusRequested, 1)
                composer.updateRememberedValue(focusCallback)
            }
            @Suppress("UNCHECKED_CAST")
            val proper2 = focusCallback as (Any?) -> Unit
            composer.endReplaceGroup()
            // Focus changes go to the callback built on focusRequested, and menuAnchor from the
            // box scope anchors the menu to this field.
            val modifier2 = with(screenPadding) { modifier.onFocusChanged(proper2).menuAnchor() }
            val textColors2 = v7_2.c(composer, 6)
            val containerColor = Color.Transparent
            // Every container and indicator color is transparent, so the field draws no box or
            // underline; only the error label gets AppColors.fieldAccent.
            var enabledFieldColors = textColors2.copy(
                focusedContainerColor = containerColor,
                unfocusedContainerColor = containerColor,
                disabledContainerColor = containerColor,
                focusedIndicatorColor = containerColor,
                unfocusedIndicatorColor = containerColor,
                disabledIndicatorColor = containerColor,
                errorLabelColor = AppColors.fieldAccent,
            )
            composer.startReplaceGroup(-2134950674)
            var valueCallback = composer.rememberedValue()
            if (valueCallback === empty) {
                valueCallback = MultiCaseCallback1(expanded, 2)
                composer.updateRememberedValue(valueCallback)
            }
            @Suppress("UNCHECKED_CAST")
            val onDismissRequest = valueCallback as (Any?) -> Unit
            composer.endReplaceGroup()
            // The field gets an empty string, the remembered callback built on expanded, and the
            // anchored modifier; DropdownIndicator(expanded) is passed as a composable lambda.
            B7_2.a(
                "",
                onDismissRequest,
                modifier2,
                false,
                true,
                null,
                null,
                null,
                ComposableLambdaKt.d(1165720999, DropdownIndicator(expanded), composer),
                false,
                null,
                null,
                null,
                true,
                0,
                0,
                null,
                enabledFieldColors,
                composer,
                805330998,
                12582912,
                4062696,
            )
            // Closes the row node opened by startReusableNode; the menu below is emitted outside
            // the row.
            composer.endNode()
            // Dark theme uses a solid color, otherwise two translucent colors are blended.
            val dropdownBackground = V0_2.t(
                LanvoTroModifiersKt.lanvoTroWhitelist(modifier),
                DimensionResources.dimensionResource(composer, 2131165930),
            ).offset(y = Dp(8.0f)).background(
                if (ThemeMode.isDark(composer)) {
                    AppColors.menuBackgroundDark
                } else {
                    // Blending 0.29 alpha over 0.08 alpha gives 0.29 + 0.08 × 0.71 ≈ 0.35 alpha,
                    // so the light-theme background stays translucent.
                    AppColors.menuOverlay.copy(alpha = 0.29f).compositeOver(
                                                AppColors.menuUnderlay.copy(alpha = 0.08f),
                    )
                },
                RectangleShape,
            )
            // Reading expanded.value here makes the whole content recompose when the menu opens or
            // closes.
            val show = expanded.value
            composer.startReplaceGroup(59931395)
            var dismiss = composer.rememberedValue()
            if (dismiss === empty) {
                dismiss = DropdownMenuCallback(expanded, 0)
                composer.updateRememberedValue(dismiss)
            }
            @Suppress("UNCHECKED_CAST")
            val dismissCallback = dismiss as () -> Unit
            composer.endReplaceGroup()
            // Shifts the scope's change bits three places up into bits 4 to 6: a changed scope (4)
            // becomes 32, and 6 or 32 gives 38.
            ExposedDropdownMenuCompiled.ExposedDropdownMenu(
                screenPadding,
                show,
                dismissCallback,
                dropdownBackground,
                null,
                false,
                null,
                0L,
                0.0f,
                0.0f,
                ComposableLambdaKt.d(
                    -667537720,
                    ExposedDropdownMenuContent(options, onSelect, labels, selectedValue, expanded),
                    composer,
                ),
                composer,
                48,
                6 or (flags shl 3 and 0x70),
                1016,
            )
        }
    }
}
