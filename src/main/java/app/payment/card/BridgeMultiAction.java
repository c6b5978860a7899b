/*
 * Zero-argument action with four behaviours, chosen by mode over the single object in _extra. It
 * can run a Function0, hide a TrackingDetailsViewModel dialog, launch an onboarding reset in the
 * view model's scope, or reject a React Native bridge request.
 */
package app.payment.card;

import androidx.lifecycle.ViewModelKt;

import app.tracking.dco.TrackingDetailsViewModel;
import onboarding4.OnboardingViewModel;
import onboarding4.ResetOnboardingAction;

import com.galberio.mobile.android.reactnative.nativemodules.ReactNativeApiBridgeModule;

import coroutines.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BridgeMultiAction implements Function0 {
    public final int mode;
    public final Object _extra;

    public BridgeMultiAction(Object extra, int mode) {
        this.mode = mode;
        this._extra = extra;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Object target = this._extra;
        switch (mode) {
            case 0:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            case 1:
                Unit unit = Unit.INSTANCE;
                ((TrackingDetailsViewModel) target).dialogVisible.setValue(Boolean.FALSE);
                return unit;
            case 2:
                OnboardingViewModel onboardingViewModel = (OnboardingViewModel) target;
                // The reset runs in the view model's own viewModelScope, so the work is tied to
                // that view model's lifetime rather than to the caller's.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(onboardingViewModel), null, null, new ResetOnboardingAction(onboardingViewModel), 3);
                return Unit.INSTANCE;
            default:
                // Every mode other than 0, 1 and 2, negative values included, lands here and
                // returns the result of rejectRequest.
                return ReactNativeApiBridgeModule.rejectRequest((ReactNativeApiBridgeModule) target);
        }
    }
}
