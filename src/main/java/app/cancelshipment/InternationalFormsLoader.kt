/*
 * Runs the international forms fetch inside a flow, emitting a loading state and then the mapped
 * outcome of the call. The call goes through the auth repository's callApi with
 * InternationalFormsAuthLambda as the block. One of two mappers, chosen by the kind of the
 * returned Resource, turns it into the value that is emitted.
 */
package app.cancelshipment

import app.auth.ui.InternationalFormsMapper
import app.nav.Logger2
import app.screen.compose.DataState
import app.support.getTruncatedClassName
import com.galberio.mobile.android.payment.shipping.label.data.InternationalFormsRequest
import com.galberio.mobile.android.payment.shipping.label.data.InternationalResponseData
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class InternationalFormsLoader(
    private val repository: InternationalFormsRepository,
    private val formsRequest: InternationalFormsRequest,
    private val transactionId: String
) : suspend (FlowCollector<Resource<InternationalResponseData>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Resource<InternationalResponseData>>) {
        val internationalResponseData = InternationalResponseData()
        internationalResponseData.setDataState(DataState.LOADING)
        collector.emit(Resource.Loading(internationalResponseData))

        try {
            val response = repository.api.callApi(
                false, block = InternationalFormsAuthLambda(
                    repository, formsRequest,
                    transactionId
                )
            )
            // Both mappers are built before the kind is known, but only the one that matches the
            // branch is invoked.
            val successMapper = InternationalFormsMapper(1, response, response)
            val errorMapper = InternationalFormsErrorMapper(response, response)

            val result = when (response) {
                is Resource.Success -> successMapper.invoke()
                is Resource.Error -> errorMapper.invoke()
                is Resource.Loading -> Resource.Loading<InternationalResponseData>()
            }
            @Suppress("UNCHECKED_CAST")
            collector.emit(result as Resource<InternationalResponseData>)
        } catch (e: Exception) {
            val errorResponseData = InternationalResponseData()
            errorResponseData.setDataState(DataState.ERROR)
            val errorResource =
                Resource.Error<InternationalResponseData>(data = errorResponseData)
            collector.emit(errorResource)
            Logger2.d(
                e.getTruncatedClassName(),
                e
            )
        }
    }
}
