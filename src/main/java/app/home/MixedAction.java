/*
 * Parameterless action with three behaviours chosen by variant, each reading its two inputs from
 * the shared object fields. Variant 0 starts a coroutine that clears focus. Variant 1 wraps the
 * data state of a shipping-detail response into a new result and stores it in the home view
 * model's delivery option state. Any other variant ends one of two trace spans depending on the
 * location entry point, then pops the back stack. All three branches return Unit.
 */
package app.home;

import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.EntryPoint;
import com.galberio.mobile.android.util.Resource;

import androidx.compose.ui.focus.FocusManager;
import app.account.ResultState;
import app.account3.HomeViewModel;
import deliverylocation.SelectedLocationState;
import app.hold.HoldErrorReporter;
import app.nav.TraceSpan;
import shipment.detail.GetShippingDetailResponseData;
import shipment.detail.ShippingDetailState;
import app.analytics3.AppState;
import androidx.compose.runtime.MutableState;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavHostController;
import uistate.UiStateHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Shared action body; the variant selects which action runs.
public final class MixedAction implements Function0 {
    /**
     * Only 0 and 1 are matched explicitly; 2, larger values and negatives all take the last
     * branch.
     */
    public final int variant;
    public final Object first;
    public final Object second;

    public MixedAction(int variant, Object obj, Object obj2) {
        this.variant = variant;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                FocusManager focusManager = (FocusManager) this.second;
                CoroutineLauncher.launch(coroutineScope, null, null, new FocusClearLambda(focusManager), 3);
                break;
            case 1:
                Resource resource = (Resource) this.first;
                HomeViewModel homeViewModel = (HomeViewModel) this.second;
                UiStateHolder shippingDetailState = new ShippingDetailState(0);
                // getData() must return a non-null GetShippingDetailResponseData, otherwise this
                // line throws.
                shippingDetailState.setDataState(((GetShippingDetailResponseData) resource.getData()).getDataState());
                MutableState mutableState2 = homeViewModel.deliveryOptionState;
                ((ResultState) homeViewModel.deliveryOptionResult.getValue()).getClass();
                // The new result replaces whatever the delivery option state held before.
                mutableState2.setValue(new ResultState<>(shippingDetailState));
                break;
            default:
                SelectedLocationState selectedLocationState = (SelectedLocationState) this.first;
                NavHostController navController2 = (NavHostController) this.second;
                // Only the ADL entry point ends the AppState span; every other entry point ends
                // the HoldErrorReporter span. A null span is skipped without error.
                if (selectedLocationState.entryPoint == EntryPoint.ADL) {
                    TraceSpan traceSpan = AppState.traceSpan;
                    if (traceSpan != null) {
                        traceSpan.end();
                    }
                } else {
                    TraceSpan traceSpan2 = HoldErrorReporter.traceSpan;
                    if (traceSpan2 != null) {
                        traceSpan2.end();
                    }
                }
                // The pop runs in every case, whichever span was ended.
                navController2.popBackStack();
                break;
        }
        return Unit.INSTANCE;
    }
}
