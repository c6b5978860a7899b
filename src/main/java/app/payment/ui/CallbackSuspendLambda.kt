/*
 * Adapts a plain callback into a suspend CoroutineScope lambda that calls it.
 */
package app.payment.ui

import kotlinx.coroutines.CoroutineScope

fun callbackSuspendLambda(
    callback: () -> Unit
): suspend CoroutineScope.() -> Unit = {
    callback()
}
