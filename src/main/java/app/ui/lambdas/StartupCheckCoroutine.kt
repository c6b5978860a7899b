package app.ui.lambdas

import android.content.Context
import app.settings.ConsentSettingViewModel

/**
 * Coroutine lambda that invokes repository.refresh(context).
 */
class StartupCheckCoroutine(
    val repository: ConsentSettingViewModel,
    val context: Context
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /**
     * The scope is not used; refresh runs inside the caller's coroutine and propagates its
     * exceptions.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        repository.refresh(context)
    }
}
