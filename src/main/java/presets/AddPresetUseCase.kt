package presets

import app.account.ResultState
import app.nornelin.NorneLinRepository
import com.galberio.mobile.android.ship.presets.model.NorneLinRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import presetstate.PresetResultState

/** Saves a new package preset. */
class AddPresetUseCase(private val repository: NorneLinRepository) {
    fun addPreset(request: NorneLinRequest): Flow<ResultState<PresetResultState>> =
        repository.norneLinFlow(request).map { it.toPresetResult() }
}
