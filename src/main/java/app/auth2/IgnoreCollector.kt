/*
 * Singleton collector whose emit has an empty body, discarding every value.
 */
package app.auth2

import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

object IgnoreCollector: FlowCollector<Resource<Any>> {
    override suspend fun emit(value: Resource<Any>) {}
}
