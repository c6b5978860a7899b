/*
 * Runs one of three click actions chosen by kind, each reading three untyped captured values in a
 * fixed role. Kind 0 hands a coroutine scope, user data preference and nav controller to
 * navigateCardOne. Kind 1 reports a cancellation reason and then clears a boolean state. Any other
 * kind launches a coroutine that deletes a preset through the entry field view model and a state
 * holder.
 */
package app.home.launchpad;

import androidx.compose.runtime.MutableState;

import app.entryfield.ui.DeletePresetCoroutine;

import com.galberio.mobile.android.claims.evtazo.model.CancellationReason;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LaunchActionSwitch implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public LaunchActionSwitch(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                UserDataPreference userDataPreference = (UserDataPreference) this.second;
                NavController navController = (NavController) this.third;
                LaunchPadCardsSectionKt.navigateCardOne(coroutineScope, userDataPreference, navController);
                return Unit.INSTANCE;
            case 1:
                Function1 function1 = (Function1) this.first;
                CancellationReason cancellationReason = (CancellationReason) this.second;
                MutableState mutableState2 = (MutableState) this.third;
                // The callback runs before the state is set to false, so it still sees the old
                // value; if it throws, the state is left unchanged.
                function1.invoke(cancellationReason);
                mutableState2.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                CoroutineScope coroutineScope2 = (CoroutineScope) this.first;
                EntryFieldViewModel entryFieldViewModel = (EntryFieldViewModel) this.second;
                MutableState mutableState22 = (MutableState) this.third;
                // The lambda ignores its scope parameter and builds a new DeletePresetCoroutine on
                // each run, handing it the continuation; the two nulls and the trailing 3 are
                // passed to CoroutineLauncher.launch as they are.
                CoroutineLauncher.launch(coroutineScope2, null, null, (scope1, continuation) -> new DeletePresetCoroutine(entryFieldViewModel, mutableState22).run(continuation), 3);
                return Unit.INSTANCE;
        }
    }
}
