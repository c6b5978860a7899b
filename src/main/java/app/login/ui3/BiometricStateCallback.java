/*
 * Handles a biometric toggle value passed in as a Boolean. When the biometric state reports
 * availability, it stores the value in the view model's biometricEnabledState. On true, it reads
 * the helper's biometric type, sets faceIdEnabledState and, if no prompt has been shown yet, opens
 * the prompt through LoginScreenKt and tracks a button-click event. On false, it hides the
 * biometric option through setBiometricVisible(false); when biometrics are unavailable, it only
 * sets biometricUnavailableState to true.
 */
package app.login.ui3;

import com.galberio.mobile.android.login.userlogin.event.BiometricState;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import androidx.fragment.app.FragmentActivity;
import biometric.BiometricHelper;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.userlogin.flow.LoginViewModel;
import app.support.Analytics;
import app.support.AnalyticsMapper;
import app.support.Logger2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The four collaborators are final fields set once in the constructor, so every invocation works
 * on the same state, helper, activity and view model.
 */
public final class BiometricStateCallback implements Function1 {
    public final BiometricHelper $biometricHelper;
    public final BiometricState $biometricState;
    public final FragmentActivity $fragment;
    public final LoginViewModel $loginViewModel;

    public BiometricStateCallback(BiometricState biometricState, LoginViewModel loginViewModel, BiometricHelper biometricHelper, FragmentActivity fragment) {
        this.$biometricState = biometricState;
        this.$loginViewModel = loginViewModel;
        this.$biometricHelper = biometricHelper;
        this.$fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int biometricType;
        // The argument must be a Boolean; any other type, or null, fails at the cast or unboxing
        // before any state is changed.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        boolean isAvailable = this.$biometricState.isAvailable();
        Unit unit = Unit.INSTANCE;
        LoginViewModel loginViewModel = this.$loginViewModel;
        if (isAvailable) {
            // biometricEnabledState follows the toggle in both directions, so it is written before
            // the code branches on the value.
            loginViewModel.biometricEnabledState.setValue(Boolean.valueOf(booleanValue));
            MutableState faceIdEnabledState = loginViewModel.faceIdEnabledState;
            FragmentActivity fragment = this.$fragment;
            State userPreferenceState = loginViewModel.userPreferenceState;
            if (booleanValue) {
                BiometricHelper biometricHelper = this.$biometricHelper;
                biometricType = biometricHelper.getBiometricType();
                Logger2.debug("Biometric state : " + biometricType + " " + (biometricType == 11) + " " + booleanValue);
                // Type 11 is the only value that sets faceIdEnabledState to true; any other type,
                // for example 2, sets it to false and later selects the Touch ID event instead.
                if (biometricType == 11) {
                    faceIdEnabledState.setValue(Boolean.TRUE);
                } else {
                    faceIdEnabledState.setValue(Boolean.FALSE);
                }
                // The prompt is shown only while biometricPromptShown is false, so repeated
                // toggles do not reopen it; only the event matching the detected type is tracked.
                if (!((Boolean) loginViewModel.biometricPromptShown.getValue()).booleanValue()) {
                    // The event is tracked after the prompt call and uses the current
                    // userPreferenceState value as the user data for the click parameters.
                    LoginScreenKt.showBiometricPrompt(loginViewModel, fragment, false);
                    if (biometricType == 11) {
                        Analytics.trackEvent("Alternative Log In: Use Face ID", AnalyticsMapper.buildButtonClickParams((UserDataPreference) userPreferenceState.getValue(), "Menu/Login/BiometricFaceLogin", "Alternative Log In: Use Face ID", "Menu/Login"));
                    } else {
                        Analytics.trackEvent("Alternative Log In: Use Touch ID", AnalyticsMapper.buildButtonClickParams((UserDataPreference) userPreferenceState.getValue(), "Menu/Login/BiometricTouchLogin", "Alternative Log In: Use Touch ID", "Menu/Login"));
                    }
                }
            } else {
                // Turning the toggle off hides the biometric option but leaves faceIdEnabledState
                // and biometricPromptShown as they were.
                loginViewModel.setBiometricVisible(false);
            }
        } else {
            // In this branch biometricEnabledState is not written, so the toggle value passed in
            // is dropped.
            loginViewModel.biometricUnavailableState.setValue(Boolean.TRUE);
        }
        return unit;
    }
}
