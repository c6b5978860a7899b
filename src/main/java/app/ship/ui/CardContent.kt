/*
 * Emits a card body as three nested layout nodes by driving the Composer directly: a full-width
 * outer row, an inner row holding an icon image, and a column holding a title and a subtitle text.
 * Each node goes through the same steps: build a measure policy, read the key hash, local map and
 * materialized modifier, open a reusable node, then write policy, locals, key hash and modifier
 * through shared setter handles. Children are emitted between a node's opening and its matching
 * endNode at the end, so the nodes close innermost first. Text colors depend on the dark-theme
 * check, and each text's semantics lambda is remembered.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ship.ui

import androidx.compose.foundation.ImageCompiled
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.semantics
import app.shipping2.CardItem
import app.ui.theme2.AppColors
import app.ui.lambdas.SemanticsTextLambda as StringProperties
import app.ui.lambdas.SemanticsTextLambda as StringSemantics
import theme.DarkThemeChecker
import app.support.ColorHelper as DimenUnits
import unnamed.ComposeTestTags as ComposeTestTagUtil

/**
 * Holds one CardItem, whose resource ids supply the icon and the test-tag strings, plus the two
 * texts. As a Function3 over ColumnScope, Composer and the changed flags, it is invoked with the
 * caller's composer.
 */
