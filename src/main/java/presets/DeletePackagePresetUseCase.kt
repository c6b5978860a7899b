package presets

import app.account.ResultState
import app.nornelin.NorneLinFlow2
import app.nornelin.NorneLinRepository2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import presetstate.PresetResultState

/** Deletes a package preset by its id. */
class DeletePackagePresetUseCase(private val repository: NorneLinRepository2) {
    fun deletePreset(presetId: String): Flow<ResultState<PresetResultState>> =
        flow { emitAll(NorneLinFlow2(repository, presetId)()) }.map { it.toPresetResult() }
}
