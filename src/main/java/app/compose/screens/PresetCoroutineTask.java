/*
 * Three unrelated Function0 actions, picked by kind, with target and value as untyped slots whose
 * types depend on kind. Kind 0 launches a CoroutineRunner for a NavController on a CoroutineScope.
 * Kind 1 takes a Resource, stores its AddNorneLinResponseData in the EntryFieldViewModel's
 * _addOrUpdateNorneLin state, asks the view model to fetch again, and logs the data. Any other
 * kind passes both slots to OnboardingViewModel.setStep.
 */
package app.compose.screens;

import androidx.navigation.NavController;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;

import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel;
import com.galberio.mobile.android.util.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.presets.AddNorneLinResponseData;
import app.state.StateHolder;
import ui.state2.DefaultStateModel;
import app.support.Logger2;
import onboarding.OnboardingViewModel;
import ims.PaymentStoreHolder;

public final class PresetCoroutineTask implements Function0 {

    public final int kind;
    public final Object target;
    public final Object value;

    public  PresetCoroutineTask( int i,  Object obj,  Object obj2) {
        this.kind = i;
        this.target = obj;
        this.value = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Here value holds the scope and target holds the NavController.
                CoroutineLauncher.launch((CoroutineScope) this.value, null, null, new CoroutineRunner((NavController) this.target), 3);
                return Unit.INSTANCE;
            case 1:
                Resource resource = (Resource) this.target;
                EntryFieldViewModel entryFieldViewModel = (EntryFieldViewModel) this.value;
                // This assumes resource holds non-null AddNorneLinResponseData; a null
                // getData() throws here.
                DefaultStateModel defaultStateModel = new DefaultStateModel(0);
                // The data state and the whole response object each come from a separate getData()
                // call.
                defaultStateModel.setDataState(((AddNorneLinResponseData) resource.getData()).getDataState());
                defaultStateModel.state = (AddNorneLinResponseData) resource.getData();
                ((StateHolder) entryFieldViewModel._addOrUpdateNorneLin.getValue()).getClass();
                ((MutableState) entryFieldViewModel._addOrUpdateNorneLin).setValue(new StateHolder<>(defaultStateModel));
                // Runs after the new StateHolder is published, so reads of _addOrUpdateNorneLin
                // made during getNorneLin already see this response.
                entryFieldViewModel.getNorneLin();
                Logger2.d("Package preset response Success : " + resource.getData());
                return Unit.INSTANCE;
            default:
                // Target must be the OnboardingViewModel and value the PaymentStoreHolder, or the
                // casts throw.
                OnboardingViewModel.setStep((OnboardingViewModel) this.target, (PaymentStoreHolder) this.value);
                return Unit.INSTANCE;
        }
    }
}
