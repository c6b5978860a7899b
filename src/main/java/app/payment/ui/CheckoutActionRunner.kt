/*
 * A no-argument callback whose behaviour is fixed by the secondary constructor that built it,
 * which is recorded in kind. Kind 0 holds a NavController and a CheckoutState: it launches
 * delivery exit tracking on the scope, then pops the back stack. Kind 1 holds a Boolean
 * MutableState and a SheetState and launches SetFlagAndAwaitAction on the scope.
 */
package app.payment.ui

import androidx.compose.material3.SheetState
import app.checkout3.CheckoutState
import app.ship.ui.SetFlagAndAwaitAction

/**
 * The private primary constructor leaves the lateinit fields unset, so only the two secondary
 * constructors yield usable instances, and each of them sets every field.
 */
class CheckoutActionRunner private constructor() : () -> Any {
    var kind: Int = 0; private set
    lateinit var scope: kotlinx.coroutines.CoroutineScope; private set
    lateinit var checkout: Any
        private set
    lateinit var target: Any
        private set

    constructor(target: androidx.compose.runtime.MutableState<Boolean>, checkout: SheetState, scope: kotlinx.coroutines.CoroutineScope) : this() {
        this.kind = 1
        this.scope = scope
        this.checkout = checkout
        this.target = target
    }

    constructor(target: androidx.navigation.NavController, checkout: CheckoutState, scope: kotlinx.coroutines.CoroutineScope) : this() {
        this.kind = 0
        this.checkout = checkout
        this.scope = scope
        this.target = target
    }
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val s = checkout as CheckoutState
                val nav = target as androidx.navigation.NavController
                val dataPref = s.userDataState.value
                val countryCode = s.checkoutArgs.getRatesApiState
                coroutines.CoroutineLauncher.launch(scope, null, null, ChangeDeliveryTracker(s.checkoutArgs.chargeAndPaymentRequestState, dataPref, countryCode, null), 3)
                // Tracking is launched first, from values read beforehand; then request state 1
                // pops two back-stack entries and any other state pops one.
                if (s.checkoutArgs.chargeAndPaymentRequestState == 1) {
                    nav.popBackStack()
                    nav.popBackStack()
                } else {
                    nav.popBackStack()
                }
                return Unit
            }
        }
        // Kind 1 launches an action on the scope with the flag holder and SheetState value.
        val s = checkout as SheetState
        val n = target as androidx.compose.runtime.MutableState<Boolean>
        val runner = SetFlagAndAwaitAction(n, s, null)
        coroutines.CoroutineLauncher.launch(scope, null, null, runner, 3)
        return Unit
    }
}
