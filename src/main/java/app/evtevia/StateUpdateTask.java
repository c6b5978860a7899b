/*
 * Callback whose behaviour is chosen by kind. Kind 0 publishes a new InternationalLabelUiState to
 * the view model's shipmentState, taking only the data state from the resource and attaching a
 * response that holds a random id; here the resource comes first and the view model second, the
 * reverse of ReceiverTask. Any other kind sets a boolean state to false and then runs a callback.
 */
package app.evtevia;

import androidx.compose.runtime.MutableState;

import selrirel.async.StateHolder;

import com.galberio.mobile.android.payment.shipping.label.data.InternationalResponseData;
import com.galberio.mobile.android.util.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.random.Random;

import label.ui.InternationalLabelUiState;

public final class StateUpdateTask implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public StateUpdateTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Resource resource = (Resource) this.first;
                EatnRecoveryViewModel eatnRecoveryViewModel = (EatnRecoveryViewModel) this.second;
                InternationalLabelUiState internationalLabelUiState = new InternationalLabelUiState(0);
                internationalLabelUiState.setDataState(((InternationalResponseData) resource.getData()).getDataState());
                Random.Default.getClass();
                Integer randomId = Random.Default.nextInt();
                // A new random id on every call, as in the error path of PdfDocumentTask.
                internationalLabelUiState.setResponse(new InternationalResponseData(null, randomId, 1, null));
                MutableState shipmentState = eatnRecoveryViewModel.shipmentState;
                StateHolder stateHolder = (StateHolder) shipmentState.getValue();
                stateHolder.getClass();
                shipmentState.setValue(new StateHolder(internationalLabelUiState));
                return Unit.INSTANCE;
            default:
                Function0 function0 = (Function0) this.first;
                ((MutableState) this.second).setValue(Boolean.FALSE);
                function0.invoke();
                return Unit.INSTANCE;
        }
    }
}
