package app.coroutines2

import app.addressbook2.MultiActionLambda2
import kotlinx.coroutines.Job

class SuspendThenInvoke(val scope: Job, val onComplete: MultiActionLambda2) {
    suspend operator fun invoke() {
        // Suspends on scope.join() first, so onComplete runs only after that call returns.
        scope.join()
        onComplete()
    }
}
