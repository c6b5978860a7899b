/*
 * Action that starts a ViewAllServicesTracker coroutine for the view model and then toggles all
 * services for the given group and flag strings.
 */
package app.ship.ui;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleAllServicesAction implements Function0 {
    public final CoroutineScope scope;

    public final EntryFieldViewModel viewModel;

    public final String group;

    public final String flag;

    public ToggleAllServicesAction(CoroutineScope scope, EntryFieldViewModel viewModel, String group, String flag) {
        this.scope = scope;
        this.viewModel = viewModel;
        this.group = group;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        CoroutineLauncher.launch(scope, null, null, new ViewAllServicesTracker(viewModel), 3);
        // The toggle runs on this call after launch returns; it does not wait for the tracker
        // coroutine to finish.
        viewModel.toggleAllServices(group, flag);
        return Unit.INSTANCE;
    }
}
