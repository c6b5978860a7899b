package app.wrap

import com.galberio.mobile.android.eventcollection.model.C360EventResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

/**
 * Sealed, so every implementation must live in this module and a `when` over it can be exhaustive.
 */
sealed interface Handle {
    /** Sends one event's JSON [data] to [apiUrl] on the customer-360 server. */
    operator fun invoke(apiUrl: String, data: String): Flow<Resource<C360EventResponse>>
}
