package app.delivery.hold

import app.dallenor.state.DalleNorOptionsResponseHolder
import app.screen.compose.DataState
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow body for the delivery hold options lookup: emits Loading, then one mapped result.
 */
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

        // Unlike the international forms loader, there is no try/catch here, and the repository
        // adds no catch, so exceptions reach the collector.
        val response = repository.api.callApi(
            false, block = EnrollmentRequestLambda(
                repository,
                locale,
                startDate,
                endDate,
                enrollmentNumber
            )
        )

        val successMapper = DalleNorResultMapper(0, response, response)
        val errorMapper = PreferenceResultHandler(0, response, response)

        val result = when (response) {
            is Resource.Success -> successMapper.invoke()
            is Resource.Error -> errorMapper.invoke()
            is Resource.Loading -> {
                // For a Loading response, its data is wrapped in a new holder marked LOADING so
                // the state matches what was emitted first.
                val holder =
                    DalleNorOptionsResponseHolder(response.data)
                holder.setDataState(DataState.LOADING)
                Resource.Loading(holder)
            }
        }
        @Suppress("UNCHECKED_CAST")
        collector.emit(result as Resource<DalleNorOptionsResponseHolder>)
    }
}
