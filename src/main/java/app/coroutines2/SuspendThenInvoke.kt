package app.coroutines2

import app.addressbook2.MultiActionLambda2
import kotlinx.coroutines.Job as M0_2

class SuspendThenInvoke(val scope: M0_2, val onComplete: MultiActionLambda2) {
    suspend operator fun invoke() {
        // Suspends on scope.join() first, so onComplete runs only after that call returns.
        scope.join()
        onComplete()
    }
}
