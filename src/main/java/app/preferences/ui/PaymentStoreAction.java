/*
 * Runs one of two actions picked by kind. Kind 0 launches ResetFlagAfterDelayCoroutine with the
 * reset state and the sheet state. Any other kind passes the saved payment-store response to the
 * wallet view model's handler. It then returns an Error resource that wraps a view state built
 * from the same response and marked ERROR, using the loading resource's response code.
 */
package app.preferences.ui;

import com.galberio.mobile.android.payment.checkout.model.PaymentStoreResponse;
import com.galberio.mobile.android.util.Resource;

import androidx.compose.material3.SheetState;
import app.screen.compose.DataState;
import app.screen.compose.DataStateHolder;
import checkout.PaymentStoreViewState;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import googlepay.DigitalWalletAuthViewModel;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PaymentStoreAction implements Function0 {
    public final int kind;
    /**
     * Holds the coroutine scope for kind 0 but the wallet view model for other kinds; the three
     * field names fit kind 0 only.
     */
    public final Object scope;
    public final Object stateRef;
    public final Object target;

    public PaymentStoreAction(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.scope = obj;
        this.stateRef = obj2;
        this.target = obj3;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                SheetState dialogState = (SheetState) this.stateRef;
                MutableState resetState = (MutableState) this.target;
                CoroutineLauncher.launch(coroutineScope, null, null, new PreferencesCards.ResetFlagAfterDelayCoroutine(resetState, dialogState, null), 3);
                return Unit.INSTANCE;
            }
            default: {
                DigitalWalletAuthViewModel digiWalletViewModel = (DigitalWalletAuthViewModel) this.scope;
                Resource savedDataState = (Resource) this.stateRef;
                Resource loadingResource = (Resource) this.target;
                // The handler runs before the result is built, so its effects happen even though
                // this branch always yields an Error.
                DigitalWalletAuthViewModel.handlePaymentStoreResponse(digiWalletViewModel, (PaymentStoreResponse) savedDataState.getData(), null, 2);
                DataStateHolder viewState = new PaymentStoreViewState((PaymentStoreResponse) savedDataState.getData());
                viewState.setDataState(DataState.ERROR);
                // Both message and code are null, so the Error carries only the response code and
                // the view state.
                return new Resource.Error<>(loadingResource.getResponseCode(), viewState, null, null);
            }
        }
    }
}
