/*
 * Reports a failure into a caller-supplied flow collector. It emits an Error resource holding new
 * AddNorneLinResponseData set to DataState.ERROR, then logs that data's string form, the same
 * steps as the catch branch of NorneLinFlow2.
 */
package app.nornelin

import app.nav.Logger2
import app.presets.AddNorneLinResponseData
import app.screen.compose.DataState
import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class PresetErrorLambda(
    private val repository: NorneLinRepository2
) {
    suspend operator fun invoke(collector: FlowCollector<Resource<DataStateHolder>>, throwable: Throwable) {
        val norneLinResponseData = AddNorneLinResponseData()
        val dataState = DataState.ERROR
        norneLinResponseData.dataState = dataState
        collector.emit(
            Resource.Error(data = norneLinResponseData)
        )
        Logger2.d("Package preset api error", Throwable(norneLinResponseData.toString()))
    }
}
