/*
 * Composable body written directly against the Composer. It opens one layout node and sets its
 * measure policy, composition locals, composite key hash and modifier. It then emits an icon and a
 * title text as children. The measure policy comes from Q0_2.a with start arrangement and vertical
 * centring. The icon tint follows the dark theme check, and the title uses titleMedium with a font
 * size and line height taken from dimension resources. The node opened by startReusableNode is
 * closed by endNode at the end, so the children must be emitted between the two.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package jaldelin.ui

import F0.P1_2
import androidx.compose.foundation.layout.Q0_2
import androidx.compose.foundation.layout.V0_2
import androidx.compose.material3.C7_2
import androidx.compose.material3.Typography
import androidx.compose.material3.N7_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import app.ui.state.IconParams as IconSpec
import componentviews.IconViews
import kotlin.Unit
import kotlin.jvm.functions.Function3
import app.ui.theme2.AppColors
import theme.DarkThemeChecker as DarkTheme
import app.support.TextUnits as TextSizeConverter

/**
 * Content of the correction card: a row with an icon followed by the title text.
 */
class CorrectionCardContent(val title: String) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(cardScope: Any?, composerArg: Any?, changedArg: Any?) {
        val composer = composerArg as androidx.compose.runtime.Composer
        val changed = (changedArg as Number).toInt()
        // When the masked changed flags equal 16 and the composer allows skipping, the whole group
        // is skipped; e.g. changed 0x10 gives 16 and skips, while 0x11 gives 17 and recomposes.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifierCompanion = Modifier
            val modifier = androidx.compose.foundation.layout.D0_2.f(modifierCompanion, resources.DimensionResources.dimension(composer, 2131165318))
            val policy = Q0_2.a(
                androidx.compose.foundation.layout.Arrangement.Start,
                androidx.compose.ui.Alignment.CenterVertically,
                composer,
                48
            )
            val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = composer.materialize(modifier)
            val nodeFactory = h1.e_2.a_2.b_4
            // Without an applier no node can be created, so F0.g_2.b is called and a
            // NullPointerException ends composition here.
            if (composer.applier == null) {
                F0.g_2.b()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // A new node is created only while inserting; on recomposition the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            P1_2.a(composer, policy, h1.e_2.a_2.f)
            P1_2.a(composer, localMap, h1.e_2.a_2.e_4)
            val setCompositeKeyHash = h1.e_2.a_2.g
            // The hash setter runs when inserting or when the remembered value differs from the
            // current hash, so an unchanged hash is not applied again.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                androidx.compose.animation.T_2.a(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            P1_2.a(composer, materializedModifier, h1.e_2.a_2.d_4)
            composer.startReplaceGroup(-283907640)
            val iconSpec = IconSpec()
            iconSpec.setPainter(m1.c_2.a(2131231577, composer, 6))
            iconSpec.tint = if (DarkTheme.isDarkTheme(composer)) AppColors.iconTintDark else AppColors.iconTintLight
            iconSpec.setModifier(
                V0_2.g(
                    V0_2.t(
                        androidx.compose.foundation.layout.D0_2.j(
                            modifierCompanion, 0.0f, 0.0f, resources.DimensionResources.dimension(composer, 2131165318), 0.0f, 11
                        ),
                        resources.DimensionResources.dimension(composer, 2131165316)
                    ),
                    resources.DimensionResources.dimension(composer, 2131165316)
                )
            )
            composer.endReplaceGroup()
            IconViews.IconView(iconSpec, composer, 0)
            composer.startReplaceGroup(-1969694559)
            // Typography is read through composer.consume inside its own replace group, so
            // titleMedium reflects the theme in scope.
            val typography = composer.consume(N7_2.a_5) as Typography
            composer.endReplaceGroup()
            val style = typography.titleMedium
            // Line height and font size are converted from dimension resources to sp and passed to
            // C7_2.b alongside the titleMedium style.
            val lineHeight = TextSizeConverter.toSp(resources.DimensionResources.dimension(composer, 2131165452), composer)
            val fontSize = TextSizeConverter.toSp(resources.DimensionResources.dimension(composer, 2131165276), composer)
            C7_2.b(
                title, null, 0L, fontSize, null, null, 0L, null, null, lineHeight, 0, false, 0, 0, null, style,
                composer, 0, 0, 64502
            )
            composer.endNode()
        }
    }
}
