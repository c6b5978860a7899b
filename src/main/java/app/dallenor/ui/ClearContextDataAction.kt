/*
 * Suspending action that ignores its scope argument and calls ContextUtils.collectProfile with the
 * stored context.
 */
package app.dallenor.ui

import android.content.Context
import app.support.ContextUtils
import kotlinx.coroutines.CoroutineScope

internal class ClearContextDataAction(
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ContextUtils.collectProfile(context)
    }
}
