/*
 * Click handler that wraps the view model, two strings and two flags in a TrackingActionJob and
 * passes it to CoroutineLauncher with the captured scope. The handler itself returns Unit, so any
 * result of the job is not seen here.
 */
package app.tracking.details;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.tracking.dco.TrackingDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchTrackingAction implements Function0{
    public final CoroutineScope scope;
    public final TrackingDetailsViewModel viewModel;
    public final String primaryText;
    public final String secondaryText;
    public final boolean firstFlag;
    public final boolean secondFlag;

    public LaunchTrackingAction(CoroutineScope scope, TrackingDetailsViewModel viewModel, String primaryText, String secondaryText, boolean firstFlag, boolean secondFlag) {
        this.scope = scope;
        this.viewModel = viewModel;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A fresh job is built on every invoke from the values captured when this action was
        // created. The trailing null is passed as the job's last constructor argument.
        TrackingActionJob job = new TrackingActionJob(this.viewModel, this.primaryText, this.secondaryText, this.firstFlag, this.secondFlag, null);
        CoroutineLauncher.launch(this.scope, null, null, job, 3);
        return Unit.INSTANCE;
    }
}
