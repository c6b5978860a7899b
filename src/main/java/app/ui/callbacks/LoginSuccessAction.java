/*
 * Holds one of two callbacks, fixed by which constructor built it. The WelviNixSubmitter
 * constructor sets kind 0. Its invoke turns a GooglePayAuthData result into a
 * PaymentStoreResponseState with message, data state, error code and two error resource ids looked
 * up from that code, then publishes it. The CoroutineScope constructor sets kind 1. Its invoke
 * starts a log-in trace, launches an EmailLoginTrackingCoroutine, sends AuthenticateUser with the
 * current user name and password, clears both pending flags and stops the trace.
 */
package app.ui.callbacks;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;

import app.checkout3.PaymentStoreResponseState;
import app.checkout3.ResourceState;
import app.home.tabs.EmailLoginTrackingCoroutine;
import app.nav.TraceSpan;
import app.nav.Logger2;
import paymentdata.GooglePayAuthData;
import app.analytics3.AppState;
import app.support.ErrorMessageTables;
import app.userlogin.flow.LoginViewModel;

import com.galberio.mobile.android.core.model.InputWrapper;
import com.galberio.mobile.android.login.userlogin.event.LoginEvent;
import com.galberio.mobile.android.util.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoginSuccessAction implements Function0 {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Sets kind 0 so invoke takes the payment-state branch, with the view model as target and the
     * Resource as argument.
     */
    public LoginSuccessAction(WelviNixSubmitter viewModel, Resource resource) {
        this.kind = 0;
        this.target = viewModel;
        this.argument = resource;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                WelviNixSubmitter viewModel = (WelviNixSubmitter) this.target;
                Resource resource = (Resource) this.argument;
                PaymentStoreResponseState paymentStoreResponseState = new PaymentStoreResponseState(null, 7);
                paymentStoreResponseState.message = ((GooglePayAuthData) resource.getData()).getMessage();
                paymentStoreResponseState.setDataState(((GooglePayAuthData) resource.getData()).getDataState());
                paymentStoreResponseState.errorCode = resource.getErrorCode();
                // The same Resource error code feeds both lookups, so one failure produces a
                // pickup message id and a shipment message id together.
                paymentStoreResponseState.pickupErrorResId = ErrorMessageTables.findPickupErrorResId(resource.getErrorCode());
                paymentStoreResponseState.shipmentErrorResId = ErrorMessageTables.findShipmentErrorResId(resource.getErrorCode());
                MutableState mutableState = viewModel.mutablePaymentStoreState;
                ((ResourceState) viewModel.paymentStoreState.getValue()).getClass();
                // getClass on the current paymentStoreState value just before this throws if it is
                // null, so the state is replaced only when one exists.
                mutableState.setValue(new ResourceState(paymentStoreResponseState));
                return Unit.INSTANCE;
            }
            default: {
                LoginViewModel loginViewModel = (LoginViewModel) this.argument;
                // The span is stored in the static AppState.traceSpan and read back from there
                // below before being stopped.
                AppState.traceSpan = Logger2.startTrace("Log In");
                CoroutineLauncher.launch((CoroutineScope) this.target, null, null, new EmailLoginTrackingCoroutine(loginViewModel, null), 3);
                // Reads userNameInput and passwordInput at call time and passes their value fields
                // into AuthenticateUser. This event is sent after the tracking coroutine is
                // launched.
                loginViewModel.onEvent(new LoginEvent.AuthenticateUser(((InputWrapper) loginViewModel.userNameInput.getValue()).value, ((InputWrapper) loginViewModel.passwordInput.getValue()).value));
                // Both flags are cleared as soon as onEvent returns, whatever the login outcome.
                loginViewModel.isLoginPending = false;
                loginViewModel.isLoginInProgress = false;
                TraceSpan traceSpan = AppState.traceSpan;
                // Only a non-null span is stopped, and both paths return Unit.INSTANCE.
                if (traceSpan != null) {
                    traceSpan.stop();
                    Unit unit = Unit.INSTANCE;
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Sets kind 1, with the scope as target and the login view model as argument.
     */
    public LoginSuccessAction(CoroutineScope coroutineScope, LoginViewModel loginViewModel, String str) {
        this.kind = 1;
        this.target = coroutineScope;
        this.argument = loginViewModel;
    }
}
