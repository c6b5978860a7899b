/*
 * Handles an address click: it launches a refresh built from the held sheet state in the captured
 * scope, then blanks the view model's error message.
 */
package app.home;

import androidx.compose.material3.SheetState;
import app.account3.HomeViewModel;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AddressClickAction implements Function0 {
    public final CoroutineScope f$0;
    public final HomeViewModel f$1;
    /**
     * This field holds the sheet state that the constructor receives as enrollmentDialogState,
     * whatever its name suggests.
     */
    public final SheetState snackbarState;

    public AddressClickAction(SheetState enrollmentDialogState, CoroutineScope coroutineScope, HomeViewModel homeViewModel) {
        this.f$0 = coroutineScope;
        this.f$1 = homeViewModel;
        this.snackbarState = enrollmentDialogState;
    }

    @Override
    public final Object invoke() {
        CoroutineScope coroutineScope = this.f$0;
        SheetState enrollmentDialogState = this.snackbarState;
        // SuspendRefresh builds the coroutine body from the sheet state, and the launcher runs it
        // in f$0 before the message is cleared.
        CoroutineLauncher.launch(coroutineScope, null, null, SuspendRefreshKt.SuspendRefresh(enrollmentDialogState), 3);
        // The message is set to the empty string whatever it held before.
        this.f$1.getErrorMessage().setValue("");
        return Unit.INSTANCE;
    }
}
