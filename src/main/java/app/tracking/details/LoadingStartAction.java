/*
 * Click handler that starts loading tracking details. It sets the view model's isLoading state to
 * true, then launches a LoadDetailsJob for the captured model in the captured scope.
 */
package app.tracking.details;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.tracking.dco.TrackingDetailsViewModel;

import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingDetailsModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadingStartAction implements Function0{
    public final TrackingDetailsViewModel viewModel;
    public final CoroutineScope scope;
    public final TrackingDetailsModel model;

    public LoadingStartAction(TrackingDetailsViewModel viewModel, CoroutineScope scope, TrackingDetailsModel model) {
        this.viewModel = viewModel;
        this.scope = scope;
        this.model = model;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        TrackingDetailsViewModel viewModel = this.viewModel;
        // The flag is set before the job is even created, so the loading state is already on by
        // the time the job is handed to the scope.
        viewModel.isLoading.setValue(Boolean.TRUE);
        ButtonRenderersKt.LoadDetailsJob job = new ButtonRenderersKt.LoadDetailsJob(viewModel, this.model, null);
        CoroutineLauncher.launch(this.scope, null, null, job, 3);
        return Unit.INSTANCE;
    }
}
