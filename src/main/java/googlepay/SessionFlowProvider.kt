/*
 * Contract for a user session store that builds a flow of Resource-wrapped DataStateHolder states
 * from a JSON string and a cookie.
 */
package googlepay

import app.screen.compose.DataStateHolder
import app.service.contract.UserSessionStore
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

interface SessionFlowProvider : UserSessionStore {
    fun fetchSessionFlow(
        jsonString: String,
        cookie: String
    ): Flow<Resource<DataStateHolder>>
}
