/*
 * Three separate callbacks chosen by kind, with first and second cast per branch. Kind 0 publishes
 * an SPA init state built from a Resource to a CountrySelectionViewModel. Kind 1 launches a
 * HideSheetLambda for a SheetState in a coroutine scope. Any other kind launches
 * UsePromoCodeAnalytics and then calls onPromoCodeChange with true.
 */
package app.spa;

import app.screen.compose.DataState;

import app.checkout3.ResourceState;

import androidx.compose.material3.SheetState;

import com.galberio.mobile.android.util.Resource;

import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineLauncher;

import pellarel.SpaInitLoadingState;
import pellarel.SpaInitState;

import app.screen.compose.DataStateHolder;

import app.sylerix.HideSheetLambda;
import app.payment.shipping.ReviewAndPayInitialUserState;
import app.shipping3.UsePromoCodeAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateUpdateLambda implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public StateUpdateLambda(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        DataState dataState;
        switch (this.kind) {
            case 0:
                CountrySelectionViewModel countrySelectionViewModel = (CountrySelectionViewModel) this.first;
                Resource resource = (Resource) this.second;
                DataStateHolder spaInitState = new SpaInitState(0);
                SpaInitLoadingState spaInitLoadingState = (SpaInitLoadingState) resource.getData();
                // If the Resource has no data, or its data has no state, the new state defaults to
                // LOADING.
                if (spaInitLoadingState == null || (dataState = spaInitLoadingState.getDataState()) == null) {
                    dataState = DataState.LOADING;
                }
                spaInitState.setDataState(dataState);
                // the current state is read before it is replaced
                countrySelectionViewModel.initUiState.getValue();
                // The view model gets a fresh ResourceState wrapping only the data state, with
                // nothing else copied from the Resource.
                countrySelectionViewModel.getInitState().setValue(new ResourceState<>(spaInitState));
                return Unit.INSTANCE;
            case 1:
                // Unlike the other branches, this one returns the launcher's result instead of
                // Unit.
                return CoroutineLauncher.launch((CoroutineScope) this.first, null, null, new HideSheetLambda((SheetState) this.second), 3);
            default:
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                ReviewAndPayInitialUserState reviewAndPayInitialUserState = (ReviewAndPayInitialUserState) this.second;
                // The analytics coroutine is launched before onPromoCodeChange is called with
                // true.
                CoroutineLauncher.launch(coroutineScope, null, null, new UsePromoCodeAnalytics(reviewAndPayInitialUserState), 3);
                reviewAndPayInitialUserState.onPromoCodeChange.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
