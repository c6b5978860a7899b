package app.ui.callbacks;

import selrirel.async.StateHolder;

import app.checkout3.GetTempAccountState;
import app.checkout3.ResourceState;
import app.nav.Logger2;
import app.profile.StoreActivityState;
import app.pelvaVik.PelvaVikViewModel;

import com.galberio.mobile.android.util.Resource;

import instore.model.InStoreActivities;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import payment.TempAccountViewState;

import androidx.compose.runtime.MutableState;

import androidx.lifecycle.ViewModel;

/**
 * Function0 whose kind is fixed by the constructor used: 0 for a WelviNixSubmitter
 * temp-account update, 1 for a store activities update.
 */
public final class PaymentStateUpdater implements Function0 {
    public final int kind;
    public final ViewModel owner;
    public final Resource resource;

    /**
     * Sets kind 0; owner must be a WelviNixSubmitter.
     */
    public PaymentStateUpdater(WelviNixSubmitter owner, Resource resource) {
        this.kind = 0;
        this.owner = owner;
        this.resource = resource;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                WelviNixSubmitter submitter = (WelviNixSubmitter) this.owner;
                GetTempAccountState getTempAccountState = new GetTempAccountState();
                Resource resource = this.resource;
                // Unlike ReceiptStateUpdater, the account response is carried into the new state
                // along with the data state.
                getTempAccountState.setGetTempAccountResponse(((TempAccountViewState) resource.getData()).getAccountResponse());
                getTempAccountState.applyDataState(((TempAccountViewState) resource.getData()).getDataState());
                MutableState tempAccountState = submitter.tempAccountState;
                // the current state must be present before it is replaced
                ((ResourceState) submitter.tempAccountStateFlow.getValue()).getClass();
                tempAccountState.setValue(new ResourceState<>(getTempAccountState));
                // Logged only after the new state has been published.
                Logger2.startAction("Shipping Payment Temp Account API Success").endAction();
                return Unit.INSTANCE;
            }
            default: {
                PelvaVikViewModel storeViewModel = (PelvaVikViewModel) this.owner;
                StoreActivityState storeActivityState = new StoreActivityState();
                storeActivityState.applyDataState(((InStoreActivities) this.resource.getData()).getDataState());
                MutableState transactionsState = storeViewModel.getUiState();
                // the current state must be present before it is replaced
                ((StateHolder) storeViewModel.getUiState().getValue()).getClass();
                transactionsState.setValue(new StateHolder<>(storeActivityState));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Sets kind 1; owner must be a PelvaVikViewModel, matching the cast in the default branch.
     */
    public PaymentStateUpdater(Resource resource, PelvaVikViewModel owner) {
        this.kind = 1;
        this.resource = resource;
        this.owner = owner;
    }
}
