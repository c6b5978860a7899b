package midarel

import alert.AlertViewModel
import androidx.lifecycle.ViewModel
import app.service.contract.MarkerService
import F0.y1_2 as StateFactory
class MidaRelViewModel(private val midaRelRepository: MarkerService):ViewModel() {

    /**
     * Runs once per instance, at construction.
     */
    init {
      StateFactory.g(AlertViewModel())
    }

}
