/*
 * Ignores each emitted value; every emission just calls remove on the repository's headers.
 */
package app.auth2

import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class ClearingCollector<T>(
    private val repository: AuthRepository
) : FlowCollector<Resource<T>> {
    override suspend fun emit(value: Resource<T>) {
        repository.headers.remove()
    }
}
