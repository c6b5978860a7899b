/*
 * Cancel handler for the nickname prompt. It starts a widget update job and one of two
 * nickname-cancel jobs as separate coroutines on the captured scope, then hides the dialog at
 * once. The jobs are not awaited, so the dialog closes before they finish.
 */
package app.delivery.ui;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import com.galberio.mobile.android.core.model.InputWrapper;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import app.tracking.viewmodel.TrackingEntryViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PromptAction implements Function0 {
    public final CoroutineScope $scope;
    public final Context $context;
    public final boolean $shouldShowPrompt;
    public final MutableState $visibleState$delegate;
    public final TrackingEntryViewModel $viewModel;

    public PromptAction(CoroutineScope coroutineScope, Context context,
                        boolean shouldShowPrompt, MutableState mutableState,
                        TrackingEntryViewModel trackingEntryViewModel) {
        this.$scope = coroutineScope;
        this.$context = context;
        this.$shouldShowPrompt = shouldShowPrompt;
        this.$visibleState$delegate = mutableState;
        this.$viewModel = trackingEntryViewModel;
    }

    @Override
    public Object invoke() {
        // Each call builds a new wrapper with empty text for the widget update job.
        InputWrapper inputWrapper = new InputWrapper("", 2);
        Context context = this.$context;
        CoroutineScope coroutineScope = this.$scope;
        CoroutineLauncher.launch(coroutineScope, null, null, (scope1, continuation) -> new WidgetUpdateJob(context, inputWrapper).run(continuation), 3);
        // True picks the track-details cancel job and false the track-list one; both receive the
        // same view model.
        if (this.$shouldShowPrompt) {
            CoroutineLauncher.launch(coroutineScope, null, null, (scope1, continuation) -> new TrackDetailsNicknameCancel(this.$viewModel).run(continuation), 3);
        } else {
            CoroutineLauncher.launch(coroutineScope, null, null, (scope1, continuation) -> new TrackListNicknameCancel(this.$viewModel).run(continuation), 3);
        }
        // Set last, on the calling thread, so the dialog hides while the launched jobs may still
        // be pending.
        this.$visibleState$delegate.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
