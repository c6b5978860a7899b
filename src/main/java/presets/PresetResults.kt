package presets

import app.account.ResultState
import app.presets.AddNorneLinResponseData
import app.screen.compose.DataState
import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.util.Resource
import presetstate.PresetResultState

/** The data state a repository's result stands for. */
internal fun Resource<*>.toDataState(): DataState = when (this) {
    is Resource.Loading -> DataState.LOADING
    is Resource.Success -> DataState.SUCCESS
    is Resource.Error -> DataState.ERROR
}

/** A preset change's result as the ship screen's state. */
internal fun Resource<DataStateHolder>.toPresetResult(): ResultState<PresetResultState> =
    ResultState(PresetResultState((data as? AddNorneLinResponseData)?.data).also {
        it.dataState = toDataState()
        it.message = message
        it.errorCode = errorCode
    })
