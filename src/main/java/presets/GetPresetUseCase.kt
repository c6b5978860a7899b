package presets

import app.account.ResultState
import app.nornelin.PresetLoader
import app.presets.NorneLinResponseData
import app.screen.compose.DataStateHolder
import app.shipping.label.toDisplayItem
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import presetstate.PresetListState

/** Loads the signed-in user's package presets, as the wheel's cards. */
class GetPresetUseCase(private val loader: PresetLoader) {
    fun getPresets(): Flow<ResultState<PresetListState>> =
        flow<Resource<DataStateHolder>> { with(loader) { load() } }.map { resource ->
            val presets = (resource.data as? NorneLinResponseData)?.data?.payload?.map { it.toDisplayItem() }
            ResultState(PresetListState(presets).also {
                it.dataState = resource.toDataState()
                it.message = resource.message
                it.errorCode = resource.errorCode
            })
        }
}
