/*
 * Loads one pickup's details as a Flow of Resource values, each wrapping an AddressResponse whose
 * DataState matches the Resource kind. It first emits a loading marker, then reads token data and
 * an id token from the repository's data store, builds a TokenAuthorizedPostAction and passes its
 * invoke to owner.callApi. Any failure other than cancellation emits an error and ends the flow.
 * Otherwise the network result is mapped to a success, error or loading Resource.
 */
package app.pickup.detail

import app.nav.Logger2
import app.screen.compose.DataState
import app.support.TokenProvider
import app.support.getTruncatedClassName
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.auth.token.AuthTokens
import response.AddressResponse

class PickupDetailLoadAction(private val owner: PickupDetailRepository,
                             private val pickupId: String) {

    /**
     * Each collection runs the whole sequence again and emits exactly two values: the initial
     * loading marker and one outcome.
     */
    fun load(): Flow<Resource<*>> = flow {
        emit(Resource.Loading(AddressResponse().apply { this.dataState = DataState.LOADING }))
        val networkResponse = try {
            // Both token reads sit inside the try, so a failure there is reported the same way as
            // a failed call.
            val tokenData = TokenProvider.getTokenData(owner.ds)
            val idToken = AuthTokens.getIdToken(owner.ds)

            TokenAuthorizedPostAction(
                owner, tokenData, idToken, pickupId
            ).let {
                owner.callApi(false, it::invoke)
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the collecting coroutine can stop, rather than being
            // turned into an emitted error.
            if (e is CancellationException) throw e
            e.printStackTrace()
            emit(
                Resource.Error(
                    null,
                    AddressResponse().apply { this.dataState = DataState.ERROR }
                )
            )

            Logger2.d(e.getTruncatedClassName(), e)
            // Ends the flow here because networkResponse has no value to map.
            return@flow
        }

            // Any Resource that is neither Success nor Error falls to the last branch and is
            // emitted again as loading.
            when (networkResponse) {
                is Resource.Success ->
                    if (networkResponse.data == null) {
                        emit(
                            Resource.Error(
                                networkResponse.responseCode,
                                AddressResponse().apply { this.dataState = DataState.ERROR }
                            )
                        )
                    } else {
                        emit(
                            Resource.Success(
                                networkResponse.responseCode,
                                AddressResponse().apply {
                                    this.dataState = DataState.SUCCESS
                                    this.pickupDetail = networkResponse.data
                                }
                            )
                        )
                    }
                is Resource.Error ->
                    emit(
                        Resource.Error(
                            networkResponse.responseCode,
                            AddressResponse().apply {
                                this.dataState = DataState.ERROR
                                // The message and error code are stored both in the
                                // AddressResponse and on the Resource itself, so collectors can
                                // read them from either place.
                                this.message = networkResponse.message
                                this.errorCode = networkResponse.errorCode
                            },
                            networkResponse.message,
                            networkResponse.errorCode
                        )
                    )
                else ->
                    emit(Resource.Loading(AddressResponse().apply { this.dataState = DataState.LOADING }))
            }
    }
}
