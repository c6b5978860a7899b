/*
 * Behaves the same as ClearingCollector: the value is ignored and each emission calls remove on
 * repository.headers.
 */
package app.auth2

import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class RemovingCollector<T>(
    private val repository: AuthRepository
) : FlowCollector<Resource<T>> {
    override suspend fun emit(value: Resource<T>) {
        repository.headers.remove()
    }
}
