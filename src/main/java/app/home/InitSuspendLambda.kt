/*
 * Coroutine body that, once the HomeViewModel's repository is ready, may start two jobs. It may
 * launch session loading in the ShipmentViewModel's scope and a state refresh in the
 * HomeViewModel's scope. create copies both view models into a fresh instance, and invoke runs its
 * invokeSuspend at once with a successful Unit result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.home

import androidx.lifecycle.viewModelScope
import app.account3.HomeViewModel
import app.account3.RefreshStateLambda
import app.raldedor.LoadSessionLambda
import app.raldedor.ShipmentViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.support.AppConfig

/** Starts the session and state loads once the repository is ready. */
class InitSuspendLambda(val navController: HomeViewModel, val param: ShipmentViewModel, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = InitSuspendLambda(navController, param, completion as Continuation<Any?>) as Continuation<Unit>
    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? = (create(p1, p2) as InitSuspendLambda).invokeSuspend(Result.success(Unit))
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // If the repository is not ready, nothing is launched and the lambda simply finishes.
        if (!navController.repository.isReady()) return Unit
        if (!AppConfig.skipSessionLoad) param.viewModelScope.launch(block = (LoadSessionLambda(param, null) as suspend CoroutineScope.() -> Unit))
        // This gate is separate from the config flag above: a visible banner suppresses only the
        // refresh. The cast throws if the state does not hold a Boolean.
        if (!(navController.isBannerVisible.value as Boolean)) navController.viewModelScope.launch(block = (RefreshStateLambda(navController, null) as suspend CoroutineScope.() -> Unit))
        return Unit
    }
}
