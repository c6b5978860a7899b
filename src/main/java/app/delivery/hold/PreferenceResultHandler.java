/*
 * Produces a DalleNor error result or runs an action, chosen by kind over two untyped slots. Kind
 * 0 always yields a Resource.Error wrapping the options data, taking the code and message from the
 * first listed error or else from the response itself. Kind 1 closes a menu and reports the
 * driver-instruction action. Kind 2, built by the dedicated constructor, copies fee data and any
 * error into a new PremiumEnrollmentFeeState and publishes it, along with the fee amount and
 * currency, on a PremiumUpgradeViewModel. It then either reports the error or records a success
 * trace. Any other kind launches a coroutine for a sheet.
 */
package app.delivery.hold;

import app.screen.compose.DataState;
import app.screen.compose.DataStateHolder;

import androidx.compose.runtime.MutableState;

import app.nav.TraceSpan;

import androidx.compose.material3.SheetState;

import app.dallenor.state.DalleNorOptionsResponseHolder;

import selrirel.async.StateHolder;

import app.support.MenuAction;

import app.alerts.SuspendCallLambda;

import com.galberio.mobile.android.core.model.Errors;
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.Response;
import com.galberio.mobile.android.preferences.dallenor.deliveryholdoptions.data.model.DalleNorOptionsResponse;
import com.galberio.mobile.android.preferences.premiumupgrade.premiuminfo.model.PremiumEnrollmentFeeResponse;
import com.galberio.mobile.android.preferences.premiumupgrade.premiuminfo.model.SubscriptionFee;
import com.galberio.mobile.android.util.Resource;

import kotlinx.coroutines.CoroutineScope;
import tasks.TaskLauncher;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.util.StringChecks;

import premiumupgrade.PremiumUpgradeViewModel;

import premium.enrollment.PremiumEnrollmentFeeData;
import premium.enrollment.PremiumEnrollmentFeeState;

import premiumupgrade2.PremiumApiErrorReporter;

import tracing.TraceContext;

public final class PreferenceResultHandler implements Function0 {
    /**
     * Selects the branch in invoke. Values 0, 1 and 2 have their own cases, and any other value
     * launches the sheet coroutine.
     */
    public final int kind;
    /**
     * Holds the options Resource, the menu-visibility state, the fee Resource or the
     * CoroutineScope, depending on kind.
     */
    public final Object first;
    /**
     * Holds the response Resource, the menu callback, the PremiumUpgradeViewModel or the
     * SheetState, depending on kind.
     */
    public final Object second;

