/*
 * Click action that launches a coroutine in the captured scope; the coroutine builds a
 * ResetFlagsCoroutine from the user-data view model, a MutableState and a sheet state, and runs
 * it.
 */
package app.ui.delivery;

import androidx.compose.material3.SheetState;

import app.changedelivery.UserDataViewModel;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class SheetLambda implements Function0 {
    public final /* synthetic */ CoroutineScope f$0;
    public final /* synthetic */ SheetState f$1;
    public final /* synthetic */ MutableState f$2;
    public final /* synthetic */ UserDataViewModel f$3;

    /**
     * The view model goes to f$3, the state to f$2 and the sheet state to f$1.
     */
    public /* synthetic */ SheetLambda(CoroutineScope coroutineScope, UserDataViewModel userDataViewModel, MutableState mutableState, SheetState enrollmentDialogState) {
        this.f$0 = coroutineScope;
        this.f$3 = userDataViewModel;
        this.f$2 = mutableState;
        this.f$1 = enrollmentDialogState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A new ResetFlagsCoroutine is built each time the block runs.
        CoroutineLauncher.launch(this.f$0, null, null, (scope1, continuation) -> new ResetFlagsCoroutine(this.f$3, this.f$2, this.f$1).run(continuation), 3);
        return Unit.INSTANCE;
    }
}
