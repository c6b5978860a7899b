/*
 * Click handler for refreshing tracking details. It sets isLoading to true, then launches a
 * RefreshDetailsJob for the captured model in the captured scope. It mirrors LoadingStartAction
 * except for the job type.
 */
package app.tracking.details;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.tracking.dco.TrackingDetailsViewModel;

import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingDetailsModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetLoadingAction implements Function0{
    public final TrackingDetailsViewModel viewModel;
    public final CoroutineScope scope;
    public final TrackingDetailsModel model;

    public ResetLoadingAction(TrackingDetailsViewModel viewModel, CoroutineScope scope, TrackingDetailsModel model) {
        this.viewModel = viewModel;
        this.scope = scope;
        this.model = model;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        TrackingDetailsViewModel viewModel = this.viewModel;
        // The flag is set before the job is built and handed to the launcher, so the loading state
        // is already on. The job's last constructor argument is null.
        viewModel.isLoading.setValue(Boolean.TRUE);
        ButtonRenderersKt.RefreshDetailsJob job = new ButtonRenderersKt.RefreshDetailsJob(viewModel, this.model, null);
        CoroutineLauncher.launch(this.scope, null, null, job, 3);
        return Unit.INSTANCE;
    }
}
