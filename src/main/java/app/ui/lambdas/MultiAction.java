/*
 * Implements Function0 and dispatches on its selector to one of six actions on a single Object
 * target, cast to the type each branch needs. The branches read animation progress, send a screen
 * log and report a preference page view, write the tracking details event state, reset payment
 * state, hide the keyboard, or call another Function0. A target of the wrong type throws
 * ClassCastException when invoked.
 */
package app.ui.lambdas;

import androidx.compose.ui.platform.SoftwareKeyboardController;

import app.claims2.WelviNixPaymentViewModel;
import app.claims2.PaymentScreens;

import app.lorlelio.LorleLioTracker;

import app.nav.Logger2;

import app.tracking.dco.TrackingDetailsViewModel;

import com.airbnb.lottie.compose.LottieAnimationState;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MultiAction implements Function0 {
    public final int selector;
    public final Object target;

    public MultiAction(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                // Selector 0 returns the progress instead of Unit.
                return ((LottieAnimationState) this.target).getProgress();
            case 1:
                LorleLioTracker tracker = (LorleLioTracker) this.target;
                // The screen log is sent before the tracker report; both use fixed strings.
                Logger2.screen("Communication preferences Screen").send();
                tracker.reportPreferenceChange("Profile/CommunicationPreferences", "Communication preferences - Page view");
                return Unit.INSTANCE;
            case 2:
                MutableStateFlow eventState = ((TrackingDetailsViewModel) this.target).eventState;
                Boolean hidden = Boolean.FALSE;
                // Selector 2 writes false into the event state.
                eventState.setValue(hidden);
                return Unit.INSTANCE;
            case 3:
                WelviNixPaymentViewModel viewModel = (WelviNixPaymentViewModel) this.target;
                PaymentScreens.resetPaymentState(viewModel);
                return Unit.INSTANCE;
            case 4:
                SoftwareKeyboardController controller = (SoftwareKeyboardController) this.target;
                // A null controller is allowed here: the hide call is skipped and Unit is still
                // returned.
                if (controller != null) {
                    controller.hide();
                }
                return Unit.INSTANCE;
            default:
                // Every selector above 4, and every negative one, ends here. The wrapped
                // function's result is discarded and Unit is returned.
                Function0 function0 = (Function0) this.target;
                function0.invoke();
                return Unit.INSTANCE;
        }
    }
}
