/*
 * Holds five singleton composable bodies, and composableLambdaInstance wraps each one once, with
 * its own fixed key, into a field. Three of the bodies remember a callback object inside a replace
 * group and show CommonDialogs.LoadingDialog with it. The other two call C7_2.b with a string
 * resource and a test tag. Every body runs its content only when the changed bits or the composer
 * rule out skipping; otherwise it jumps to the group end.
 */
package app.ship.ui

import androidx.compose.material3.C7_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.support.AutomationStrings
import coil3.compose.k_2
import components.CommonDialogs
import androidx.compose.runtime.internal.composableLambdaInstance
import resources.StringResources

object ClaimsDialogComposables {

    /**
     * Composable body that takes only the composer and the changed bits. DialogContentB and
     * DialogContentC repeat it with a different group key and callback class.
     */
    object DialogContentA : Function2<Composer?, Int, Unit> {
        override operator fun invoke(p1: Composer?, p2: Int) {
            val composer = p1!!
            // The body may skip only when the low two bits of p2 equal 2. For example, p2 = 2 with
            // composer.skipping true goes to skipToGroupEnd, while p2 = 0, 1 or 3 always runs the
            // body.
            if ((p2 and 3) != 2 || !composer.skipping) {
                composer.startReplaceGroup(-2103098939)
                // rememberedValue yields Composer.Empty on first composition, so a
                // DialogTitleDismiss is built once and stored. Later recompositions reuse that
                // same instance, so LoadingDialog receives an identical callback each time.
                var factory = composer.rememberedValue()
                if (factory === Composer.Empty) {
                    factory = DialogTitleDismiss()
                    composer.updateRememberedValue(factory)
                }
                // endReplaceGroup closes the group opened by startReplaceGroup, and it must happen before the dialog is emitted.
                val dismiss = factory as Function0<Unit>
                composer.endReplaceGroup()
                // LoadingDialog receives the remembered callback and this composer; nothing in
                // this body invokes the callback itself.
                CommonDialogs.LoadingDialog(dismiss, composer, 6)
            } else {
                composer.skipToGroupEnd()
            }
        }
    }

    /**
     * Built once when the object initialises and shared by every caller. Each field in this object
     * uses its own key with the same false flag.
     */
    @JvmField
    val dialogTitleLambda = composableLambdaInstance(709039042, false, DialogContentA)

    object DialogContentB : Function2<Composer?, Int, Unit> {
        override operator fun invoke(p1: Composer?, p2: Int) {
            val composer = p1!!
            if ((p2 and 3) != 2 || !composer.skipping) {
                composer.startReplaceGroup(-595519642)
                var factory = composer.rememberedValue()
                if (factory === Composer.Empty) {
                    factory = DialogBodyDismiss()
                    composer.updateRememberedValue(factory)
                }
                // Same remember-once pattern as DialogContentA, here holding a DialogBodyDismiss
                // in a group with its own key.
                val dismiss = factory as Function0<Unit>
                composer.endReplaceGroup()
                CommonDialogs.LoadingDialog(dismiss, composer, 6)
            } else {
                composer.skipToGroupEnd()
            }
        }
    }

    @JvmField
    val dialogBodyLambda = composableLambdaInstance(-653565860, false, DialogContentB)

    object DialogContentC : Function2<Composer?, Int, Unit> {
        override operator fun invoke(p1: Composer?, p2: Int) {
            val composer = p1!!
            if ((p2 and 3) != 2 || !composer.skipping) {
                composer.startReplaceGroup(912097131)
                var factory = composer.rememberedValue()
                if (factory === Composer.Empty) {
                    factory = DialogActionDismiss()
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
    val dialogActionLambda = composableLambdaInstance(332911193, false, DialogContentC)

    /**
     * Unlike the three bodies above, this one remembers nothing and opens no replace group, so it
     * reads its three string resources every time the body runs.
     */
    object ClaimsErrorDialogContent : Function2<Composer?, Int, Unit> {
        override operator fun invoke(p1: Composer?, p2: Int) {
            val composer = p1!!
            if ((p2 and 3) != 2 || !composer.skipping) {
                // The first string is the content handed to C7_2.b. The test tag joins a second
                // string with the suffix string 2131826254 through AutomationStrings.appendSuffix,
                // and ClaimsInfoDialogContent uses that same suffix resource. The remaining
                // positional arguments are zeros, nulls and false, followed by the composer and
                // three trailing integers.
                C7_2.b(
                    StringResources.string(composer, 2131825768),
                    k_2.c(
                        Modifier.Companion.testTag(
                            AutomationStrings.appendSuffix(
                                StringResources.string(composer, 2131825769),
                                StringResources.string(composer, 2131826254)
                            )
                        )
                    ),
                    0L,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131068
                )
            } else {
                composer.skipToGroupEnd()
            }
        }
    }

    @JvmField
    val errorDialogLambda = composableLambdaInstance(-777017980, false, ClaimsErrorDialogContent)

    /**
     * Same call shape as ClaimsErrorDialogContent, differing only in its first two string
     * resources.
     */
    object ClaimsInfoDialogContent : Function2<Composer?, Int, Unit> {
        override operator fun invoke(p1: Composer?, p2: Int) {
            val composer = p1!!
            if ((p2 and 3) != 2 || !composer.skipping) {
                C7_2.b(
                    StringResources.string(composer, 2131825785),
                    k_2.c(
                        Modifier.Companion.testTag(
                            AutomationStrings.appendSuffix(
                                StringResources.string(composer, 2131825786),
                                StringResources.string(composer, 2131826254)
                            )
                        )
                    ),
                    0L,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131068
                )
            } else {
                composer.skipToGroupEnd()
            }
        }
    }

    @JvmField
    val infoDialogLambda = composableLambdaInstance(1826671125, false, ClaimsInfoDialogContent)
}
