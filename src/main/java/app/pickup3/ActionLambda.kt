/*
 * Turns a (vacationNumber, locale) callback into a coroutine on the view model's scope that runs
 * FetchDetailsCoroutine, so the caller returns at once.
 */
package app.pickup3

import androidx.lifecycle.viewModelScope
import app.delivery3.DeliveryLocationViewModel
import app.delivery3.FetchDetailsCoroutine
import kotlinx.coroutines.launch

class ActionLambda(
    private val viewModel: DeliveryLocationViewModel
) : (String, String) -> Unit {

    override fun invoke(vacationNumber: String, locale: String) {
        viewModel.viewModelScope.launch {
            FetchDetailsCoroutine(viewModel, vacationNumber, locale).fetchDetails()
        }
    }
}
