package presets

import app.account.ResultState
import app.screen.compose.DataState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.last
import com.galberio.mobile.android.ship.presets.model.NorneLinRequest
import presetstate.PresetResultState

/**
 * Changes a package preset. The service has no call that changes one in place, so the preset is
 * deleted and saved again with the new values; a failed delete is the result, and nothing is added.
 */
class UpdatePresetUseCase(
    private val delete: DeletePackagePresetUseCase,
    private val add: AddPresetUseCase,
) {
    fun updatePreset(request: NorneLinRequest, presetId: String): Flow<ResultState<PresetResultState>> = flow {
        val deleted = delete.deletePreset(presetId).last()
        if (deleted.data.dataState == DataState.ERROR) emit(deleted) else emitAll(add.addPreset(request))
    }
}
