/*
 * Emits one error state with error code "-1" into the collecting flow.
 */
package auth

import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<Any?>>.emitErrorOnFailureSecond(it: Throwable) {
    emit(
        Resource.Error(
            errorCode = "-1"
        )
    )
}
