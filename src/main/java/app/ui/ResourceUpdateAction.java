/*
 * Runs one of two updates on a stored target and payload, picked by kind. Kind 0 passes the
 * payload's item type to a QuickActionHandler. Any other value builds a new card form state for a
 * PaymentCheckoutViewModel from a Resource holding a PaymentMethodsResponse.
 */
package app.ui;

import app.checkout3.ContactFormState;
import app.checkout3.ResourceState;
import app.claims2.PaymentCheckoutViewModel;
import com.galberio.mobile.android.util.Resource;
import paymentmethods.PaymentMethodsResponse;
import app.screen.compose.DataStateHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResourceUpdateAction implements Function0 {
    public final int kind;
    public final Object target;
    public final Object payload;

    public ResourceUpdateAction(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((QuickActionHandler) this.target).invoke(((QuickActionData) this.payload).getItemType());
                return Unit.INSTANCE;
            default:
                PaymentCheckoutViewModel paymentCheckoutViewModel = (PaymentCheckoutViewModel) this.target;
                Resource resource = (Resource) this.payload;
                // Message and data state come from the response in resource.getData(), and the
                // error code comes from the Resource itself; a null data value throws
                // NullPointerException before the view model is touched.
                DataStateHolder state = new ContactFormState(0);
                state.message = ((PaymentMethodsResponse) resource.getData()).getMessage();
                state.setDataState(((PaymentMethodsResponse) resource.getData()).getDataState());
                // After the copy, the current card form state value is checked to be a non-null
                // ResourceState, then replaced whole by a new ResourceState wrapping this state
                // instead of being edited.
                state.errorCode = resource.getErrorCode();
                ((ResourceState) paymentCheckoutViewModel.getCardFormState().getValue()).getClass();
                ((androidx.compose.runtime.MutableState) paymentCheckoutViewModel.getCardFormState()).setValue(new ResourceState(state));
                return Unit.INSTANCE;
        }
    }
}
