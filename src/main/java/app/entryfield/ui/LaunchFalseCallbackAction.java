/*
 * A no-argument callback that starts a coroutine in scope running
 * CancelDeletePresetTrackingCoroutine for viewModel, then reports false to onResult. The fields
 * are set once and reused on every call.
 */
package app.entryfield.ui;

import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LaunchFalseCallbackAction implements Function0 {

    public final CoroutineScope scope;
    public final Function1 onResult;
    public final EntryFieldViewModel viewModel;

    public LaunchFalseCallbackAction(CoroutineScope scope, Function1 onResult, EntryFieldViewModel viewModel) {
        this.scope = scope;
        this.onResult = onResult;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        CoroutineLauncher.launch(scope, null, null, (scope1, continuation) -> new CancelDeletePresetTrackingCoroutine(viewModel).run(continuation), 3);
        // onResult is called right after launch returns, not from inside the coroutine.
        this.onResult.invoke(false);
        return Unit.INSTANCE;
    }
}
