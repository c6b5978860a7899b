/*
 * Fetches a temporary account and exposes the result as a Flow of TempAccountViewState. The
 * request work is delegated to TempAccountFetcher, which receives this repository and the flow's
 * collector. Exceptions that escape the fetcher become one ERROR-state emission and are reported.
 */
package app.payment2

import app.auth2.AuthRepository
import app.screen.compose.DataState
import app.service.contract.TempAccountService
import app.support.getTruncatedClassName
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.payment.reviewandpay.model.GetTempAccountRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import payment.TempAccountViewState
import reporting.ErrorReporter

/**
 * The fields are public so that TempAccountFetcher can use the API wrapper and data store through
 * the repository reference.
 */
class TempAccountRepositoryImpl(
    val tempAccountApi: AuthRepository,
    val dataStore: DataStoreManager,
) : TempAccountService {
    /**
     * Each collection creates a new fetcher and runs it against this flow's collector, so the
     * fetcher decides which states are emitted.
     */
    override fun getTempAccount(
        getTempAccountRequest: GetTempAccountRequest,
        tempAccountId: String,
    ): Flow<Resource<TempAccountViewState>> = flow {
        (TempAccountFetcher(this@TempAccountRepositoryImpl, getTempAccountRequest, tempAccountId))(this)
    }.catch { exception -> // If exception is thrown
        val errorResult = TempAccountViewState()
        // An ERROR state with no other fields set is emitted in place of the unfinished result.
        errorResult.dataState = DataState.ERROR
        emit(Resource.Error(data = errorResult))
        ErrorReporter.logException(exception.getTruncatedClassName(), exception)
    }
}
