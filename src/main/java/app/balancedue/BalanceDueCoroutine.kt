package app.balancedue

import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block that completes immediately without doing any work.
 */
val BalanceDueCoroutine: suspend CoroutineScope.() -> Unit = {}
