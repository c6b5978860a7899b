/*
 * Content lambda for the review and pay screen that emits two nested column layout nodes by hand
 * through the Composer and places ReviewAndPayContent in the inner one. The submit handler passed
 * down is a PaymentSubmitAction kept in the composition and rebuilt only when state, events,
 * showSnackbar or context change, so recompositions reuse one instance. Each node is opened with
 * startReusableNode and closed by one of the two endNode calls at the end, so these pairs must
 * stay in order when steps are added or moved.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.shipping3

import android.content.Context
import unnamed.ComposeNodeUtils as KeyHashUpdater
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.Z0_2 as ScrollSupport
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.x_2 as ColumnKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Z0_2 as ColorSchemeKt
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.navigation.NavHostController
import androidx.compose.foundation.layout.internal.throwIllegalArgumentException
import app.payment.shipping.ReviewAndPayEvent
import app.payment.shipping.ReviewAndPayInitialUserState

class ReviewContentLayout(
    val state: ReviewAndPayInitialUserState,
    val navController: NavHostController,
    val events: ReviewAndPayEvent,
    val context: Context,
    val showSnackbar: (String, SnackbarDuration, String) -> Unit
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        // When the bits under mask 6 are clear, the caller gave no word on whether paddingValues
        // changed, so the composer is asked: 4 marks it changed, 2 unchanged.
        val dirty = if ((changed and 6) == 0) {
            changed or (if (composer.changed(paddingValues)) 4 else 2)
        } else {
            changed
        }
        // Skips only when dirty masked with 19 equals 18; for example, changed = 18 keeps dirty =
        // 18 and skips if the composer is skipping, while dirty = 2 or 4 runs the body.
        if ((dirty and 19) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Outer column applies the scaffold padding; the inner one scrolls and fills the remaining height.
            val outerModifier = Modifier.padding(paddingValues)
            val outerPolicy = ColumnKt.a(
                Arrangement.Top,
                Alignment.Start,
                composer,
                0
            )
            val outerKeyHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
            val outerLocals = composer.currentCompositionLocalMap
            val outerMaterialized = composer.materialize(outerModifier)
            // With no applier, none of the node setup below runs and the inner column and content
            // are left out.
            if (composer.applier == null) {
                F0.g_2.b()
            } else {
                composer.startReusableNode()
                // A new node is created only while inserting; on recomposition the existing node
                // is reused.
                if (composer.inserting) {
                    composer.createNode(h1.e_2.a_2.b_4)
                } else {
                    composer.useNode()
                }
                F0.P1_2.a(
                    composer,
                    outerPolicy,
                    h1.e_2.a_2.f
                )
                F0.P1_2.a(
                    composer,
                    outerLocals,
                    h1.e_2.a_2.e_4
                )
                // The key hash is written only on first insertion or when it differs from the
                // remembered one, which avoids an update on every recomposition.
                if (composer.inserting || composer.rememberedValue() != outerKeyHash) {
                    KeyHashUpdater.updateCompositeKeyHash(
                        outerKeyHash,
                        composer,
                        outerKeyHash,
                        h1.e_2.a_2.g
                    )
                }
                F0.P1_2.a(
                    composer,
                    outerMaterialized,
                    h1.e_2.a_2.d_4
                )
                val scrollModifier = Modifier.verticalScroll(ScrollSupport.a(composer))
                val weight = 1f
                // The weight is fixed at 1f, so this check always passes; any other weight must
                // stay above zero or it throws.
                if (!(weight > 0f)) {
                    throwIllegalArgumentException("invalid weight; must be greater than zero")
                }
                // fill = true makes the inner column take the whole height share its weight gives
                // it, and the background color comes from the ColorScheme consumed from the
                // composition.
                val innerModifier = scrollModifier.then(LayoutWeightElement(weight, true)).background(
                    (composer.consume(ColorSchemeKt.a_5) as ColorScheme).background,
                    RectangleShape
                )
                val innerPolicy = ColumnKt.a(
                    Arrangement.Top,
                    Alignment.Start,
                    composer,
                    0
                )
                val innerKeyHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                val innerLocals = composer.currentCompositionLocalMap
                val innerMaterialized = composer.materialize(innerModifier)
                if (composer.applier == null) {
                    F0.g_2.b()
                } else {
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(h1.e_2.a_2.b_4)
                    } else {
                        composer.useNode()
                    }
                    F0.P1_2.a(
                        composer,
                        innerPolicy,
                        h1.e_2.a_2.f
                    )
                    F0.P1_2.a(
                        composer,
                        innerLocals,
                        h1.e_2.a_2.e_4
                    )
                    if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                        KeyHashUpdater.updateCompositeKeyHash(
                            innerKeyHash,
                            composer,
                            innerKeyHash,
                            h1.e_2.a_2.g
                        )
                    }
                    F0.P1_2.a(
                        composer,
                        innerMaterialized,
                        h1.e_2.a_2.d_4
                    )
                    // The replace group wraps only the remember step and is closed before
                    // ReviewAndPayContent is called.
                    composer.startReplaceGroup(-610543989)
                    // The changed checks are chained with a non-short-circuit or, so every one
                    // runs on every composition and keeps its slot position; using || would skip
                    // later checks once one returned true.
                    val stateChanged = composer.changed(this.state)
                    val eventsChanged = stateChanged or composer.changed(this.events)
                    val snackbarChanged = eventsChanged or composer.changed(this.showSnackbar)
                    val contextChanged = composer.changedInstance(this.context)
                    var submitAction = composer.rememberedValue()
                    // The remembered handler is reused only when nothing changed and a value was
                    // stored; Composer.Empty marks the first composition, so a new handler is
                    // built and remembered.
                    if (!(snackbarChanged or contextChanged) && submitAction != Composer.Empty) {
                    } else {
                        submitAction = PaymentSubmitAction(
                            this.state,
                            this.events,
                            this.showSnackbar,
                            this.context
                        )
                        composer.updateRememberedValue(submitAction)
                    }
                    val onSubmit = submitAction as Function0<Unit>
                    composer.endReplaceGroup()
                    ReviewAndPayContent(
                        this.state,
                        this.navController,
                        this.events,
                        this.context,
                        this.showSnackbar,
                        onSubmit,
                        composer,
                        0
                    )
                    // The first endNode closes the inner column, the second the outer one.
                    composer.endNode()
                    composer.endNode()
                }
            }
        }
    }
}
