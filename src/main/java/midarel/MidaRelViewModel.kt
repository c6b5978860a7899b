/*
 * An Android view model that is constructed with a MarkerService and keeps it as a private
 * property.
 */
package midarel

import alert.AlertViewModel
import androidx.lifecycle.ViewModel
import app.service.contract.MarkerService
import androidx.compose.runtime.mutableStateOf
class MidaRelViewModel(private val midaRelRepository: MarkerService):ViewModel() {

    init {
      mutableStateOf(AlertViewModel())
    }

}
