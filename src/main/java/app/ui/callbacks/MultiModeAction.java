/*
 * Combines three callbacks chosen by kind; each reads target and argument as different types. Kind
 * 0 publishes the data state of a GooglePayLoadingState result as a new GooglePayConfigState
 * through the WelviNixSubmitter mutableGooglePayState. Kind 1 launches an
 * EnrollmentRetryStatusCoroutine for a SheetState on a CoroutineScope. Any other kind advances a
 * PagerState by one page when it can. Callers get Unit, the launch result or a Boolean, depending
 * on kind.
 */
package app.ui.callbacks;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;

import app.checkout3.ResourceState;
import app.payment.gpay.GooglePayConfigState;
import app.payment.gpay.GooglePayLoadingState;
import app.preferences.ui.EnrollmentRetryStatusCoroutine;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.pager.PagerStateKt;
import androidx.compose.material3.SheetState;

import com.galberio.mobile.android.util.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MultiModeAction implements Function0 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public MultiModeAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                WelviNixSubmitter viewModel = (WelviNixSubmitter) this.target;
                Resource resource = (Resource) this.argument;
                // Only the data state is copied from the payload into the new config state.
                GooglePayConfigState googlePayConfigState = new GooglePayConfigState(null, 7);
                googlePayConfigState.setDataState(((GooglePayLoadingState) resource.getData()).getDataState());
                MutableState mutableState = viewModel.mutableGooglePayState;
                ((ResourceState) viewModel.googlePayState.getValue()).getClass();
                // The getClass call above throws on a null current googlePayState, so the write
                // happens only when one exists.
                mutableState.setValue(new ResourceState(googlePayConfigState));
                return Unit.INSTANCE;
            }
            case 1: {
                SheetState dialogState = (SheetState) this.argument;
                // Here the scope is target and the sheet state is argument, the reverse of the
                // pager branch. Whatever launch returns becomes the result of invoke.
                return CoroutineLauncher.launch((CoroutineScope) this.target, null, null, new EnrollmentRetryStatusCoroutine(dialogState), 3);
            }
            default: {
                PagerState pagerState = (PagerState) this.target;
                CoroutineScope coroutineScope = (CoroutineScope) this.argument;
                boolean handled;
                // The pager coroutine runs only when the pager can scroll forward; the result tells the caller
                // whether it was handled.
                if (pagerState.getCanScrollForward()) {
                    // The lambda ignores its scope parameter and hands its continuation to
                    // animateToNextPage for the same pagerState.
                    CoroutineLauncher.launch(coroutineScope, null, null, (scope, continuation) -> PagerStateKt.animateToNextPage(pagerState, continuation), 3);
                    handled = true;
                } else {
                    handled = false;
                }
                // For example, on the last page getCanScrollForward is false, so nothing is
                // launched and FALSE is returned. On an earlier page a launch is started and TRUE
                // is returned right after the launch call.
                return Boolean.valueOf(handled);
            }
        }
    }
}
