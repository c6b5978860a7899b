/*
 * Composes a message block for an AnimatedVisibilityScope as three nested layout nodes. The outer
 * node holds a divider and a row. The row holds a weighted inner node with the texts, followed by
 * a link button that calls onDismiss. The inner node shows a title, then a formatted label for
 * each non-null text. When both texts are null it shows a single fallback label instead. All three
 * nodes share one constructor and one set of property setters, which are read once and reused for
 * each node.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package createclaim.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.T_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.foundation.layout.D0_2
import androidx.compose.foundation.layout.Q0_2
import androidx.compose.foundation.layout.X0_2
import androidx.compose.foundation.layout.x_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import checks.Requirements
import layout.Weights
import resources.DimensionResources
import resources.StringResources
import F0.g_2 as ComposerChecks

/**
 * primaryText and secondaryText are optional. Each non-null one adds a label, and onDismiss is
 * only handed to the link button.
 */
class ClaimMessageContent(
    val onDismiss: () -> Unit,
    val primaryText: String?,
    val secondaryText: String?
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    /**
     * Every node opened here must be closed by a matching composer.endNode(); three nodes are opened, so
     * three r() calls close them in reverse order.
     */
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val modifier = Modifier
        val verticalArrangement = Arrangement.Top
        val horizontalAlignment = Alignment.Start

        // Outer column
        val columnPolicy: MeasurePolicy = x_2.a(verticalArrangement, horizontalAlignment, composer, 0)
        val keyHash = composer.compositeKeyHashCode.hashCode()
        val locals = composer.currentCompositionLocalMap
        val materialized = composer.materialize(modifier)
        val constructor = h1.e_2.a_2.b_4
        // With no applier, ComposerChecks.b() is called. If that returns, a NullPointerException
        // is thrown before any node starts.
        if (composer.applier == null) {
            ComposerChecks.b()
            throw NullPointerException()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        // The setters for measure policy, locals, key hash and modifier are fetched once here. The
        // row and inner node reuse the same references.
        val setMeasurePolicy = h1.e_2.a_2.f
        F0.P1_2.a(composer, columnPolicy, setMeasurePolicy)
        val setLocals = h1.e_2.a_2.e_4
        F0.P1_2.a(composer, locals, setLocals)
        val setKeyHash = h1.e_2.a_2.g
        // The key hash is written only for a new node or when the remembered value differs from
        // it.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            T_2.a(keyHash, composer, keyHash, setKeyHash)
        }
        val setModifier = h1.e_2.a_2.d_4
        F0.P1_2.a(composer, materialized, setModifier)
        // SectionDivider is the first child of the outer node, above the row.
        SectionDivider(0, 1, composer, null)

        // Row holding the text column
        val rowPolicy: MeasurePolicy = Q0_2.a(Arrangement.Start, Alignment.Top, composer, 48)
        val rowKeyHash = composer.compositeKeyHashCode.hashCode()
        val rowLocals = composer.currentCompositionLocalMap
        val rowMaterialized = composer.materialize(modifier)
        if (composer.applier == null) {
            ComposerChecks.b()
            throw NullPointerException()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        F0.P1_2.a(composer, rowPolicy, setMeasurePolicy)
        F0.P1_2.a(composer, rowLocals, setLocals)
        // Same key-hash rule as the outer node, applied with the row's own hash.
        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
            T_2.a(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        F0.P1_2.a(composer, rowMaterialized, setModifier)
        // The weight is the constant 1.0f, so this guard passes and invalidArgument is not
        // reached.
        if (!(1.0f > 0.0)) {
            Requirements.invalidArgument("invalid weight; must be greater than zero")
        }
        // The weighted modifier is materialized only for the inner node. Because of it, the inner
        // node takes the row's remaining width next to the link button.
        val weighted = Weights.weight(1.0f, true, modifier)

        // Weighted inner column with the texts
        val innerPolicy: MeasurePolicy = x_2.a(verticalArrangement, horizontalAlignment, composer, 0)
        val innerKeyHash = composer.compositeKeyHashCode.hashCode()
        val innerLocals = composer.currentCompositionLocalMap
        val innerMaterialized = composer.materialize(weighted)
        if (composer.applier == null) {
            ComposerChecks.b()
            throw NullPointerException()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        F0.P1_2.a(composer, innerPolicy, setMeasurePolicy)
        F0.P1_2.a(composer, innerLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
            T_2.a(innerKeyHash, composer, innerKeyHash, setKeyHash)
        }
        F0.P1_2.a(composer, innerMaterialized, setModifier)
        // The title uses the same string resource that later labels the link button.
        SectionTitle(0, 2, composer, null, StringResources.get(composer, 2131821663))
        X0_2.a(
            composer,
            D0_2.j(modifier, 0.0f, DimensionResources.dimension(composer, 2131165966), 0.0f, 0.0f, 13)
        )

        // Each optional label sits in its own fixed-key replace group. The group is opened even
        // when the text is null, so the group layout stays the same across states.
        composer.startReplaceGroup(-326988099)
        val primary = primaryText
        if (primary != null) {
            // primaryText is passed as the single format argument of the resource string. For
            // example, primaryText "A1" yields that resource formatted with "A1".
            StyledLabel(
                StringResources.format(2131821683, arrayOf<Any>(primary), composer),
                null,
                null,
                0,
                composer,
                0,
                14
            )
        }
        composer.endReplaceGroup()

        composer.startReplaceGroup(-326982330)
        val secondary = secondaryText
        if (secondary != null) {
            // The secondary label is preceded by its own dimension-based element, which is emitted
            // only when secondaryText is non-null.
            X0_2.a(
                composer,
                D0_2.j(modifier, 0.0f, DimensionResources.dimension(composer, 2131166002), 0.0f, 0.0f, 13)
            )
            StyledLabel(
                StringResources.format(2131821673, arrayOf<Any>(secondary), composer),
                null,
                null,
                0,
                composer,
                0,
                14
            )
        }
        composer.endReplaceGroup()

        // Fallback text when neither value is present
        composer.startReplaceGroup(-326973850)
        // The fallback appears only when both texts are null. With primary null and secondary
        // "B2", only the secondary label shows.
        if (primary == null && secondary == null) {
            StyledLabel(StringResources.get(composer, 2131821666), null, null, 0, composer, 0, 14)
        }
        composer.endReplaceGroup()
        // Closes the inner weighted node, so the link button that follows is a sibling inside the
        // row.
        composer.endNode()

        // The link button receives onDismiss unchanged as its click action.
        LinkButton(0, composer, null, StringResources.get(composer, 2131821663), onDismiss)
        // Closes the row, and the next endNode closes the outer node, matching the three opened
        // nodes in reverse.
        composer.endNode()
        composer.endNode()
    }
}
