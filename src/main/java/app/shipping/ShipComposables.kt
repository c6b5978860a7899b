/*
 * Stores a composable lambda whose Content shows LoadingDialog with a callback remembered inside a
 * replace group. It skips the body when recomposition allows.
 */
package app.shipping

import androidx.compose.runtime.Composer
import app.address.correction.ConstantResultAction
import app.ui.LoadingDialog
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ShipComposables {
    val shipComposable: ComposableLambda = composableLambdaInstance(-948444030, false, Content)

    object Content : Function2<Composer, Int, Unit> {
        override fun invoke(p1: Composer, p2: Int) {
            val composer = p1
            // When bits 0-1 of p2 equal 2 and the composer is skipping, nothing changed, so the
            // whole body is skipped.
            if (!((p2 and 3) == 2 && composer.skipping)) {
                composer.startReplaceGroup(-718593023)
                var y = composer.rememberedValue()
                // Composer.Empty means nothing is remembered yet, so ConstantResultAction(1) is
                // created once and reused afterward.
                if (y == Composer.Empty) {
                    y = ConstantResultAction(1)
                    composer.updateRememberedValue(y)
                }
                val function = y as Function0<Unit>
                composer.endReplaceGroup()
                LoadingDialog(function, composer, 6)
                return
            }
            composer.skipToGroupEnd()
        }
    }
}
