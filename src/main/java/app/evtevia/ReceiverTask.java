/*
 * Callback whose behaviour is chosen by kind: kind 0 builds a ShipmentUiState from a resource's
 * message, data state and error code and publishes it as the view model's label state; any other
 * kind unregisters a broadcast receiver from a context. What first and second must hold depends on
 * kind, and each branch casts them, so a mismatched pair fails with ClassCastException when
 * invoked.
 */
package app.evtevia;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import com.galberio.mobile.android.util.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.screen.compose.DataStateHolder;

import selrirel.async.StateHolder;

import app.di.ClosePaymentAction;
import app.labelpage.ShipmentUiState;
import app.shipservice.EatnServiceData;

public final class ReceiverTask implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ReceiverTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                EatnRecoveryViewModel eatnRecoveryViewModel = (EatnRecoveryViewModel) this.first;
                Resource resource = (Resource) this.second;
                DataStateHolder shipmentUiState = new ShipmentUiState(0);
                shipmentUiState.message = ((EatnServiceData) resource.getData()).getMessage();
                shipmentUiState.setDataState(((EatnServiceData) resource.getData()).getDataState());
                shipmentUiState.errorCode = resource.getErrorCode();
                MutableState labelState = eatnRecoveryViewModel.getLabelState();
                StateHolder stateHolder = (StateHolder) eatnRecoveryViewModel.getLabelStateView().getValue();
                stateHolder.getClass();
                // Writes through getLabelState after null-checking the value read through
                // getLabelStateView; the new holder wraps only the freshly built UI state.
                labelState.setValue(new StateHolder(shipmentUiState));
                return Unit.INSTANCE;
            default:
                ((Context) this.first).unregisterReceiver((ClosePaymentAction.Receiver) this.second);
                return Unit.INSTANCE;
        }
    }
}
