/*
 * Singleton collector that drops every emitted Resource without acting on it.
 */
package app.auth2

import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

object DiscardCollector : FlowCollector<Resource<Any>> {
    override suspend fun emit(value: Resource<Any>) {
    }
}
