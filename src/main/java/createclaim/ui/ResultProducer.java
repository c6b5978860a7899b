/*
 * Bundles four unrelated producers in one Function0, chosen by mode, and each reads its two
 * untyped arguments with casts. Mode 0 turns an attachment's validation into an error pair. Mode 1
 * records an onboarding close and launches a coroutine that sets the don't-suggest-again option.
 * Mode 2 opens an external link, and any other mode builds an error resource for a failed page
 * load. The return type depends on the mode, so callers must cast it to match.
 */
package createclaim.ui;

import androidx.lifecycle.ViewModelKt;
import android.content.Context;

import com.galberio.mobile.android.claims.createclaim.model.AttachmentState;
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimModelsKt;
import com.galberio.mobile.android.spa.model.SpaInitResponse;
import com.galberio.mobile.android.util.Resource;

import app.account.AccountUserState;
import analytics.AnalyticsEvent;
import coroutines.CoroutineLauncher;
import app.support.ExternalLinkOpener;
import app.screen.compose.DataState;
import pellarel.SpaInitLoadingState;
import onboarding3.OnboardingViewModel;
import onboarding3.SetDontSuggestAgainLambda;
import profile.analytics.OnboardingAnalytics;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResultProducer implements Function0 {
    public final Object first;
    public final Object second;
    public final int mode;

    public ResultProducer(int i, Object obj, Object obj2) {
        this.mode = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                AttachmentState attachmentState = (AttachmentState) this.first;
                Context context = (Context) this.second;
                String errorMessage = CreateClaimModelsKt.errorMessage(attachmentState.getValidation(), context);
                Pair pair;
                // Example: a validation with a message gives (message, true), and no message gives
                // (null, false), so the boolean alone tells whether to show an error.
                if (errorMessage != null) {
                    pair = new Pair<>(errorMessage, Boolean.TRUE);
                } else {
                    pair = new Pair<>(null, Boolean.FALSE);
                }
                return pair;
            }
            case 1: {
                AccountUserState accountUserState = (AccountUserState) this.first;
                OnboardingViewModel onboardingViewModel = (OnboardingViewModel) this.second;
                // Tracking runs synchronously, before the coroutine is launched in the view
                // model's scope.
                OnboardingAnalytics.trackOnboardingStep(AnalyticsEvent.E7_12_1_13_8_ONBOARDING_PROGRESS_100_CLOSE_CTA, accountUserState.getUserDataPreference().getValue());
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(onboardingViewModel), null, null, (scope1, continuation) -> new SetDontSuggestAgainLambda(onboardingViewModel).invoke(continuation), 3);
                return Unit.INSTANCE;
            }
            case 2: {
                String url = (String) this.first;
                ExternalLinkOpener.open((Context) this.second, url);
                return Unit.INSTANCE;
            }
            default:
                return spaInitError((Resource) this.first, (Resource) this.second);
        }
    }

    private static Resource spaInitError(Resource spaInitPage, Resource errorResource) {
        // The loading state keeps spaInitPage's data but is marked ERROR, while the response and
        // error codes come from errorResource. The third argument of the error is null.
        SpaInitLoadingState spaInitLoadingState = new SpaInitLoadingState((SpaInitResponse) spaInitPage.getData());
        spaInitLoadingState.setDataState(DataState.ERROR);
        return new Resource.Error(errorResource.getResponseCode(), spaInitLoadingState, null, errorResource.getErrorCode());
    }
}
