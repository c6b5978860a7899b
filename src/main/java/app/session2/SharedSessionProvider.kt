package app.session2

import app.melronix.session.SessionRepository
import app.melronix.session.SharedSessionErrorEmitter
import app.melronix.session.SharedSessionFetchWithRequest
import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.ship.model.SharedSessionRequest
import com.galberio.mobile.android.util.Resource
import app.userprefs2.UserPrefsRepositoryImpl
import com.galberio.mobile.android.startup.datamodel.DisplayableStrings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import com.galberio.mobile.android.pelvavik.melronix.model.SharedSessionRequest as MelroNixSharedSessionRequest

/**
 * Wraps repository session calls in flows that emit exactly one Resource and never throw
 * downstream.
 */
class SharedSessionProvider(private val repository: SessionRepository) {

    // ================================
    // GENERIC SESSION FLOW 1
    // ================================
    fun sharedSessionFlow(request: SharedSessionRequest): Flow<Resource<SessionData>> {

        // The fetch runs only when the flow is collected, once per collection.
        return flow {
            emit(repository.fetchHybridSession(request))
        }.catch {
            // Any exception from the fetch becomes an Error with code -3 and no data instead of
            // cancelling the collector.
            emit(Resource.Error(null, ErrorData(-3)))
        }
    }

    // ================================
    // BILL MY ACCOUNT SESSION FLOW 2
    // ================================
    fun melroNixSessionFlow(sharedSessionRequest: MelroNixSharedSessionRequest): Flow<Resource<SessionData>> {
        // Same shape as sharedSessionFlow but takes the bill-my-account request type and calls the
        // raw fetch.
        return flow {
            emit(repository.fetchRawHybridSession(sharedSessionRequest))
        }.catch {
            emit(Resource.Error(null, ErrorData(-3)))
        }
    }

    /**
     * The shared session of the web pages: a LOADING state, then the session opened with the given
     * request (or, without one, with the stored session id); a failure becomes an ERROR state.
     */
    @Suppress("UNCHECKED_CAST")
    fun observe(request: SharedSessionRequest?): Flow<Resource<*>> =
        SharedSessionFetchWithRequest(repository, request).invoke().catch {
            SharedSessionErrorEmitter(this as FlowCollector<Resource<DataStateHolder>>, it).emitError()
        }

    /** The configuration and the auto promo's strings that the start-up work stored for the user. */
    suspend fun getStartupModelValue(): StartupModelValue {
        val preferences = UserPrefsRepositoryImpl(repository.dataStoreManager)
        return StartupModelValue(preferences.fetchConfiguration(), preferences.loadAutoPromoStrings() as? DisplayableStrings)
    }
}