    public PreferenceResultHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    Resource optionsResource = (Resource) this.first;
                    Resource responseResource = (Resource) this.second;
                    DataStateHolder holder = new DalleNorOptionsResponseHolder((DalleNorOptionsResponse) optionsResource.getData());
                    // This branch marks the holder as an error unconditionally, whatever the data
                    // holds, unlike the mapper that can also return success.
                    holder.setDataState(DataState.ERROR);
                    DalleNorOptionsResponse data = (DalleNorOptionsResponse) optionsResource.getData();
                    String message = null;
                    Response response;
                    List<Errors> errors;
                    Object code;
                    // A code is taken from the first error only when the data, the response and a
                    // non-empty error list all exist. An empty list counts as no errors.
                    if (data != null && (response = data.getResponse()) != null
                            && (errors = response.getErrors()) != null && !errors.isEmpty()) {
                        code = ((DalleNorOptionsResponse) optionsResource.getData()).getResponse().getErrors().get(0)
                                .getCode();
                    } else {
                        DalleNorOptionsResponse codeData = (DalleNorOptionsResponse) optionsResource.getData();
                        if (codeData != null) {
                            Response codeResponse = codeData.getResponse();
                            if (codeResponse != null) {
                                code = codeResponse.getCode();
                            } else {
                                code = null;
                            }
                        } else {
                            code = null;
                        }
                    }
                    // The message repeats the same checks, so it comes from the same source as the
                    // code: the first error when one exists, otherwise the response's own message.
                    DalleNorOptionsResponse messageData = (DalleNorOptionsResponse) optionsResource.getData();
                    Response messageResponse;
                    List<Errors> messageErrors;
                    if (messageData != null && (messageResponse = messageData.getResponse()) != null
                            && (messageErrors = messageResponse.getErrors()) != null && !messageErrors.isEmpty()) {
                        message = ((DalleNorOptionsResponse) optionsResource.getData()).getResponse().getErrors().get(0)
                                .getMessage();
                    } else {
                        DalleNorOptionsResponse fallbackData = (DalleNorOptionsResponse) optionsResource.getData();
                        if (fallbackData != null) {
                            Response fallbackResponse = fallbackData.getResponse();
                            if (fallbackResponse != null) {
                                // The message stays null when the data or the response is missing,
                                // and the error is built with that null message.
                                message = fallbackResponse.getMessage();
                            }
                        }
                    }
                    // String.valueOf turns a null code into the text "null", so missing data
                    // produces code "null" with a null message. The response code comes from the
                    // second Resource.
                    return new Resource.Error<>(responseResource.getResponseCode(), holder, message, String.valueOf(code));
                }
            case 1:
                {
                    MutableState visible = (MutableState) this.first;
                    Function1 onMenuAction = (Function1) this.second;
                    // The menu is hidden first, and only then is the driver-instruction action
                    // reported.
                    visible.setValue(Boolean.FALSE);
                    onMenuAction.invoke(MenuAction.MENU_DRIVER_INSTRUCTION);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    PremiumUpgradeViewModel viewModel = (PremiumUpgradeViewModel) this.second;
                    Resource feeResource = (Resource) this.first;
                    // The fee response, data state and message are copied from the fee data, so
                    // feeResource.getData() must be non-null for these casts and calls.
                    PremiumEnrollmentFeeState feeState = new PremiumEnrollmentFeeState(0);
                    feeState.setFeeResponse(((PremiumEnrollmentFeeData) feeResource.getData()).getFeeResponse());
                    feeState.updateDataState(((PremiumEnrollmentFeeData) feeResource.getData()).getDataState());
                    feeState.message = ((PremiumEnrollmentFeeData) feeResource.getData()).getMessage();
                    // When StringChecks.hasText accepts the Resource's error code, that code is
                    // stored and the Resource's message replaces the one taken from the data.
                    if (StringChecks.hasText(feeResource.getErrorCode())) {
                        feeState.errorCode = feeResource.getErrorCode();
                        feeState.message = feeResource.getMessage();
                    }
                    MutableState mutableUiState = viewModel.mutableUiState;
                    // fails fast when there is no current state to replace
                    ((StateHolder) viewModel.getUiState().getValue()).getClass();
                    // The new StateHolder replaces the view model's UI state before the amount and
                    // currency are updated.
                    mutableUiState.setValue(new StateHolder<>(feeState));
                    MutableState feeAmount = viewModel.feeAmount;
                    PremiumEnrollmentFeeResponse amountResponse = ((PremiumEnrollmentFeeData) feeResource.getData()).getFeeResponse();
                    String currency = "";
                    SubscriptionFee subscriptionFee;
                    String amount;
                    // A missing fee response, subscription fee or amount yields an empty string,
                    // so feeAmount is never set to null.
                    if (amountResponse == null || (subscriptionFee = amountResponse.getSubscriptionFee()) == null
                            || (amount = subscriptionFee.getAmount()) == null) {
                        amount = "";
                    }
                    feeAmount.setValue(amount);
                    MutableState feeCurrency = viewModel.feeCurrency;
                    PremiumEnrollmentFeeResponse currencyResponse = ((PremiumEnrollmentFeeData) feeResource.getData()).getFeeResponse();
                    // The currency follows the same rule and falls back to the empty string it was
                    // initialized with.
                    if (currencyResponse != null) {
                        SubscriptionFee currencyFee = currencyResponse.getSubscriptionFee();
                        if (currencyFee != null) {
                            String currencyCode = currencyFee.getCurrencyCode();
                            if (currencyCode != null) {
                                currency = currencyCode;
                            }
                        }
                    }
                    feeCurrency.setValue(currency);
                    // This check repeats the earlier one, so any error code reported here is the
                    // same one stored in the state.
                    if (StringChecks.hasText(feeResource.getErrorCode())) {
                        PremiumApiErrorReporter.report(feeResource.getErrorCode(), feeResource.getMessage());
                    } else {
                        // On success, a trace named after the fee API is started and stopped
                        // immediately, then the context is flushed. Each step is skipped when the
                        // provider returns null.
                        TraceContext.Provider provider = TraceContext.provider;
                        TraceContext context = provider.get();
                        TraceSpan span;
                        if (context != null) {
                            span = context.startTrace("Premium Upgrade Fees API Success");
                        } else {
                            span = null;
                        }
                        if (span != null) {
                            span.stop();
                        }
                        // The provider is queried again rather than reusing the earlier context,
                        // so the flush uses whatever the provider returns at this point.
                        TraceContext flushContext = provider.get();
                        if (flushContext != null) {
                            flushContext.flush();
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    CoroutineScope scope = (CoroutineScope) this.first;
                    SheetState sheetState = (SheetState) this.second;
                    // Starts a SuspendCallLambda holding the sheet state in the given scope
                    // through TaskLauncher.launch. invoke returns Unit as soon as that call
                    // returns.
                    TaskLauncher.launch(scope, null, null, new SuspendCallLambda(sheetState), 3);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Builds the kind 2 fee handler. The Resource goes into the first slot and the view model into
     * the second, the reverse of the argument order.
     */
    public PreferenceResultHandler(PremiumUpgradeViewModel viewModel, Resource feeResource) {
        this.kind = 2;
        this.second = viewModel;
        this.first = feeResource;
    }
}
