/*
 * Serves two zero-argument lambdas chosen by mode, and each branch casts the three untyped fields
 * differently. Mode 0 opens an external link and clears a check state. Any other mode turns a
 * payment-initialization Resource into a Success or Error Resource wrapping PaymentInitData,
 * reporting an unknown token and starting a trace span along the way.
 */
package app.login.ui3;

import android.content.Context;

import com.galberio.mobile.android.core.model.Errors;
import com.galberio.mobile.android.payment.checkout.model.PaymentInitializationResponse;
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.Response;
import com.galberio.mobile.android.util.Resource;

import app.nav.TraceSpan;
import reporting.ErrorReporter;
import app.payment2.PaymentInitRepository;
import app.screen.compose.DataState;
import app.settings4.FeatureViewModel;
import app.support.ExternalLinkOpener;

import paymentdata.PaymentInitData;

import strings.StringUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import tracing.TraceContext;

public final class PaymentInitLambda implements Function0 {
    // Selects which of the lambdas sharing this class runs.
    public final int mode;
    /**
     * In mode 0 these hold the link, a Context and a FeatureViewModel. Otherwise they hold the
     * binding Resource, the PaymentInitRepository and the result Resource, so a mismatched mode
     * makes the casts fail on non-null values.
     */
    public final Object payload;
    public final Object context;
    public final Object listener;

    public PaymentInitLambda(Object payload, Object context, Object listener, int mode) {
        this.mode = mode;
        this.payload = payload;
        this.context = context;
        this.listener = listener;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (mode) {
            case 0: {
                String link = (String) payload;
                Context linkContext = (Context) context;
                FeatureViewModel viewModel = (FeatureViewModel) listener;
                ExternalLinkOpener.open(linkContext, link);
                viewModel.setChecked(false);
                return Unit.INSTANCE;
            }
            default: {
                Resource bindingResponse = (Resource) payload;
                PaymentInitRepository repository = (PaymentInitRepository) context;
                Resource resultResource = (Resource) listener;

                // The data wrapper and the error checks read the binding response, while the
                // response code and the handled error data below come from the result Resource.
                PaymentInitData paymentInitData = new PaymentInitData((PaymentInitializationResponse) bindingResponse.getData());
                PaymentInitializationResponse paymentInitializationResponse = (PaymentInitializationResponse) bindingResponse.getData();
                Response response = paymentInitializationResponse != null ? paymentInitializationResponse.getResponse() : null;
                List<Errors> responseErrors = response != null ? response.getErrors() : null;
                Resource result;
                // A null error list counts as no errors, so only a non-empty list takes the error
                // branch, which guarantees that get(0) below has an element.
                if (responseErrors == null || responseErrors.isEmpty()) {
                    // A token equal to UNKNOWN is reported through the repository's trace span
                    // only when that span is set; the request still ends as Success.
                    if (StringUtils.isEqual(paymentInitializationResponse != null ? paymentInitializationResponse.getToken() : null, "UNKNOWN")) {
                        TraceSpan traceSpan = repository.errorCallback;
                        if (traceSpan != null) {
                            ErrorReporter.report(traceSpan, "UNKNOWN TOKEN", "Payment Initialization Request Error");
                        }
                    }
                    // The span is started only when an analytics logger is held and the span
                    // exists; if either is null, this step is skipped.
                    if (TraceContext.analyticsLoggerHolder.get() != null) {
                        if (repository.errorCallback != null) repository.errorCallback.start();
                    }
                    paymentInitData.setDataState(DataState.SUCCESS);
                    paymentInitData.response = paymentInitializationResponse;
                    // Success carries the result Resource's response code together with the
                    // binding response's headers.
                    result = new Resource.Success<>(resultResource.getResponseCode(), paymentInitData, bindingResponse.getHeaders());
                } else {
                    repository.handleInitError((PaymentInitializationResponse) resultResource.getData(), null);
                    paymentInitData.setDataState(DataState.ERROR);
                    // Only the first error is used: with two errors E1 and E2, the Error holds
                    // E1's message and code, and E2 is dropped.
                    result = new Resource.Error<>(resultResource.getResponseCode(), paymentInitData, responseErrors.get(0).getMessage(), responseErrors.get(0).getCode());
                }
                return result;
            }
        }
    }
}
