/*
 * Parameterless action with three behaviours chosen by variant. Variant 0 opens an external link
 * built from configured URL parts and a given string, then clears a flag. Variant 1 launches a
 * sheet step in a coroutine and then calls a callback. Any other variant reports a payment
 * initialization error and returns an error Resource carrying the response marked ERROR. Only the
 * last branch returns something other than Unit.
 */
package app.home;

import android.content.Context;

import androidx.compose.material3.SheetState;
import app.support.AppConfig;
import app.support.ExternalLinkOpener;
import app.screen.compose.DataState;
import app.screen.compose.DataStateHolder;
import createclaim.ui.SuspendStepAction;
import com.galberio.mobile.android.payment.checkout.model.PaymentInitializationResponse;
import com.galberio.mobile.android.util.Resource;
import androidx.compose.runtime.MutableState;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import paymentdata.PaymentInitData;
import app.payment2.PaymentInitRepository;
import unnamed.ListHashUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Shared action body; the variant selects which action runs.
public final class PaymentCheckoutAction implements Function0 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                String str = (String) this.first;
                Context context = (Context) this.second;
                MutableState mutableState2 = (MutableState) this.third;
                AppConfig.AppEnvironmentHolder.getClass();
                // Five strings are joined in this order: primary URL, secondary URL, path prefix,
                // path suffix, and finally the given string.
                ExternalLinkOpener.open(context, ListHashUtil.concatFiveStrings(AppConfig.primaryUrl, AppConfig.secondaryUrl, AppConfig.pathPrefix, AppConfig.pathSuffix, str));
                // The flag is cleared only after the open call returns; if opening throws, the
                // flag keeps its value.
                mutableState2.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                Function0 function0 = (Function0) this.second;
                SheetState sheetState = (SheetState) this.third;
                CoroutineLauncher.launch(coroutineScope, null, null, new SuspendStepAction(sheetState), 3);
                // The callback is invoked once launch returns; it does not wait for the sheet step
                // to finish.
                function0.invoke();
                return Unit.INSTANCE;
            default:
                PaymentInitRepository paymentInitRepository = (PaymentInitRepository) this.first;
                Resource resource = (Resource) this.second;
                Resource resource2 = (Resource) this.third;
                // The error handler gets the raw response first; the same response is then wrapped
                // for the returned error.
                paymentInitRepository.handleInitError((PaymentInitializationResponse) resource.getData(), null);
                DataStateHolder paymentInitData = new PaymentInitData((PaymentInitializationResponse) resource.getData());
                paymentInitData.setDataState(DataState.ERROR);
                // The response code comes from the third resource while the payload comes from the
                // second. The two trailing nulls are passed as given.
                return new Resource.Error<>(resource2.getResponseCode(), paymentInitData, null, null);
        }
    }

    public PaymentCheckoutAction(Object first, Object second, Object third, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
