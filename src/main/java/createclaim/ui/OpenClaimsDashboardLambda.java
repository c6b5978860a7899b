/*
 * A Function0 with two behaviours chosen by switchingField, both ending in a change to a Boolean
 * state. Case 0 starts a coroutine that hides a sheet after a delay. Any other value records an
 * analytics event, opens the claims dashboard in a browser view and then closes its popup. The
 * wrapped objects change type with the case: a scope and a SheetState for case 0, and a view model
 * and a Context otherwise.
 */
package createclaim.ui;

import androidx.compose.material3.SheetState;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import app.claims3.AnalyticsEvent;
import app.claims3.ClaimsEventTracker;
import app.di.LogHelper;
import app.support.AppConfig;
import app.support.LocaleConfig;
import actions3.ClaimsViewModel;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenClaimsDashboardLambda implements Function0 {
    public final int switchingField;
    public final Object wrapped;
    public final Object wrapped2;
    public final MutableState wrapped3;

    public OpenClaimsDashboardLambda(Object obj, Object obj2, MutableState mutableState2, int i) {
        this.switchingField = i;
        this.wrapped = obj;
        this.wrapped2 = obj2;
        this.wrapped3 = mutableState2;
    }

    @Override
    public final Object invoke() {
        UserDataPreference userDataPreference = null;
        // The shared state is handed to the coroutine in case 0, and set directly in the other
        // case.
        MutableState mutableState2 = this.wrapped3;
        Object obj = this.wrapped2;
        Object obj2 = this.wrapped;
        switch (this.switchingField) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) obj2;
                SheetState dialogState = (SheetState) obj;
                // The state, the sheet and a null are handed to HideAfterDelay. The launch happens
                // on the given scope, and this method returns without waiting for it.
                CoroutineLauncher.launch(coroutineScope, null, null, new HideAfterDelay(mutableState2, dialogState, null), 3);
                return Unit.INSTANCE;
            default:
                ClaimsViewModel claimsViewModel = (ClaimsViewModel) obj2;
                Context context = (Context) obj;
                AnalyticsEvent analyticsEvent = AnalyticsEvent.E8_14_2_20_CLAIM_DETAILS_VISIT_UPS_COM_POPUP_CONTINUE_CTA;
                // If the view model or its user-data state is null, the event is still tracked,
                // with a null preference.
                if (claimsViewModel != null) {
                    State readOnlyState = claimsViewModel.userDataStateFlow;
                    userDataPreference = (UserDataPreference) (readOnlyState != null ? readOnlyState.getValue() : null);
                }
                ClaimsEventTracker.track(analyticsEvent, userDataPreference);
                try {
                    AppConfig.AppEnvironmentHolder.getClass();
                    String baseUrl = AppConfig.baseUrl;
                    LocaleConfig.Companion.getClass();
                    // The URL is plain concatenation: baseUrl, then the dashboard path, then the
                    // parsed default locale as the loc parameter. The separator before "claims"
                    // therefore depends on how baseUrl ends.
                    String claimsDashboardUrl = baseUrl + "claims/dashboard?loc=" + LocaleConfig.LocaleResolver.parseLocale(AppConfig.AppEnvironmentHolder.getDefaultLocale());
                    // The view intent goes to any app able to handle it. If none can, or if the
                    // context is null, the resulting exception is caught below.
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(claimsDashboardUrl)));
                } catch (Exception e) {
                    // Failures are only logged, with the exception message, and are not passed on
                    // to the caller.
                    LogHelper.logMessage("Error opening URL: ", e.getMessage());
                }
                // This runs after the try block whether or not the URL opened, so the popup always
                // closes.
                mutableState2.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