class CardContent(
    private val item: CardItem,
    private val title: String,
    private val subtitle: String,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        columnScope: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        // Skipping reuses the last output. With changed = 16, 16 and 0x11 gives 16, so a skipping
        // composer jumps to the group end. With changed = 17 the masked value is 17, and the body
        // runs again.
        if (changed and 0x11 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val companion = Modifier
            // Outer row filling the card's width
            val rowModifier = androidx.compose.foundation.layout.V0_2.e(companion, 1.0f)
            val rowArrangement = androidx.compose.foundation.layout.Arrangement.SpaceBetween
            val centerVertically = androidx.compose.ui.Alignment.CenterVertically
            val rowPolicy: MeasurePolicy =
                androidx.compose.foundation.layout.Q0_2.a(rowArrangement, centerVertically, composer, 54)
            val rowKeyHash = composer.compositeKeyHashCode.hashCode()
            val rowLocalMap = composer.currentCompositionLocalMap
            val rowNodeModifier = composer.materialize(rowModifier)
            // One node factory and one set of setter handles serve all three nodes. The inner row
            // and the column reuse the same values rather than fetching them again.
            val nodeFactory = h1.e_2.a_2.b_4
            // The node steps below need an applier, so without one the code calls F0.g_2.b and
            // then throws NullPointerException. Each of the three nodes has the same guard.
            if (composer.applier == null) {
                F0.g_2.b()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // On first insertion a new node is made from the factory. On recomposition the node
            // already at this position is reused, and only its properties are written again.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = h1.e_2.a_2.f
            F0.P1_2.a(composer, rowPolicy, setMeasurePolicy)
            val setLocalMap = h1.e_2.a_2.e_4
            F0.P1_2.a(composer, rowLocalMap, setLocalMap)
            val setKeyHash = h1.e_2.a_2.g
            // The key hash is written only when inserting or when the remembered value differs
            // from it, so an unchanged node skips that write.
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                androidx.compose.animation.T_2.a(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            val setModifier = h1.e_2.a_2.d_4
            F0.P1_2.a(composer, rowNodeModifier, setModifier)

            // Padded inner row holding the icon and the text column
            val innerRowModifier = androidx.compose.foundation.layout.D0_2.g(
                androidx.compose.foundation.layout.V0_2.e(companion, 1.0f),
                resources.DimensionResources.dimension(composer, 2131165659),
                resources.DimensionResources.dimension(composer, 2131165659),
            )
            // The inner row keeps the outer row's vertical centering but starts its children with
            // Arrangement.Start instead of SpaceBetween.
            val innerRowPolicy: MeasurePolicy = androidx.compose.foundation.layout.Q0_2.a(
                androidx.compose.foundation.layout.Arrangement.Start,
                centerVertically,
                composer,
                48,
            )
            val innerRowKeyHash = composer.compositeKeyHashCode.hashCode()
            val innerRowLocalMap = composer.currentCompositionLocalMap
            val innerRowNodeModifier = composer.materialize(innerRowModifier)
            if (composer.applier == null) {
                F0.g_2.b()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            F0.P1_2.a(composer, innerRowPolicy, setMeasurePolicy)
            F0.P1_2.a(composer, innerRowLocalMap, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != innerRowKeyHash) {
                androidx.compose.animation.T_2.a(innerRowKeyHash, composer, innerRowKeyHash, setKeyHash)
            }
            F0.P1_2.a(composer, innerRowNodeModifier, setModifier)
            // The painter comes from item.iconRes. The image gets no content description,
            // ContentScale.None, and a test tag whose string is read from item.iconTagRes.
            val painter = m1.c_2.a(item.iconRes, composer, 0)
            val contentScale = ContentScale.None
            ImageCompiled.Image(
                painter,
                null,
                ComposeTestTagUtil.withTestTag(
                    2131826252,
                    composer,
                    androidx.compose.foundation.layout.V0_2.t(
                        androidx.compose.foundation.layout.V0_2.g(companion, resources.DimensionResources.dimension(composer, 2131165378)),
                        resources.DimensionResources.dimension(composer, 2131165378),
                    ),
                    resources.StringResources.stringResource(composer, item.iconTagRes),
                ),
                null,
                contentScale,
                0.0f,
                null,
                composer,
                24624,
                104,
            )

            // Title and subtitle column
            val columnModifier = androidx.compose.foundation.layout.D0_2.j(
                companion,
                resources.DimensionResources.dimension(composer, 2131165315),
                0.0f,
                0.0f,
                0.0f,
                14,
            )
            // The column stacks title over subtitle from the top, aligned at the start. Its
            // modifier takes one dimension resource for the first of four values, and the other
            // three are 0.
            val columnPolicy: MeasurePolicy = androidx.compose.foundation.layout.x_2.a(
                androidx.compose.foundation.layout.Arrangement.Top,
                androidx.compose.ui.Alignment.Start,
                composer,
                0,
            )
            val columnKeyHash = composer.compositeKeyHashCode.hashCode()
            val columnLocalMap = composer.currentCompositionLocalMap
            val columnNodeModifier = composer.materialize(columnModifier)
            if (composer.applier == null) {
                F0.g_2.b()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            F0.P1_2.a(composer, columnPolicy, setMeasurePolicy)
            F0.P1_2.a(composer, columnLocalMap, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                androidx.compose.animation.T_2.a(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            F0.P1_2.a(composer, columnNodeModifier, setModifier)

            // Typography is read from the composition local inside its own replace group. The
            // subtitle below repeats this read with the same group key.
            composer.startReplaceGroup(-1969694559)
            val localTypography = androidx.compose.material3.N7_2.a_5
            val typography = composer.consume(localTypography) as androidx.compose.material3.Typography
            composer.endReplaceGroup()
            val baseStyle = typography.titleSmall
            // Font sizes and line height are dimension resources converted through
            // DimenUnits.dimenToSp. The line-height resource and FontWeight.Medium on top of
            // titleSmall are shared with the subtitle; only the font-size resource differs.
            val titleFontSize = DimenUnits.dimenToSp(resources.DimensionResources.dimension(composer, 2131165276), composer)
            val titleLineHeight = DimenUnits.dimenToSp(resources.DimensionResources.dimension(composer, 2131165443), composer)
            val fontWeight = androidx.compose.ui.text.font.FontWeight.Medium
            val titleStyle = q1.s0_2.a(
                baseStyle, 0L, titleFontSize, fontWeight, null, null, 0L, null, 0, titleLineHeight, null, null,
                16646137,
            )
            // In dark theme both texts use AppColors.onDarkBackground. In light theme the title
            // uses tertiary and the subtitle uses secondary.
            val titleColor = if (DarkThemeChecker.isDarkTheme(composer)) AppColors.onDarkBackground else AppColors.tertiary
            composer.startReplaceGroup(-151618332)
            val titleChanged = composer.changed(title)
            var titleSemantics = composer.rememberedValue()
            val empty = Composer.Empty
            // The semantics lambda is rebuilt only when the title changed since the last
            // composition, or when the slot still holds Composer.Empty on first composition.
            // Otherwise the remembered instance is reused.
            if (titleChanged || titleSemantics === empty) {
                titleSemantics = StringSemantics(title, 2)
                composer.updateRememberedValue(titleSemantics)
            }
            composer.endReplaceGroup()
            // The title's semantics lambda is applied with mergeDescendants false, and it is
            // tagged with R.id.tv_card_title plus the string from item.titleTagRes.
            androidx.compose.material3.C7_2.b(
                title,
                ComposeTestTagUtil.withTestTag(
                    R.id.tv_card_title,
                    composer,
                    companion.semantics(false, titleSemantics as Function1<*, *>),
                    resources.StringResources.stringResource(composer, item.titleTagRes),
                ),
                titleColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0,
                65528,
            )

            composer.startReplaceGroup(-1969694559)
            val subtitleTypography = composer.consume(localTypography) as androidx.compose.material3.Typography
            composer.endReplaceGroup()
            val subtitleStyle = q1.s0_2.a(
                subtitleTypography.titleSmall,
                0L,
                DimenUnits.dimenToSp(resources.DimensionResources.dimension(composer, 2131165862), composer),
                fontWeight,
                null,
                null,
                0L,
                null,
                0,
                DimenUnits.dimenToSp(resources.DimensionResources.dimension(composer, 2131165443), composer),
                null,
                null,
                16646137,
            )
            val subtitleColor =
                if (DarkThemeChecker.isDarkTheme(composer)) AppColors.onDarkBackground else AppColors.secondary
            composer.startReplaceGroup(-151585465)
            val subtitleChanged = composer.changed(subtitle)
            var subtitleSemantics = composer.rememberedValue()
            // This follows the title's remember pattern, keyed on subtitle, but builds the lambda
            // with 1 instead of 2 as its second argument.
            if (subtitleChanged || subtitleSemantics === empty) {
                subtitleSemantics = StringProperties(subtitle, 1)
                composer.updateRememberedValue(subtitleSemantics)
            }
            composer.endReplaceGroup()
            // The subtitle is also tagged with R.id.tv_card_title, with its own tag string from
            // item.subtitleTagRes.
            androidx.compose.material3.C7_2.b(
                subtitle,
                ComposeTestTagUtil.withTestTag(
                    R.id.tv_card_title,
                    composer,
                    companion.semantics(false, subtitleSemantics as Function1<*, *>),
                    resources.StringResources.stringResource(composer, item.subtitleTagRes),
                ),
                subtitleColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 0,
                0, 65528,
            )
            // These calls close the column, the inner row and the outer row, in that order. Their
            // count must match the three startReusableNode calls, or the node structure is left
            // unbalanced.
            composer.endNode()
            composer.endNode()
            composer.endNode()
        }
    }
}
