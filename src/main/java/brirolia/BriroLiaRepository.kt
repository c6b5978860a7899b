package brirolia

import app.auth2.AuthRepository
import app.service.contract.UserSessionRepository
import com.galberio.mobile.android.core.datastore.DataStoreManager
import javax.inject.Inject

/**
 * Exposes the API manager and the data store publicly because the action reads both.
 */
class BriroLiaRepository @Inject constructor(
    val apiManager: AuthRepository,
    val ds: DataStoreManager
):UserSessionRepository(ds)
