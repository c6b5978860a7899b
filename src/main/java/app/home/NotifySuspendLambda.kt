/*
 * Coroutine body that calls refresh on the HomeViewModel and returns Unit. create builds a new
 * instance bound to the same view model and the given completion. invoke runs that instance's
 * invokeSuspend immediately with a successful Unit result and ignores the scope argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.home

import app.account3.HomeViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/** Calls [HomeViewModel.refresh] when launched. */
class NotifySuspendLambda(val navController: HomeViewModel, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = NotifySuspendLambda(navController, completion as Continuation<Any?>) as Continuation<Unit>
    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? = (create(p1, p2) as NotifySuspendLambda).invokeSuspend(Result.success(Unit))
    override fun invokeSuspend(result: Result<Any?>): Any? { navController.refresh(); return Unit }
}
