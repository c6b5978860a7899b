/*
 * Close handler tied to a SheetState. When invoked it may run onConfirm, then marks the
 * EmailVerificationViewModel as no longer submitting and starts an AddEmailCloseCtaTracker in the
 * captured CoroutineScope. The view model is shared with the tracker, which is built inside the
 * launched block.
 */
package app.signup3;

import androidx.compose.material3.SheetState;

import app.emailverification.EmailVerificationViewModel;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfirmDismissAction implements Function0 {

    public final SheetState colors;
    public final Function0 onConfirm;
    public final EmailVerificationViewModel viewModelState;
    public final CoroutineScope coroutineScope;

    public ConfirmDismissAction(
        SheetState colors,
        Function0 onConfirm,
        EmailVerificationViewModel viewModelState,
        CoroutineScope coroutineScope
    ) {
        this.colors = colors;
        this.onConfirm = onConfirm;
        this.viewModelState = viewModelState;
        this.coroutineScope = coroutineScope;
    }

    @Override
    public final Object invoke() {
        // onConfirm runs only when colors.isVisible() is true; the remaining steps always run.
        if (this.colors.isVisible()) {
            this.onConfirm.invoke();
        }
        // Runs whether or not the sheet was visible, so the submitting flag is cleared even when
        // onConfirm was skipped.
        this.viewModelState.setSubmitting(false);
        // The tracker is created inside the launched block, not here, so it is only built once
        // CoroutineLauncher runs that block with its continuation.
        CoroutineLauncher.launch(
            this.coroutineScope,
            null,
            null,
            (scope1, continuation) -> new AddEmailCloseCtaTracker(this.viewModelState).track(continuation),
            3
        );
        return Unit.INSTANCE;
    }
}
