package brirolia

import app.auth2.AuthRepository
import app.service.contract.UserSessionRepository
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.pellenor.model.SendPelleNorResponse
import com.galberio.mobile.android.util.Resource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Exposes the API manager and the data store publicly because the action reads both.
 */
class BriroLiaRepository @Inject constructor(
    val apiManager: AuthRepository,
    val ds: DataStoreManager
):UserSessionRepository(ds) {

    /** Asks for the user ID of the account with [email] to be sent to that address (SendBriroLiaAction). */
    @Suppress("UNCHECKED_CAST")
    fun sendPelleNor(email: String): Flow<Resource<SendPelleNorResponse>> =
        flow<Resource<*>> { SendBriroLiaAction(this@BriroLiaRepository, email)(this) } as Flow<Resource<SendPelleNorResponse>>
}
