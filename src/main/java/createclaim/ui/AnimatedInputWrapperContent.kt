/*
 * Emits one layout node by hand inside an animated-visibility slot and puts the rules panel for
 * the wrapped value in it. invoke must keep the composer's call order: start a reusable node,
 * create or reuse it, set its measure policy, local map, key hash and modifier, draw the child,
 * then end the node. Skipping or reordering these steps would unbalance the composition. The
 * file-level opt-in covers the internal composer calls.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package createclaim.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxMeasurePolicies as BoxKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import com.galberio.mobile.android.core.model.InputWrapper
import app.talvetra.EmailRulesPanel

/**
 * Composable content that lays out a Box at Alignment.TopStart and draws the email rules panel
 * for the wrapped input value.
 */
class AnimatedInputWrapperContent(val inputWrapper: InputWrapper, val enabled: Boolean) :
    (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope, composer: Composer, i: Int) {
        val modifier = coil3.compose.k_2.b(Modifier)
        val measurePolicy = BoxKt.d(Alignment.TopStart, false)
        val hashCode = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materializedModifier = composer.materialize(modifier)
        val factory = h1.e_2.a_2.b_4
        // A layout node can only be emitted with an applier present
        if (composer.applier == null) {
            F0.g_2.b()
            throw NullPointerException()
        }
        composer.startReusableNode()
        // While inserting, the node is new and is built from factory. On recomposition the
        // existing node is reused instead.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        F0.P1_2.a(composer, measurePolicy, h1.e_2.a_2.f)
        F0.P1_2.a(composer, localMap, h1.e_2.a_2.e_4)
        val setCompositeKeyHash = h1.e_2.a_2.g
        // The key-hash call runs only for a new node or when the remembered value differs from the
        // current hash, so it is not repeated on every recomposition.
        if (composer.inserting || composer.rememberedValue() != hashCode) {
            androidx.compose.animation.T_2.a(hashCode, composer, hashCode, setCompositeKeyHash)
        }
        F0.P1_2.a(composer, materializedModifier, h1.e_2.a_2.d_4)
        // The panel gets the wrapper's value and the enabled flag directly. The scope and i
        // parameters of invoke are not used.
        EmailRulesPanel.RulesContent(0, 0, composer, inputWrapper.value, enabled)
        composer.endNode()
    }
}
