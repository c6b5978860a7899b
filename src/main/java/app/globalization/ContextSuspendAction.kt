/*
 * No-op suspending Context action, the default onFetchGlobalCountries in GlobalizationEvent.
 */
package app.globalization

import android.content.Context

class ContextSuspendAction : suspend (Context) -> Unit {
    override suspend fun invoke(p1: Context) { }
}
