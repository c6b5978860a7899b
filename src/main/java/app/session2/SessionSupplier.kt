package app.session2

import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import app.checkout3.ResourceState
import ims.ErrorDetails

/**
 * Source of session results as a flow, callable as supplier().
 */
interface SessionSupplier {

    operator fun invoke(): Flow<Resource<*>>

    /** The session's answers, each carrying the IMS cookie's startup model. */
    @Suppress("UNCHECKED_CAST")
    fun execute(): Flow<Resource<app.state3.ImsCookieData>> = invoke() as Flow<Resource<app.state3.ImsCookieData>>

    /** The session's first answer as a screen state: whether it succeeded, and its error code. */
    suspend fun retrieveImsCookie(): ResourceState<ErrorDetails> {
        val result = invoke().first { it !is Resource.Loading }
        return ResourceState(ErrorDetails(0)).apply {
            success = result is Resource.Success
            errorCode = result.errorCode
        }
    }

}
