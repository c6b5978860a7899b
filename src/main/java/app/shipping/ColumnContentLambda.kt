/*
 * Fills the scaffold padding it receives with a box node holding a vertically scrollable column
 * node, and renders ShipmentFormScreens.Content in that column with the stored host, state, scope
 * and content callback. Both nodes follow the same emission order: start a reusable node, create
 * or reuse it, then pass the policy, composition local map, key hash and materialized modifier to
 * F0.P1_2.a in that order.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.shipping

import androidx.compose.animation.T_2
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.Z0_2
import androidx.compose.foundation.layout.BoxMeasurePolicies as BoxKt
import androidx.compose.foundation.layout.D0_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.V0_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.x_2
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize
import app.additionaloptions.ShippingNotificationState
import coil3.compose.k_2
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavHostController
import resources.DimensionResources as DimenResources

internal class ColumnContentLambda(
    private val state: ShippingNotificationState,
    private val host: NavHostController,
    private val scope: CoroutineScope,
    private val content: Function3<String, SnackbarDuration, String, Unit>,
) : Function3<PaddingValues, Composer, Int, Unit> {

    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        // Mark the padding argument as changed or unchanged when the caller did not say
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed
        // When the caller left the padding's state unknown, the composer supplies 4 for changed or
        // 2 for unchanged. The group is skipped only when the masked bits equal 18. For example,
        // changed=16 with the same padding gives 18 and skips while skipping is allowed, but a new
        // padding gives 20 and recomposes.
        if ((dirty and 19) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Outer box inside the scaffold padding
        val modifier = k_2.c(D0_2.e(Modifier.Companion, padding))
        val alignment = Alignment.TopStart
        val kBox = BoxKt.d(alignment, false)
        val compositeKey = composer.compositeKeyHashCode.hashCode()
        val kCurrentCompositeKeyHash = composer.currentCompositionLocalMap
        val eNodeComposed = h1.e_2.a_2.b_4
        val ff = composer.materialize(modifier)
        if (composer.applier == null) {
            F0.g_2.b()
        }
        // On first composition the node is created from the factory; on recomposition the existing
        // node is reused.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(eNodeComposed)
        } else {
            composer.useNode()
        }
        F0.P1_2.a(composer, kBox, h1.e_2.a_2.f)
        F0.P1_2.a(composer, kCurrentCompositeKeyHash, h1.e_2.a_2.e_4)
        val fc = h1.e_2.a_2.g
        // Only a new node, or one whose remembered value differs from the current key hash, goes
        // through T_2.a.
        if (composer.inserting || composer.rememberedValue() != compositeKey) {
            T_2.a(compositeKey, composer, compositeKey, fc)
        }
        F0.P1_2.a(composer, ff, h1.e_2.a_2.d_4)
        // Scrollable column holding the form content
        val modifier2 = D0_2.j(k_2.c(V0_2.c(V0_2.e(Modifier.Companion, 1f), 1f)), DimenResources.dimension(composer, 2131165318), 0.0f, DimenResources.dimension(composer, 2131165318), 0.0f, 10).verticalScroll(Z0_2.a(composer))
        val iod = Arrangement.Start
        // Children are spaced by that same dimension and aligned to Alignment.Start.
        val spacepaddingVertical = Arrangement.spacedBy(Dp(DimenResources.dimension(composer, 2131165318)))
        val alignmentCenterHorizontally = Alignment.Start
        val lColumnMeasurePolicy = x_2.a(spacepaddingVertical, alignmentCenterHorizontally, composer, 0)
        val compositeKey2 = composer.compositeKeyHashCode.hashCode()
        val kCurrentCompositeKeyHash2 = composer.currentCompositionLocalMap
        val ff2 = composer.materialize(modifier2)
        if (composer.applier == null) {
            F0.g_2.b()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(eNodeComposed)
        } else {
            composer.useNode()
        }
        F0.P1_2.a(composer, lColumnMeasurePolicy, h1.e_2.a_2.f)
        F0.P1_2.a(composer, kCurrentCompositeKeyHash2, h1.e_2.a_2.e_4)
        if (composer.inserting || composer.rememberedValue() != compositeKey2) {
            T_2.a(compositeKey2, composer, compositeKey2, fc)
        }
        F0.P1_2.a(composer, ff2, h1.e_2.a_2.d_4)
        ShipmentFormScreens.Content(0, this.host, this.state, composer, this.scope, this.content)
        // Closes the column node and then the box node, matching the two startReusableNode calls.
        composer.endNode()
        composer.endNode()
    }
}
