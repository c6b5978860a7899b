/*
 * Function0 with two actions chosen by kind over three captured values. Kind 0 clears the popup
 * flag on the navigation controller, runs the logout handler and then a switch-address callback,
 * and finally navigates to a create-profile destination. Any other kind launches the exit-cancel
 * event in a coroutine, logs a cancel-click trace event if a trace is current, and sets the cancel
 * view model's cancelClicked state to true.
 */
package app.address;

import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import tracing.TraceContext;
import app.account.AccountUserEvent;
import app.account4.CancelActions;
import app.ui.styleables.CancelFlowViewModel;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavHostController;

public final class MultiActionLambda implements Function0 {
    public final int kind;
    public final Object target;
    public final Object extra;
    public final Object callback;
    public MultiActionLambda(Object target, Object extra, Object callback, int kind) { this.kind = kind; this.target = target; this.extra = extra; this.callback = callback; }
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                NavHostController navController = (NavHostController)this.target;
                AccountUserEvent userEvent = (AccountUserEvent)this.extra;
                Function0 switchAddressAction = (Function0)this.callback;
                AddressFormKt.clearPopupFlag( navController );
                userEvent.onLogout.invoke();
                switchAddressAction.invoke();
                // All eight leading arguments are null, and 0x03FF sets the low ten bits of the
                // last argument.
                LoginAndSignUpDestination.CreateProfileScreen switchAddressDestination = new LoginAndSignUpDestination.CreateProfileScreen( null, null, null, null, null, null, null, null, 0x03FF );
                // navigate receives a new ChangeDeliveryState(0) together with the destination.
                navController.navigate( new ChangeDeliveryState( 0 ), switchAddressDestination );
                return Unit.INSTANCE;
            }
            default: {
                CoroutineScope coroutineScope = (CoroutineScope)this.target;
                CancelFlowViewModel cancelViewModel = (CancelFlowViewModel)this.extra;
                String str = (String)this.callback;
                CancelActions.ExitCancelEvent exitCancelEvent = new CancelActions.ExitCancelEvent( cancelViewModel, str, null );
                CoroutineLauncher.launch( coroutineScope, null, null, exitCancelEvent, 3 );
                // Logging is skipped when no trace is current.
                TraceContext trace = TraceContext.Companion.current();
                if (trace != null) {
                    trace.logEvent( "Cancel Button Clicked" );
                }
                cancelViewModel.cancelClicked.setValue( Boolean.TRUE );
                return Unit.INSTANCE;
            }
        }
    }
}
