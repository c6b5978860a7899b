/*
 * Callback with two behaviours, picked by the constructor that built it. The constructor taking
 * AccountUserState and NavHostController sets kind 0, whose invoke records the onboarding caret
 * analytics event and navigates to the onboarding screen. The constructor taking two Resource
 * values sets kind 1, whose invoke turns the SPA init response in the first resource into a
 * Resource.Error or Resource.Success wrapping a SpaInitLoadingState, using the second resource's
 * response code. The two Object fields hold different types per kind and are cast inside each
 * branch.
 */
package app.profile3;

import androidx.navigation.NavHostController;
import com.galberio.mobile.android.core.model.Errors;
import com.galberio.mobile.android.navigation.destination.ProfileDestination;
import com.galberio.mobile.android.spa.model.SpaInitResponse;
import com.galberio.mobile.android.util.Resource;

import java.util.List;

import app.account.AccountUserState;

import analytics.AnalyticsEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.screen.compose.DataState;

import pellarel.SpaInitLoadingState;

import vm.SpaViewModelImpl;

import strings.StringUtils;

import profile.analytics.OnboardingAnalytics;

import app.util.StringChecks;

public final class SpaInitResultMapper implements Function0 {
    // 0: onboarding caret click, otherwise: maps the SPA init result to a Resource
    public final int kind;
    /**
     * This field holds the AccountUserState for kind 0 and the init Resource otherwise.
     */
    public final Object first;
    /**
     * This field holds the NavHostController for kind 0 and the Resource whose response code is
     * reused otherwise.
     */
    public final Object second;

    /**
     * Only the two resources are stored, and kind 1 sends invoke to the default branch.
     */
    public SpaInitResultMapper(Resource resourceInit, Resource resourceSpa, SpaViewModelImpl spaViewModel) {
        this.kind = 1;
        this.first = resourceInit;
        this.second = resourceSpa;
    }

    @Override
    public final Object invoke() {
        NavHostController navController;
        switch (this.kind) {
            case 0:
                AccountUserState accountState = (AccountUserState) this.first;
                navController = (NavHostController) this.second;

                OnboardingAnalytics.trackOnboardingStep(AnalyticsEvent.E7_12_1_13_2_ONBOARDING_CARET_CTA, accountState.userDataPreference.getValue());

                navController.navigate(ProfileDestination.OnboardingScreen.INSTANCE);

                return Unit.INSTANCE;

            default:
                Resource resourceInit = (Resource) this.first;
                Resource resourceSpa = (Resource) this.second;

                // The loading state is built from the init data, which may be null. On success the
                // same data is also stored as initResponse.
                SpaInitLoadingState loadingState = new SpaInitLoadingState((SpaInitResponse) resourceInit.getData());

                SpaInitResponse spaData = (SpaInitResponse) resourceInit.getData();

                Errors errMsg = null;

                // Each link in the chain may be null, and if any is, errMsg stays null. An empty
                // error list gives a new Errors object instead, and only the first error in the
                // list is ever read.
                if (spaData != null && spaData.getResponse() != null && spaData.getResponse().getErrors() != null) {
                    List errors = spaData.getResponse().getErrors();

                    errMsg = (Errors) (errors.size() > 0 ? errors.get(0) : new Errors());
                }

                // Despite the names, message holds the error code and string holds the error text,
                // and each falls back to an empty string. For a first error with code E1 and text
                // bad, message is E1 and string is bad.
                String message = errMsg == null || errMsg.getCode() == null ? "" : errMsg.getCode();
                String string = errMsg != null && errMsg.getMessage() != null ? errMsg.getMessage() : "";

                // A non-empty code returns Error. A missing or empty code, including the case where
                // no error object exists at all, goes on to Success.
                if (!StringChecks.isNullOrEmpty(errMsg != null ? errMsg.getCode() : null)) {
                    loadingState.setDataState(DataState.ERROR);

                    // The Error carries the second resource's response code, the loading state
                    // marked ERROR, then the text and then the code, so E1 and bad arrive as bad,
                    // E1.
                    return new Resource.Error(resourceSpa.getResponseCode(), loadingState, string, message);
                }

                // The token is read only when data exists and is null otherwise; UNKNOWN is passed
                // alongside it.
                StringUtils.log(spaData != null ? spaData.getToken() : null, "UNKNOWN");

                loadingState.setDataState(DataState.SUCCESS);
                loadingState.initResponse = spaData;

                // Success combines the second resource's response code with the first resource's
                // headers.
                return new Resource.Success(resourceSpa.getResponseCode(), loadingState, resourceInit.getHeaders());
        }
    }

    public SpaInitResultMapper(AccountUserState accountState, NavHostController navController) {
        this.kind = 0;
        this.first = accountState;
        this.second = navController;
    }
}
