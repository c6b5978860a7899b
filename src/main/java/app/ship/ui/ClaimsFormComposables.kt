/*
 * Builds the claims form as two nested layout nodes. The outer node uses a box measure policy and
 * a modifier derived from the incoming PaddingValues through D0_2.e. The inner node scrolls
 * vertically and holds AppConfig.formHeader and AppConfig.formBody. Each node is emitted by hand:
 * its policy, composition locals and materialized modifier are read first, then the node is
 * created or reused and filled, and two endNode calls close both nodes in reverse order.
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
import androidx.compose.runtime.internal.composableLambdaInstance
import resources.DimensionResources

object ClaimsFormComposables {

    object ClaimsFormContent : Function3<PaddingValues, Composer?, Int, Unit> {

        override fun invoke(p1: PaddingValues, p2: Composer?, p3: Int) {
            var bits = p3
            val composer = p2!!
            val stretch = p1

            // Bits masked by 6 carry the PaddingValues change state. When the caller left them at
            // 0, the composer is asked and sets 4 if the padding changed, 2 if not.
            if ((bits and 6) == 0) {
                bits = bits or if (composer.changed(stretch)) 4 else 2
            }

            // Skips only when bits masked by 19 equal 18. For example, p3 = 16 with unchanged
            // padding becomes 18 and may skip, while p3 = 0 becomes 2 and always runs the body.
            if ((bits and 19) != 18 || !composer.skipping) {
                val base = Modifier.Companion
                val contentModifier = D0_2.e(base, stretch)
                val scrim = BoxKt.d(Alignment.TopStart, false)

                // These three values are gathered before the node starts and applied to it after
                // creation or reuse; the inner node repeats the same sequence.
                val scrimHash = composer.compositeKeyHashCode.hashCode()
                val scrimLocals = composer.currentCompositionLocalMap
                val scrimGrey = composer.materialize(contentModifier)

                if (composer.applier == null) {
                    // invalidApplier always throws
                    F0.g_2.b()
                    throw NullPointerException()
                }

                composer.startReusableNode()

                // While inserting, a new node is created; otherwise useNode reuses the node
                // already at this position.
                if (composer.inserting) {
                    composer.createNode(h1.e_2.a_2.b_4)
                } else {
                    composer.useNode()
                }

                F0.P1_2.a(composer, scrim, h1.e_2.a_2.f)
                F0.P1_2.a(composer, scrimLocals, h1.e_2.a_2.e_4)

                // The hash is applied only for a new node or when it differs from the remembered
                // one, so an unchanged node skips that update.
                if (composer.inserting || composer.rememberedValue() != scrimHash) {
                    T_2.a(scrimHash, composer, scrimHash, h1.e_2.a_2.g)
                }

                F0.P1_2.a(composer, scrimGrey, h1.e_2.a_2.d_4)

                // This modifier chains V0_2.c and a vertical scroll whose state comes from Z0_2.a,
                // passes the result with dimension 2131165318 through D0_2.h, and wraps that with
                // k_2.c. The intro screen orders these steps differently.
                val column = k_2.c(
                    D0_2.h(
                        base.then(V0_2.c).verticalScroll(Z0_2.a(composer)),
                        DimensionResources.dimension(composer, 2131165318),
                        0f,
                        2
                    )
                )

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

                // Both children are composed inside the inner node, after its modifier is set and
                // before either endNode.
                AppConfig.formHeader(composer, 0)
                AppConfig.formBody(composer, 0)

                // The first endNode closes the inner node and the second closes the outer one,
                // matching the two startReusableNode calls.
                composer.endNode()
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
        }
    }

    @JvmField
    val contentLambda = composableLambdaInstance(-2051640847, false, ClaimsFormContent)
}
