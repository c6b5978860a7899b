/*
 * Emits a column whose children are spaced by dimension 2131165659 and aligned to Start. The
 * children are a TitleAndSubtitle pair for title under string 2131826474, a divider, a pair for
 * description under string 2131826733, and another divider. The node is opened with
 * startReusableNode and closed with endNode, and everything emitted between them belongs to it.
 * The AnimatedVisibilityScope and changed are unused and there is no skip check, so the body runs
 * in full on every invocation.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package evtazo.ui

import F0.P1_2
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.T_2
import androidx.compose.material3.m3_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import kotlin.jvm.functions.Function3
import app.ui.theme2.AppColors
import theme.isDarkTheme

class TitleBodyContent(
    val title: String,
    val description: String,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int
    ) {
        val contentSpacing = resources.DimensionResources.dimension(composer, 2131165659)
        val verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(contentSpacing))

        val columnPolicy = androidx.compose.foundation.layout.x_2.a(
            verticalArrangement,
            androidx.compose.ui.Alignment.Start,
            composer,
            0
        )
        val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalMap

        val screenModifier = composer.materialize(Modifier)

        // Emits the column layout node
        val nodeFactory = h1.e_2.a_2.b_4
        if (composer.applier == null) {
            F0.g_2.b()
        }
        composer.startReusableNode()
        // A new node is created only while the composer is inserting; on recomposition the
        // existing node is reused through useNode.
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        P1_2.a(composer, columnPolicy, h1.e_2.a_2.f)
        P1_2.a(composer, localMap, h1.e_2.a_2.e_4)
        val setCompositeKeyHash = h1.e_2.a_2.g
        // T_2.a runs only on insertion or when the remembered value differs from the
        // compositeKeyHash computed above.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            T_2.a(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        P1_2.a(composer, screenModifier, h1.e_2.a_2.d_4)

        EvtaZoWidgets.TitleAndSubtitle(resources.StringResources.stringResource(composer, 2131826474), title, composer, 0)

        // m3_2.a gets dimension 2131166000, the same id ReasonDropdownContent uses for its idle
        // border width, and dividerOnDark or dividerOnLight depending on the theme.
        m3_2.a(
            null,
            resources.DimensionResources.dimension(composer, 2131166000),
            if (isDarkTheme(composer)) AppColors.dividerOnDark else AppColors.dividerOnLight,
            composer,
            0,
            1
        )

        EvtaZoWidgets.TitleAndSubtitle(resources.StringResources.stringResource(composer, 2131826733), description, composer, 0)

        m3_2.a(
            null,
            resources.DimensionResources.dimension(composer, 2131166000),
            if (isDarkTheme(composer)) AppColors.dividerOnDark else AppColors.dividerOnLight,
            composer,
            0,
            1
        )
        composer.endNode()
    }
}
