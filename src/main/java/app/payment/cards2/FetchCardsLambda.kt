package app.payment.cards2

import app.function.unit.ProfileDefaultState
import app.home.MenuActionThunk
import app.navigation.screens.WebViewResetAction
import app.screen.compose.DataStateHandler
import com.galberio.mobile.android.payment.checkout.model.ProfileMakeDefaultBasicAccountResponse
import com.galberio.mobile.android.util.Resource
import ims.ProfileMakeDefaultHolder
import kotlinx.coroutines.flow.FlowCollector
import app.screen.compose.DataStateHolder as BaseState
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
  ) : FlowCollector<Resource<ProfileDefaultState>> {
    /**
     * Data state, message and error code go onto the holder only when both data and its state are
     * non-null; otherwise the holder keeps its empty defaults.
     */
    public override suspend fun emit(value: Resource<ProfileDefaultState>) {
      val it: BaseState = ProfileMakeDefaultHolder(null)
      val data = value.getData()
      if (data != null && data.getDataState() != null) {
        val dataStatevm = (value.getData() as ProfileDefaultState).getDataState()
        it.updateDataState(dataStatevm)
        val cardList: ProfileMakeDefaultBasicAccountResponse? =
            (value.getData() as ProfileDefaultState).getProfile()
        it.message = value.getMessage()
        it.errorCode = value.getErrorCode()
      }
      val data1 = value.getData()
      if (data1 != null) {
        val dataState = data1.getDataState()
        if (dataState != null) {
          // Nothing is dispatched when data or its state is null, so such emissions are silently
          // dropped.
          DataStateHandler.handle(
              dataState,
              CommPrefsAnalytics(0, owner, it),
              WebViewResetAction(1, owner, it),
              MenuActionThunk(2, owner, it))
        }
      }
    }
  }
}
