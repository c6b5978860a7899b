/*
 * Fetches the delivery-hold options in a flow, emitting a loading state and then one result built
 * from the call's Resource. The call goes through the auth repository's callApi with
 * EnrollmentRequestLambda as the block. The options method judges both success and error outcomes,
 * so an answer that lists errors is reported as an error even when the call succeeded.
 */
package app.delivery.hold

import app.dallenor.state.DalleNorOptionsResponseHolder
import app.screen.compose.DataState
import com.galberio.mobile.android.util.Resource
import com.galberio.mobile.android.preferences.dallenor.deliveryholdoptions.data.model.DalleNorOptionsResponse
import kotlinx.coroutines.flow.FlowCollector

class EnrollmentLoader(
    private val repository: EnrollmentRepository,
    private val locale: String,
    private val startDate: String,
    private val endDate: String,
    private val enrollmentNumber: String
) : suspend (FlowCollector<Resource<DalleNorOptionsResponseHolder>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Resource<DalleNorOptionsResponseHolder>>) {
        val dalleNorOptionsResponseHolder = DalleNorOptionsResponseHolder()
        dalleNorOptionsResponseHolder.setDataState(DataState.LOADING)
        collector.emit(Resource.Loading(dalleNorOptionsResponseHolder))

        // Nothing here catches exceptions from the call, so they reach whoever collects the flow.
        val response = repository.api.callApi(
            false, block = EnrollmentRequestLambda(
                repository,
                locale,
                startDate,
                endDate,
                enrollmentNumber
            )
        )

        val result = when (response) {
            is Resource.Success -> options(response, false)
            is Resource.Error -> options(response, true)
            is Resource.Loading -> {
                val holder =
                    DalleNorOptionsResponseHolder(response.data)
                holder.setDataState(DataState.LOADING)
                Resource.Loading(holder)
            }
        }
        @Suppress("UNCHECKED_CAST")
        collector.emit(result as Resource<DalleNorOptionsResponseHolder>)
    }

    /**
     * The options answer as a success, or as an error with the first listed error's code and
     * message (else the answer's own) when it lists errors or the call [failed]. This is kind 0 of
     * DalleNorResultMapper and PreferenceResultHandler, whose other kinds wait on other features.
     */
    private fun options(response: Resource<*>, failed: Boolean): Resource<DalleNorOptionsResponseHolder> {
        // Assumes the Resource data is either a DalleNorOptionsResponse or null.
        val data = response.data as DalleNorOptionsResponse?
        val holder = DalleNorOptionsResponseHolder(data)
        val answer = data?.response
        val error = answer?.errors?.firstOrNull()
        if (!failed && error == null) {
            holder.setDataState(DataState.SUCCESS)
            return Resource.Success(response.responseCode, holder, null)
        }
        holder.setDataState(DataState.ERROR)
        // For example, an error with code 42 and no message takes its message from the answer and
        // gives the code "42". When neither the error nor the answer has a code, toString yields
        // "null".
        return Resource.Error(response.responseCode, holder, error?.message ?: answer?.message, (error?.code ?: answer?.code).toString())
    }
}
