/*
 * Starts updateDurationOptions in the view model's scope, so invoke returns at once and the work
 * is cancelled when the view model is cleared.
 */
package app.viewmodel.actions

import androidx.lifecycle.viewModelScope
import app.dallenor.DalleNorViewModel
import kotlinx.coroutines.launch

class DateRangeLauncher(private val viewModel: DalleNorViewModel) : Function3<String, String, String, Unit> {
    override fun invoke(startDate: String, endDate: String, locale: String) {
        viewModel.viewModelScope.launch { viewModel.updateDurationOptions(startDate, endDate, locale) }
    }
}
