/*
 * Menu action that starts DiscountsAddAddressCoroutine on the captured scope. It then navigates to
 * the address-book screen, tagging the destination with the string fromUserMenu.
 */
package app.home;

import app.account3.HomeViewModel;
import com.galberio.mobile.android.navigation.destination.ManageAddressBookDestination;
import androidx.compose.material3.SheetState;
import androidx.navigation.NavHostController;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ManageAddressBookAction implements Function0 {
    public final CoroutineScope scope;
    public final NavHostController navigator;
    public final HomeViewModel state;
    public final SheetState snackbarState;

    public ManageAddressBookAction(NavHostController navigator, SheetState snackbarState, CoroutineScope scope, HomeViewModel state) {
        this.scope = scope;
        this.navigator = navigator;
        this.state = state;
        this.snackbarState = snackbarState;
    }

    @Override
    public final Object invoke() {
        DiscountsAddAddressCoroutine action = new DiscountsAddAddressCoroutine(snackbarState, this.state);
        // The lambda adapts the coroutine's run(continuation) to the two-argument block that
        // launch takes.
        CoroutineLauncher.launch(scope, null, null, (scope1, continuation) -> action.run(continuation), 3);
        ManageAddressBookDestination.ManageAddressBookScreen destination = new ManageAddressBookDestination.ManageAddressBookScreen("fromUserMenu");
        // navigate is called after launch has returned, so the coroutine is submitted before the
        // screen changes.
        navigator.navigate(destination);
        return Unit.INSTANCE;
    }
}
