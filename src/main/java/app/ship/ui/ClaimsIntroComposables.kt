/*
 * Emits the intro screen content as a box-policy node containing a column-like node whose only
 * child is ClaimsIntroScreen.claimsIntroMainForm. Both nodes follow the same manual sequence.
 * First the hash, locals and materialized modifier are read. Then the node is started and created
 * or reused, those values are applied, and endNode closes it. The inner modifier starts from an
 * imported modifier helper applied to the bare Modifier, before the padding and scroll steps. The
 * body is published once as contentLambda.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ship.ui

import androidx.compose.animation.T_2
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.Z0_2
import androidx.compose.foundation.layout.BoxMeasurePolicies as BoxKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.foundation.layout.D0_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.V0_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.x_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize
import coil3.compose.k_2
import com.lanvotro.instrument.LanvoTroModifiersKt
import androidx.compose.runtime.internal.composableLambdaInstance
import resources.DimensionResources

object ClaimsIntroComposables {

    /**
     * Lays out a Box whose only child is a Column holding the intro main form, scaled by the PaddingValues
     * receiver.
     */
    object ClaimsIntroContent : Function3<PaddingValues, Composer?, Int, Unit> {

        override fun invoke(p1: PaddingValues, p2: Composer?, p3: Int) {
            var bits = p3
            val composer = p2!!
            val stretch = p1

            // Same change-bit probe as the form screen: composer.changed is consulted only when
            // the caller left the padding bits (mask 6) at 0.
            if ((bits and 6) == 0) {
                bits = bits or if (composer.changed(stretch)) 4 else 2
            }

            // With p3 = 16 and unchanged padding, bits become 18, so the body may skip if the
            // composer allows. A set force bit (17) or changed padding (20) masks to 17 or 16, and
            // the body runs.
            if ((bits and 19) != 18 || !composer.skipping) {
                val base = Modifier.Companion

                // Here k_2.c wraps the bare Modifier before D0_2.e combines it with the
                // PaddingValues, whereas the form screen passes Modifier to D0_2.e directly.
                val contentModifier = D0_2.e(k_2.c(base), stretch)
                val scrim = BoxKt.d(Alignment.TopStart, false)

                val scrimHash = composer.compositeKeyHashCode.hashCode()
                val scrimLocals = composer.currentCompositionLocalMap
                val scrimGrey = composer.materialize(contentModifier)

                if (composer.applier == null) {
                    // invalidApplier always throws
                    F0.g_2.b()
                    throw NullPointerException()
                }

                composer.startReusableNode()

                if (composer.inserting) {
                    composer.createNode(h1.e_2.a_2.b_4)
                } else {
                    composer.useNode()
                }

                F0.P1_2.a(composer, scrim, h1.e_2.a_2.f)
                F0.P1_2.a(composer, scrimLocals, h1.e_2.a_2.e_4)

                // The composite hash is written only for a newly inserted node or when the
                // remembered hash differs.
                if (composer.inserting || composer.rememberedValue() != scrimHash) {
                    T_2.a(scrimHash, composer, scrimHash, h1.e_2.a_2.g)
                }

                F0.P1_2.a(composer, scrimGrey, h1.e_2.a_2.d_4)

                // The column pads by dimension 2131165318 and scrolls through the remembered
                // Z0_2.a state.
                val column = D0_2.f(
                    LanvoTroModifiersKt.lanvoTroWhitelist(base).then(V0_2.c),
                    DimensionResources.dimension(composer, 2131165318)
                ).verticalScroll(Z0_2.a(composer))

                // The inner node's policy comes from x_2.a with top arrangement and start
                // alignment. Like the outer values, it is read before its node starts.
                val shelf: MeasurePolicy = x_2.a(Arrangement.Top, Alignment.Start, composer, 0)
                val shelfHash = composer.compositeKeyHashCode.hashCode()
                val shelfLocals = composer.currentCompositionLocalMap
                val shelfModifier = composer.materialize(column)

                if (composer.applier == null) {
                    // invalidApplier always throws
                    F0.g_2.b()
                    throw NullPointerException()
                }

                composer.startReusableNode()

                if (composer.inserting) {
                    composer.createNode(h1.e_2.a_2.b_4)
                } else {
                    composer.useNode()
                }

                F0.P1_2.a(composer, shelf, h1.e_2.a_2.f)
                F0.P1_2.a(composer, shelfLocals, h1.e_2.a_2.e_4)

                if (composer.inserting || composer.rememberedValue() != shelfHash) {
                    T_2.a(shelfHash, composer, shelfHash, h1.e_2.a_2.g)
                }

                F0.P1_2.a(composer, shelfModifier, h1.e_2.a_2.d_4)

                // The main form is the only child of the inner node and is composed after all four
                // of that node's values are applied.
                ClaimsIntroScreen.claimsIntroMainForm(composer, 0)

                // Closes the inner node, then the outer one, in reverse order of the two
                // startReusableNode calls.
                composer.endNode()
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
        }
    }

    @JvmField
    val contentLambda = composableLambdaInstance(1940970578, false, ClaimsIntroContent)
}
