/*
 * Emits one layout node from a dimension-based modifier and a Top/Start measure policy, and
 * composes ClaimDetailsComposables.ClaimDetails for claim inside it.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package claims.details.ui

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import com.galberio.mobile.android.claims.details.model.Claim
import kotlin.jvm.functions.Function2

class ClaimSummaryColumn(
    val claim: Claim
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Skips the body when the low two bits of changed are 2 and the composer can skip: changed
        // = 2 skips, changed = 0 runs.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        val modifier: Modifier = androidx.compose.foundation.layout.D0_2.f(Modifier, resources.DimensionResources.dimension(composer, 2131165318))
        val policy: MeasurePolicy = androidx.compose.foundation.layout.x_2.a(
            androidx.compose.foundation.layout.Arrangement.Top,
            androidx.compose.ui.Alignment.Start,
            composer,
            0
        )
        val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materializedModifier = composer.materialize(modifier)
        val factory = h1.e_2.a_2.b_4
        // Without an applier no node can be emitted, so F0.g_2.b() runs and a NullPointerException
        // is thrown.
        if (composer.applier == null) {
            F0.g_2.b()
            throw NullPointerException()
        }
        // Emit the column layout node
        composer.startReusableNode()
        // Creates the node on first composition and reuses the existing one afterwards; either way
        // its properties are reapplied through F0.P1_2.a.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        F0.P1_2.a(composer, policy, h1.e_2.a_2.f)
        F0.P1_2.a(composer, localMap, h1.e_2.a_2.e_4)
        val setCompositeKeyHash = h1.e_2.a_2.g
        // The key hash is written only for a new node or when the slot value differs from it.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            androidx.compose.animation.T_2.a(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        F0.P1_2.a(composer, materializedModifier, h1.e_2.a_2.d_4)
        // ClaimDetails runs while this node is open, so whatever it emits becomes this node's
        // children; 0 is passed as its change flags.
        ClaimDetailsComposables.ClaimDetails(claim, composer, 0)
        // Closes the node opened by composer.startReusableNode(); every open must be matched, or the group
        // structure goes out of step.
        composer.endNode()
    }
}
