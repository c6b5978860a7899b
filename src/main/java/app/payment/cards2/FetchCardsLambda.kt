package app.payment.cards2

import app.function.unit.ProfileDefaultState
import app.screen.compose.DataStateHandler
import com.galberio.mobile.android.util.Resource
import ims.ProfileMakeDefaultHolder
import kotlinx.coroutines.flow.FlowCollector
/**
 * Collects the set-default flow for one transaction and routes each emitted resource's data state
 * to the view model's handlers.
 */
class FetchCardsLambda(
    private val `owner`: SavedCardListViewModel,
    private val `$fromPayTransaction`: String,
) {
  public suspend fun fetch() {
    owner.paymentSetDefaultUseCase(`$fromPayTransaction`).collect(CardsResourceCollector(owner))
  }

  public class CardsResourceCollector(
    private val `owner`: SavedCardListViewModel,
  ) : FlowCollector<Resource<ProfileDefaultState?>> {
    /**
     * Data state, message and error code go onto the holder only when both data and its state are
     * non-null; otherwise the holder keeps its empty defaults.
     */
    public override suspend fun emit(value: Resource<ProfileDefaultState?>) {
      val it = ProfileMakeDefaultHolder(null)
      val data = value.data
      if (data != null && data.dataState != null) {
        it.dataState = data.dataState
        it.message = value.message
        it.errorCode = value.errorCode
      }
      val dataState = data?.dataState
      if (dataState != null) {
        // Nothing is dispatched when data or its state is null, so such emissions are silently
        // dropped. Loading, success and failure each publish the holder as the set-default state.
        DataStateHandler.handle(
            dataState,
            { owner.setDeleteDialog(it) },
            { owner.setDeleteDialog(it) },
            { owner.setDeleteDialog(it) })
      }
    }
  }
}
