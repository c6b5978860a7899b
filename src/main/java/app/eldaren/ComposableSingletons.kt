/*
 * Holds six prebuilt composable lambdas, and each one shows LoadingDialog with a dismiss callback
 * of its own class. Each field wraps one of the nested content objects through
 * composableLambdaInstance, so callers share one instance instead of building a new lambda on
 * every composition. Each content object takes the Composer and the change flags as its two
 * arguments. It skips the group when allowed; otherwise it remembers its dismiss object inside a
 * replace group and then emits the dialog. The six objects differ only in their group key and in
 * the dismiss class they create.
 */
package app.eldaren

import androidx.compose.runtime.Composer
import app.ui.LoadingDialog
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletons {
    /**
     * Built once when the object is first initialized; the false argument is the untracked setting
     * of composableLambdaInstance.
     */
    @JvmField
    val primaryAction = composableLambdaInstance(-1756424851, false, PrimaryActionContent)

    @JvmField
    val secondaryAction = composableLambdaInstance(782704346, false, SecondaryActionContent)

    @JvmField
    val tertiaryAction = composableLambdaInstance(-1425086483, false, TertiaryActionContent)

    @JvmField
    val quaternaryAction = composableLambdaInstance(-1148510498, false, QuaternaryActionContent)

    @JvmField
    val quinaryAction = composableLambdaInstance(1553248581, false, QuinaryActionContent)

    @JvmField
    val senaryAction = composableLambdaInstance(-1734036778, false, SenaryActionContent)

    // Each content block remembers its dismiss callback and shows the loading dialog.
    object PrimaryActionContent : Function2<Any?, Any?, Any?> {
        // The first argument must be the Composer and the second a Number holding change flags, or
        // the casts throw.
        override fun invoke(o: Any?, o1: Any?): Any? {
            val composer = o as Composer
            // Skips only when the low two flag bits equal 2 and the composer allows skipping. For
            // example, flags 6 give 6 and 3 = 2 and may skip, while flags 7 give 3 and always run
            // the body.
            if (((o1 as Number).toInt() and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(1597957267)
                var remembered = composer.rememberedValue()
                // Composer.Empty means nothing is stored yet, as on first composition, so the
                // dismiss object is created and stored once and later recompositions reuse the
                // same instance.
                if (remembered === Composer.Empty) {
                    remembered = LoadingDismissActions(0)
                    composer.updateRememberedValue(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val onDismiss = remembered as Function0<Unit>
                // Closes the group opened before the remembered value was read; start and end must
                // stay paired or the composer's group structure no longer matches.
                composer.endReplaceGroup()
                LoadingDialog(onDismiss, composer, 6)
            }
            return Unit
        }
    }

    /**
     * Same steps as PrimaryActionContent with its own group key; it remembers a
     * LoadingDismissHandler.
     */
    object SecondaryActionContent : Function2<Any?, Any?, Any?> {
        override fun invoke(o: Any?, o1: Any?): Any? {
            val composer = o as Composer
            if (((o1 as Number).toInt() and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(-1189391756)
                var remembered = composer.rememberedValue()
                if (remembered === Composer.Empty) {
                    remembered = LoadingDismissHandler()
                    composer.updateRememberedValue(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val onDismiss = remembered as Function0<Unit>
                composer.endReplaceGroup()
                LoadingDialog(onDismiss, composer, 6)
            }
            return Unit
        }
    }

    /**
     * Same steps as PrimaryActionContent with its own group key; it remembers
     * DialogDismissActions(0).
     */
    object TertiaryActionContent : Function2<Any?, Any?, Any?> {
        override fun invoke(o: Any?, o1: Any?): Any? {
            val composer = o as Composer
            if (((o1 as Number).toInt() and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(318215318)
                var remembered = composer.rememberedValue()
                if (remembered === Composer.Empty) {
                    remembered = DialogDismissActions(0)
                    composer.updateRememberedValue(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val onDismiss = remembered as Function0<Unit>
                composer.endReplaceGroup()
                LoadingDialog(onDismiss, composer, 6)
            }
            return Unit
        }
    }

    /**
     * Same steps as PrimaryActionContent with its own group key; it remembers a
     * DialogDismissHandler.
     */
    object QuaternaryActionContent : Function2<Any?, Any?, Any?> {
        override fun invoke(o: Any?, o1: Any?): Any? {
            val composer = o as Composer
            if (((o1 as Number).toInt() and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(1825829783)
                var remembered = composer.rememberedValue()
                if (remembered === Composer.Empty) {
                    remembered = DialogDismissHandler()
                    composer.updateRememberedValue(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val onDismiss = remembered as Function0<Unit>
                composer.endReplaceGroup()
                LoadingDialog(onDismiss, composer, 6)
            }
            return Unit
        }
    }

    /**
     * Same steps as PrimaryActionContent with its own group key; it remembers a
     * DialogCloseHandler.
     */
    object QuinaryActionContent : Function2<Any?, Any?, Any?> {
        override fun invoke(o: Any?, o1: Any?): Any? {
            val composer = o as Composer
            if (((o1 as Number).toInt() and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(-961486408)
                var remembered = composer.rememberedValue()
                if (remembered === Composer.Empty) {
                    remembered = DialogCloseHandler()
                    composer.updateRememberedValue(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val onDismiss = remembered as Function0<Unit>
                composer.endReplaceGroup()
                LoadingDialog(onDismiss, composer, 6)
            }
            return Unit
        }
    }

    /**
     * Same steps as PrimaryActionContent with its own group key; it remembers
     * DialogCloseActions(0).
     */
    object SenaryActionContent : Function2<Any?, Any?, Any?> {
        override fun invoke(o: Any?, o1: Any?): Any? {
            val composer = o as Composer
            if (((o1 as Number).toInt() and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(546134072)
                var remembered = composer.rememberedValue()
                if (remembered === Composer.Empty) {
                    remembered = DialogCloseActions(0)
                    composer.updateRememberedValue(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val onDismiss = remembered as Function0<Unit>
                composer.endReplaceGroup()
                LoadingDialog(onDismiss, composer, 6)
            }
            return Unit
        }
    }
}
