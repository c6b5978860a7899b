/*
 * Serves two callbacks selected by kind. Kind 0 copies the payment-store response and data state
 * of a GooglePayAuthData result into a new PaymentStoreResponseState and publishes it through the
 * WelviNixSubmitter mutablePaymentStoreState. Any other kind launches an InvokeCallbackCoroutine
 * on the target CoroutineScope, wrapping the Function0 held in argument. Both branches return
 * Unit.INSTANCE.
 */
package app.ui.callbacks;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;

import app.shipping.InvokeCallbackCoroutine;
import app.checkout3.PaymentStoreResponseState;
import app.checkout3.ResourceState;
import paymentdata.GooglePayAuthData;

import com.galberio.mobile.android.util.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DataStateUpdateAction implements Function0 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DataStateUpdateAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                WelviNixSubmitter viewModel = (WelviNixSubmitter) this.target;
                Resource resource = (Resource) this.argument;
                PaymentStoreResponseState paymentStoreResponseState = new PaymentStoreResponseState(null, 7);
                // Both fields come from the same payload. If getData returns null, the first
                // getter call throws NullPointerException before any state changes.
                paymentStoreResponseState.setPaymentStoreResponse(((GooglePayAuthData) resource.getData()).getPaymentStoreResponse());
                paymentStoreResponseState.setDataState(((GooglePayAuthData) resource.getData()).getDataState());
                MutableState mutableState = viewModel.mutablePaymentStoreState;
                ((ResourceState) viewModel.paymentStoreState.getValue()).getClass();
                // The preceding getClass call on the current state throws if it is null, so this
                // write is skipped in that case.
                mutableState.setValue(new ResourceState(paymentStoreResponseState));
                return Unit.INSTANCE;
            }
            default:
                // Here target must be a CoroutineScope and argument a Function0. The callback is
                // not called directly; it is wrapped in InvokeCallbackCoroutine and handed to
                // CoroutineLauncher.launch.
                CoroutineLauncher.launch((CoroutineScope) this.target, null, null, new InvokeCallbackCoroutine((Function0) this.argument), 3);
                return Unit.INSTANCE;
        }
    }
}
