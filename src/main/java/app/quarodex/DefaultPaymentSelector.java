/*
 * Copies the payment media type code of the default payment into the view model's data state.
 * invoke reads the payment method response from the captured Resource. If that response is null,
 * its payment list is null or empty, or no payment reports getDefault as true, the data state is
 * left unchanged.
 */
package app.quarodex;

import androidx.compose.runtime.MutableState;

import com.galberio.mobile.android.payment.checkout.model.GetPaymentMethodResponse;
import com.galberio.mobile.android.payment.checkout.model.Payment;
import com.galberio.mobile.android.preferences.taldarel.model.TaldaRelDataState;
import com.galberio.mobile.android.util.Resource;

import java.util.Collection;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import paymentmethods.PaymentMethodsResponse;

public final class DefaultPaymentSelector implements Function0 {
    public final Resource arg1;
    public final TaldaRelViewModel arg2;

    public DefaultPaymentSelector(TaldaRelViewModel viewModel, Resource resource) {
        this.arg1 = resource;
        this.arg2 = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // getData is cast and dereferenced without a null check, so a Resource with null data
        // fails here with NullPointerException.
        GetPaymentMethodResponse mStorePayment = ((PaymentMethodsResponse) this.arg1.getData()).paymentMethodResponse;
        if (mStorePayment != null) {
            Collection<Payment> payments = (Collection) mStorePayment.getPayments();
            if (payments != null && !payments.isEmpty()) {
                // find the first payment marked as default
                Iterator iterator = ((Iterable) mStorePayment.getPayments()).iterator();
                Object obj;
                // For payments [A false, B true, C true], the loop stops with obj set to B; if no
                // payment matches, obj ends as null and nothing is written.
                do {
                    if (!iterator.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = iterator.next();
                } while (!((Payment) obj).getDefault());
                Payment paymentResponse = (Payment) obj;
                if (paymentResponse != null) {
                    MutableState dataState = this.arg2.dataState;
                    TaldaRelDataState value = (TaldaRelDataState) dataState.getValue();
                    String code = paymentResponse.getPaymentMediaTypeCode();
                    // A null media type code is stored as the empty string, so this argument is
                    // never null; the current value is read first and passed to copyWithDefaults
                    // as the base for the copy.
                    dataState.setValue(TaldaRelDataState.copyWithDefaults(value, null, null, null, null, null,
                            code == null ? "" : code, 1983));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
