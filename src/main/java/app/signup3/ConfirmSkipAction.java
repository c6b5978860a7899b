/*
 * Skip handler tied to a SheetState. It runs onConfirm if the sheet is visible, clears the
 * submitting flag on the EmailVerificationViewModel, and launches a NotNowModalTracker in the
 * captured scope. It matches ConfirmDismissAction step for step except for the tracker type.
 */
package app.signup3;

import androidx.compose.material3.SheetState;

import app.emailverification.EmailVerificationViewModel;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfirmSkipAction implements Function0 {

    public final SheetState colors;
    public final Function0 onConfirm;
    public final EmailVerificationViewModel viewModelState;
    public final CoroutineScope coroutineScope;

    public ConfirmSkipAction(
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
        // onConfirm runs only if colors.isVisible() is true.
        if (this.colors.isVisible()) {
            this.onConfirm.invoke();
        }
        // Runs regardless of visibility, so a skip while the sheet is hidden still resets
        // submitting.
        this.viewModelState.setSubmitting(false);
        // The tracker receives the same view model and is built inside the launched lambda.
        CoroutineLauncher.launch(
            this.coroutineScope,
            null,
            null,
            (scope1, continuation) -> new NotNowModalTracker(this.viewModelState).track(continuation),
            3
        );
        return Unit.INSTANCE;
    }
}
