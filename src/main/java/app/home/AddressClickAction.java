package app.home;

import app.account3.HomeViewModel;
import app.coroutines.CoroutineLauncher;
import app.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Launches SuspendRefresh on the held dialog state, then clears the view model's error message.
 */
public final class AddressClickAction implements Function0 {
    public final CoroutineScope f$0;
    public final HomeViewModel f$1;
    public final androidx.compose.material3.j6_2 snackbarState;

    public AddressClickAction(androidx.compose.material3.j6_2 enrollmentDialogState, CoroutineScope coroutineScope, HomeViewModel homeViewModel) {
        this.f$0 = coroutineScope;
        this.f$1 = homeViewModel;
        this.snackbarState = enrollmentDialogState;
    }

    @Override
    public final Object invoke() {
        CoroutineScope coroutineScope = this.f$0;
        androidx.compose.material3.j6_2 enrollmentDialogState = this.snackbarState;
        CoroutineLauncher.launch$default(coroutineScope, null, null, new SuspendRefresh(enrollmentDialogState, null), 3);
        // The compare-and-set only writes the empty string if the message is still null. A message
        // that is already set is left unchanged.
        this.f$1.errorMessage.compareAndSet(null, "");
        return Unit.INSTANCE;
    }
}
