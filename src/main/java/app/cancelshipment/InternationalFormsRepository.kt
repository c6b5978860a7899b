/*
 * Exposes the international forms fetch as a flow backed by the auth repository and the data
 * store. InternationalFormsAuthLambda reads the token and user preferences from that data store.
 */
package app.cancelshipment

import app.auth2.AuthRepository
import app.service.contract.SessionDataStoreRepository
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.payment.shipping.label.data.InternationalFormsRequest
import com.galberio.mobile.android.payment.shipping.label.data.InternationalResponseData
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class InternationalFormsRepository(
    val api: AuthRepository,
    val ds: DataStoreManager,
) : SessionDataStoreRepository(
        ds
    ), InternationalFormsSource {
    override fun fetchInternationalForms(
        transactionId: String,
        request: InternationalFormsRequest
    ): Flow<Resource<InternationalResponseData>> {
        // The flow is cold, so each collection runs a new loader and a new call. The catch
        // operator turns upstream exceptions that the loader does not handle into an error
        // emission.
        return flow(
            InternationalFormsLoader(
                repository = this,
                formsRequest = request,
                transactionId = transactionId
            )
        ).catch(InternationalFormsErrorLambda())
    }
}
