/*
 * Handles the resend-code action. It marks the forgot-password view model as submitting and builds
 * one button-click parameter map from its userPreferenceView. It sends that map to LanvoTro and,
 * when Analytics.enabled is true, to the shared AnalyticsTracker. It then launches
 * LaunchRequestLambda in the given scope with the remember-me flag, the PIN recovery view model,
 * the email and the forgot-password view model. The method returns Unit straight away, and the
 * request itself runs in the coroutine.
 */
package app.login.ui3;

import com.lanvotro.instrument.LanvoTro;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

import app.login2.ForgotPasswordViewModel;
import app.support.Analytics;
import app.support.AnalyticsMapper;
import analytics2.AnalyticsEvent;
import tracking.AnalyticsTracker;
import app.userlogin.flow.PinRecoveryViewModel;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

public final class ForgotUsernameResendAction implements Function0 {
    public final String $email;
    public final CoroutineScope $coroutineScope;
    public final PinRecoveryViewModel $pinRecoveryViewModel;
    public final boolean $rememberMe;
    public final ForgotPasswordViewModel $forgotPasswordViewModel;

    public ForgotUsernameResendAction(ForgotPasswordViewModel forgotPasswordViewModel, CoroutineScope coroutineScope, boolean z, PinRecoveryViewModel pinRecoveryViewModel, String str) {
        this.$forgotPasswordViewModel = forgotPasswordViewModel;
        this.$coroutineScope = coroutineScope;
        this.$rememberMe = z;
        this.$pinRecoveryViewModel = pinRecoveryViewModel;
        this.$email = str;
    }

    @Override
    public final Object invoke() {
        ForgotPasswordViewModel forgotPasswordViewModel = this.$forgotPasswordViewModel;
        // isSubmitting is set before tracking and before the coroutine starts, so the submitting
        // state is visible from the moment of the click.
        forgotPasswordViewModel.isSubmitting.setValue(Boolean.TRUE);
        // A single map feeds both senders, so LanvoTro and the tracker receive identical
        // parameters.
        Map buildButtonClickParams = AnalyticsMapper.buildButtonClickParams((UserDataPreference) forgotPasswordViewModel.userPreferenceView.getValue(), "Menu/Login/ForgotUsernameOrPassword/ResendCode", "Forgot Username/Password: Resend Code", "Login");
        // LanvoTro is sent whether or not the flag is set; only the internal tracker depends
        // on trackingEnabled.
        LanvoTro.sendEvent(72, "Forgot Username/Password: Resend Code", new JSONObject(buildButtonClickParams));
        if (Analytics.enabled) {
            AnalyticsEvent event = new AnalyticsEvent("Forgot Username/Password: Resend Code", buildButtonClickParams);
            LinkedHashMap trackers = AnalyticsTracker.trackers;
            AnalyticsTracker tracker = AnalyticsTracker.Companion.getInstance();
            // getInstance can return null; in that case the event object is built but nothing is
            // tracked.
            if (tracker != null) {
                tracker.track(event);
            }
        }
        // The same forgot-password view model whose isSubmitting was set above is handed to the
        // launched work, together with the stored remember-me flag and email.
        CoroutineLauncher.launch(this.$coroutineScope, null, null, new LaunchRequestLambda(this.$rememberMe, this.$pinRecoveryViewModel, this.$email, forgotPasswordViewModel, null), 3);
        return Unit.INSTANCE;
    }
}
