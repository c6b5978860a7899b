package app.ui.lambdas

import android.content.Context
import app.settings.ConsentSettingViewModel

/**
 * Coroutine lambda that invokes repository.refresh(context).
 */
class StartupCheckCoroutine(
    val repository: ConsentSettingViewModel,
    val context: Context
) : suspend (gs.I_2) -> Unit {

    /**
     * The scope is not used; refresh runs inside the caller's coroutine and propagates its
     * exceptions.
     */
    override suspend fun invoke(scope: gs.I_2) {
        repository.refresh(context)
    }
}
