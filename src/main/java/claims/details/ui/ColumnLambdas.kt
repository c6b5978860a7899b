/*
 * Holds two composable lambda instances whose singleton bodies each emit one layout node, with a
 * measure policy built from Arrangement.Top and Alignment.Start and a modifier made by D0_2.f from
 * a dimension resource, and compose a ClaimInfoSection inside it. Both bodies follow the same node
 * steps: gather the policy, locals, key hash and materialized modifier, open a reusable node,
 * create or reuse it, push those values through setters, compose the child, then close the node.
 * They differ only in the ClaimInfoSection arguments.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package claims.details.ui

import androidx.compose.animation.T_2
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.foundation.layout.D0_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.x_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize
import androidx.compose.runtime.internal.composableLambdaInstance
import resources.DimensionResources as DimenResources
import F0.g_2 as Composables

object ColumnLambdas {

    @JvmField
    val columnLambda = composableLambdaInstance(-812873785, false, PaddedColumnLambda)

    @JvmField
    val titledColumnLambda = composableLambdaInstance(-1320569091, false, PaddedTitledColumnLambda)
}

/**
 * Padded column containing ClaimInfoSection(0, false).
 */
object PaddedColumnLambda : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = D0_2.f(Modifier, DimenResources.dimension(composer, 2131165318))
            val policy: MeasurePolicy = x_2.a(Arrangement.Top, Alignment.Start, composer, 0)
            // Converted to an Int so it can be compared with the remembered value at the key-hash
            // check below.
            val hashCode = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            // Resolves the modifier against this composition so the node receives a concrete
            // modifier chain.
            val materialized = composer.materialize(modifier)
            val constructor = h1.e_2.a_2.b_4
            if (composer.applier == null) {
                Composables.b()
            }
            // Emit the column layout node and apply its policy, locals, key hash and modifier
            composer.startReusableNode()
            // On first composition a new node comes from constructor; on recomposition the
            // existing node at this position is reused.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            F0.P1_2.a(composer, policy, h1.e_2.a_2.f)
            F0.P1_2.a(composer, localMap, h1.e_2.a_2.e_4)
            val setCompositeKeyHash = h1.e_2.a_2.g
            // The key hash is written only for a new node or when the remembered hash differs, so
            // an unchanged hash triggers no update.
            if (composer.inserting || composer.rememberedValue() != hashCode) {
                T_2.a(hashCode, composer, hashCode, setCompositeKeyHash)
            }
            F0.P1_2.a(composer, materialized, h1.e_2.a_2.d_4)
            ClaimInfoSection(0, false, composer, 0, 3)
            // Closes the node opened by startReusableNode; whatever ClaimInfoSection emitted above
            // becomes a child of this node.
            composer.endNode()
        }
    }
}

/**
 * Padded column containing a titled ClaimInfoSection.
 */
object PaddedTitledColumnLambda : Function2<Composer, Int, Unit> {
    /**
     * Same steps as PaddedColumnLambda; only the ClaimInfoSection call at the end passes different
     * arguments.
     */
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = D0_2.f(Modifier, DimenResources.dimension(composer, 2131165318))
            val policy: MeasurePolicy = x_2.a(Arrangement.Top, Alignment.Start, composer, 0)
            val hashCode = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(modifier)
            val constructor = h1.e_2.a_2.b_4
            if (composer.applier == null) {
                Composables.b()
            }
            // Emit the column layout node and apply its policy, locals, key hash and modifier
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            F0.P1_2.a(composer, policy, h1.e_2.a_2.f)
            F0.P1_2.a(composer, localMap, h1.e_2.a_2.e_4)
            val setCompositeKeyHash = h1.e_2.a_2.g
            if (composer.inserting || composer.rememberedValue() != hashCode) {
                T_2.a(hashCode, composer, hashCode, setCompositeKeyHash)
            }
            F0.P1_2.a(composer, materialized, h1.e_2.a_2.d_4)
            ClaimInfoSection(2131823592, false, composer, 54, 0)
            composer.endNode()
        }
    }
}
