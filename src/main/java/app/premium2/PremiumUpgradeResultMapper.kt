/*
 * Builds a premium upgrade result as a no-argument function. It reads the body from resource,
 * stores a new UpgradeEventHolder in the shared reference, and returns Success when the body lists
 * no errors, else Error with the first error's message and code.
 */
package app.premium2

import app.premium.PremiumUpgradeResponse
import app.ralvabex.UpgradeEventHolder
import app.screen.compose.DataState
import com.galberio.mobile.android.core.model.Errors
import com.galberio.mobile.android.util.Resource
import kotlin.jvm.internal.Ref

class PremiumUpgradeResultMapper(
    private val state: Ref.ObjectRef<UpgradeEventHolder>,
    private val resource: Resource<*>,
    private val response: Resource<*>
) : Function0<Resource<*>> {

    override fun invoke(): Resource<*> {
        state.element = UpgradeEventHolder(resource.data as PremiumUpgradeResponse?)
        val errors = (resource.data as PremiumUpgradeResponse?)?.response?.errors
        return if (errors.isNullOrEmpty()) {
            state.element.dataState = DataState.SUCCESS
            Resource.Success(response.responseCode, state.element)
        } else {
            state.element.dataState = DataState.ERROR
            val errorResponse = errors.getOrElse(0) { Errors("", "") }
            // The response code comes from response, not from resource, which supplies only the
            // body.
            Resource.Error(response.responseCode, state.element, errorResponse.message, errorResponse.code)
        }
    }
}
