/*
 * Click handler with two behaviours, picked by the constructor used. One launches a back-arrow
 * coroutine, closes any current trace and pops the back stack. The other logs the onboarding "do
 * this later" event and refreshes the onboarding flow. f$0 and f$3 are typed Object because they
 * hold different types in each mode, and invoke casts them to match.
 */
package app.ui.delivery;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import analytics.AnalyticsEvent;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavController;
import onboarding3.OnboardingViewModel;
import tracing.TraceContext;
import profile.analytics.OnboardingAnalytics;
import onboardingflow.OnboardingFlowKt;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DoLaterOnClick implements Function0 {
    public final /* synthetic */ int mode;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ NavController f$1;
    public final /* synthetic */ UserDataPreference f$2;
    public final /* synthetic */ Object f$3;

    /**
     * Sets mode 1: f$0 holds the onboarding view model, and f$3 holds a State that is read as a
     * Boolean when clicked.
     */
    public /* synthetic */ DoLaterOnClick(UserDataPreference userDataPreference, OnboardingViewModel onboardingViewModel, NavController navController, State readOnlyState) {
        this.mode = 1;
        this.f$2 = userDataPreference;
        this.f$0 = onboardingViewModel;
        this.f$1 = navController;
        this.f$3 = readOnlyState;
    }

    /**
     * Sets mode 0: f$0 holds a CoroutineScope, and f$3 holds a String that is passed to the
     * back-arrow coroutine.
     */
    public DoLaterOnClick(NavController navController, UserDataPreference userDataPreference, CoroutineScope coroutineScope, String str) {
        this.mode = 0;
        this.f$2 = userDataPreference;
        this.f$0 = coroutineScope;
        this.f$1 = navController;
        this.f$3 = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                CoroutineLauncher.launch((CoroutineScope) this.f$0, null, null, new BackArrowSuspendLambda(this.f$2, (String) this.f$3, null), 3);
                TraceContext tlsTracer = TraceContext.Companion.getInstance();
                // getInstance may return null; in that case no trace is closed, but the back stack
                // is still popped.
                if (tlsTracer != null) {
                    tlsTracer.close();
                }
                this.f$1.popBackStack();
                return Unit.INSTANCE;
            default:
                OnboardingViewModel onboardingViewModel = (OnboardingViewModel) this.f$0;
                State readOnlyState = (State) this.f$3;
                OnboardingAnalytics.trackOnboardingStep(AnalyticsEvent.E7_12_1_13_17_ONBOARDING_DO_THIS_LATER_CTA, this.f$2);
                // A null state value would fail here when it is unboxed.
                boolean booleanValue = ((Boolean) readOnlyState.getValue()).booleanValue();
                OnboardingFlowKt.refreshOnResume(onboardingViewModel, this.f$1, booleanValue);
                return Unit.INSTANCE;
        }
    }
}
