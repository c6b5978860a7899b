/*
 * Dispatches a two-argument callback on kind. Kind 0 treats target as a HomeViewModel and the
 * arguments as tracking number and nickname. Kind 1 recomposes BulletText with target as its text,
 * and any other kind recomposes StepIndicatorRow for a ShipPackageViewModel. A kind paired with
 * mismatched argument types fails with ClassCastException.
 */
package app.home

import androidx.compose.runtime.Composer
import app.account3.HomeViewModel
import app.addressbook.viewmodel.ShipPackageViewModel
import app.payment.ui.BulletText
import app.ship.ui.StepIndicatorRow

// kind 0 saves a nickname; kinds 1 and 2 recompose a bullet text or a step indicator row.
internal class MultiActionCallback(
    private val kind: Int,
    private val target: Any,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val viewModel = target as HomeViewModel
            val trackingNumber = p1 as String
            val nickname = p2 as String

            // Call the ViewModel methods
            viewModel.markNicknamePending(trackingNumber)
            // The tracking number is marked pending before the nickname update, and
            // updateNickname's result becomes this callback's return value.
            viewModel.updateNickname(nickname)
        }
        1 -> {
            val text = target as String
            val composer = p1 as Composer

            BulletText(text = text, composer = composer, changed = F0.U0_2.a(1))
        }
        else -> {
            val viewModel = target as ShipPackageViewModel
            val composer = p1 as Composer
            StepIndicatorRow(viewModel, composer, F0.U0_2.a(1))
        }
    }
}
