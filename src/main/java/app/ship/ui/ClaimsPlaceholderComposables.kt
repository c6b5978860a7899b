/*
 * Three placeholder composable bodies are published as composable lambdas. Each remembers a
 * callback object inside its own replace group and passes it to CommonDialogs.LoadingDialog. They
 * differ only in group key, lambda key and the object constructed: MembershipCallback(2),
 * DismissCallback(1) or MembershipToggleAction(1).
 */
package app.ship.ui

import androidx.compose.runtime.Composer
import callbacks.DismissCallback
import components.CommonDialogs
import androidx.compose.runtime.internal.composableLambdaInstance
import membership.MembershipCallback
import membership.MembershipToggleAction

object ClaimsPlaceholderComposables {

    object PlaceholderContentA : Function2<Composer?, Int, Unit> {
        override operator fun invoke(p1: Composer?, p2: Int) {
            val composer = p1!!
            // Runs the body unless the low two change bits equal 2 and the composer is skipping;
            // p2 = 1 or 3, for instance, always runs it.
            if ((p2 and 3) != 2 || !composer.skipping) {
                composer.startReplaceGroup(261366648)
                // The object is constructed only when rememberedValue returns Composer.Empty, so
                // the same MembershipCallback instance reaches LoadingDialog on each
                // recomposition.
                var factory = composer.rememberedValue()
                if (factory === Composer.Empty) {
                    factory = MembershipCallback(2)
                    composer.updateRememberedValue(factory)
                }
                // The cast throws ClassCastException if the remembered object is not a Function0.
                // The replace group keeps this remembered slot apart from the other two bodies.
                val dismiss = factory as Function0<Unit>
                composer.endReplaceGroup()
                CommonDialogs.LoadingDialog(dismiss, composer, 6)
            } else {
                composer.skipToGroupEnd()
            }
        }
    }

    /**
     * Built once when the object initialises; this lambda key differs from the body's internal
     * group key.
     */
    @JvmField
    val introTitleLambda = composableLambdaInstance(-801823161, false, PlaceholderContentA)

    object PlaceholderContentB : Function2<Composer?, Int, Unit> {
        override operator fun invoke(p1: Composer?, p2: Int) {
            val composer = p1!!
            if ((p2 and 3) != 2 || !composer.skipping) {
                composer.startReplaceGroup(1769635685)
                var factory = composer.rememberedValue()
                if (factory === Composer.Empty) {
                    factory = DismissCallback(1)
                    composer.updateRememberedValue(factory)
                }
                val dismiss = factory as Function0<Unit>
                composer.endReplaceGroup()
                CommonDialogs.LoadingDialog(dismiss, composer, 6)
            } else {
                composer.skipToGroupEnd()
            }
        }
    }

    @JvmField
    val introBodyLambda = composableLambdaInstance(-1431246028, false, PlaceholderContentB)

    object PlaceholderContentC : Function2<Composer?, Int, Unit> {
        override operator fun invoke(p1: Composer?, p2: Int) {
            val composer = p1!!
            if ((p2 and 3) != 2 || !composer.skipping) {
                composer.startReplaceGroup(-1017749050)
                var factory = composer.rememberedValue()
                if (factory === Composer.Empty) {
                    factory = MembershipToggleAction(1)
                    composer.updateRememberedValue(factory)
                }
                val dismiss = factory as Function0<Unit>
                composer.endReplaceGroup()
                CommonDialogs.LoadingDialog(dismiss, composer, 6)
            } else {
                composer.skipToGroupEnd()
            }
        }
    }

    @JvmField
    val introFooterLambda = composableLambdaInstance(-2089438157, false, PlaceholderContentC)
}
