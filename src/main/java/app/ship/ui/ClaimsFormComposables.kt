package app.ship.ui

import androidx.compose.animation.T_2
import androidx.compose.foundation.Z0_2
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.D0_2
import androidx.compose.foundation.layout.PaddingValues as F0_2
import androidx.compose.foundation.layout.V0_2
import androidx.compose.foundation.layout.i_2
import androidx.compose.foundation.layout.x_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.e_2
import androidx.compose.ui.h_2
import coil3.compose.k_2
import composable.ComposableBlock
import androidx.compose.ui.node.ComposeUiNode
import resources.DimensionResources
import runtime.ComposeErrors
import runtime.ComposeUpdater

object ClaimsFormComposables {

    /**
     * Same Box-and-Column shape as the intro content, but it renders the form header above the
     * form body.
     */
    object ClaimsFormContent : Function3<F0_2, Composer?, Int, Unit> {

        override fun invoke(p1: F0_2, p2: Composer?, p3: Int) {
            var bits = p3
            val composer = p2!!
            val stretch = p1

            // If bits 1-2 are clear, the receiver is compared here; 4 means changed, 2 means
            // unchanged.
            if ((bits and 6) == 0) {
                bits = bits or if (composer.L(stretch)) 4 else 2
            }

            // 18 under mask 19 means the receiver is unchanged and no forced recomposition is
            // pending, which allows skipping.
            if ((bits and 19) != 18 || !composer.h()) {
                val base = Modifier.Companion
                val contentModifier = D0_2.e(base, stretch)
                val scrim = BoxKt.d(e_2.a_2.a, false)

                val scrimHash = composer.l().hashCode()
                val scrimLocals = composer.n()
                val scrimGrey = h_2.c(composer, contentModifier)

                // Emitting needs an applier; invalidApplier throws, and the trailing throw is only
                // reached in theory.
                if (composer.i() == null) {
                    // invalidApplier always throws
                    ComposeErrors.invalidApplier()
                    throw NullPointerException()
                }

                composer.D()

                // While inserting, a fresh node comes from the factory; otherwise the current node
                // is reused.
                if (composer.e()) {
                    composer.E(ComposeUiNode.ComposeNodeCompanion.nodeFactory)
                } else {
                    composer.o()
                }

                ComposeUpdater.update(composer, scrim, ComposeUiNode.ComposeNodeCompanion.measurePolicySetter)
                ComposeUpdater.update(composer, scrimLocals, ComposeUiNode.ComposeNodeCompanion.localMapSetter)

                // Writes the key hash only on insert or when it changed.
                if (composer.e() || composer.y() != scrimHash) {
                    T_2.a(scrimHash, composer, scrimHash, ComposeUiNode.ComposeNodeCompanion.keyHashSetter)
                }

                ComposeUpdater.update(composer, scrimGrey, ComposeUiNode.ComposeNodeCompanion.modifierSetter)

                // Scroll is applied before the padding, so the padded area scrolls; in h, 0f and
                // mask 2 leave one side default.
                val column = k_2.c(
                    D0_2.h(
                        Z0_2.c(
                            base.then(V0_2.c),
                            Z0_2.a(composer),
                            false,
                            14
                        ),
                        DimensionResources.dimension(composer, 2131165318),
                        0f,
                        2
                    )
                )

                val shelf: ColumnMeasurePolicy = x_2.a(i_2.c, e_2.a_2.m, composer, 0)
                val shelfHash = composer.l().hashCode()
                val shelfLocals = composer.n()
                val shelfModifier = h_2.c(composer, column)

                if (composer.i() == null) {
                    // invalidApplier always throws
                    ComposeErrors.invalidApplier()
                    throw NullPointerException()
                }

                composer.D()

                if (composer.e()) {
                    composer.E(ComposeUiNode.ComposeNodeCompanion.nodeFactory)
                } else {
                    composer.o()
                }

                ComposeUpdater.update(composer, shelf, ComposeUiNode.ComposeNodeCompanion.measurePolicySetter)
                ComposeUpdater.update(composer, shelfLocals, ComposeUiNode.ComposeNodeCompanion.localMapSetter)

                if (composer.e() || composer.y() != shelfHash) {
                    T_2.a(shelfHash, composer, shelfHash, ComposeUiNode.ComposeNodeCompanion.keyHashSetter)
                }

                ComposeUpdater.update(composer, shelfModifier, ComposeUiNode.ComposeNodeCompanion.modifierSetter)

                // The header is emitted before the body, so it sits above it in the Column.
                AppConfig.formHeader(composer, 0)
                AppConfig.formBody(composer, 0)

                // The first end closes the Column and the second closes the Box.
                composer.r()
                composer.r()
            } else {
                // Skipping keeps the children composed earlier.
                composer.F()
            }
        }
    }

    @JvmField
    val contentLambda = ComposableBlock(-2051640847, ClaimsFormContent, false)
}
